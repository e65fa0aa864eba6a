/*
 * A form screen for enrolling a phone number in two-factor sign-in. Edits to the country code and
 * phone fields go to the view model as plain strings, and each emitted view state is written back
 * into the same fields, the Next button, the US/Canada label and a confirmation dialog. One-shot
 * view model events open the dialer, hand off to the host activity, or launch the Google Play
 * services phone-number hint picker. The picked number comes back through onActivityResult. A
 * high-risk authorization view model scoped to the navigation graph decides whether to open the
 * authorization screen or leave this one.
 */
package com.welnemex.android.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.widget.TextDrawable
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorPhoneEnrollmentFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewState
import com.welnemex.android.utils.Logs
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest

/**
 * There is no no-arg constructor, so the platform's default fragment instantiation cannot recreate
 * this fragment, and whoever builds it must pass the factory.
 */
public class SettingsTwoFactorPhoneEnrollmentFragment(
    factory: SettingsTwoFactorPhoneEnrollmentViewModel.Factory
) : Fragment(R.layout.settings_two_factor_phone_enrollment_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Created lazily on first access and kept across configuration changes; factory.create() runs
     * only when no instance exists yet for this fragment.
     */
    val viewModel by viewModels<SettingsTwoFactorPhoneEnrollmentViewModel> { factory.create() }
    val views by viewBindings(SettingsTwoFactorPhoneEnrollmentFragmentBinding::bind)

    /**
     * Scoped to the enrollment graph entry, so the authorization destination, which receives this
     * same id in its Args, can share this instance and report its outcome through it.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
        SettingsDestinations.TwoFactorPhoneEnrollment.id
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        views.countryCodeInput.apply {
            // Each edit, including ones made by render, reaches the view model, because setting
            // text on an EditText fires its text listeners.
            addAfterTextChangedListenerWithString { countryCode ->
                viewModel.onCountryCodeEntered(countryCode)
            }

            // The plus sign is drawn as a leading compound drawable, so it is never part of the
            // text sent to onCountryCodeEntered.
            val plusSign = TextDrawable(
                getString(R.string.plus),
                requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
                resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat(),
                ViewUtil.dipToPixels(context, 18f).toInt(),
                false,
                false,
                "sans-serif-light"
            )

            setCompoundDrawables(plusSign, null, null, null)
        }
        views.phoneNumber.apply {
            addAfterTextChangedListenerWithString { phone ->
                viewModel.onPhoneEntered(phone)
            }
        }
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        views.helpButton.setOnClickListener { viewModel.onHelpClicked() }

        viewModel.callInstitution.observe(viewLifecycleOwner) { phoneNumber ->
            requireContext().callPhoneNumber(phoneNumber)
        }

        // NEEDS_CHECKED opens authorization for this destination. UNAUTHORIZED or CANCELLED pops
        // this screen, and every other state is ignored.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { highRiskAuthorizationState ->
            when (highRiskAuthorizationState) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    findNavController().safeNavigate(
                        SettingsDestinations.TwoFactorPhoneEnrollment.toHighRisk,
                        HighRiskDestinations.Authorization.Args(
                            SettingsDestinations.TwoFactorPhoneEnrollment.id
                        )
                    )
                }
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> Unit
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // This event does not navigate by itself; it resets the shared view model, and the
        // authorization screen opens only when the observer above sees NEEDS_CHECKED.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
        // The safe cast means an activity without this callback silently drops the event.
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        viewModel.requestPhoneNumberHint.observe(viewLifecycleOwner) {
            onRequestPhoneNumberHint()
        }
    }

    /**
     * Fields use the if-changed setters because their listeners feed the view model, which emits
     * the state written here. The phone field also moves the cursor to the end, since the display
     * number can differ from what was typed.
     */
    fun render(viewState: SettingsTwoFactorPhoneEnrollmentViewState) {
        views.countryCodeInput.setTextIfChanged(viewState.countryCode)
        views.phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
        views.nextButton.setButtonEnabled(viewState.isNextEnabled)
        views.usCanadaLabel.isVisible = viewState.shouldShowUsCanadaText
        views.nextButton.showProgress(viewState.isLoading)

        // Only the second element of the dialog pair is rendered, always under the single
        // CONFIRMATION_DIALOG tag.
        val dialog = viewState.dialog?.second
        renderConfirmationDialog(dialog, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is not passed on, since this screen shows only one dialog tag.
     */
    override fun onDialogClicked(
        type: DialogButton,
        tag: String?
    ) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Runs on every resume, so returning from another screen restores background, drawer highlight
     * and toolbar. The hard casts throw if the host activity lacks any of the three interfaces.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            selectedNavigationItem = SelectableNavigationItem.Settings
        )
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = R.string.setup.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
    }

    /**
     * Asks Google Play services for a picker of the device's phone numbers and starts it for a
     * result tagged with HINT_REQUEST_CODE.
     */
    private fun onRequestPhoneNumberHint() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(hintRequest)
        startIntentSenderForResult(intent.intentSender, HINT_REQUEST_CODE, null, 0, 0, 0, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes are left to super and not handled here.
        if (requestCode == HINT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                onPhoneNumberSelected(data)
            } else {
                Logs.logMessage("No phone numbers found")
            }
        }
    }

    /**
     * Missing data or a missing credential extra is ignored. For a phone-number hint, the
     * credential id carries the chosen number.
     */
    private fun onPhoneNumberSelected(data: Intent?) {
        data?.getCredential()?.let { credential ->
            viewModel.onPhoneNumberSelected(credential.id)
        }
    }

    /**
     * The extra is read as an untyped Parcelable and then safe-cast, giving null instead of
     * throwing when it is not a Credential.
     */
    private fun Intent.getCredential(): Credential? =
        getParcelableExtra<Parcelable>(Credential.EXTRA_KEY) as? Credential

    public companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
        /**
         * Only used to recognise the hint picker's result in onActivityResult.
         */
        private const val HINT_REQUEST_CODE = 123
    }
}
