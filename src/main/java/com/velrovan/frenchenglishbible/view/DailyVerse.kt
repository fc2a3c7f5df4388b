/*
 * Shows one verse picked by the day of the year, with its English text found by verse number in
 * the same chapter. The verse and the translation are remembered for the life of the screen. The
 * top bar shares all three texts, and a tap on the body opens the reading screen at the verse.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.dailyversePopupImage
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.util.Calendar

/** The verse of the day, from the verses of the database by the day of the year, in both languages, with share. */
fun daily_verse(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) = composeScreen(composer, changed) {
    // remember keeps the provider lookup to the first composition, and the activity scope shares
    // the instance with other screens.
    val verModel = remember { ViewModelProvider(mainActivity).get(verse_viewModel::class.java) }
    val popupImageViewmodelObj = remember { ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java) }
    // The index is the day of year modulo the verse count, so day 45 of a list of 1000 verses
    // gives index 45. coerceAtLeast(1) stops a division by zero on an empty list, and getOrNull
    // then yields null. With no keys, the pick stays the same until the screen leaves composition.
    val verse = remember {
        verModel.allverses().let { it.getOrNull(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % it.size.coerceAtLeast(1)) }
    }
    val english = remember {
        // The English text is empty when there is no verse or no English verse with the same
        // number in that chapter.
        verse?.let { v -> verModel.engversebybook(v.book_num, v.chapter_num).find { it.verse_num == v.verse_num }?.content }.orEmpty()
    }
    // The stored numbers are 0-based: chapter_num 2 with verse_num 15 shows as "3:16".
    val reference = verse?.let { "${bookName(it.book_num)} ${it.chapter_num + 1}:${it.verse_num + 1}" }.orEmpty()
    Scaffold(topBar = {
        TitleBackTopBar(stringResource(R.string.daily_verse), { navController.popBackStack() }) {
            topBarIcon(Icons.Default.Share, stringResource(R.string.label_share)) {
                // The shared text is the French verse, the English verse and the reference,
                // separated by blank lines.
                ShareText(mainActivity, "${verse?.content}\n\n$english\n\n- $reference", mainActivity)
            }
        }
    }) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()).clickable {
                // Nothing opens when there is no verse.
                if (verse != null) openVerseAtHome(navController, verse.book_num, verse.chapter_num, verse.verse_num)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drawn at 200 dp, using the image view model that was obtained above.
            dailyversePopupImage(mainActivity, Modifier.size(200.dp), popupImageViewmodelObj)
            Text(reference, Modifier.padding(8.dp), fontSize = utils.size18.nonScaledSp, fontFamily = FontFamily(Font(R.font.bold)))
            Text(verse?.content.orEmpty(), Modifier.padding(8.dp), fontSize = utils.size18.nonScaledSp)
            Text(english, Modifier.padding(8.dp), fontSize = utils.size18.nonScaledSp)
        }
    }
}
