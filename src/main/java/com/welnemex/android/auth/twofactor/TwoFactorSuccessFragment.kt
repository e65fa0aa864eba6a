/*
 * Shows the final confirmation after two-step verification setup. It fills a success view with a
 * title, a done button, a fixed primary message and a secondary message. The secondary message is
 * chosen from the verification method and, for OTP, from the delivery channel. Tapping the primary
 * button passes the username from the args to the host activity, but only if that activity
 * implements SignInTwoFactorVerificationCallbacks.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorSuccessFragmentBinding
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.welnemex.widget.primaryButton
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod

class TwoFactorSuccessFragment : Fragment(R.layout.two_factor_success_fragment) {

    private val args: TwoFactorDestinations.TwoFactorSuccessScreen.Args by parcelableArgs()

    private val views: TwoFactorSuccessFragmentBinding by viewBindings(
        TwoFactorSuccessFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The builder takes the title and the button label, and the messages are added before
        // build.
        views.successView.populate(
            SuccessViewConfiguration.Builder(context.getString(R.string.youre_all_set), context.getString(R.string.done))
                .withPrimaryMessage(context.getString(R.string.two_step_verification_setup_success_title))
                .withSecondaryMessage(getSubtextWithVerifyMethod(args.verifyAuthMethod, args.deliveryMethod))
                .build()
        )
        views.successView.primaryButton.setOnClickListener {
            val activity: FragmentActivity = requireActivity()
            // This is a safe cast: if the host activity does not implement the callbacks, the tap
            // does nothing.
            val callbacks = activity as? SignInTwoFactorVerificationCallbacks
            callbacks?.onTwoFactorVerificationComplete(args.username)
        }
    }

    /**
     * The when covers every VerifyAuthMethod value without an else branch, so adding a new method
     * will not compile until it gets a branch here.
     */
    private fun getSubtextWithVerifyMethod(verifyMethod: VerifyAuthMethod, deliveryMethod: DeliveryMethod?): String {
        return when (verifyMethod) {
            VerifyAuthMethod.OTP -> {
                // A null delivery method, or any value other than VOICE or SMS, falls back to the
                // default text. For example, SMS inserts the text_message string into the
                // placeholder of phone_two_factor_success_subtext.
                val deliveryMethodText = when (deliveryMethod) {
                    DeliveryMethod.VOICE -> getString(R.string.phone_call)
                    DeliveryMethod.SMS -> getString(R.string.text_message)
                    else -> getString(R.string.phone_default_two_factor_success_subtext)
                }
                getString(R.string.phone_two_factor_success_subtext, deliveryMethodText)
            }
            VerifyAuthMethod.EMAIL -> getString(R.string.email_two_factor_success_subtext)
            VerifyAuthMethod.AUTHY -> getString(R.string.authy_two_factor_success_subtext)
            VerifyAuthMethod.TOTP -> getString(R.string.authenticator_app_two_factor_success_subtext)
            VerifyAuthMethod.SYMANTEC_VIP -> getString(R.string.symantec_two_factor_success_subtext)
        }
    }
}
