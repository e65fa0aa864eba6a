/*
 * Supplies BiometricUtil by asking SecurityModule.provideBiometricUtil for a value on each get(),
 * passing the Context that contextProvider yields at that moment.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.welnemex.BiometricUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideBiometricUtilFactory implements Factory<BiometricUtil> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideBiometricUtilFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricUtil get() {
    return provideBiometricUtil(module, contextProvider.get());
  }

  public static SecurityModule_ProvideBiometricUtilFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideBiometricUtilFactory(module, contextProvider);
  }

  /**
   * A null from the module is rejected: checkNotNullFromProvides throws NullPointerException
   * instead of returning it.
   */
  public static BiometricUtil provideBiometricUtil(SecurityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricUtil(context));
  }
}
