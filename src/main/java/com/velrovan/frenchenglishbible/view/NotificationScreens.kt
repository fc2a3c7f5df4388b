/*
 * Reads the notifications bundled in assets/notifications.json into AppNotification values and
 * shows them on two screens, each inside a BackTitleScreen whose back action pops the navigation
 * stack. notificationScreen shows only the first entry of the sorted list under a heading,
 * followed by a row that navigates to the history route. NotificationHistory lists every entry in
 * a LazyColumn. Each screen parses the asset itself inside remember, so neither shares its list
 * with the other.
 */
package com.velrovan.frenchenglishbible.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import org.json.JSONArray

/** A notification the app bundles: its title, text and date (yyyy-MM-dd). */
data class AppNotification(val title: String, val message: String, val date: String)

/** The bundled notifications (assets/notifications.json), newest first. */
fun bundledNotifications(context: Context): List<AppNotification> {
    /**
     * Reads the whole asset as one string and closes the reader through use; a missing file or
     * malformed JSON throws here, and nothing in this file catches it.
     */
    val array = JSONArray(context.assets.open("notifications.json").bufferedReader().use { it.readText() })
    /**
     * Each object needs string fields title, message and date, or getString throws. The sort
     * compares date strings as text, which follows date order only while every date keeps the
     * zero-padded yyyy-MM-dd form; the sort is stable, so equal dates keep their file order.
     */
    return (0 until array.length()).map { array.getJSONObject(it) }
        .map { AppNotification(it.getString("title"), it.getString("message"), it.getString("date")) }
        .sortedByDescending { it.date }
}

@Composable
private fun NotificationCard(notification: AppNotification) {
    Card(Modifier.fillMaxWidth().padding(8.dp), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(notification.title, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.default_fontSize))
            Text(notification.message, fontSize = getNonScaledSp(utils.size14))
            Text(notification.date, color = Color.Gray, fontSize = getNonScaledSp(utils.size12to17))
        }
    }
}

/** The latest notification, and the way to all of them. */
@Composable
fun notificationScreen(mainActivity: MainActivity, navController: NavHostController) {
    // remember keeps the parsed list across recompositions, so the asset is read again only when
    // this screen re-enters composition.
    val notifications = remember { bundledNotifications(mainActivity) }
    BackTitleScreen(mainActivity.getString(R.string.notification), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding)) {
            Text(mainActivity.getString(R.string.notification_latest), Modifier.padding(start = 16.dp, top = 16.dp),
                fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.default_fontSize))
            // With an empty asset list no card appears under the heading, but the history row is
            // still shown.
            notifications.firstOrNull()?.let { NotificationCard(it) }
            SettingRow(mainActivity.getString(R.string.notification_history), R.drawable.ic_notification,
                { navController.navigate(Screen.notificationHistory.route) })
        }
    }
}

/** Every bundled notification, newest first. */
@Composable
fun NotificationHistory(mainActivity: MainActivity, navController: NavHostController) {
    // Parsed separately from notificationScreen's list, with the same order, so the first card
    // here matches the one shown as latest.
    val notifications = remember { bundledNotifications(mainActivity) }
    BackTitleScreen(mainActivity.getString(R.string.notification_history), { navController.popBackStack() }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(notifications) { NotificationCard(it) }
        }
    }
}
