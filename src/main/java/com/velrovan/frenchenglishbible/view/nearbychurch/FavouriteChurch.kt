package com.velrovan.frenchenglishbible.view.nearbychurch

/** A favourite church as its detail screen shows it; distance is in km. */
data class FavouriteChurch(val chruch_address: String, val chruch_description: String, val distance: String)

// The favourite whose details are open.
var favSelectedItem: FavouriteChurch? = null
