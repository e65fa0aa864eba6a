/*
 * Lets Dagger obtain an AchBatchesViewModel.Factory from a SmallBusinessModule instance. The
 * constructor keeps one provider per dependency. get pulls a value from each and hands them, in
 * the module method's order, to the static achBatchesViewModelFactory, which calls the module and
 * rejects a null result. The static method can also be called directly by code that already holds
 * the dependencies.
 */
package com.welnemex.grip.smallbusiness;

import android.app.Application;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase;
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AchBatchesViewModel.Factory from SmallBusinessModule.
 */
public final class SmallBusinessModule_AchBatchesViewModelFactoryFactory implements Factory<AchBatchesViewModel.Factory> {
  /**
   * The module whose provides method does the building; the static method receives it as its
   * instance.
   */
  private final SmallBusinessModule module;

  /**
   * Yields the GripApplication, which reaches the module as the plain Application its method asks
   * for.
   */
  private final Provider<GripApplication> applicationProvider;

  private final Provider<GetAchBatchesUseCase> getAchBatchesUseCaseProvider;

  private final Provider<GetAchBatchUseCase> getAchBatchUseCaseProvider;

  private final Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers. Nothing is fetched until get, so a dependency that cannot be built
   * fails there, not here.
   */
  public SmallBusinessModule_AchBatchesViewModelFactoryFactory(SmallBusinessModule module,
      Provider<GripApplication> applicationProvider,
      Provider<GetAchBatchesUseCase> getAchBatchesUseCaseProvider,
      Provider<GetAchBatchUseCase> getAchBatchUseCaseProvider,
      Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getAchBatchesUseCaseProvider = getAchBatchesUseCaseProvider;
    this.getAchBatchUseCaseProvider = getAchBatchUseCaseProvider;
    this.initiateAchBatchUseCaseProvider = initiateAchBatchUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AchBatchesViewModel.Factory get() {
    // Asks every provider anew on each call, so the module method runs again and returns a new
    // factory every time.
    return achBatchesViewModelFactory(module, applicationProvider.get(), getAchBatchesUseCaseProvider.get(), getAchBatchUseCaseProvider.get(), initiateAchBatchUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static SmallBusinessModule_AchBatchesViewModelFactoryFactory create(SmallBusinessModule module,
      Provider<GripApplication> applicationProvider,
      Provider<GetAchBatchesUseCase> getAchBatchesUseCaseProvider,
      Provider<GetAchBatchUseCase> getAchBatchUseCaseProvider,
      Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SmallBusinessModule_AchBatchesViewModelFactoryFactory(module, applicationProvider, getAchBatchesUseCaseProvider, getAchBatchUseCaseProvider, initiateAchBatchUseCaseProvider, dispatchersProvider);
  }

  public static AchBatchesViewModel.Factory achBatchesViewModelFactory(SmallBusinessModule instance,
      Application application,
      GetAchBatchesUseCase getAchBatchesUseCase,
      GetAchBatchUseCase getAchBatchUseCase,
      InitiateAchBatchUseCase initiateAchBatchUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null factory.
    return Preconditions.checkNotNullFromProvides(instance.achBatchesViewModelFactory(application, getAchBatchesUseCase, getAchBatchUseCase, initiateAchBatchUseCase, dispatchers));
  }
}
