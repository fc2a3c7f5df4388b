/*
 * Lists bundled products, shows one at a time and keeps favourites. Every screen reads the same
 * TSV asset through bibleProducts. The favourites are ids stored under FAVOURITE_PRODUCTS through
 * keptIds and setKept. ProductList and ProductPager are shared by the four public screens. A list
 * writes the tapped position into selectedProductIndex before it navigates, and the pager reads
 * that value back. The pager must load the same list as the screen that opened it, because the
 * position only has meaning in that list.
 */
package com.velrovan.frenchenglishbible.view.bibleProduct

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.readTsv
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import com.velrovan.frenchenglishbible.view.keptIds
import com.velrovan.frenchenglishbible.view.setKept
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.utils

// Preference key of the ids of the products kept as favourites.
private const val FAVOURITE_PRODUCTS = "favourite_products"

/** A product of the bundled list (assets/bible_products.tsv: id, name, price, page link, description). */
data class BibleProduct(val id: String, val name: String, val price: String, val link: String, val description: String)

/**
 * Columns are read by position, so every row needs at least five columns, in the order id, name,
 * price, link, description.
 */
fun bibleProducts(context: Context): List<BibleProduct> =
    readTsv(context, "bible_products.tsv").map { BibleProduct(it[0], it[1], it[2], it[3], it[4]) }

/**
 * The result keeps the file's order, not the order in which ids were kept. For example, if p3 and
 * then p1 were kept, the list is p1, p3.
 */
private fun favouriteProducts(context: Context): List<BibleProduct> =
    keptIds(context, FAVOURITE_PRODUCTS).let { kept -> bibleProducts(context).filter { it.id in kept } }

// Place of the chosen product in the list that opened ProductDetails or FavouriteDetail.
var selectedProductIndex = 0

/** The products, each opening its details; the top bar opens the favourites. */
@Composable
fun ProductHome(navController: NavHostController) {
    // The trailing lambda is the top bar's actions slot, which holds a heart that opens the
    // favourites list.
    ProductList(stringResource(R.string.bible_products), navController, ::bibleProducts, Screen.productDetails.route) {
        IconButton(onClick = { navController.navigate(Screen.productFavourite.route) }) {
            Icon(Icons.Default.Favorite, stringResource(R.string.favourite_products))
        }
    }
}

/** The chosen product; the arrows step through the products. */
@Composable
fun ProductDetails(navController: NavHostController) {
    // The pager loads the full product list, which is the same list ProductHome shows, so
    // selectedProductIndex points at the tapped product.
    ProductPager(navController, ::bibleProducts, ProductDetailsButtons.leftArrow,
        ProductDetailsButtons.buyNow, ProductDetailsButtons.rightArrow)
}

/** The products kept as favourites, each opening FavouriteDetail. */
@Composable
fun ProductFavourite(navController: NavHostController) {
    // The list loads favouriteProducts, the same loader FavouriteDetail uses, so a tapped position
    // matches the product the pager shows.
    ProductList(stringResource(R.string.favourite_products), navController, ::favouriteProducts, Screen.productFavouriteDetail.route)
}

/** The chosen favourite; the arrows step through the favourites. */
@Composable
fun FavouriteDetail(navController: NavHostController) {
    // The arrows walk the favourites only, because the loader is favouriteProducts.
    ProductPager(navController, ::favouriteProducts, FavouriteDetailButtons.leftArrow,
        FavouriteDetailButtons.buyNow, FavouriteDetailButtons.rightArrow)
}

/** Product cards with name and price under the title; a tap selects the product and opens route. */
@Composable
private fun ProductList(
    title: String,
    navController: NavHostController,
    load: (Context) -> List<BibleProduct>,
    route: String,
    actions: @Composable RowScope.() -> Unit = {}
) {
    val context = LocalContext.current
    // The list is loaded once while this screen stays in composition, and later recompositions
    // reuse it.
    val products = remember { load(context) }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(title, { navController.popBackStack() }, actions = actions)
        LazyColumn(Modifier.fillMaxSize()) {
            // The index is the product's position in the loaded list. It is stored in the shared
            // variable before navigate, so the pager opens at that product.
            itemsIndexed(products) { index, product ->
                Card(Modifier.fillMaxWidth().padding(8.dp).clickable { selectedProductIndex = index; navController.navigate(route) },
                    elevation = 2.dp) {
                    Column(Modifier.padding(12.dp)) {
                        Text(product.name, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
                        Text(product.price, fontSize = getNonScaledSp(utils.size14))
                    }
                }
            }
        }
    }
}

/**
 * The product at selectedProductIndex of the loaded products: its favourite toggle, price and description,
 * the previous and next arrows, and "Buy Now", which opens the product's page.
 */
@Composable
private fun ProductPager(
    navController: NavHostController,
    load: (Context) -> List<BibleProduct>,
    leftArrow: @Composable () -> Unit,
    buyNow: @Composable RowScope.() -> Unit,
    rightArrow: @Composable () -> Unit
) {
    val context = LocalContext.current
    val products = remember { load(context) }
    // The pager starts at the shared index. Arrow steps change only this local state and do not
    // write back to selectedProductIndex.
    var index by remember { mutableStateOf(selectedProductIndex) }
    // The index must lie inside the loaded list. With 3 products, valid values are 0 to 2.
    val product = products[index]
    // The state is keyed on the id, so stepping to another product reads that product's own kept
    // flag instead of carrying over the last one.
    var kept by remember(product.id) { mutableStateOf(product.id in keptIds(context, FAVOURITE_PRODUCTS)) }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(product.name, { navController.popBackStack() }) {
            // The local flag is flipped first, and then the new value is saved, so the icon and
            // the stored ids agree.
            IconButton(onClick = { kept = !kept; setKept(context, FAVOURITE_PRODUCTS, product.id, kept) }) {
                Icon(if (kept) Icons.Default.Favorite else Icons.Default.FavoriteBorder, stringResource(R.string.favourite_products))
            }
        }
        // weight(1f) gives the scrolling text all the height left between the top bar and the
        // button row, so the row stays at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(product.price, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
            Text(product.description, Modifier.padding(top = 8.dp), fontSize = getNonScaledSp(utils.default_fontSize))
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Left is disabled at index 0, so the index never goes below 0.
            IconButton(onClick = { index-- }, Modifier.background(themeColor(), CircleShape), enabled = index > 0, content = leftArrow)
            // The link is opened with ACTION_VIEW, which hands it to whichever app handles that
            // URI.
            Button(
                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.link))) },
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = themeColor()),
                content = buyNow
            )
            // With 3 products at index 2, the check 2 < 2 is false, so right is disabled at the
            // last product.
            IconButton(onClick = { index++ }, Modifier.background(themeColor(), CircleShape), enabled = index < products.size - 1, content = rightArrow)
        }
    }
}
