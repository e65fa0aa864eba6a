/*
 * Wraps RecoveryDi.recoveryFragmentFactory for Dagger. It stores the module plus providers for
 * SignInViewModelFactory and NuDetectManager, and on get() it resolves both and calls the module.
 * The Kotlin method constructs a new RecoveryFragmentFactory on every invocation, so each get()
 * yields a distinct object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecoveryDi_RecoveryFragmentFactoryFactory implements Factory<RecoveryFragmentFactory> {
  private final RecoveryDi module;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  public RecoveryDi_RecoveryFragmentFactoryFactory(RecoveryDi module, Provider<SignInViewModelFactory> signInViewModelFactoryProvider, Provider<NuDetectManager> nuDetectManagerProvider) {
    this.module = module;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
  }

  @Override
  public RecoveryFragmentFactory get() {
    // SignInViewModelFactory is resolved before NuDetectManager, left to right. Both types must be
    // bound in the graph for this factory to be usable.
    return recoveryFragmentFactory(module, signInViewModelFactoryProvider.get(), nuDetectManagerProvider.get());
  }

  public static RecoveryDi_RecoveryFragmentFactoryFactory create(RecoveryDi module, Provider<SignInViewModelFactory> signInViewModelFactoryProvider, Provider<NuDetectManager> nuDetectManagerProvider) {
    return new RecoveryDi_RecoveryFragmentFactoryFactory(module, signInViewModelFactoryProvider, nuDetectManagerProvider);
  }

  public static RecoveryFragmentFactory recoveryFragmentFactory(RecoveryDi instance, SignInViewModelFactory signInViewModelFactory, NuDetectManager nuDetectManager) {
    // Applies the same NullPointerException guard used for every provider method, although the
    // Kotlin return type is non-null.
    return Preconditions.checkNotNullFromProvides(instance.recoveryFragmentFactory(signInViewModelFactory, nuDetectManager));
  }
}
