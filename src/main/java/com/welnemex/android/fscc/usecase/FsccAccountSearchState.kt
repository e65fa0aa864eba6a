/*
 * Holds a search result: internal and external account lists, the institutions to filter by, and
 * two flags.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.fscc.model.SelectableAccount

data class FsccAccountSearchState(
    val addExternalAccountEnabled: Boolean,
    val noValidAccounts: Boolean,
    val filterableInstitutions: List<FilterableInstitution>,
    val internalAccounts: List<SelectableAccount>,
    val externalAccounts: List<SelectableAccount>
)
