package com.velrovan.frenchenglishbible

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.bibleListTestament
import com.velrovan.frenchenglishbible.view.darkmode
import com.velrovan.frenchenglishbible.view.iconsSettingmenusScreen
import com.velrovan.frenchenglishbible.view.onetimevariable
import com.velrovan.frenchenglishbible.view.popUp_state
import com.velrovan.frenchenglishbible.view.theme
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The menu, the settings and information screens, subscription and donation. */
@RunWith(AndroidJUnit4::class)
class MenuAndSettingsTest {
    @get:Rule
    val app = AppRule()

    /** The tiles that the reading screen builds for the menu, from the settings as they stand. */
    private fun menuTileIds(): List<Int> {
        iconsSettingmenusScreen.clear()
        app.openHome()
        app.waitForText("Au tout début")
        return iconsSettingmenusScreen.map { it.id }
    }

    /** The menu shows the tiles that the reading screen builds, each opening its screen. */
    @Test
    fun menuTilesOpenTheirScreens() {
        menuTileIds()
        app.open(Screen.hambarMenuScreen.route)
        listOf(
            "Old Testament" to "bibleList", "New Testament" to "bibleList", "Quotes" to "quotes", "Videos" to "videocategory",
            "Wallpapers" to "imageshow", "Search" to "bibleList", "Daily verse" to "daily_verse", "My library" to "mylib",
            "Festival\ncalendar" to "CalendarScreen", "Bible alarm" to "alarmHome", "Miracle prayers" to "miracelHome",
            "Reading plans" to "readingplansearchScreen", "Modules" to "nearbychurchHome", "Bible stories" to "bibleStoryHome",
            "Subscription" to "subscription"
        ).forEach { (tile, screen) ->
            app.click(tile)
            assertTrue("$tile opened ${app.route()}", app.route().startsWith(screen))
            app.back()
            assertEquals(Screen.hambarMenuScreen.route, app.route())
        }
    }

    /** The menu tiles follow the settings; subscription no longer shares id 10 with the alarm. */
    @Test
    fun menuTilesFollowTheSettings() {
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 18, 16, 19), menuTileIds())

        utils.sharedHelper.putInt(app.activity, "readingplanisenable", 0)
        utils.sharedHelper.putString(app.activity, "BibleStoryAppId", "0")
        utils.sharedHelper.putString(app.activity, "imagecatid", "")
        utils.sharedHelper.putInt(app.activity, utils.MUSIC_IS_ENABLE, 1)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 19), menuTileIds())

        utils.sharedHelper.putString(app.activity, "BibleStoryAppId", "")
        utils.sharedHelper.putString(app.activity, "textcatid", "")
        utils.sharedHelper.putString(app.activity, utils.MUSIC_APP_ID, "music")
        assertEquals(listOf(1, 2, 4, 5, 6, 7, 8, 9, 10, 12, 18, 11, 19), menuTileIds())
    }

    /** The settings lead to the information screens; feedback and rate us hand on their intents. */
    @Test
    fun settingsAndInformationScreens() {
        app.open(Screen.newSetting.route)
        app.click("Notifications")
        app.waitForText("Your library")
        assertEquals(0, app.compose.onAllNodes(hasText("Welcome")).fetchSemanticsNodes().size)
        app.click("Notification history")
        listOf("Welcome", "Reading plans", "Daily verse", "Your library").forEach { app.waitForText(it) }
        app.back(); app.back()

        app.click("About us")
        app.waitForText("verse under verse")
        app.back()
        app.click("Privacy and terms")
        app.click("Privacy policy")
        app.waitForText("stay on this device")
        app.back()
        app.click("Terms and conditions")
        app.waitForText("free of charge")
        app.back(); app.back()

        app.click("Talk to support")
        app.click("Write to us")
        assertEquals("talktosupport", app.argument("screenName"))
        app.waitForText("Your message").performTextInput("The font is small")
        app.click("Send")
        val mail = app.chosenIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("The font is small", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("(talktosupport)"))
        app.back(); app.back()

        app.click("Rate us")
        app.click("Rate us")
        assertEquals("market://details?id=" + app.activity.packageName, app.chosenIntent().dataString)

        // The book list opens the reading screen at a book's first chapter, and keeps it as the saved place.
        bibleListTestament = 1
        app.open(Screen.bibleList.route)
        app.click("Jean")
        app.waitForText("Avant toute chose")
        assertEquals(42, utils.sharedHelper.getInt(app.activity, utils.booknum_key))

        // Design six's home shows the menu's tiles; App activity counts what is kept, each row opening the library.
        app.open(Screen.themesixhomeScreen.route)
        app.click("My library")
        assertEquals(Screen.mylib.route, app.route())
        ViewModelProvider(app.activity)[Bookmark_viewModel::class.java].InsertBook(Bookmarks(0, 0, 0, 0, 0, false))
        app.open(Screen.appActivity.route)
        app.compose.onNode(hasText("Bookmark") and hasText("1")).assertExists()
        app.click("Highlights")
        assertEquals(Screen.mylib.route, app.route())
    }

    /** The billing answers unpaid, and both screens say so. */
    @Test
    fun subscriptionAndDonationStayUnpaid() {
        app.open(Screen.subscription.route)
        app.waitForText("You are not subscribed.")
        app.click("Subscribe")
        app.waitForText("The purchase was not completed.")

        app.open(Screen.fundDonation.route)
        app.click("Donate")
        app.waitForText("The purchase was not completed.")
        app.click("About Bible")
        assertEquals(Screen.AboutUs.route, app.route())
    }

    /** Dark mode switched in the settings, and the reset, reach the reading screen's bar, also after a restart. */
    @Test
    fun darkModeThemeColourAndResetReachTheReadingScreen() {
        fun barColour(): Int {
            popUp_state.value = 0
            app.openHome()
            app.waitForText("Au tout début")
            val view = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(2, 30) and 0xffffff
        }
        app.open(Screen.newSetting.route)
        app.click("Dark mode")
        // A new process: the reading settings are read again from the preferences.
        theme.value = ""
        darkmode.value = false
        onetimevariable = 0
        assertEquals(0x000000, barColour())

        app.open(Screen.reset.route)
        app.click("Reset")
        assertEquals("The reading settings are reset.", ShadowToast.getTextOfLatestToast())
        assertEquals(0x3e54af, barColour())

        // A chosen theme colour outlives a restart.
        app.open(Screen.themeColorSelect.route)
        app.compose.onAllNodes(hasClickAction())[4].performClick()
        val chosen = android.graphics.Color.parseColor(theme.value) and 0xffffff
        assertNotEquals(0x3e54af, chosen)
        theme.value = ""
        onetimevariable = 0
        assertEquals(chosen, barColour())
    }
}
