package com.velrovan.frenchenglishbible

import android.app.WallpaperManager
import android.content.Intent
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.commonpopupvariable
import com.velrovan.frenchenglishbible.view.image.PlayVerseAction
import com.velrovan.frenchenglishbible.view.mutipleverseSelecte
import com.velrovan.frenchenglishbible.view.popUp_state
import com.velrovan.frenchenglishbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaPlayer
import kotlin.jvm.internal.Ref

/** Quotes and images, videos, daily verse and library, verse compare and editor, popular verses, prayers, praises. */
@RunWith(AndroidJUnit4::class)
class ContentTest {
    @get:Rule
    val app = AppRule()

    private fun absent(text: String) =
        assertEquals(text, 0, app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size)

    /** The verse card, popup and multi-select that an earlier test left open are closed. */
    @Before
    fun closeReadingPopups() {
        popUp_state.value = 0
        commonpopupvariable.value = utils.closeCommonPopup
        mutipleverseSelecte.value = false
    }

    /** Taps a verse of Genesis 1 on the reading screen and picks an entry of its menu. */
    private fun verseMenu(verse: String, entry: String) {
        app.openHome()
        app.click(verse, substring = true)
        app.click(entry)
    }

    /**
     * Quote categories, a category's items, one item with next, favourite and share, the
     * favourite quotes, and the wallpaper favourites.
     */
    @Test
    fun quotesImagesAndFavourites() {
        app.open(Screen.quotes.route)
        listOf("Image quotes", "Wallpapers").forEach { app.waitForText(it) }
        app.click("Text quotes")
        app.click("A kind word", substring = true)
        assertEquals(listOf("2", "1", "Text quotes"), listOf("index", "value", "id").map { app.argument(it) })
        app.click("Next")
        app.waitForText("Rest comes")
        app.clickIcon("Favourites")
        app.clickIcon("Share")
        assertEquals("image/png", app.chosenIntent().type)
        app.back()
        app.clickIcon("Favourites")
        assertEquals(Screen.fav.route + "/{index}", app.route())
        app.waitForText("Rest comes")
        absent("A kind word")

        // An image category keeps its favourites apart, and they go to the wallpaper setter.
        app.open(Screen.imageshow.route + "/4/Wallpapers")
        app.open(Screen.singleimage.route + "/4/1/Wallpapers")
        app.clickIcon("Favourites")
        app.back()
        app.clickIcon("Favourites")
        app.waitForText("Favourites: Wallpapers")
        app.compose.onNode(hasContentDescription("wallpaper_2")).assertExists()
        app.click("Set as wallpaper")
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, app.chosenIntent().action)
    }

    /**
     * PlayVerseAction: a tap on a favourite quote plays the click, selects it and moves it to the
     * next background, wrapping to the first after the last.
     */
    @Test
    fun favouriteQuoteTapCyclesItsBackground() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val player = MediaPlayer.create(app.activity, R.raw.quote_click)
        val favourites = Ref.ObjectRef<List<textfavourite>>()
            .apply { element = listOf(textfavourite("t1", "A", "one"), textfavourite("t2", "B", "two")) }
        val last = utils.verseBackground.size - 1
        val quotes = Ref.ObjectRef<SnapshotStateList<utils.Companion.verse>>().apply {
            element = listOf(utils.Companion.verse("A", "", "t1", "one", 0), utils.Companion.verse("B", "", "t2", "two", last))
                .toMutableStateList()
        }
        val selected = Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(-1) }
        PlayVerseAction(player, selected, 1, quotes, favourites)()
        assertTrue(player.isPlaying)
        assertEquals(1, selected.element.value)
        assertEquals(utils.Companion.verse("B", "", "t2", "two", 0), quotes.element[1])
        PlayVerseAction(player, selected, 0, quotes, favourites)()
        assertEquals(listOf(0, 1), listOf(selected.element.value, quotes.element[0].indeximage))
    }

    /** A category's videos, the player of the one tapped, and the favourite videos. */
    @Test
    fun videosPlayAndFavourites() {
        app.open(Screen.videocategory.route)
        app.click("Psalms")
        app.click("A song of trust")
        assertEquals(listOf("1", "v2", "Psalms"), listOf("index", "video_id", "category_name1").map { app.argument(it) })
        app.waitForText("A song of trust")
        app.clickIcon("Favourites")
        app.back(); app.back()
        app.clickIcon("Favourite videos")
        app.waitForText("A song of trust")
        absent("The shepherd psalm")
    }

    /** The daily verse shares and opens its place; a bookmark made on the reading screen is in the library and opens its verse. */
    @Test
    fun dailyVerseAndLibrary() {
        app.open(Screen.daily_verse.route)
        app.clickIcon("Share")
        val verse = app.chosenIntent().getStringExtra(Intent.EXTRA_TEXT)!!.substringBefore("\n")
        app.click(verse, substring = true)
        assertEquals(Screen.home.route + "/{count}/{chap}/{name}/{verseCount}", app.route())
        app.waitForText(verse)

        verseMenu("La terre est alors vide", "Bookmark")
        app.open(Screen.mylib.route)
        app.click("Genèse 1:2", substring = true)
        assertEquals(listOf("0", "0", "1"), listOf("count", "chap", "verseCount").map { app.argument(it) })
        app.open(Screen.mylib.route)
        app.click("Notes")
        app.waitForText("Nothing saved here yet")
    }

    /** The verse menu opens the compare screen (languages can be hidden) and the editor of the verse tapped. */
    @Test
    fun verseCompareAndEditor() {
        verseMenu("Dieu parle", "Verse compare")
        listOf("Genèse 1:3", "Dieu parle, et la lumière paraît.", "God speaks, and light appears.").forEach { app.waitForText(it) }
        app.clickIcon("Languages")
        app.compose.onAllNodes(isToggleable()).onLast().performClick()
        app.click("Okay")
        absent("God speaks")

        app.back()
        app.click("Verse editor")
        app.waitForText("Dieu parle, et la lumière paraît.\n\nGenèse 1:3")
        app.clickIcon("Share")
        assertEquals(Intent.ACTION_SEND, app.chosenIntent().action)
    }

    /** Popular verses, miracle prayers and praises, each a list and its detail. */
    @Test
    fun popularVersesPrayersAndPraises() {
        app.open(Screen.popularverseCategory.route)
        app.click("Light")
        app.waitForText("Genèse 1:3")
        app.click("Jean 1:5")
        app.waitForText("La Parole devient")

        app.open(Screen.miracelHome.route)
        app.click("A prayer in trouble")
        app.waitForText("when the way is dark")
        app.clickIcon("Share")
        assertTrue(app.chosenIntent().getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("A prayer in trouble"))

        app.open(Screen.praisesHome.route)
        app.click("Open the praises")
        app.waitForText("the land and the sea")
    }
}
