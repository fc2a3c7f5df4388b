package com.velrovan.frenchenglishbible.view.image

// The screen that opened the image screens, to go back to.
@JvmField var findPrevious_Screen = ""

fun setFindPrevious_Screen(route: String) { findPrevious_Screen = route }
