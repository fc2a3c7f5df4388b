package com.velrovan.frenchenglishbible.view.home

import androidx.compose.runtime.mutableStateOf

// True while a banner ad shows, so the popup image stays hidden.
val adchanger = mutableStateOf(false)
var markusReadRefreshStop = 0
