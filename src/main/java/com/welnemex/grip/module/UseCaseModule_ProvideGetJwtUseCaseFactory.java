/*
 * Builds a GetJwtUseCase for Dagger from a TokenLocalDataSource by calling
 * UseCaseModule.provideGetJwtUseCase and rejecting a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.grip.webview.GetJwtUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGetJwtUseCaseFactory implements Factory<GetJwtUseCase> {
  private final UseCaseModule module;

  /**
   * The time-based passcode configuration factory in this package takes the same
   * TokenLocalDataSource type through its own provider.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public UseCaseModule_ProvideGetJwtUseCaseFactory(UseCaseModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public GetJwtUseCase get() {
    // Resolves the token data source and runs the module method on every call; no instance is
    // kept.
    return provideGetJwtUseCase(module, tokenLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideGetJwtUseCaseFactory create(UseCaseModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new UseCaseModule_ProvideGetJwtUseCaseFactory(module, tokenLocalDataSourceProvider);
  }

  public static GetJwtUseCase provideGetJwtUseCase(UseCaseModule instance, TokenLocalDataSource tokenLocalDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetJwtUseCase(tokenLocalDataSource));
  }
}
