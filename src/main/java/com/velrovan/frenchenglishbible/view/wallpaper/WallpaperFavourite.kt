/*
 * Lists the stored favourite images of one category, each with a button that hands the image to
 * the system's crop-and-set-wallpaper action. The favourites are read from the database once on
 * entry. Each row looks up its drawable by the stored name. Only a button tap decodes that
 * drawable into a bitmap and a content Uri for the intent.
 */
package com.velrovan.frenchenglishbible.view.wallpaper

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.view.contentImageUri
import com.velrovan.frenchenglishbible.view.drawableNamed

/**
 * The favourite images of the category named categoryname; each goes to the system's wallpaper
 * setter (WallpaperManager's crop-and-set action).
 */
@Composable
fun wallpaperfavourite(navController: NavHostController, mainActivity: MainActivity, categoryname: String) {
    // Read once, so favourites changed elsewhere appear only when the screen is opened again.
    val favourites = remember { BibleDatabase.getDatabase(mainActivity).favouriteDao().imageFavourites(categoryname) }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.favourites_of, categoryname), { navController.popBackStack() }) }) { padding ->
        if (favourites.isEmpty()) Text(stringResource(R.string.no_favourites), Modifier.padding(padding).padding(16.dp))
        LazyColumn(Modifier.padding(padding)) {
            items(favourites) { favourite ->
                val drawable = drawableNamed(mainActivity, favourite.image)
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(drawable), favourite.image, Modifier.size(96.dp))
                    // The bitmap is decoded only on tap. The read-permission flag lets the chosen
                    // app open the content Uri, and the chooser lets the user pick which app sets
                    // the wallpaper.
                    TextButton(onClick = {
                        val image = contentImageUri(mainActivity, BitmapFactory.decodeResource(mainActivity.resources, drawable))
                        val crop = Intent(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER).setDataAndType(image, "image/png")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        mainActivity.startActivity(Intent.createChooser(crop, mainActivity.getString(R.string.set_wallpaper)))
                    }) { Text(stringResource(R.string.set_wallpaper)) }
                }
            }
        }
    }
}
