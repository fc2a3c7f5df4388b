/*
 * Shows bundled stories and tracks which ones the user has read. Every screen loads the full TSV
 * list through bibleStories. Each route carries a story's position in that full list, and the page
 * picks the story by that position. The read state is stored by qid in the Room bibleStoryDao:
 * detailScreen writes it, and biblestory_mylibrary reads it. StoryList draws the cards and
 * StoryPage draws a single story, so the list screens differ only in which stories they pass in
 * and which route a tap builds.
 */
package com.velrovan.frenchenglishbible.view.bible_story

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.biblestory_read
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.data.readTsv
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import com.velrovan.frenchenglishbible.view.ShareText
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.utils

/** A story of the bundled sample (assets/bible_stories.tsv: qid, question_version, title, text). */
data class BibleStory(val qid: String, val questionVersion: String, val title: String, val text: String)

/**
 * Columns are read by position, so each row needs at least four: qid, version, title, text.
 */
fun bibleStories(context: Context): List<BibleStory> =
    readTsv(context, "bible_stories.tsv").map { BibleStory(it[0], it[1], it[2], it[3]) }

/** The stories; each opens its detail. The sample has no sub-categories. */
@Composable
fun bibleStoryHomeScreen(navController: NavHostController, mainActivity: MainActivity) {
    // MainActivity is passed where a Context is needed to read the asset, and the list is loaded
    // once while the screen stays composed.
    val stories = remember { bibleStories(mainActivity) }
    Column(Modifier.fillMaxSize()) {
        // The third argument is the navigation icon. The trailing lambda adds search and library
        // buttons to the top bar.
        TitleBackTopBar(stringResource(R.string.bible_storys), { navController.popBackStack() }, BibleStoryTopBarIcons.backArrow) {
            IconButton(onClick = { navController.navigate(Screen.bibleStorySearch.route) },
                content = BibleStoryTopBarIcons.search)
            IconButton(onClick = { navController.navigate(Screen.bibleStoryMylibrary.route) },
                content = BibleStoryTopBarIcons.library)
        }
        // withIndex pairs each story with its position in the full list. The route carries the
        // qid, that position, two zeros and the version. For example, the third story gives
        // ".../<qid>/2/0/0/<version>".
        StoryList(stories.withIndex().toList()) { (index, story) ->
            navController.navigate(Screen.bibleStoryDetail.route + "/${story.qid}/$index/0/0/${story.questionVersion}")
        }
    }
}

/** A story, with its share button and a button that marks it read or unread. */
@Composable
fun detailScreen(
    mainActivity: MainActivity,
    navController: NavHostController,
    qid: String,
    index: String,
    isSubCategoryAvailable: String,
    subCatIndex: String,
    questionVersion: String
) {
    val dao = BibleDatabase.getDatabase(mainActivity).bibleStoryDao()
    // The read flag is queried once when the screen first composes. After that, only the button
    // changes it.
    var read by remember { mutableStateOf(qid in dao.readQids()) }
    // The story is chosen by index, not by qid. The index must be a number inside the list, or
    // toInt and the list lookup throw.
    StoryPage(mainActivity, navController, remember { bibleStories(mainActivity)[index.toInt()] }, DetailsScreenIcons.share) {
        // The database is written first, and then the local flag is flipped, so the label always
        // names the opposite action.
        Button(
            onClick = {
                if (read) dao.markUnread(qid) else dao.markRead(biblestory_read(qid))
                read = !read
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor(), contentColor = Color.White)
        ) {
            // The label names the action the next tap performs, not the current state.
            Text(stringResource(if (read) R.string.mark_as_unread else R.string.mark_as_read))
        }
    }
}

/** Finds stories whose title or text holds the typed words; each opens search_page. */
@Composable
fun bibleStorySearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    val stories = remember { bibleStories(mainActivity) }
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.label_search), { navController.popBackStack() }, BibleStoryTopBarIcons.backArrow)
        TextField(query, { query = it }, Modifier.fillMaxWidth().padding(8.dp),
            placeholder = SearchScreenTexts.placeholder, singleLine = true)
        // The filter is rerun on every recomposition, so results follow each keystroke. A blank
        // query shows nothing rather than every story. The match trims the query and ignores case,
        // so " noah " finds "Noah". The index is taken before filtering, so if only the third
        // story matches, its index is still 2.
        val found = stories.withIndex().filter { (_, story) ->
            query.isNotBlank() && (story.title.contains(query.trim(), true) || story.text.contains(query.trim(), true))
        }
        // The route carries the index from the full list, which search_page uses to pick the
        // story.
        StoryList(found) { (index, story) -> navController.navigate(Screen.bibleStorySearchPage.route + "/${story.qid}/$index") }
    }
}

/** A story found by the search. */
@Composable
fun search_page(mainActivity: MainActivity, navController: NavHostController, qid: String, index: String) {
    // The index is from the full list, which this page reloads before picking.
    StoryPage(mainActivity, navController, remember { bibleStories(mainActivity)[index.toInt()] }, SearchPageIcons.share)
}

/** The stories marked as read; each opens markasread_list. */
@Composable
fun biblestory_mylibrary(mainActivity: MainActivity, navController: NavHostController) {
    // The read qids are queried once when the screen is composed. Stories keep file order and
    // their original indexes.
    val stories = remember {
        val read = BibleDatabase.getDatabase(mainActivity).bibleStoryDao().readQids()
        bibleStories(mainActivity).withIndex().filter { it.value.qid in read }
    }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.mylibrary), { navController.popBackStack() }, BibleStoryTopBarIcons.backArrow)
        // Only the index is passed, and markasread_list picks from the full list with it.
        StoryList(stories) { (index, _) -> navController.navigate(Screen.bibleStoryMarkasread.route + "/$index") }
    }
}

/** A story opened from the read stories. */
@Composable
fun markasread_list(mainActivity: MainActivity, navController: NavHostController, index: String) {
    // The page reloads the full list, so the index from the library screen finds the same story.
    StoryPage(mainActivity, navController, remember { bibleStories(mainActivity)[index.toInt()] }, MarkasreadListIcons.share)
}

/** Story cards, each with its title and the start of its text; index is the story's place in the sample. */
@Composable
private fun StoryList(stories: List<IndexedValue<BibleStory>>, onOpen: (IndexedValue<BibleStory>) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        // Each item is an IndexedValue whose index is the story's position in the full list,
        // whatever list is shown.
        items(stories) { item ->
            Card(Modifier.fillMaxWidth().padding(8.dp).clickable { onOpen(item) }, elevation = 2.dp) {
                Column(Modifier.padding(12.dp)) {
                    Text(item.value.title, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
                    // Two lines with an ellipsis give a preview of the text.
                    Text(item.value.text, maxLines = 2, overflow = TextOverflow.Ellipsis, fontSize = getNonScaledSp(utils.size14))
                }
            }
        }
    }
}

/** A story's title in the top bar with its share button, its text, and what the screen adds below. */
@Composable
private fun StoryPage(
    mainActivity: MainActivity,
    navController: NavHostController,
    story: BibleStory,
    shareIcon: @Composable () -> Unit,
    below: @Composable () -> Unit = {}
) {
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(story.title, { navController.popBackStack() }, BibleStoryTopBarIcons.backArrow) {
            // The shared text is the title, a blank line, then the story text.
            IconButton(onClick = { ShareText(mainActivity, story.title + "\n\n" + story.text, mainActivity) }, content = shareIcon)
        }
        // weight(1f) gives the scrolling text the height left after the top bar and whatever below
        // adds.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(story.text, fontSize = getNonScaledSp(utils.textcontent))
        }
        // below draws under the text. In detailScreen it is the read/unread button, and it is
        // empty by default.
        below()
    }
}
