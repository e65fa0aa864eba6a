/*
 * Supplies the DialogFragmentFactory by calling DialogDi.dialogFragmentFactory(), which needs no
 * other dependency; nothing here caches the result, so the module is called again on each get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogDi_DialogFragmentFactoryFactory implements Factory<DialogFragmentFactory> {
  private final DialogDi module;

  public DialogDi_DialogFragmentFactoryFactory(DialogDi module) {
    this.module = module;
  }

  @Override
  public DialogFragmentFactory get() {
    return dialogFragmentFactory(module);
  }

  public static DialogDi_DialogFragmentFactoryFactory create(DialogDi module) {
    return new DialogDi_DialogFragmentFactoryFactory(module);
  }

  public static DialogFragmentFactory dialogFragmentFactory(DialogDi instance) {
    // A null from the module method fails here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.dialogFragmentFactory());
  }
}
