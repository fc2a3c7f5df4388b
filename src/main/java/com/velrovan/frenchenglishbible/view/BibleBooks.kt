package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.Entity.roomEntity.books

// The book list of the database: biblebooks is filled at start by data.loadBundledData, readName
// by the home screen.
val biblebooks = mutableListOf<books>()
val readName = mutableListOf<books>()
