/*
 * Bundles a search query, the institutions offered for filtering and the two sets of institutions
 * currently selected.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.institution.model.InstitutionId

data class FsccFilterOptions(
    val query: String,
    val filterableInstitutions: List<FilterableInstitution>,
    val selectedInternalInstitutions: Set<InstitutionId>,
    val selectedExternalInstitutions: Set<FilterableInstitution.ExternalInstitution>
) {
    /**
     * Sums both selection sets; for example, 2 internal ids plus 1 external name gives 3.
     */
    val filterCount = selectedInternalInstitutions.size + selectedExternalInstitutions.size
    val noFiltersSelected = filterCount == 0
}
