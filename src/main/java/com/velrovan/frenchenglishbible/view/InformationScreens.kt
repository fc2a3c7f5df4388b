/*
 * Holds the shared parts of the simple screens: a scaffold with a back control and title, a
 * settings row and a button in the theme colour. The text screens are built from these parts.
 * InformationText puts a title and a resource text in a scrolling column and can add content below
 * it. About, privacy, terms, support, feedback and rate-us all go through InformationText, and
 * their back control pops the nav stack. The feedback screen keeps the typed message in remembered
 * state and sends it through a mailto chooser. The rate screen opens a market: link for this
 * package.
 */
package com.velrovan.frenchenglishbible.view

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen

/** The default theme colour, by the rule that the home screen seeds the "theme" preference with. */
internal fun defaultThemeColor(): String =
    if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) "#043153" else "#3e54af" else "#009000"


/**
 * A screen with a top bar in the theme colour: the back control, which runs onBack, and the title
 * above the content.
 */
@Composable
internal fun BackTitleScreen(
    title: String,
    onBack: () -> Unit,
    backIcon: @Composable () -> Unit = TopBarBackArrow,
    actions: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // content receives the scaffold's padding. Callers must apply that padding, or their content
    // starts under the top bar.
    Scaffold(topBar = { TitleBackTopBar(title, onBack, backIcon) { actions() } }, content = content)
}

/** A row of a settings list: an icon where there is one, the text, and what trails it. */
@Composable
internal fun SettingRow(text: String, icon: Int?, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    // The padding comes after clickable, so the tap area and its ripple cover the padded space.
    // The trailing content is part of the same tap target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no icon, no space is kept for one. The text still starts 16dp in.
        if (icon != null) Image(painterResource(icon), null, Modifier.size(32.dp))
        // weight(1f) gives the text all the width that is left, which pushes the trailing content
        // to the row's end.
        Text(text, Modifier.weight(1f).padding(start = 16.dp), fontSize = getNonScaledSp(utils.default_fontSize))
        trailing()
    }
    // The divider follows every row, the last one included.
    Divider()
}

/** A button in the theme colour with a white label. */
@Composable
internal fun ThemeButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // The 8dp top padding comes after the 56dp height in the modifier chain. So 8dp is gap above
    // the button and the button itself is 48dp tall.
    Button(onClick = onClick, Modifier.fillMaxWidth().height(56.dp).padding(top = 8.dp), enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = themeColor())) {
        Text(text, color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize))
    }
}

/**
 * Text screen used by the public screens below: popBackStack runs on back, and the text scrolls
 * with whatever below adds.
 */
@Composable
private fun InformationText(title: String, text: String, navController: NavController, below: @Composable () -> Unit = {}) {
    BackTitleScreen(title, { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(text, fontSize = getNonScaledSp(utils.default_fontSize))
            // below runs inside the same scrolling column, after the text, so its buttons or
            // fields scroll with the text.
            below()
        }
    }
}

/**
 * AboutUs, Privacypolicy and TermsandCondition differ only in the title and text resources they
 * pass.
 */
@Composable
fun AboutUs(navController: NavHostController, mainActivity: MainActivity) =
    InformationText(mainActivity.getString(R.string.about_us_title), mainActivity.getString(R.string.about_us_text), navController)

@Composable
fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity) =
    InformationText(mainActivity.getString(R.string.privacy_title), mainActivity.getString(R.string.privacy_text), navController)

@Composable
fun TermsandCondition(navController: NavHostController, mainActivity: MainActivity) =
    InformationText(mainActivity.getString(R.string.terms_title), mainActivity.getString(R.string.terms_text), navController)

/** The privacy policy and the terms, each opening its screen. */
@Composable
fun settingMenuprivacyandterms(mainActivity: MainActivity, navController: NavHostController) {
    BackTitleScreen(mainActivity.getString(R.string.privacy_and_terms), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding)) {
            SettingRow(mainActivity.getString(R.string.privacy_title), null, { navController.navigate(Screen.privacy.route) })
            SettingRow(mainActivity.getString(R.string.terms_title), null, { navController.navigate(Screen.termsandCondition.route) })
        }
    }
}

/** Support text; "write to us" opens the feedback form for support. */
@Composable
fun talktosupport(mainActivity: MainActivity, navController: NavHostController) =
    InformationText(mainActivity.getString(R.string.talk_to_support), mainActivity.getString(R.string.support_text), navController) {
        // The "/talktosupport" suffix becomes the feedback screen's screenName, and so it ends up
        // in the mail subject.
        ThemeButton(mainActivity.getString(R.string.write_to_us), { navController.navigate(Screen.feedback.route + "/talktosupport") })
    }

/**
 * A form for a message about screenName; send hands the message to the mail app the user picks.
 */
@Composable
fun feedback(navController: NavHostController, mainActivity: MainActivity, screenName: String) {
    val message = remember { mutableStateOf("") }
    // The feedback form reuses the support text as its heading paragraph.
    InformationText(mainActivity.getString(R.string.feedback), mainActivity.getString(R.string.support_text), navController) {
        OutlinedTextField(message.value, { message.value = it }, Modifier.fillMaxWidth().height(200.dp).padding(top = 16.dp),
            label = { Text(mainActivity.getString(R.string.feedback_hint)) })
        // A message that is empty or only whitespace keeps Send disabled.
        ThemeButton(mainActivity.getString(R.string.feedback_send), {
            // ACTION_SENDTO with a bare mailto: lists only apps that handle mail links, and no
            // recipient is set. The subject joins app_name, " - ", feedback and the screen name in
            // brackets, for example "<app> - <feedback> (talktosupport)".
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name) + " - " + mainActivity.getString(R.string.feedback) + " (" + screenName + ")")
                .putExtra(Intent.EXTRA_TEXT, message.value)
            mainActivity.startActivity(Intent.createChooser(mail, mainActivity.getString(R.string.feedback)))
        }, enabled = message.value.isNotBlank())
    }
}

/** Asks for a rating; the button opens the app's page in the store. */
@Composable
fun rateusscreen(mainActivity: MainActivity, navController: NavHostController) =
    InformationText(mainActivity.getString(R.string.label_rate_us), mainActivity.getString(R.string.rateus_text), navController) {
        ThemeButton(mainActivity.getString(R.string.label_rate_us), {
            // The market: link is built from this app's packageName, so it points at whatever
            // package the build runs as.
            val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.packageName))
            mainActivity.startActivity(Intent.createChooser(store, mainActivity.getString(R.string.label_rate_us)))
        })
    }
