/*
 * Produces a PaymentDao from an AndroidDatabaseManager plus two tables, PaymentTable and
 * FuturePaymentTable. Each is pulled from its provider on every get call and passed to the
 * module's providePaymentDao, and nothing is held between calls. The static create and the
 * constructor only store references. The static providePaymentDao is where the module runs and its
 * result is checked for null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.payment.persistence.PaymentDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePaymentDaoFactory implements Factory<PaymentDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<PaymentTable> paymentTableProvider;

  /**
   * Second table given to the module, after the payment table; its distinct type means it cannot
   * be swapped with the payment table without a compile error.
   */
  private final Provider<FuturePaymentTable> futurePaymentTableProvider;

  public DatabaseConfigurationModule_ProvidePaymentDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PaymentTable> paymentTableProvider, Provider<FuturePaymentTable> futurePaymentTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.paymentTableProvider = paymentTableProvider;
    this.futurePaymentTableProvider = futurePaymentTableProvider;
  }

  @Override
  public PaymentDao get() {
    // Resolution order is manager, payment table, then future payment table; an exception from an
    // earlier one skips the rest.
    return providePaymentDao(module, databaseManagerProvider.get(), paymentTableProvider.get(), futurePaymentTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePaymentDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PaymentTable> paymentTableProvider, Provider<FuturePaymentTable> futurePaymentTableProvider) {
    return new DatabaseConfigurationModule_ProvidePaymentDaoFactory(module, databaseManagerProvider, paymentTableProvider, futurePaymentTableProvider);
  }

  public static PaymentDao providePaymentDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, PaymentTable paymentTable, FuturePaymentTable futurePaymentTable) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentDao(databaseManager, paymentTable, futurePaymentTable));
  }
}
