/*
 * Moves the sign-in state to the user lookup step, starting from the lookup initial state and
 * prefilling it from the recovery lookup result.
 */
package com.welnemex.grip.signin

import arrow.core.Either
import com.welnemex.grip.user.enrollment.UserLookupStateUpdates

/**
 * Take the user to the [SignInStep.UserLookup] step.
 */
internal object ShowUserLookup : (SignInModelState) -> SignInModelState {
    /**
     * The recovery result is an Either. A Left supplies the identifier and account number and
     * leaves email blank, while a Right supplies only the email. Both label texts are kept from
     * the current lookup state. Everything else, including any earlier error, resets to the
     * initial values.
     */
    override fun invoke(state: SignInModelState): SignInModelState = state.copy(
        step = SignInStep.UserLookup,
        userLookupState = UserLookupStateUpdates.initialState().copy(
            identifier = when (val info = state.recoveryLookupState.lookupInfo) {
                is Either.Left -> info.value.identifier
                is Either.Right -> ""
            },
            accountNumber = when (val info = state.recoveryLookupState.lookupInfo) {
                is Either.Left -> info.value.accountNumber
                is Either.Right -> ""
            },
            email = when (val info = state.recoveryLookupState.lookupInfo) {
                is Either.Left -> ""
                is Either.Right -> info.value.email
            },
            accountIdentifierLabelText = state.userLookupState.accountIdentifierLabelText,
            enrollmentLabelText = state.userLookupState.enrollmentLabelText,
        )
    )
}
