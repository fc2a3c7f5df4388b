package com.velrovan.frenchenglishbible.view.verseeditor

import androidx.compose.runtime.mutableStateListOf

// The editor's backgrounds, loaded once; apicallonetime is 1 once they are there.
val verseeditorvalue = mutableStateListOf<String>()
var apicallonetime = 0
