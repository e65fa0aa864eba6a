package com.welnemex.android.institution.presentation

import com.welnemex.android.institution.model.InstitutionLink

/**
 * What an option of the add account page leads to. The string form names the option, and each
 * institution link gives its own, so the list can key its rows on it.
 */
sealed class RenderableAddAccountItemType {
    /** Sets up an account at another bank for transfers. */
    data object ExternalTransferAccount : RenderableAddAccountItemType()

    /** Finds another institution to add its accounts. */
    data object InstitutionSearch : RenderableAddAccountItemType()

    /** Opens an account with the institution through one of its links. */
    data class Link(val link: InstitutionLink) : RenderableAddAccountItemType()
}
