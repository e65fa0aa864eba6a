/*
 * Supplies GetTimeBasedPasscodeConfigurationUseCase to Dagger, built by UseCaseModule from a
 * TokenLocalDataSource. get() resolves the data source through its provider and delegates to the
 * static builder, which calls the module method and throws NullPointerException if it returns
 * null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory implements Factory<GetTimeBasedPasscodeConfigurationUseCase> {
  private final UseCaseModule module;

  /**
   * The same TokenLocalDataSource type that the JWT use case factory uses; each factory gets its
   * own provider.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory(UseCaseModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public GetTimeBasedPasscodeConfigurationUseCase get() {
    // No caching here: each get() repeats the provider lookup and the module call.
    return provideGetTimeBasedPasscodeConfigurationUseCase(module, tokenLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory create(UseCaseModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory(module, tokenLocalDataSourceProvider);
  }

  public static GetTimeBasedPasscodeConfigurationUseCase provideGetTimeBasedPasscodeConfigurationUseCase(UseCaseModule instance, TokenLocalDataSource tokenLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTimeBasedPasscodeConfigurationUseCase(tokenLocalDataSource));
  }
}
