/*
 * Supplies a NuDetectManager by resolving the GripApplication provider and passing the result to
 * LoginModule.provideNuDetectManager on each get(). Nothing is cached, so every request receives a
 * new object from the module method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.grip.GripApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideNuDetectManagerFactory implements Factory<NuDetectManager> {
  private final LoginModule module;

  private final Provider<GripApplication> applicationProvider;

  public LoginModule_ProvideNuDetectManagerFactory(LoginModule module, Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NuDetectManager get() {
    return provideNuDetectManager(module, applicationProvider.get());
  }

  public static LoginModule_ProvideNuDetectManagerFactory create(LoginModule module, Provider<GripApplication> applicationProvider) {
    return new LoginModule_ProvideNuDetectManagerFactory(module, applicationProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null result throws a
   * NullPointerException instead of reaching the caller.
   */
  public static NuDetectManager provideNuDetectManager(LoginModule instance, GripApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNuDetectManager(application));
  }
}
