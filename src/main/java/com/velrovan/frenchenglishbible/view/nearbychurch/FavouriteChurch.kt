package com.velrovan.frenchenglishbible.view.nearbychurch

/** A church of the bundled list as its screens show it; distance is in km. */
data class FavouriteChurch(
    val id: String,
    val chruch_name: String,
    val chruch_address: String,
    val distance: String,
    val phone: String,
    val landline: String,
    val chruch_description: String
)

// The church whose details are open: set by the list that opens them.
var favSelectedItem: FavouriteChurch? = null
