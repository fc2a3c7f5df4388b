/*
 * A first-run flow: a splash that fades in and then moves on, and a three-page onboarding. The
 * boolean preference under onboardingDone decides where the splash goes, to the onboarding while
 * it is unset or false and to the reading screen once it is true. Only the onboarding's finish
 * sets it. Both screens leave by navigating with popUpTo inclusive on their own route, so Back
 * from the next screen does not return to them.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen

// Preference that remembers that the onboarding was gone through.
private const val onboardingDone = "onboarding_done"

/** Opens the reading screen at the saved place, taking the screen `from` off the back stack. */
private fun openSavedPlace(navController: NavHostController, from: String) {
    // home takes four path segments. Each is filled with the literal text null followed by a space
    // before the next slash, and these exact strings arrive as its argument values.
    navController.navigate(Screen.home.route + "/null /null /null /null") {
        // inclusive removes `from` itself as well as anything above it on the back stack.
        popUpTo(from) { inclusive = true }
    }
}

/**
 * The splash: the app's name fades in, then the onboarding opens on the first run and the reading
 * screen at the saved place after it; the splash leaves the back stack.
 */
@Composable
fun AnimationScreen(navController: NavHostController, mainActivity: MainActivity) {
    val alpha = remember { Animatable(0f) }
    // Keyed on Unit, so it runs once per entry into composition. Navigation waits until the
    // one-second fade has finished.
    LaunchedEffect(Unit) {
        alpha.animateTo(1f, tween(1000))
        // The preference reads false when absent or unset, so a first run goes to the onboarding.
        if (utils.sharedHelper.getBoolean(mainActivity, onboardingDone)) openSavedPlace(navController, Screen.splash.route)
        else navController.navigate(Screen.onboard.route) { popUpTo(Screen.splash.route) { inclusive = true } }
    }
    // alpha.value is read here, so each animation frame recomposes the column with the new
    // opacity.
    Column(Modifier.fillMaxSize().background(themeColor()).alpha(alpha.value),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.n_bible), null, Modifier.size(96.dp))
        Text(mainActivity.getString(R.string.app_name), Modifier.padding(top = 16.dp), color = Color.White,
            fontSize = getNonScaledSp(28), fontFamily = FontFamily(Font(R.font.bold)))
    }
}

/**
 * A few pages about the app; the last one (or skip) opens the reading screen, remembers that the
 * onboarding is done and takes it off the back stack.
 */
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    val pages = listOf(
        Triple(R.drawable.n_bible, R.string.onboarding_title_1, R.string.onboarding_text_1),
        Triple(R.drawable.n_bookmark, R.string.onboarding_title_2, R.string.onboarding_text_2),
        Triple(R.drawable.n_readingplans, R.string.onboarding_title_3, R.string.onboarding_text_3)
    )
    // The page index sits in plain remember, so it goes back to the first page whenever the screen
    // is created again.
    val page = remember { mutableStateOf(0) }
    // The preference is written before navigating, so Skip and Start both mark the onboarding done
    // and the next start goes straight to the reading screen.
    val finish = {
        utils.sharedHelper.putBoolean(mainActivity, onboardingDone, true)
        openSavedPlace(navController, Screen.onboard.route)
    }
    Column(Modifier.fillMaxSize().background(themeColor()).padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(finish, Modifier.align(Alignment.End)) { Text(mainActivity.getString(R.string.onboarding_skip), color = Color.White) }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(pages[page.value].first), null, Modifier.size(120.dp))
            Text(mainActivity.getString(pages[page.value].second), Modifier.padding(top = 24.dp), color = Color.White,
                fontSize = getNonScaledSp(24), fontFamily = FontFamily(Font(R.font.bold)), textAlign = TextAlign.Center)
            Text(mainActivity.getString(pages[page.value].third), Modifier.padding(top = 12.dp), color = Color.White,
                fontSize = getNonScaledSp(utils.size18), textAlign = TextAlign.Center)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Shown one-based; e.g. index 0 of 3 pages reads 1 / 3.
            Text((page.value + 1).toString() + " / " + pages.size, color = Color.White)
            // On the last index the button finishes instead of advancing, so page never goes past
            // pages.size - 1 and pages[page.value] stays in range.
            val last = page.value == pages.size - 1
            TextButton({ if (last) finish() else page.value++ }) {
                Text(mainActivity.getString(if (last) R.string.onboarding_start else R.string.label_next), color = Color.White,
                    fontSize = getNonScaledSp(utils.size18))
            }
        }
    }
}
