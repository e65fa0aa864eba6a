package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.isValidToDisplay
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource

/**
 * Routes to the next page on the payments navigation stack pulling from primary institution abilities, the
 * payments configuration api and the locally stored payees and bill pay login state.
 *
 * By default the payments configuration api call is made and if the user is not enrolled then an enrollment
 * or error destination is returned (in left). If the call is skipped the routing continues directly to the
 * start destination (in left) or to the bill pay login (in right).
 *
 * NOTE: the payees and the bill pay login state are read from local storage and may be out of date.
 */
class PaymentRoutingUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
    private val enrollmentConfigurationUseCase: GetBillPayConfigurationUseCase,
) {
    data class Params(
        /**
         * The initial navigation destination from which the start point needs to be determined
         */
        val startDestination: PaymentsStartDestination,
        /**
         * Whether the payments configuration api is queried for the enrollment state before routing
         */
        val checkConfiguration: Boolean = true,
    )

    suspend fun run(params: Params): Either<PaymentsStartDestination, BillPayLogin> {
        val institution = requirePrimaryInstitutionUseCase.run()
        val isSeparateInstitution = institution.abilities.billPayEnrollment
        /**
         * Skipping the configuration call leaves this null, which the return below treats like a
         * confirmed enrollment and routes straight to payments.
         */
        val enrollmentCheck = if (params.checkConfiguration) {
            enrollmentConfigurationUseCase.run(Unit)
        } else {
            null
        }
        /**
         * Null for Error and UserNotFound, so every `success?.` check below sees null for those
         * results.
         */
        val success = enrollmentCheck as? GetBillPayConfigurationResult.Success
        /**
         * True when the institution handles enrollment separately and enrollment was not
         * confirmed, including when the check failed.
         */
        val needsEnrollment = isSeparateInstitution && success?.enrolled != true

        /**
         * A Success with enrolled false on an institution without separate enrollment skips every
         * enrollment branch and ends at PaymentsUnavailableError.
         */
        return if (enrollmentCheck == null || success?.enrolled == true) {
            routeToPayments(primaryInstitution = institution, startDestination = params.startDestination)
        } else {
            Either.Left(when {
                // The error cases must come before the enrollment cases, because a failed check
                // also sets needsEnrollment and would be sent to enrollment instead.
                enrollmentCheck is GetBillPayConfigurationResult.Error -> {
                    PaymentsStartDestination.EnrollConfigurationFailure(true)
                }
                enrollmentCheck is GetBillPayConfigurationResult.UserNotFound -> {
                    PaymentsStartDestination.EnrollConfigurationFailure(false)
                }
                // A null ssoRequiredPostEnrollment counts as not required.
                needsEnrollment && success?.ssoRequiredPostEnrollment != true -> {
                    PaymentsStartDestination.EnrollInPayments
                }
                needsEnrollment && success?.ssoRequiredPostEnrollment == true -> {
                    PaymentsStartDestination.EnrollInPaymentsOnline
                }
                else -> PaymentsStartDestination.PaymentsUnavailableError
            })
        }
    }

    private suspend fun routeToPayments(
        primaryInstitution: PrimaryInstitution,
        startDestination: PaymentsStartDestination,
    ): Either<PaymentsStartDestination, BillPayLogin> {
        val availablePayees = primaryInstitution.abilities.payeeCreation
        // Login state comes from local storage, so a stale flag can skip or repeat the bill pay
        // login.
        val requiresBillPayLogin =
            primaryInstitution.abilities.separateBillPayAccounts && !billPayLoginLocalDataSource.hasLoggedIntoBillPay


        return if (startDestination == PaymentsStartDestination.AddPayeeProcess && !availablePayees) {
            // Right to the add payee flow if there is at least one payee otherwise payments landing
            val hasPayees = hasAtLeastOnePayee(primaryInstitution)
            // The bill pay login takes precedence over the payee check.
            if (requiresBillPayLogin) Either.Right(BillPayLogin)
            else if (!hasPayees) Either.Left(PaymentsStartDestination.PaymentsLanding)
            else Either.Left(startDestination)
        } else {
            if (requiresBillPayLogin) Either.Right(BillPayLogin)
            else Either.Left(startDestination)
        }
    }

    /**
     * Only payees valid to display under the current abilities count; an empty list gives false.
     */
    private suspend fun hasAtLeastOnePayee(institution: PrimaryInstitution): Boolean =
        payeeLocalDataSource.readPayees().any { payee ->
            payee.isValidToDisplay(
                institution.abilities.p2pEnabled,
                institution.abilities.payAnIndividualBillPay,
            )
        }
}
