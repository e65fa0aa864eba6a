/*
 * Supplies a ToastUtil by calling UtilModule's toastUtil method on each get, with no dependencies
 * and no caching, so each call yields a new instance.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.welnemex.ToastUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ToastUtilFactory implements Factory<ToastUtil> {
  private final UtilModule module;

  public UtilModule_ToastUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public ToastUtil get() {
    return toastUtil(module);
  }

  public static UtilModule_ToastUtilFactory create(UtilModule module) {
    return new UtilModule_ToastUtilFactory(module);
  }

  public static ToastUtil toastUtil(UtilModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.toastUtil());
  }
}
