/*
 * Builds a UserLocalDataSource from a UserDao by calling the UserDi module's userLocalDataSource
 * method. The DAO provider is held unresolved and is asked only when get() runs, once per call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_UserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  public UserDi_UserLocalDataSourceFactory(UserDi module, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserLocalDataSource get() {
    return userLocalDataSource(module, userDaoProvider.get());
  }

  public static UserDi_UserLocalDataSourceFactory create(UserDi module, Provider<UserDao> userDaoProvider) {
    return new UserDi_UserLocalDataSourceFactory(module, userDaoProvider);
  }

  /**
   * A null result from the module method ends in a NullPointerException from
   * checkNotNullFromProvides instead of being returned.
   */
  public static UserLocalDataSource userLocalDataSource(UserDi instance, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.userLocalDataSource(userDao));
  }
}
