/*
 * Top-level Compose state that outlives any one screen: a Boolean flag and three observable string
 * lists, shared by every reader.
 */
package com.velrovan.frenchenglishbible.view.versecompare

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

val cencelbutton = mutableStateOf(false)
val dataList = mutableStateListOf<String>()
val selectedList = mutableStateListOf<String>()
val tempList = mutableStateListOf<String>()
