package com.velrovan.frenchenglishbible.view.home

import androidx.lifecycle.ViewModel

// The home screen's view model, provided by data.di.AppModule.
class homeViewmodel : ViewModel()
