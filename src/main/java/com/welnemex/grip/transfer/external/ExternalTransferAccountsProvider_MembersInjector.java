/*
 * A Dagger members injector that sets the transfer account data source on an
 * ExternalTransferAccountsProvider. The constructor or create keeps a Provider, and injectMembers
 * asks it for a value on each run and writes that value into the field.
 */
package com.welnemex.grip.transfer.external;

import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExternalTransferAccountsProvider_MembersInjector implements MembersInjector<ExternalTransferAccountsProvider> {
  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  public ExternalTransferAccountsProvider_MembersInjector(Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
  }

  public static MembersInjector<ExternalTransferAccountsProvider> create(Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountsProvider_MembersInjector(transferAccountLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(ExternalTransferAccountsProvider instance) {
    // get() is called on every injection, so each instance receives whatever the provider returns
    // at that moment.
    injectTransferAccountLocalDataSource(instance, transferAccountLocalDataSourceProvider.get());
  }

  /**
   * Static, so the field can be set directly without a Provider.
   */
  public static void injectTransferAccountLocalDataSource(ExternalTransferAccountsProvider instance, TransferAccountLocalDataSource transferAccountLocalDataSource) {
    instance.transferAccountLocalDataSource = transferAccountLocalDataSource;
  }
}
