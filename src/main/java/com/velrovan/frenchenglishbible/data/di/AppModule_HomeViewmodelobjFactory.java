/*
 * Supplies homeViewmodel objects by calling the AppModule singleton's provider method and rejects
 * a null result.
 */
package com.velrovan.frenchenglishbible.data.di;

import com.velrovan.frenchenglishbible.view.home.homeViewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_HomeViewmodelobjFactory implements Factory<homeViewmodel> {
  @Override
  public homeViewmodel get() {
    return homeViewmodelobj();
  }

  public static AppModule_HomeViewmodelobjFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static homeViewmodel homeViewmodelobj() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null view model.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.homeViewmodelobj());
  }

  /**
   * The holder class makes create() return one shared factory, built only on first use.
   */
  private static final class InstanceHolder {
    private static final AppModule_HomeViewmodelobjFactory INSTANCE = new AppModule_HomeViewmodelobjFactory();
  }
}
