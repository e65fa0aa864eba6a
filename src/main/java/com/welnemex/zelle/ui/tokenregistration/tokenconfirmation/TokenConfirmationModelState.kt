/*
 * Derives the token confirmation view state from an immutable snapshot: without a token the
 * message and token text are empty, the no-pending disclaimer shows only for an empty activity
 * list, and account names resolve through a lookup built lazily from the available accounts.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem

internal data class TokenConfirmationModelState(
    val token: Token?,
    val pendingActivity: List<PendingActivityItem> = emptyList(),
    val availableAccounts: List<Account>?,
    val selectedActivityId: String?,
    override val progressMessage: StringProvider?,
    val dialog: Dialog?

) : TokenConfirmationViewState, CurrencySyntax {

    /**
     * The when yields null only for a null token, and the elvis then turns that null into empty
     * text.
     */
    override val message = when (token) {
        null -> null
        else -> StringProvider.stringProviderForResource(R.string.zelle_token_confirmation_text)
    } ?: "".asStringProvider()

    override val tokenText = token?.formattedValue?.asStringProvider() ?: "".asStringProvider()

    override val disclaimer = when (pendingActivity.isEmpty()) {
        true -> StringProvider.stringProviderForResource(R.string.zelle_token_confirmation_no_pending_transactions)
        false -> "".asStringProvider()
    }

    override val dialogState: ConfirmationDialogViewState? = dialog?.state

    override val pendingActivityViewStates: List<PendingActivityItem> get() = pendingActivity

    /**
     * Recomputed from the activity list on every read, since it is a getter rather than a stored
     * value.
     */
    override val pendingRequestsCount
        get() = pendingActivity.count {
            it is PendingActivityItem.PendingRequest
        }

    override val pendingPaymentsCount
        get() = pendingActivity.count {
            it is PendingActivityItem.PendingPayment
        }

    /**
     * Built once, on the first accountName call; with duplicate ids the last account wins, and a
     * null account list leaves the map null.
     */
    private val accountNameLookup by lazy {
        availableAccounts?.associateBy { it.id }
    }

    /**
     * Returns an empty string when the account list is null or holds no account with this id.
     */
    fun accountName(accountId: AccountId): String {
        return accountNameLookup?.get(accountId)?.displayName.orEmpty()
    }

    data class Dialog(
        val type: Type,
        val state: ConfirmationDialogViewState
    ) {
        enum class Type {
            REJECT_REQUEST_CONFIRMATION,
            REJECT_REQUEST_ERROR,
            GET_ACCOUNTS_ERROR
        }
    }
}
