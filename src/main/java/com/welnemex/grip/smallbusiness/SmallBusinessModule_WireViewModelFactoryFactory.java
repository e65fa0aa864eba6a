/*
 * Lets Dagger obtain a WireViewModel.Factory from a SmallBusinessModule. The constructor stores
 * one provider for each of the four dependencies. get pulls a value from each and passes them, in
 * order, through the static wireViewModelFactory to the module, whose result must not be null.
 */
package com.welnemex.grip.smallbusiness;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase;
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WireViewModel.Factory from SmallBusinessModule.
 */
public final class SmallBusinessModule_WireViewModelFactoryFactory implements Factory<WireViewModel.Factory> {
  /**
   * The module instance whose wireViewModelFactory method builds the result.
   */
  private final SmallBusinessModule module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetWiresUseCase> getWiresUseCaseProvider;

  private final Provider<TransmitWireUseCase> transmitWireUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Nothing is resolved here; each provider is asked for the first time in get.
   */
  public SmallBusinessModule_WireViewModelFactoryFactory(SmallBusinessModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetWiresUseCase> getWiresUseCaseProvider,
      Provider<TransmitWireUseCase> transmitWireUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getWiresUseCaseProvider = getWiresUseCaseProvider;
    this.transmitWireUseCaseProvider = transmitWireUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WireViewModel.Factory get() {
    // Every call fetches from all four providers and runs the module method again, so each call
    // yields a new factory.
    return wireViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), getWiresUseCaseProvider.get(), transmitWireUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static way to build this factory from the module and the providers; it only calls the
   * constructor.
   */
  public static SmallBusinessModule_WireViewModelFactoryFactory create(SmallBusinessModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetWiresUseCase> getWiresUseCaseProvider,
      Provider<TransmitWireUseCase> transmitWireUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SmallBusinessModule_WireViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, getWiresUseCaseProvider, transmitWireUseCaseProvider, dispatchersProvider);
  }

  public static WireViewModel.Factory wireViewModelFactory(SmallBusinessModule instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      GetWiresUseCase getWiresUseCase,
      TransmitWireUseCase transmitWireUseCase,
      DispatcherProvider dispatchers) {
    // Throws a NullPointerException when the module returns null instead of a factory.
    return Preconditions.checkNotNullFromProvides(instance.wireViewModelFactory(observePrimaryInstitutionUseCase, getWiresUseCase, transmitWireUseCase, dispatchers));
  }
}
