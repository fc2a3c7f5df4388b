/*
 * Lets the user set how reading text looks, and shows a sample verse in the current settings. Each
 * size and spacing control goes through setReadingValue, which updates a shared state first and
 * then stores the value under its preference key, so the sample and the other screens that read
 * that state recompose at once. Choosing a font works the same way through share_pref_valueis and
 * the utils.fontis key, and fontFamilyOf turns a font name into the family used by both the sample
 * and the list rows. The font list starts empty and is filled by a LaunchedEffect after the first
 * frame, so a progress bar shows until then.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper

/**
 * The font family of a font name as the "fontis" preference and share_pref_valueis hold it: the
 * app's fonts "regular" and "bold", and the system font for any other name (the default
 * R.string.fontfamily_euphemia among them).
 */
fun fontFamilyOf(name: String): FontFamily = when (name) {
    "regular" -> FontFamily(Font(R.font.regular))
    "bold" -> FontFamily(Font(R.font.bold))
    else -> FontFamily.Default
}

/** Writes a reading setting: the state the reading screen draws with and the preference key it reloads. */
private fun setReadingValue(mainActivity: MainActivity, state: MutableState<Float>, key: String, value: Float) {
    // The state is set before the preference write so the UI changes even while the value is being
    // stored; the float is stored as its text form, so 18f becomes "18.0".
    state.value = value
    sharedHelper.putString(mainActivity, key, value.toString())
}

/**
 * The bold heading above each group of controls, 16dp below the control before it.
 */
@Composable
private fun SettingTitle(text: String) =
    Text(text, Modifier.padding(top = 16.dp), fontSize = getNonScaledSp(utils.default_fontSize), fontWeight = FontWeight.Bold)

/** A minus button, the value, and a plus button that change a reading setting by 1 within range. */
@Composable
private fun Stepper(mainActivity: MainActivity, state: MutableState<Float>, key: String, range: ClosedFloatingPointRange<Float>,
                    minus: @Composable () -> Unit, plus: @Composable () -> Unit) {
    // The value text takes all the spare width (weight 1f), which pushes the two buttons to the
    // ends of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // coerceIn clamps to the range, so at 12 in 12..40 a press computes 11, stores 12 again
        // and changes nothing that is shown.
        Button({ setReadingValue(mainActivity, state, key, (state.value - 1).coerceIn(range)) },
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor())) { minus() }
        // Shown as a whole number; the sliders that share these states snap to whole values, so
        // nothing is lost here.
        Text(state.value.toInt().toString(), Modifier.weight(1f).padding(horizontal = 8.dp), fontSize = getNonScaledSp(utils.default_fontSize))
        Button({ setReadingValue(mainActivity, state, key, (state.value + 1).coerceIn(range)) },
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor())) { plus() }
    }
}

/**
 * The reading text's look, shown on a sample verse: text size ("textsize", sliderPosition), letter
 * spacing ("font_space", fontSpacing), line spacing ("letterspace", lineheight) and the font
 * (utils.fontis, share_pref_valueis).
 */
@Composable
fun fontDecorationScreen(mainActivity: MainActivity, navController: NavHostController) {
    // A snapshot list, so the LazyColumn recomposes when the names arrive; remember keeps it
    // across recompositions.
    val fonts = remember { mutableStateListOf<String>() }
    // Runs once each time the screen enters composition. The first name is the system-font label,
    // which fontFamilyOf maps to FontFamily.Default through its else branch.
    LaunchedEffect(Unit) {
        fonts.addAll(listOf(mainActivity.getString(R.string.fontfamily_euphemia), "regular", "bold"))
    }
    BackTitleScreen(mainActivity.getString(R.string.font_settings), { navController.popBackStack() }, TopBarBackArrow) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // All fixed controls sit in one lazy item, so they scroll as one block above the font
            // rows.
            item {
                // The sample reads all four settings, so any change redraws it; each value is cut
                // to Int before it becomes sp.
                Text(mainActivity.getString(R.string.font_preview), Modifier.padding(top = 16.dp),
                    fontSize = getNonScaledSp(sliderPosition.value.toInt()), fontFamily = fontFamilyOf(share_pref_valueis.value),
                    letterSpacing = getNonScaledSp(fontSpacing.value.toInt()), lineHeight = getNonScaledSp(lineheight.value.toInt()))
                SettingTitle(mainActivity.getString(R.string.text_size))
                // The stepper and the slider below share sliderPosition and "textsize", so moving
                // one moves the other.
                Stepper(mainActivity, sliderPosition, "textsize", 12f..40f, { TextSizeMinusSign() }, { TextSizePlusSign() })
                // With 27 steps the slider has 29 stops on 12..40, one per whole sp.
                Slider(sliderPosition.value, { setReadingValue(mainActivity, sliderPosition, "textsize", it) }, valueRange = 12f..40f, steps = 27)
                SettingTitle(mainActivity.getString(R.string.letter_spacing))
                // Letter spacing can only be changed one unit at a time, within 0..10.
                Stepper(mainActivity, fontSpacing, "font_space", 0f..10f, { LetterSpacingMinusSign() }, { LetterSpacingPlusSign() })
                SettingTitle(mainActivity.getString(R.string.line_spacing))
                // Line height is stored under "letterspace", while letter spacing uses
                // "font_space". With 41 steps there are 43 stops on 18..60, one per whole unit.
                Slider(lineheight.value, { setReadingValue(mainActivity, lineheight, "letterspace", it) }, valueRange = 18f..60f, steps = 41)
                SettingTitle(mainActivity.getString(R.string.font_settings))
            }
            // Shown only until the LaunchedEffect above has added the names.
            if (fonts.isEmpty()) item(content = FontListLoadingItem)
            // A tap on a row stores the name in the state and then in the preference, in the same
            // order as setReadingValue.
            items(fonts) { name ->
                Row(Modifier.fillMaxWidth().clickable {
                    share_pref_valueis.value = name
                    sharedHelper.putString(mainActivity, utils.fontis, name)
                }, verticalAlignment = Alignment.CenterVertically) {
                    // onClick is null, so only the row's clickable handles taps; the button is
                    // selected when its name equals share_pref_valueis by string.
                    RadioButton(share_pref_valueis.value == name, null)
                    // Each name is drawn in its own font, so the list previews itself.
                    Text(name, fontFamily = fontFamilyOf(name), fontSize = getNonScaledSp(utils.default_fontSize))
                }
            }
        }
    }
}
