/*
 * Moves the sign-in state to a step the caller chooses and fills the EULA sub-state from the given
 * agreement.
 */
package com.welnemex.grip.signin

import com.welnemex.android.useragreement.model.InstitutionEulaVo

/**
 * Show the EULA with the given [step] and [eula] text.
 */
internal class ShowEulaWithStep(
    private val step: SignInStep,
    private val eula: InstitutionEulaVo,
) : (SignInModelState) -> SignInModelState {
    /**
     * Any earlier EULA error is cleared, while other EULA fields and every other sub-state are
     * kept as they were.
     */
    override fun invoke(state: SignInModelState): SignInModelState = state.copy(
        step = step,
        eulaState = state.eulaState.copy(
            eulaText = eula.text,
            errorMessage = null,
            eulaId = eula.eulaId,
        )
    )
}
