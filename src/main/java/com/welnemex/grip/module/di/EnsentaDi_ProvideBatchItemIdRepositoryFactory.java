/*
 * Supplies BatchItemIdRepository straight from EnsentaDi.provideBatchItemIdRepository, which takes
 * no dependencies, so the module alone decides how the repository is built.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnsentaDi_ProvideBatchItemIdRepositoryFactory implements Factory<BatchItemIdRepository> {
  private final EnsentaDi module;

  public EnsentaDi_ProvideBatchItemIdRepositoryFactory(EnsentaDi module) {
    this.module = module;
  }

  @Override
  public BatchItemIdRepository get() {
    // The module is called on every get(), so sharing one repository needs scoping outside this
    // factory.
    return provideBatchItemIdRepository(module);
  }

  public static EnsentaDi_ProvideBatchItemIdRepositoryFactory create(EnsentaDi module) {
    return new EnsentaDi_ProvideBatchItemIdRepositoryFactory(module);
  }

  public static BatchItemIdRepository provideBatchItemIdRepository(EnsentaDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBatchItemIdRepository());
  }
}
