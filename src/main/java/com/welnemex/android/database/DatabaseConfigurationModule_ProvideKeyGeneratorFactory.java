/*
 * Returns the module's DatabaseEncryptionKeyGenerator on each get call. It needs no other
 * provider, so the module alone decides whether a new generator is made each time.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseConfigurationModule_ProvideKeyGeneratorFactory implements Factory<DatabaseEncryptionKeyGenerator> {
  private final DatabaseConfigurationModule module;

  public DatabaseConfigurationModule_ProvideKeyGeneratorFactory(DatabaseConfigurationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseEncryptionKeyGenerator get() {
    return provideKeyGenerator(module);
  }

  public static DatabaseConfigurationModule_ProvideKeyGeneratorFactory create(DatabaseConfigurationModule module) {
    return new DatabaseConfigurationModule_ProvideKeyGeneratorFactory(module);
  }

  public static DatabaseEncryptionKeyGenerator provideKeyGenerator(DatabaseConfigurationModule instance) {
    // A null from provideKeyGenerator is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyGenerator());
  }
}
