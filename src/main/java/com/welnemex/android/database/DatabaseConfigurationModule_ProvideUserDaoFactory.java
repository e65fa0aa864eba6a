/*
 * Provides the UserDao for injection from four inputs, each taken from its own provider: an
 * AndroidDatabaseManager, a UserTable, a UserManager and a UUID. get fetches all four in argument
 * order and passes them, through the static provideUserDao, to the module method that builds the
 * DAO. create stores the module and the providers. The static method also serves callers that
 * already hold the four values.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<UserTable> userTableProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * A provider of a plain UUID; the value is read each time get runs, not captured when the
   * factory is created.
   */
  private final Provider<UUID> localUserIdProvider;

  public DatabaseConfigurationModule_ProvideUserDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<UserTable> userTableProvider, Provider<UserManager> userManagerProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.userTableProvider = userTableProvider;
    this.userManagerProvider = userManagerProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, databaseManagerProvider.get(), userTableProvider.get(), userManagerProvider.get(), localUserIdProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<UserTable> userTableProvider, Provider<UserManager> userManagerProvider, Provider<UUID> localUserIdProvider) {
    return new DatabaseConfigurationModule_ProvideUserDaoFactory(module, databaseManagerProvider, userTableProvider, userManagerProvider, localUserIdProvider);
  }

  public static UserDao provideUserDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, UserTable userTable, UserManager userManager, UUID localUserId) {
    // The module's result is checked for null; a null throws a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(databaseManager, userTable, userManager, localUserId));
  }
}
