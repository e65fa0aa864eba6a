/*
 * Gives one type for either an Institution object or an external institution known only by its
 * name.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.institution.model.Institution

sealed class FilterableInstitution {
    data class InternalInstitution(val institution: Institution) : FilterableInstitution()
    data class ExternalInstitution(val name: String) : FilterableInstitution()
}
