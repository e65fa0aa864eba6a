/*
 * Turns one snapshot of the account details screen into the values the view reads: the account is
 * pending on the Left, verified on the Right, or null before it is known. Every override is
 * computed once when the instance is built, from the account, the institution abilities, the typed
 * amounts and the injected clock, so changing an input, or time passing an expiry date, needs a
 * new copy. Pending accounts drive the alert, message, micro-deposit inputs and initiation button,
 * while verified accounts only get a transfer-direction status.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.utils.datetime.isDateInPast
import java.time.Clock

internal data class ExternalTransferAccountDetailsViewModelState(
    val clock: Clock,
    val account: Either<PendingExternalTransferAccount, ExternalTransferAccount>?,
    val institutionAbilitiesVo: InstitutionAbilitiesVo?,
    val modifiedAccountName: String?,
    override val accountNumber: String?,
    override val amountInputOne: String = DEFAULT_AMOUNT,
    override val amountInputTwo: String = DEFAULT_AMOUNT,
    override val dialog: ExternalTransferAccountDetailsViewState.DialogState?,
    override val progressDialog: Int?,
) : ExternalTransferAccountDetailsViewState {

    /**
     * The shown name is the edited one, not the account's stored name; comparing the two is what
     * drives showAccountRenameSubmission.
     */
    override val accountName: String? = modifiedAccountName

    override val routingNumber = when (account) {
        null -> null
        is Either.Right -> account.value.routingNumber.value
        is Either.Left -> account.value.routingNumber.value
    }

    override val institutionName = when (account) {
        null -> null
        is Either.Right -> account.value.institutionName
        is Either.Left -> account.value.institutionName
    }

    override val accountType = when (account) {
        null -> null
        is Either.Right -> account.value.type.toDisplayStringRes()
        is Either.Left -> account.value.type.toDisplayStringRes()
    }

    override val showMicroDepositInputs = when (account) {
        is Either.Left -> account.value.toShowMicroDepositInputs()
        else -> false
    }

    override val showInitiateMicroDepositsButton = when (account) {
        is Either.Left -> account.value.shouldShowMicroDepositInitiation()
        else -> false
    }

    /**
     * Submit needs both micro-deposit amounts changed from the "0.00" default, so "0.12" with
     * "0.00" keeps it disabled; the text is compared as a string, not parsed as a number.
     */
    override val enableSubmit = when (account) {
        is Either.Left -> amountInputOne != DEFAULT_AMOUNT && amountInputTwo != DEFAULT_AMOUNT
        else -> false
    }

    override val alertStatus = when (account) {
        null -> null
        is Either.Right -> null
        is Either.Left -> {
            account.value.let {
                // Checks run in order, so a locked-out account shows the blocked alert even if its
                // deposits have also expired; a null expiry date never counts as expired.
                when {
                    it.depositVerificationStatus == DepositVerificationStatus.LOCKED_OUT -> {
                        R.string.account_blocked
                    }
                    it.depositVerificationStatus == DepositVerificationStatus.VERIFICATION_FAILED -> {
                        R.string.verification_failed
                    }
                    it.expirationDate?.isDateInPast(clock) == true -> {
                        R.string.deposits_expired
                    }
                    else -> null
                }
            }
        }
    }

    override val verifiedStatus = when (account) {
        is Either.Right -> {
            // A null abilities object is treated the same as having no outbound ability.
            if (institutionAbilitiesVo?.externalTransferOutbound == true) {
                R.string.you_can_transfer_to_and_from_message // Can transfer to and from
            } else {
                R.string.you_can_transfer_to_message // Can only transfer to
            }
        }
        else -> null
    }

    override val message = when (account) {
        null -> null
        is Either.Right -> null
        is Either.Left -> {
            // A failed verification would also satisfy shouldShowMicroDepositInitiation, so it is
            // checked first to get its own message; an expired pending account reaches the expired
            // message before the plain pending one.
            when {
                account.value.depositVerificationStatus == DepositVerificationStatus.LOCKED_OUT -> {
                    R.string.account_blocked_message
                }
                account.value.depositVerificationStatus == DepositVerificationStatus.VERIFICATION_FAILED -> {
                    R.string.micro_deposits_have_been_invalidated_message
                }
                account.value.shouldShowMicroDepositInitiation() -> {
                    R.string.micro_deposits_have_expired_message
                }
                account.value.depositVerificationStatus == DepositVerificationStatus.PENDING -> {
                    R.string.deposit_verification_pending_message
                }
                else -> null
            }
        }
    }

    /**
     * True when the edited name differs from the account's name; with no account loaded, any
     * non-null edited name counts as different and a null one does not.
     */
    override val showAccountRenameSubmission = when (account) {
        null -> null
        is Either.Right -> account.value.name
        is Either.Left -> account.value.name
    } != modifiedAccountName

    private fun ExternalTransferAccountType.toDisplayStringRes() = when (this) {
        ExternalTransferAccountType.CHECKING -> R.string.checking
        ExternalTransferAccountType.SAVINGS -> R.string.savings
        ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
    }

    private fun PendingExternalTransferAccount.toShowMicroDepositInputs() = when (depositVerificationStatus) {
        // Inputs show only while deposits are pending and the expiry is known and not yet past; a
        // null expiry hides them.
        DepositVerificationStatus.PENDING -> expirationDate?.isDateInPast(clock) == false
        DepositVerificationStatus.VERIFICATION_FAILED -> false
        DepositVerificationStatus.LOCKED_OUT -> false
        DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> false
    }

    /**
     * True for any failed verification, or for an expired account that is not locked out: PENDING
     * past its expiry gives true, LOCKED_OUT past its expiry gives false.
     */
    private fun PendingExternalTransferAccount.shouldShowMicroDepositInitiation(): Boolean {
        val notLockedOut = depositVerificationStatus != DepositVerificationStatus.LOCKED_OUT
        val verificationFailed = depositVerificationStatus == DepositVerificationStatus.VERIFICATION_FAILED
        val expired = expirationDate?.isDateInPast(clock) == true
        return verificationFailed || (expired && notLockedOut)
    }

    internal companion object {
        /**
         * Starting value of both amount inputs, compared by plain string equality in enableSubmit.
         */
        const val DEFAULT_AMOUNT = "0.00"
    }
}
