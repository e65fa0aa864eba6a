/*
 * Dagger factory backing the entitlementsViewModel binding in OrganizationDi. get() pulls a
 * user-entitlements use case and an account-entitlements use case from their providers, in that
 * order, and passes them to the module method. create() wires a factory from providers without
 * resolving them, and the static method, which needs no factory instance, runs the module call
 * through Dagger's null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EntitlementsViewModelFactory from OrganizationDi.
 */
public final class OrganizationDi_EntitlementsViewModelFactory implements Factory<EntitlementsViewModelFactory> {
  /**
   * The Kotlin module instance that owns the construction logic; this class stores only it and the
   * two providers.
   */
  private final OrganizationDi module;

  private final Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;

  private final Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;

  public OrganizationDi_EntitlementsViewModelFactory(OrganizationDi module,
      Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider,
      Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider) {
    this.module = module;
    this.getOrganizationUserEntitlementsUseCaseProvider = getOrganizationUserEntitlementsUseCaseProvider;
    this.getOrganizationUserAccountEntitlementsUseCaseProvider = getOrganizationUserAccountEntitlementsUseCaseProvider;
  }

  @Override
  public EntitlementsViewModelFactory get() {
    // Each call resolves both use cases anew, user entitlements first, and calls the module again,
    // so no factory instance is kept here.
    return entitlementsViewModel(module, getOrganizationUserEntitlementsUseCaseProvider.get(), getOrganizationUserAccountEntitlementsUseCaseProvider.get());
  }

  /**
   * Stores the module and providers only; nothing is resolved until get().
   */
  public static OrganizationDi_EntitlementsViewModelFactory create(OrganizationDi module,
      Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider,
      Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider) {
    return new OrganizationDi_EntitlementsViewModelFactory(module, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
  }

  public static EntitlementsViewModelFactory entitlementsViewModel(OrganizationDi instance,
      GetOrganizationUserEntitlementsUseCase getOrganizationUserEntitlementsUseCase,
      GetOrganizationUserAccountEntitlementsUseCase getOrganizationUserAccountEntitlementsUseCase) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException on
    // null. Kotlin's non-null return type means the module method cannot return null anyway, so
    // this check only guards the Java side.
    return Preconditions.checkNotNullFromProvides(instance.entitlementsViewModel(getOrganizationUserEntitlementsUseCase, getOrganizationUserAccountEntitlementsUseCase));
  }
}
