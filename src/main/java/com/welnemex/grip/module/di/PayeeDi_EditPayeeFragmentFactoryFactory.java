/*
 * Creates EditPayeeFragmentFactory through PayeeDi.editPayeeFragmentFactory. It hands over the
 * EditPayeeViewModel.Factory provider untouched, together with a GripBus read at call time. Each
 * get() reads the bus provider once and makes one module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The providers themselves go to the module, so no view model factory is built with the
 * fragment factory. Supplies EditPayeeFragmentFactory from the module, given EditPayeeViewModel.Factory, GripBus.
 */
public final class PayeeDi_EditPayeeFragmentFactoryFactory implements Factory<EditPayeeFragmentFactory> {
  private final PayeeDi module;

  /**
   * Stored and forwarded as a Provider; this class never reads it.
   */
  private final Provider<EditPayeeViewModel.Factory> editPayeeViewModelFactoryProvider;

  /**
   * Unlike the view model factory, this provider is read on every get().
   */
  private final Provider<GripBus> gripBusProvider;

  public PayeeDi_EditPayeeFragmentFactoryFactory(PayeeDi module, Provider<EditPayeeViewModel.Factory> editPayeeViewModelFactoryProvider, Provider<GripBus> gripBusProvider) {
    this.module = module;
    this.editPayeeViewModelFactoryProvider = editPayeeViewModelFactoryProvider;
    this.gripBusProvider = gripBusProvider;
  }

  @Override
  public EditPayeeFragmentFactory get() {
    return editPayeeFragmentFactory(module, editPayeeViewModelFactoryProvider, gripBusProvider.get());
  }

  public static PayeeDi_EditPayeeFragmentFactoryFactory create(PayeeDi module, Provider<EditPayeeViewModel.Factory> editPayeeViewModelFactoryProvider, Provider<GripBus> gripBusProvider) {
    return new PayeeDi_EditPayeeFragmentFactoryFactory(module, editPayeeViewModelFactoryProvider, gripBusProvider);
  }

  /**
   * Takes the provider, not a view model factory, so a direct caller must wrap an existing factory
   * in a Provider.
   */
  public static EditPayeeFragmentFactory editPayeeFragmentFactory(PayeeDi instance, Provider<EditPayeeViewModel.Factory> editPayeeViewModelFactoryProvider, GripBus gripBus) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.editPayeeFragmentFactory(editPayeeViewModelFactoryProvider, gripBus));
  }
}
