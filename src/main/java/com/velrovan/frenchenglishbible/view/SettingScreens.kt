/*
 * The settings screens: a scrolling list of rows that switch dark mode or open other screens, a
 * grid of theme colours, and a reset screen. Each change writes both a shared Compose state
 * (darkmode, theme, sliderPosition and the others) and a preference through sharedHelper. The
 * state change makes any screen reading it redraw at once, and the preference keeps the value for
 * a later load. setDarkMode and resetReadingSettings are the paths that keep the two in step, so a
 * new writer of these settings should update both in the same way.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper

/** The colours a user can give the app; the first three are the defaults of the app types. */
private val themeColors = listOf("#3e54af", "#043153", "#009000", "#B71C1C", "#6A1B9A", "#E65100", "#00838F", "#37474F")

/** Writes dark mode: the state the reading screen draws with and the preference it reloads. */
private fun setDarkMode(mainActivity: MainActivity, dark: Boolean) {
    darkmode.value = dark
    // Writing only the state would lose the choice the next time the value is read back from the
    // preference, and writing only the preference would leave open screens unchanged.
    sharedHelper.putBoolean(mainActivity, utils.dark, dark)
}

/**
 * The settings: the dark-mode switch, then the theme colour, font, notifications, reset, rate us,
 * feedback, about, privacy and terms and support, each opening its screen.
 */
@Composable
fun newSettingScreen(mainActivity: MainActivity, navController: NavHostController) {
    BackTitleScreen(mainActivity.getString(R.string.settings_title), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // A tap on the row flips the current value, while the Switch hands over its new value.
            // Both routes go through setDarkMode, so the state and the preference cannot drift
            // apart.
            SettingRow(mainActivity.getString(R.string.darkmode), R.drawable.ic_night_mode, { setDarkMode(mainActivity, !darkmode.value) }) {
                Switch(darkmode.value, { setDarkMode(mainActivity, it) })
            }
            SettingRow(mainActivity.getString(R.string.theme_colour), R.drawable.ic_theme, { navController.navigate(Screen.themeColorSelect.route) })
            SettingRow(mainActivity.getString(R.string.font_settings), R.drawable.visual_features, { navController.navigate(Screen.fontDecoration.route) })
            SettingRow(mainActivity.getString(R.string.notification), R.drawable.ic_notification, { navController.navigate(Screen.notification.route) })
            SettingRow(mainActivity.getString(R.string.reset), R.drawable.ic_reset_1, { navController.navigate(Screen.reset.route) })
            SettingRow(mainActivity.getString(R.string.label_rate_us), R.drawable.ic_rate_us, { navController.navigate(Screen.rateus.route) })
            // The feedback route takes one more path segment, and this row passes the name of this
            // screen in it.
            SettingRow(mainActivity.getString(R.string.feedback), R.drawable.ic_feedback, { navController.navigate(Screen.feedback.route + "/newSettingScreen") })
            SettingRow(mainActivity.getString(R.string.about_us_title), R.drawable.about_us, { navController.navigate(Screen.AboutUs.route) })
            SettingRow(mainActivity.getString(R.string.privacy_and_terms), null, { navController.navigate(Screen.privacyAndTerms.route) })
            SettingRow(mainActivity.getString(R.string.talk_to_support), null, { navController.navigate(Screen.talkToSupport.route) })
        }
    }
}

/** The theme colours; a tap writes the colour to the theme state and the "theme" preference. */
@Composable
fun themeColorSelectScreen(mainActivity: MainActivity, navController: NavHostController) {
    BackTitleScreen(mainActivity.getString(R.string.theme_colour), { navController.popBackStack() },
        ThemeColorSelectIcons.backIcon) { padding ->
        LazyVerticalGrid(GridCells.Fixed(4), Modifier.padding(padding).padding(8.dp)) {
            // The list holds eight colours and the grid has four columns, so the swatches fill two
            // full rows.
            items(themeColors) { colour ->
                Box(Modifier.padding(8.dp).aspectRatio(1f).clip(CircleShape)
                    .background(Color(android.graphics.Color.parseColor(colour)))
                    .clickable {
                        // The state is set before the preference is written, so the tick below
                        // moves on the next recomposition whatever the write does.
                        theme.value = colour
                        sharedHelper.putString(mainActivity, utils.theme, colour)
                    }, contentAlignment = Alignment.Center) {
                    // An empty theme means none has been saved yet, so the tick goes on the entry
                    // matching defaultThemeColor(). The match ignores letter case because the list
                    // mixes "#3e54af" with "#B71C1C", and a saved value may differ in case from
                    // the list entry.
                    if (theme.value.ifEmpty { defaultThemeColor() }.equals(colour, ignoreCase = true))
                        Icon(Icons.Filled.Check, colour, tint = Color.White)
                }
            }
        }
    }
}

/**
 * Puts the reading settings back to the defaults the home screen seeds them with, in the
 * preferences and in the states the reading screen draws with; dark mode goes off.
 */
internal fun resetReadingSettings(mainActivity: MainActivity) {
    // Sizes and spacings are stored as strings and held in the states as Floats. The keys written
    // here ("textsize", "font_space", "letterspace") must stay the same as the ones the loading
    // code reads.
    sharedHelper.putString(mainActivity, "textsize", utils.textcontent.toString())
    sliderPosition.value = utils.textcontent.toFloat()
    sharedHelper.putString(mainActivity, utils.fontis, mainActivity.getString(R.string.fontfamily_euphemia))
    share_pref_valueis.value = mainActivity.getString(R.string.fontfamily_euphemia)
    sharedHelper.putString(mainActivity, utils.theme, defaultThemeColor())
    theme.value = defaultThemeColor()
    // As written, "font_space" and fontSpacing take letterlinespacing, and "letterspace" and
    // lineheight take lineHightspacing. Keep each key paired with the same constant its reader
    // expects.
    sharedHelper.putString(mainActivity, "font_space", utils.letterlinespacing.toString())
    fontSpacing.value = utils.letterlinespacing.toFloat()
    sharedHelper.putString(mainActivity, "letterspace", utils.lineHightspacing.toString())
    lineheight.value = utils.lineHightspacing.toFloat()
    setDarkMode(mainActivity, false)
}

/**
 * Shows the reset explanation and one button. The reset runs at once with no confirmation step. A
 * toast then reports it, and the screen stays open until the user goes back.
 */
@Composable
fun resetScreen(mainActivity: MainActivity, navController: NavHostController) {
    BackTitleScreen(mainActivity.getString(R.string.reset), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(mainActivity.getString(R.string.reset_text), fontSize = getNonScaledSp(utils.default_fontSize))
            ThemeButton(mainActivity.getString(R.string.reset), {
                resetReadingSettings(mainActivity)
                utils.ToastMessage(mainActivity, mainActivity.getString(R.string.reset_done))
            })
        }
    }
}
