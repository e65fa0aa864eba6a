/*
 * Supplies a TagLocalDataSource by fetching a TagDao from its provider on each get() and passing
 * it to the module's tagLocalDataSource method, whose result must not be null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TagLocalDataSourceFactory implements Factory<TagLocalDataSource> {
  private final TransactionDi module;

  private final Provider<TagDao> tagDaoProvider;

  public TransactionDi_TagLocalDataSourceFactory(TransactionDi module,
      Provider<TagDao> tagDaoProvider) {
    this.module = module;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public TagLocalDataSource get() {
    // The DAO is fetched again on every call, so whether callers share one data source depends on
    // the provider and on the module method, not on this class.
    return tagLocalDataSource(module, tagDaoProvider.get());
  }

  public static TransactionDi_TagLocalDataSourceFactory create(TransactionDi module,
      Provider<TagDao> tagDaoProvider) {
    return new TransactionDi_TagLocalDataSourceFactory(module, tagDaoProvider);
  }

  public static TagLocalDataSource tagLocalDataSource(TransactionDi instance, TagDao tagDao) {
    return Preconditions.checkNotNullFromProvides(instance.tagLocalDataSource(tagDao));
  }
}
