/*
 * Hands out a PaymentCardLocalDataSource built by the module's providePaymentCardLocalDataSource
 * from a PaymentCardDao fetched from its provider on every get call. Nothing is cached, so each
 * call makes one module call.
 */
package com.welnemex.android.database;

import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory implements Factory<PaymentCardLocalDataSource> {
  private final DatabaseConfigurationModule module;

  /**
   * Named cardDaoProvider but supplies a PaymentCardDao; it is consulted once per get call.
   */
  private final Provider<PaymentCardDao> cardDaoProvider;

  public DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<PaymentCardDao> cardDaoProvider) {
    this.module = module;
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public PaymentCardLocalDataSource get() {
    // If the DAO provider throws, the module method is not reached.
    return providePaymentCardLocalDataSource(module, cardDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<PaymentCardDao> cardDaoProvider) {
    return new DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory(module, cardDaoProvider);
  }

  public static PaymentCardLocalDataSource providePaymentCardLocalDataSource(DatabaseConfigurationModule instance, PaymentCardDao cardDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCardLocalDataSource(cardDao));
  }
}
