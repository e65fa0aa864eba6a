/*
 * Runs the two-factor introduction screen. A tap on get started fetches the enrollments, then
 * either routes to the enrollment screen for the first supported method or shows an error banner.
 * The loading flag in the view state drives the spinner and also blocks a second request while one
 * is pending. Unauthorized results leave through a separate event rather than through the
 * navigation field.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.utils.execute

/**
 * Introduces two-factor authentication. Getting started looks up the methods the institution
 * supports and opens the enrollment of the first one offered: phone, then email, then Authy.
 */
class TwoFactorIntroViewModel(
    private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorIntroViewState())
    val navigation = NavigationLiveEvent()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    fun getStartedClicked() {
        // A tap while a lookup is running is ignored, so this method never has more than one
        // request in flight.
        if (viewState.value.loading) return
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        getEnrollmentsUseCase.execute { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    // Only which methods are present matters here, not their order in the list,
                    // because the checks below fix the priority. For example, supported [EMAIL,
                    // AUTHY] opens email enrollment, and a list with none of the three shows the
                    // generic error.
                    val supported = result.enrollments.supportedAuthMethods.map { it.authMethod }
                    when {
                        AuthMethod.WELNEMEX_OTP in supported -> navigation.navigate(
                            NavDslDirection(TwoFactorDestinations.TwoFactorIntro.toPhoneEnrollment, TwoFactorDestinations.TwoFactorPhoneEnrollment.Args)
                        )
                        AuthMethod.EMAIL in supported -> navigation.navigate(
                            NavDslDirection(TwoFactorDestinations.TwoFactorIntro.toEmailEnrollment, TwoFactorDestinations.TwoFactorEmailEnrollment.Args)
                        )
                        AuthMethod.AUTHY in supported -> navigation.navigate(
                            NavDslDirection(TwoFactorDestinations.TwoFactorIntro.toAuthyEnrollment, TwoFactorDestinations.TwoFactorAuthyEnrollment.Args)
                        )
                        else -> viewState.update { it.copy(showErrorBanner = R.string.oops_something_went_wrong) }
                    }
                }
                // Nothing enrolled yet still allows enrolling by phone, the method every
                // institution offers.
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo -> navigation.navigate(
                    NavDslDirection(TwoFactorDestinations.TwoFactorIntro.toPhoneEnrollment, TwoFactorDestinations.TwoFactorPhoneEnrollment.Args)
                )
                // Both error results land in the banner, which stays until onErrorAcknowledged or
                // the next tap clears it.
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> viewState.update {
                    it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                }
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure -> viewState.update {
                    it.copy(showErrorBanner = R.string.oops_something_went_wrong)
                }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> navigateToUnauthorizedUser.call()
            }
        }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    override fun onCleared() {
        super.onCleared()
        getEnrollmentsUseCase.clear()
    }

    class Factory(
        private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    ) : ViewModelProvider.Factory {
        /**
         * Builds a TwoFactorIntroViewModel whatever class is requested, which is why the unchecked
         * cast warning is suppressed. Callers must ask this factory only for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorIntroViewModel(getEnrollmentsUseCase) as T
    }
}
