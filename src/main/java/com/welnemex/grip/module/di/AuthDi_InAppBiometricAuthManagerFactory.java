/*
 * Builds an InAppBiometricAuthManager from an Android Context and a UUID through the AuthDi
 * module's inAppBiometricAuthManager method. The get method resolves the context first and the
 * local user id second, then goes through the static helper, which rejects a null manager.
 */
package com.welnemex.grip.module.di;

import android.content.Context;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class AuthDi_InAppBiometricAuthManagerFactory implements Factory<InAppBiometricAuthManager> {
  private final AuthDi module;

  private final Provider<Context> contextProvider;

  /**
   * Read on each get, so a manager built later receives whatever id the provider yields at that
   * time.
   */
  private final Provider<UUID> localUserIdProvider;

  public AuthDi_InAppBiometricAuthManagerFactory(AuthDi module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public InAppBiometricAuthManager get() {
    // Both providers are resolved again on every call, and no manager is kept here.
    return inAppBiometricAuthManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static AuthDi_InAppBiometricAuthManagerFactory create(AuthDi module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new AuthDi_InAppBiometricAuthManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static InAppBiometricAuthManager inAppBiometricAuthManager(AuthDi instance, Context context, UUID localUserId) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.inAppBiometricAuthManager(context, localUserId));
  }
}
