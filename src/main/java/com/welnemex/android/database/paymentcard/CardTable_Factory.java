/*
 * Dagger factory for CardTable: create stores a SchedulerProvider provider, and each get resolves
 * it and builds a table through newInstance. Keeping one shared CardTable is left to the
 * component.
 */
package com.welnemex.android.database.paymentcard;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardTable_Factory implements Factory<CardTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public CardTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public CardTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static CardTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new CardTable_Factory(schedulerProviderProvider);
  }

  public static CardTable newInstance(SchedulerProvider schedulerProvider) {
    return new CardTable(schedulerProvider);
  }
}
