/*
 * Supplies a SingleUseCase from Unit to GetDisplayAccountsResult by giving
 * EnsentaDi.provideGetDisplayAccountUseCase the accounts use-case provider and a
 * DispatcherProvider. The binding key is the generic SingleUseCase type itself, not a named class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;

public final class EnsentaDi_ProvideGetDisplayAccountUseCaseFactory implements Factory<SingleUseCase<Unit, GetDisplayAccountsResult>> {
  private final EnsentaDi module;

  private final Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetDisplayAccountUseCaseFactory(EnsentaDi module, Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleUseCase<Unit, GetDisplayAccountsResult> get() {
    // The accounts use case is passed as its Provider, not resolved, so the module decides when
    // and how often to fetch it, while the dispatchers are resolved here immediately.
    return provideGetDisplayAccountUseCase(module, getAccountUseCaseProvider, dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetDisplayAccountUseCaseFactory create(EnsentaDi module, Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetDisplayAccountUseCaseFactory(module, getAccountUseCaseProvider, dispatchersProvider);
  }

  /**
   * Because the second argument is a Provider, callers of this static method must pass a provider,
   * not a ready use case, and a null module result throws NullPointerException.
   */
  public static SingleUseCase<Unit, GetDisplayAccountsResult> provideGetDisplayAccountUseCase(EnsentaDi instance, Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDisplayAccountUseCase(getAccountUseCase, dispatchers));
  }
}
