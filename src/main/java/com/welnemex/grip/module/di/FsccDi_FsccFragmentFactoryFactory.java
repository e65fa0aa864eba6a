/*
 * Builds an FsccFragmentFactory by taking one instance from each of four view-model-factory
 * providers and passing them to FsccDi.fsccFragmentFactory. The constructor and create only store
 * the module and the providers, so nothing is resolved until get() runs. Each get() resolves all
 * four providers again and calls the module method again, so this class keeps no result between
 * calls. The static fsccFragmentFactory method makes the actual call and rejects a null result,
 * and get() only gathers its arguments.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.FsccFragmentFactory;
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory;
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_FsccFragmentFactoryFactory implements Factory<FsccFragmentFactory> {
  /**
   * Module whose fsccFragmentFactory method builds the result; it is held so that every get() can
   * call it again.
   */
  private final FsccDi module;

  private final Provider<FsccImmediatePaymentViewModelFactory> fsccImmediatePaymentViewModelFactoryProvider;

  private final Provider<FsccAccountSelectionViewModelFactory> fsccAccountSelectionViewModelFactoryProvider;

  private final Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider;

  private final Provider<ManageAutoPayViewModelFactory> manageAutoPayViewModelFactoryProvider;

  public FsccDi_FsccFragmentFactoryFactory(FsccDi module,
      Provider<FsccImmediatePaymentViewModelFactory> fsccImmediatePaymentViewModelFactoryProvider,
      Provider<FsccAccountSelectionViewModelFactory> fsccAccountSelectionViewModelFactoryProvider,
      Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider,
      Provider<ManageAutoPayViewModelFactory> manageAutoPayViewModelFactoryProvider) {
    this.module = module;
    this.fsccImmediatePaymentViewModelFactoryProvider = fsccImmediatePaymentViewModelFactoryProvider;
    this.fsccAccountSelectionViewModelFactoryProvider = fsccAccountSelectionViewModelFactoryProvider;
    this.createAutoPayViewModelFactoryProvider = createAutoPayViewModelFactoryProvider;
    this.manageAutoPayViewModelFactoryProvider = manageAutoPayViewModelFactoryProvider;
  }

  @Override
  public FsccFragmentFactory get() {
    // Java evaluates the arguments left to right, so the immediate-payment provider is resolved
    // first and the manage-autopay provider last; if any provider throws, the module method is
    // never reached.
    return fsccFragmentFactory(module, fsccImmediatePaymentViewModelFactoryProvider.get(), fsccAccountSelectionViewModelFactoryProvider.get(), createAutoPayViewModelFactoryProvider.get(), manageAutoPayViewModelFactoryProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and does nothing else, so a null provider is not
   * caught here and only fails when get() calls it.
   */
  public static FsccDi_FsccFragmentFactoryFactory create(FsccDi module,
      Provider<FsccImmediatePaymentViewModelFactory> fsccImmediatePaymentViewModelFactoryProvider,
      Provider<FsccAccountSelectionViewModelFactory> fsccAccountSelectionViewModelFactoryProvider,
      Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider,
      Provider<ManageAutoPayViewModelFactory> manageAutoPayViewModelFactoryProvider) {
    return new FsccDi_FsccFragmentFactoryFactory(module, fsccImmediatePaymentViewModelFactoryProvider, fsccAccountSelectionViewModelFactoryProvider, createAutoPayViewModelFactoryProvider, manageAutoPayViewModelFactoryProvider);
  }

  public static FsccFragmentFactory fsccFragmentFactory(FsccDi instance,
      FsccImmediatePaymentViewModelFactory immediatePaymentViewModelFactory,
      FsccAccountSelectionViewModelFactory accountSelectionViewModelFactory,
      CreateAutoPayViewModelFactory createAutoPayViewModelFactory,
      ManageAutoPayViewModelFactory manageAutoPayViewModelFactory) {
    // checkNotNullFromProvides throws a NullPointerException when FsccDi.fsccFragmentFactory
    // returns null, so this method and get() never hand out a null factory.
    return Preconditions.checkNotNullFromProvides(instance.fsccFragmentFactory(immediatePaymentViewModelFactory, accountSelectionViewModelFactory, createAutoPayViewModelFactory, manageAutoPayViewModelFactory));
  }
}
