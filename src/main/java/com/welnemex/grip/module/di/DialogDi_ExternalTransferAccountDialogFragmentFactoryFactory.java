/*
 * Supplies the ExternalTransferAccountsDialogFragmentFactory from DialogDi's
 * externalTransferAccountDialogFragmentFactory method, which takes no dependencies; the module is
 * called again on every get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory implements Factory<ExternalTransferAccountsDialogFragmentFactory> {
  private final DialogDi module;

  public DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory(DialogDi module) {
    this.module = module;
  }

  @Override
  public ExternalTransferAccountsDialogFragmentFactory get() {
    return externalTransferAccountDialogFragmentFactory(module);
  }

  public static DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory create(DialogDi module) {
    return new DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory(module);
  }

  public static ExternalTransferAccountsDialogFragmentFactory externalTransferAccountDialogFragmentFactory(DialogDi instance) {
    // A null from the module method is turned into a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountDialogFragmentFactory());
  }
}
