/*
 * Builds the display state for the two-factor methods settings screen. The constructor takes the
 * enrolled, selected and supported methods and the enrollment flags, and init computes the
 * delivery options and every visibility flag from them once. Because copy() calls the constructor,
 * each copy recomputes these derived fields from its new inputs. Only a selected Authy or phone
 * enrollment yields delivery options, and whether those options exist decides if the bottom sheet
 * shows.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.SupportedAuthMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorFidoEnrollment
import com.welnemex.android.settings.R

data class SettingsTwoFactorMethodsViewState(
    val renderableMethods: List<RenderableVerifiedMethod>,
    val selectedAuthMethod: TwoFactorEnrolledMethod?,
    val supportedMethods: List<SupportedAuthMethod>,
    val progressDialogState: Int?,
    val isEnrolledAuthy: Boolean,
    val isEnrolledSymantec: Boolean,
    val dialog: Pair<SettingsTwoFactorMethodsDialogType, ConfirmationDialogViewState>?
) {
    /**
     * Delivery choices for the selected enrollment, or null when it offers none.
     */
    val deliveryMethodViewState: List<RenderableDeliveryMethod>?
    val showBottomSheetDialog: Boolean
    val showVerifiedHeader: Boolean
    val showAddAMethodHeader: Boolean
    val showAuthySetup: Boolean
    val showPhoneSetup: Boolean
    val showEmailSetup: Boolean
    val showExternalAppSetup: Boolean
    val showSymantecVipSetup: Boolean
    val showFidoSetup: Boolean
    val hasOneEnrolledMethod: Boolean

    init {
        // The when is used as a value, so it must cover every subtype of TwoFactorEnrolledMethod
        // and null. Adding a subtype makes this fail to compile until it gets a branch. The Authy
        // branch requires a non-null phone, because phone!! throws NullPointerException otherwise.
        // Its rows have a null id. Each row keeps the delivery method paired with the enrollment
        // it belongs to.
        deliveryMethodViewState = when (selectedAuthMethod) {
            is TwoFactorAuthyEnrollment -> listOf(
                RenderableDeliveryMethod(
                    null,
                    R.string.text_message_sms,
                    selectedAuthMethod.phone!!.asStringProvider(),
                    null,
                    false,
                    true,
                    DeliveryMethod.SMS to selectedAuthMethod
                ),
                RenderableDeliveryMethod(
                    null,
                    R.string.phone_call,
                    selectedAuthMethod.phone!!.asStringProvider(),
                    null,
                    false,
                    true,
                    DeliveryMethod.VOICE to selectedAuthMethod
                ),
                RenderableDeliveryMethod(
                    null,
                    R.string.authy,
                    R.string.send_code_via_authy_app.asStringProvider(),
                    null,
                    false,
                    false,
                    DeliveryMethod.AUTHY to selectedAuthMethod
                )
            )

            is TwoFactorAuthPhoneEnrollment -> listOf(
                RenderableDeliveryMethod(
                    selectedAuthMethod.id,
                    R.string.text_message_sms_2fa,
                    selectedAuthMethod.phoneNumber!!.asStringProvider(),
                    StringProvider.stringProviderForResource(R.string.message_and_data_rates_may_apply),
                    false,
                    true,
                    DeliveryMethod.SMS to selectedAuthMethod
                ),
                RenderableDeliveryMethod(
                    selectedAuthMethod.id,
                    R.string.phone_call,
                    selectedAuthMethod.phoneNumber!!.asStringProvider(),
                    null,
                    false,
                    false,
                    DeliveryMethod.VOICE to selectedAuthMethod
                )
            )

            is TwoFactorAuthSymantecEnrollment -> null
            is TwoFactorAuthEmailEnrollment -> null
            is TwoFactorExternalAuthenticatorEnrollment -> null
            is TwoFactorFidoEnrollment -> null
            // With nothing selected there are no options, so showBottomSheetDialog is false.
            null -> null
        }
        // The bottom sheet opens only for Authy or phone selections, including when their lists
        // are empty.
        showBottomSheetDialog = deliveryMethodViewState != null
        showVerifiedHeader = renderableMethods.isNotEmpty()
        // This is false only when Authy is the single supported method. Worked cases: no supported
        // methods gives true; only Authy gives false; only EMAIL gives true; two methods give
        // true.
        showAddAMethodHeader =
            ((supportedMethods.size == 1 && supportedMethods.none { it.authMethod == AuthMethod.AUTHY })
                    || supportedMethods.size != 1)
        // Authy setup is the only offer hidden once the user is enrolled in it. The other setup
        // flags ignore enrollment, and isEnrolledSymantec is not read here.
        showAuthySetup =
            supportedMethods.any { it.authMethod == AuthMethod.AUTHY } && !isEnrolledAuthy
        // The WELNEMEX_OTP method is what enables the phone setup row.
        showPhoneSetup = supportedMethods.any { it.authMethod == AuthMethod.WELNEMEX_OTP }
        showEmailSetup = supportedMethods.any { it.authMethod == AuthMethod.EMAIL }
        showExternalAppSetup = supportedMethods.any { it.authMethod == AuthMethod.TOTP }
        showSymantecVipSetup = supportedMethods.any { it.authMethod == AuthMethod.SYMANTEC_VIP }
        showFidoSetup = supportedMethods.any { it.authMethod == AuthMethod.FIDO }
        // This is true only for a single group holding exactly one item. The size check runs
        // first, so first() never meets an empty list.
        hasOneEnrolledMethod = renderableMethods.size == 1
                && renderableMethods.first().renderableVerifiedItems.size == 1
    }
}
