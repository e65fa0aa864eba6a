/*
 * Builds the ManageAutoPayViewModelFactory that FsccDi_FsccFragmentFactoryFactory takes as its
 * last input. get() resolves the initial manage-autopay state use case, the edit and delete
 * autopay use cases and a DispatcherProvider. It passes them to
 * FsccDi.manageAutoPayViewModelFactory through the static manageAutoPayViewModelFactory method.
 * The initial-state use case is the type FsccDi_GetManageAutoPayStateUseCaseFactory produces.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory;
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase;
import com.welnemex.android.fscc.usecase.EditAutopayUseCase;
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_ManageAutoPayViewModelFactoryFactory implements Factory<ManageAutoPayViewModelFactory> {
  private final FsccDi module;

  private final Provider<GetInitialManageAutoPayStateUseCase> getInitialManageAutoPayStateUseCaseProvider;

  private final Provider<EditAutopayUseCase> editAutopayUseCaseProvider;

  private final Provider<DeleteAutopayUseCase> deleteAutopayUseCaseProvider;

  /**
   * A Provider whose get() yields the DispatcherProvider. Unlike in the immediate-payment view
   * model factory, it comes last in this module method's parameters.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public FsccDi_ManageAutoPayViewModelFactoryFactory(FsccDi module,
      Provider<GetInitialManageAutoPayStateUseCase> getInitialManageAutoPayStateUseCaseProvider,
      Provider<EditAutopayUseCase> editAutopayUseCaseProvider,
      Provider<DeleteAutopayUseCase> deleteAutopayUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.getInitialManageAutoPayStateUseCaseProvider = getInitialManageAutoPayStateUseCaseProvider;
    this.editAutopayUseCaseProvider = editAutopayUseCaseProvider;
    this.deleteAutopayUseCaseProvider = deleteAutopayUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ManageAutoPayViewModelFactory get() {
    // Each call resolves all four providers again and calls the module again; no view model
    // factory is kept between calls.
    return manageAutoPayViewModelFactory(module, getInitialManageAutoPayStateUseCaseProvider.get(), editAutopayUseCaseProvider.get(), deleteAutopayUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FsccDi_ManageAutoPayViewModelFactoryFactory create(FsccDi module,
      Provider<GetInitialManageAutoPayStateUseCase> getInitialManageAutoPayStateUseCaseProvider,
      Provider<EditAutopayUseCase> editAutopayUseCaseProvider,
      Provider<DeleteAutopayUseCase> deleteAutopayUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FsccDi_ManageAutoPayViewModelFactoryFactory(module, getInitialManageAutoPayStateUseCaseProvider, editAutopayUseCaseProvider, deleteAutopayUseCaseProvider, dispatcherProvider);
  }

  public static ManageAutoPayViewModelFactory manageAutoPayViewModelFactory(FsccDi instance,
      GetInitialManageAutoPayStateUseCase getInitialManageAutoPayStateUseCase,
      EditAutopayUseCase editAutopayUseCase, DeleteAutopayUseCase deleteAutopayUseCase,
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException when FsccDi returns null, so get() never returns a null
    // manage-autopay factory.
    return Preconditions.checkNotNullFromProvides(instance.manageAutoPayViewModelFactory(getInitialManageAutoPayStateUseCase, editAutopayUseCase, deleteAutopayUseCase, dispatcherProvider));
  }
}
