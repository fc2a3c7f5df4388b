package com.velrovan.frenchenglishbible.view.readingplans

// The plan being read and its day.
var planId = ""
var currentday = 0
