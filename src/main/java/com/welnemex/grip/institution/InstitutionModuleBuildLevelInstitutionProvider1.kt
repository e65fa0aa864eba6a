/*
 * Supplies one fixed institution ID as the build-level institution through the
 * BuildLevelInstitutionProvider interface.
 */
package com.welnemex.grip.institution

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider

internal class InstitutionModuleBuildLevelInstitutionProvider : BuildLevelInstitutionProvider {

    override val buildLevelInstitutionId: InstitutionId =
            InstitutionId("9972b790-605c-11e8-90a3-06658b3de2dd")
}
