/*
 * Dagger factory for DatabaseBuilderManager, which takes no dependencies. create always returns
 * one shared factory held lazily in InstanceHolder, while get and newInstance each build a new
 * manager.
 */
package com.welnemex.android.database.framework.builder;

import dagger.internal.Factory;

public final class DatabaseBuilderManager_Factory implements Factory<DatabaseBuilderManager> {
  @Override
  public DatabaseBuilderManager get() {
    return newInstance();
  }

  public static DatabaseBuilderManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseBuilderManager newInstance() {
    return new DatabaseBuilderManager();
  }

  private static final class InstanceHolder {
    private static final DatabaseBuilderManager_Factory INSTANCE = new DatabaseBuilderManager_Factory();
  }
}
