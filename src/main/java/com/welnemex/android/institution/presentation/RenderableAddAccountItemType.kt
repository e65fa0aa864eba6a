package com.welnemex.android.institution.presentation

import com.welnemex.android.institution.model.InstitutionLink

/**
 * What an add-account option leads to. Each type's string is unique, since it keys the option's row.
 */
sealed class RenderableAddAccountItemType {

    /** One of the institution's account-opening links. */
    data class OpenAccount(val link: InstitutionLink) : RenderableAddAccountItemType()

    /** Connecting an account held at another institution. */
    object ConnectAccount : RenderableAddAccountItemType() {
        override fun toString() = "ConnectAccount"
    }

    /** Setting up an external account for transfers. */
    object ExternalTransferAccount : RenderableAddAccountItemType() {
        override fun toString() = "ExternalTransferAccount"
    }
}
