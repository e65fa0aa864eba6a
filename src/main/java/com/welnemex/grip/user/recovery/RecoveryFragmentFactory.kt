/*
 * Maps four recovery fragment classes to lambdas that construct them with arguments, for use when
 * the fragment manager asks for one of those classes. Each lambda hands its fragment a function
 * returning the same signInViewModelFactory. Only the username lookup also receives the
 * NuDetectManager.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.grip.login.SignInViewModelFactory

/**
 * Builds the account recovery screens that take constructor arguments; each of them reaches the
 * activity's sign-in view model through [signInViewModelFactory].
 */
class RecoveryFragmentFactory(
    signInViewModelFactory: SignInViewModelFactory,
    nuDetectManager: NuDetectManager,
) : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        RecoveryLookupByUsernameFragment::class.java.to {
            // The factory is wrapped in a lambda, so the fragment gets a function it calls for the
            // factory rather than the factory itself.
            RecoveryLookupByUsernameFragment({ signInViewModelFactory }, nuDetectManager)
        },
        RecoveryMagicLinkChannelSelectionFragment::class.java.to {
            RecoveryMagicLinkChannelSelectionFragment { signInViewModelFactory }
        },
        RecoveryMagicLinkSentFragment::class.java.to {
            RecoveryMagicLinkSentFragment { signInViewModelFactory }
        },
        RecoveryMagicLinkVerifyFragment::class.java.to {
            RecoveryMagicLinkVerifyFragment { signInViewModelFactory }
        },
    )
}
