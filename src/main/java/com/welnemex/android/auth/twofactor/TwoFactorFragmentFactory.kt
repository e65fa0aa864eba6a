/*
 * Maps fragment classes of the sign-in two-factor flow to builders that hand each fragment its
 * view model factory through its constructor. Each factory is supplied as a provider lambda, and
 * that lambda is called inside the fragment's builder, so it is invoked again each time that
 * fragment is built. Seven fragment classes are listed, and each one gets exactly one factory.
 */
package com.welnemex.android.auth.twofactor

import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Builds the sign-in two-factor screens with their view model factories. Each factory arrives as
 * a lambda and is obtained only when its screen is built.
 */
class TwoFactorFragmentFactory(
    private val enrollEmailViewModelFactory: () -> TwoFactorEmailEnrollmentViewModel.Factory,
    private val enrollPhoneViewModelFactory: () -> TwoFactorPhoneEnrollmentViewModel.Factory,
    private val enrollPhoneDeliveryViewModelFactory: () -> TwoFactorPhoneEnrollmentDeliveryViewModel.Factory,
    private val welcomeViewModelFactory: () -> TwoFactorIntroViewModel.Factory,
    private val enrollAuthyViewModelFactory: () -> TwoFactorAuthyEnrollmentViewModel.Factory,
    val authyDeliveryMethodViewModelFactory: () -> TwoFactorAuthyDeliveryMethodsViewModel.Factory,
    val externalAuthEnrollmentViewModelFactory: () -> TwoFactorExternalAuthenticatorViewModel.Factory,
    val addAuthMethodSetupViewModelFactory: () -> TwoFactorSetupMethodsViewModel.Factory,
    private val verificationViewModelFactory: () -> TwoFactorVerificationViewModel.Factory,
    private val selectAuthMethodViewModelFactory: () -> TwoFactorEnrolledAuthMethodSelectionViewModel.Factory,
    val symantecEnrollmentViewModelFactory: () -> TwoFactorSymantecEnrollmentViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * Each entry pairs a fragment class with the lambda that constructs it; a class is matched to
     * its builder by the Class object, so the fragment type and the class key must agree.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        to(TwoFactorIntroFragment::class.java) { TwoFactorIntroFragment(welcomeViewModelFactory()) },
        to(TwoFactorEmailEnrollmentFragment::class.java) { TwoFactorEmailEnrollmentFragment(enrollEmailViewModelFactory()) },
        to(TwoFactorPhoneEnrollmentFragment::class.java) { TwoFactorPhoneEnrollmentFragment(enrollPhoneViewModelFactory()) },
        to(TwoFactorPhoneEnrollmentDeliveryFragment::class.java) {
            // The delivery screen gets its own factory, separate from the phone enrollment screen
            // it follows.
            TwoFactorPhoneEnrollmentDeliveryFragment(enrollPhoneDeliveryViewModelFactory())
        },
        to(TwoFactorAuthyEnrollmentFragment::class.java) { TwoFactorAuthyEnrollmentFragment(enrollAuthyViewModelFactory()) },
        to(TwoFactorVerificationFragment::class.java) { TwoFactorVerificationFragment(verificationViewModelFactory()) },
        to(TwoFactorEnrolledAuthMethodSelectionFragment::class.java) {
            // The method selection screen is built with the factory from
            // selectAuthMethodViewModelFactory.
            TwoFactorEnrolledAuthMethodSelectionFragment(selectAuthMethodViewModelFactory())
        },
    )
}
