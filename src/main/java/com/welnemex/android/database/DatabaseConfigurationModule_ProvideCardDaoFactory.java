/*
 * Builds a PaymentCardDao from four dependencies: the database manager, the card table, the
 * account-to-card table and a CurrentTimeProvider. The factory stores the module and four Provider
 * handles without touching them. Each get resolves all four in declaration order and passes them
 * to the static provideCardDao, which calls the module's provideCardDao and rejects a null result.
 * This factory's name says card while its product is PaymentCardDao, so look for it under
 * ProvideCardDao.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has the widest set of inputs among the DAO factories here, five fields including the module.
 */
public final class DatabaseConfigurationModule_ProvideCardDaoFactory implements Factory<PaymentCardDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<CardTable> cardTableProvider;

  /**
   * The account-to-card table is resolved separately from the card table, and both go to the
   * module method.
   */
  private final Provider<AccountToCardTable> accountToCardTableProvider;

  /**
   * The clock object passed to the DAO, held as a Provider like the others.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideCardDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<CardTable> cardTableProvider, Provider<AccountToCardTable> accountToCardTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.cardTableProvider = cardTableProvider;
    this.accountToCardTableProvider = accountToCardTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  /**
   * Providers are asked in argument order: manager, card table, account-to-card table, clock. If
   * any one throws, the later ones are not called.
   */
  @Override
  public PaymentCardDao get() {
    return provideCardDao(module, databaseManagerProvider.get(), cardTableProvider.get(), accountToCardTableProvider.get(), currentTimeProvider.get());
  }

  /**
   * Only stores the handles. No provider is invoked until get.
   */
  public static DatabaseConfigurationModule_ProvideCardDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<CardTable> cardTableProvider, Provider<AccountToCardTable> accountToCardTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideCardDaoFactory(module, databaseManagerProvider, cardTableProvider, accountToCardTableProvider, currentTimeProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PaymentCardDao provideCardDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, CardTable cardTable, AccountToCardTable accountToCardTable, DateUtil.CurrentTimeProvider currentTime) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardDao(databaseManager, cardTable, accountToCardTable, currentTime));
  }
}
