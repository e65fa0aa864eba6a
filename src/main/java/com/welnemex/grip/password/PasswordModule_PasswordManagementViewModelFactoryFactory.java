/*
 * Turns PasswordModule's passwordManagementViewModelFactory method into a Factory that the
 * dependency graph can call. get asks each of the seven providers for a value, in constructor
 * order, and hands the values to the module method through the static helper. The helper passes
 * the result through Preconditions.checkNotNullFromProvides, so a null from the module throws here
 * instead of reaching a caller. Nothing is cached: every get calls the module method again, and
 * that method builds a new PasswordManagementViewModelFactory each time.
 */
package com.welnemex.grip.password;

import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A dagger.internal.Factory is also a javax.inject.Provider, so this class can be used wherever a
 * provider of the view-model factory is asked for.
 */
public final class PasswordModule_PasswordManagementViewModelFactoryFactory implements Factory<PasswordManagementViewModelFactory> {
  /**
   * Its non-static method is called on every get, so it must not be null.
   */
  private final PasswordModule module;

  /**
   * Each provider field below matches one parameter of the module method, and get passes them in
   * the order declared here.
   */
  private final Provider<PasswordService> passwordServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GripBus> gripBusProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public PasswordModule_PasswordManagementViewModelFactoryFactory(PasswordModule module, Provider<PasswordService> passwordServiceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GripBus> gripBusProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GripApplication> applicationProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    this.module = module;
    this.passwordServiceProvider = passwordServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.gripBusProvider = gripBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  @Override
  public PasswordManagementViewModelFactory get() {
    // All seven values are fetched before the module method runs, so a provider that throws stops
    // the build before any factory exists.
    return passwordManagementViewModelFactory(module, passwordServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), gripBusProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), applicationProvider.get(), smartLockUtilProvider.get());
  }

  /**
   * A static entry point with the same effect as the constructor.
   */
  public static PasswordModule_PasswordManagementViewModelFactoryFactory create(PasswordModule module, Provider<PasswordService> passwordServiceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GripBus> gripBusProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GripApplication> applicationProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    return new PasswordModule_PasswordManagementViewModelFactoryFactory(module, passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, gripBusProvider, schedulerProvider, dispatcherProvider, applicationProvider, smartLockUtilProvider);
  }

  /**
   * A caller that already holds the values can build the factory here without provider wrappers,
   * with the same null check applied.
   */
  public static PasswordManagementViewModelFactory passwordManagementViewModelFactory(PasswordModule instance, PasswordService passwordService, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, GripBus gripBus, SchedulerProvider scheduler, DispatcherProvider dispatcher, GripApplication application, SmartLockUtil smartLockUtil) {
    return Preconditions.checkNotNullFromProvides(instance.passwordManagementViewModelFactory(passwordService, observePrimaryInstitutionUseCase, gripBus, scheduler, dispatcher, application, smartLockUtil));
  }
}
