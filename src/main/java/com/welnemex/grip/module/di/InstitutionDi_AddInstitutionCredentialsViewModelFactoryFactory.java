/*
 * Supplies AddInstitutionCredentialsViewModel.Factory by calling
 * InstitutionDi.addInstitutionCredentialsViewModelFactory, which takes no dependencies, so this
 * factory holds only the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory implements Factory<AddInstitutionCredentialsViewModel.Factory> {
  private final InstitutionDi module;

  public InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory(InstitutionDi module) {
    this.module = module;
  }

  @Override
  public AddInstitutionCredentialsViewModel.Factory get() {
    // With no providers to resolve, get() is just the module call plus the static helper's null
    // check.
    return addInstitutionCredentialsViewModelFactory(module);
  }

  public static InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory create(InstitutionDi module) {
    return new InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory(module);
  }

  public static AddInstitutionCredentialsViewModel.Factory addInstitutionCredentialsViewModelFactory(InstitutionDi instance) {
    // NullPointerException is thrown if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.addInstitutionCredentialsViewModelFactory());
  }
}
