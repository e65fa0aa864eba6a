/*
 * Dagger factory for the database storage binding, holding the module and one provider for each of
 * the three local data sources. Each get asks every provider for a value, in the order payment
 * cards, accounts, travel notices. It passes them to the static helper, which calls the module
 * method and rejects a null result. Whether those providers return the same data source each time
 * depends on their own bindings.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CardsWithOptionalTravelNoticesDatabaseStorage from the module, given PaymentCardLocalDataSource, AccountLocalDataSource, TravelNoticeLocalDataSource.
 */
public final class TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory implements Factory<CardsWithOptionalTravelNoticesDatabaseStorage> {
  private final TravelNoticesModule module;

  /**
   * Providers rather than values, so the data sources are requested only when get runs, not when
   * the factory is built.
   */
  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  public TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory(TravelNoticesModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
  }

  @Override
  public CardsWithOptionalTravelNoticesDatabaseStorage get() {
    return cardsWithTravelNoticesDatabaseStorage(module, paymentCardLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get());
  }

  /**
   * Static creator taking the same four arguments as the constructor, in the same order.
   */
  public static TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory create(TravelNoticesModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    return new TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory(module, paymentCardLocalDataSourceProvider, accountLocalDataSourceProvider, travelNoticeLocalDataSourceProvider);
  }

  public static CardsWithOptionalTravelNoticesDatabaseStorage cardsWithTravelNoticesDatabaseStorage(TravelNoticesModule instance, PaymentCardLocalDataSource paymentCardLocalDataSource, AccountLocalDataSource accountLocalDataSource, TravelNoticeLocalDataSource travelNoticeLocalDataSource) {
    // Throws NullPointerException when the module method returns null, as the binding is non-null.
    return Preconditions.checkNotNullFromProvides(instance.cardsWithTravelNoticesDatabaseStorage(paymentCardLocalDataSource, accountLocalDataSource, travelNoticeLocalDataSource));
  }
}
