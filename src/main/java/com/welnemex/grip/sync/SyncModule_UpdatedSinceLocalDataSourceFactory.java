/*
 * Supplies an UpdatedSinceLocalDataSource built by SyncModule.updatedSinceLocalDataSource from a
 * UserDao. The DAO provider is resolved on each get(). The module's result passes through a null
 * check that throws a NullPointerException.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_UpdatedSinceLocalDataSourceFactory implements Factory<UpdatedSinceLocalDataSource> {
  private final SyncModule module;

  /**
   * The only dependency is the UserDao; the module is the one place that sees it.
   */
  private final Provider<UserDao> userDaoProvider;

  public SyncModule_UpdatedSinceLocalDataSourceFactory(SyncModule module, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UpdatedSinceLocalDataSource get() {
    return updatedSinceLocalDataSource(module, userDaoProvider.get());
  }

  public static SyncModule_UpdatedSinceLocalDataSourceFactory create(SyncModule module, Provider<UserDao> userDaoProvider) {
    return new SyncModule_UpdatedSinceLocalDataSourceFactory(module, userDaoProvider);
  }

  /**
   * A null from the module is reported here instead of being injected.
   */
  public static UpdatedSinceLocalDataSource updatedSinceLocalDataSource(SyncModule instance, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.updatedSinceLocalDataSource(userDao));
  }
}
