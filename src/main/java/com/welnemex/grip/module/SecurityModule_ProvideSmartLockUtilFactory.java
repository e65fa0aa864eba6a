/*
 * Supplies SmartLockUtil by calling SecurityModule.provideSmartLockUtil with the Context resolved
 * from contextProvider each time get() runs; nothing is cached between calls.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.welnemex.SmartLockUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideSmartLockUtilFactory implements Factory<SmartLockUtil> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideSmartLockUtilFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartLockUtil get() {
    return provideSmartLockUtil(module, contextProvider.get());
  }

  public static SecurityModule_ProvideSmartLockUtilFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideSmartLockUtilFactory(module, contextProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
   * never receive a null SmartLockUtil.
   */
  public static SmartLockUtil provideSmartLockUtil(SecurityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartLockUtil(context));
  }
}
