/*
 * Exposes InstitutionModule.buildLevelInstitutionProvider as a Dagger Factory. Every get() calls
 * the module method anew and checks its result.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstitutionModule_BuildLevelInstitutionProviderFactory implements Factory<BuildLevelInstitutionProvider> {
  private final InstitutionModule module;

  public InstitutionModule_BuildLevelInstitutionProviderFactory(InstitutionModule module) {
    this.module = module;
  }

  @Override
  public BuildLevelInstitutionProvider get() {
    return buildLevelInstitutionProvider(module);
  }

  public static InstitutionModule_BuildLevelInstitutionProviderFactory create(InstitutionModule module) {
    return new InstitutionModule_BuildLevelInstitutionProviderFactory(module);
  }

  public static BuildLevelInstitutionProvider buildLevelInstitutionProvider(InstitutionModule instance) {
    // Throws NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.buildLevelInstitutionProvider());
  }
}
