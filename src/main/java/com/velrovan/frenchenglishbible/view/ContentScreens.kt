package com.velrovan.frenchenglishbible.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

// Pieces shared by the content screens: quotes and images, videos, daily verse, library, verse
// compare and editor, popular verses, prayers and praises.

/** Runs a screen's content with the composer that its route class passes by hand. */
@Suppress("UNCHECKED_CAST")
fun composeScreen(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The theme colour that the user chose, or the default one before the home screen has read it. */
fun themeColor(): Color = Color(android.graphics.Color.parseColor(theme.value.ifEmpty { defaultThemeColor() }))

@Composable
fun topBarIcon(icon: ImageVector, label: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, label, tint = Color.White) }
}

/** An entry of a content list: its title, an optional text under it, and what a tap opens, if anything. */
@Composable
fun contentListItem(title: String, text: String? = null, background: Color = Color.White, onClick: (() -> Unit)? = null) {
    val item = Modifier.fillMaxWidth().padding(12.dp, 6.dp)
    Card(if (onClick == null) item else item.clickable(onClick = onClick), backgroundColor = background, elevation = 2.dp) {
        Column(Modifier.padding(14.dp)) {
            Text(title, fontFamily = FontFamily(Font(R.font.bold)), fontSize = utils.size18.nonScaledSp)
            if (text != null) Text(text, fontFamily = FontFamily(Font(R.font.regular)), fontSize = utils.default_fontSize.nonScaledSp)
        }
    }
}

/** A bundled data file of the assets, as JSON. */
fun contentAsset(context: Context, file: String): JSONObject =
    JSONObject(context.assets.open(file).bufferedReader().use { it.readText() })

fun JSONArray.objects(): List<JSONObject> = List(length()) { getJSONObject(it) }

/** The drawable of a name that the bundled data gives. */
fun drawableNamed(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "drawable", context.packageName)

fun bookName(book: Int): String = biblebooks.find { it.book_num == book }?.name ?: ""

/** Opens the reading screen at a verse (book, chapter and verse from 0), where the home route reads them. */
fun openVerseAtHome(navController: NavController, book: Int, chapter: Int, verse: Int) {
    utils.booknum.value = book
    chapernum.value = chapter
    utils.libearyChapterNo = chapter
    navController.navigate(Screen.home.route + "/$book/$chapter/${bookName(book)}/$verse")
}

/** A content address for the image, to hand to another app: a PNG in the cache, served by the FileProvider. */
fun contentImageUri(context: Context, bitmap: Bitmap): Uri {
    val file = File(context.cacheDir, "images/shared.png").apply { parentFile?.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
