/*
 * Supplies the TableRegistry binding by calling the module's provideTableRegistry. That method
 * takes no inputs, so the factory holds only the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.TableRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseConfigurationModule_ProvideTableRegistryFactory implements Factory<TableRegistry> {
  private final DatabaseConfigurationModule module;

  public DatabaseConfigurationModule_ProvideTableRegistryFactory(DatabaseConfigurationModule module) {
    this.module = module;
  }

  @Override
  public TableRegistry get() {
    return provideTableRegistry(module);
  }

  public static DatabaseConfigurationModule_ProvideTableRegistryFactory create(DatabaseConfigurationModule module) {
    return new DatabaseConfigurationModule_ProvideTableRegistryFactory(module);
  }

  public static TableRegistry provideTableRegistry(DatabaseConfigurationModule instance) {
    // Every get() calls the module again, and a null return makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTableRegistry());
  }
}
