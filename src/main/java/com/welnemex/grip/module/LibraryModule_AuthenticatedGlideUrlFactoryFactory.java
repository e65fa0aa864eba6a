/*
 * Builds an AuthenticatedGlideUrlFactory from a TokenLocalDataSource and a
 * TimeBasedPasscodeGenerator. get() resolves both through their providers and hands them, with the
 * LibraryModule, to the static method. That method calls the module and checks that the result is
 * not null. The class keeps only the module and the two providers, so each get() asks the
 * providers again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_AuthenticatedGlideUrlFactoryFactory implements Factory<AuthenticatedGlideUrlFactory> {
  private final LibraryModule module;

  /**
   * The dependency is held as a Provider rather than a value, so the lookup waits until get() runs
   * instead of happening at construction.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  public LibraryModule_AuthenticatedGlideUrlFactoryFactory(LibraryModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
  }

  @Override
  public AuthenticatedGlideUrlFactory get() {
    // Arguments are evaluated left to right, so the token source is obtained before the passcode
    // generator. An exception from either provider stops the call before the module is reached.
    return authenticatedGlideUrlFactory(module, tokenLocalDataSourceProvider.get(), timeBasedPasscodeGeneratorProvider.get());
  }

  public static LibraryModule_AuthenticatedGlideUrlFactoryFactory create(LibraryModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    return new LibraryModule_AuthenticatedGlideUrlFactoryFactory(module, tokenLocalDataSourceProvider, timeBasedPasscodeGeneratorProvider);
  }

  public static AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory(LibraryModule instance,
      TokenLocalDataSource tokenLocalDataSource,
      TimeBasedPasscodeGenerator timeBasedPasscodeGenerator) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.authenticatedGlideUrlFactory(tokenLocalDataSource, timeBasedPasscodeGenerator));
  }
}
