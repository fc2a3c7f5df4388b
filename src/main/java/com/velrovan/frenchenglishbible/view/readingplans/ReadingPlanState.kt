package com.velrovan.frenchenglishbible.view.readingplans

// The plan being read and its day.
var planId = 0
var currentday = 0
