/*
 * Dagger module; the unscoped provider builds a new homeViewmodel on each request.
 */
package com.velrovan.frenchenglishbible.data.di

import com.velrovan.frenchenglishbible.view.home.homeViewmodel
import dagger.Module
import dagger.Provides

@Module
object AppModule {
    @Provides
    fun homeViewmodelobj(): homeViewmodel = homeViewmodel()
}
