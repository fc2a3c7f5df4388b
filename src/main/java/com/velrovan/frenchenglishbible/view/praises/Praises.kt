/*
 * Both screens read assets/praises.json through contentAsset: the home screen takes the "intro"
 * string and navigates to praisesList, and the list screen maps the "praises" array to title and
 * text rows. Each read is wrapped in remember, so the asset is parsed once per screen composition,
 * not on every recomposition.
 */
package com.velrovan.frenchenglishbible.view.praises

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.contentAsset
import com.velrovan.frenchenglishbible.view.contentListItem
import com.velrovan.frenchenglishbible.view.objects
import com.velrovan.frenchenglishbible.view.utils

// assets/praises.json: an intro and the praises (title, text).

/** The praises' intro, with the way to the list. */
@Composable
fun Praises_homeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // getString throws JSONException if the asset has no "intro" key.
    val intro = remember { contentAsset(mainActivity, "praises.json").getString("intro") }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.praises), { navController.popBackStack() }) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(intro, fontSize = utils.size18.nonScaledSp)
            // The button only navigates; the list screen parses the same asset again for itself.
            Button(onClick = { navController.navigate(Screen.praisesList.route) }, Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.open_praises))
            }
        }
    }
}

/**
 * The praises of the same asset, each shown by contentListItem with its title and text.
 */
@Composable
fun ParisesList(mainActivity: MainActivity, navController: NavHostController) {
    // getJSONArray throws if "praises" is missing; objects() turns the array into the items list,
    // and each entry is read as an object below.
    val praises = remember { contentAsset(mainActivity, "praises.json").getJSONArray("praises").objects() }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.praises), { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Each entry must have both "title" and "text", or getString throws when that row is
            // composed.
            items(praises) { praise -> contentListItem(praise.getString("title"), praise.getString("text")) }
        }
    }
}
