/*
 * Enrolls a security key: the user names it on the layout it shares with the authenticator
 * nickname page, then holds the key to the phone. Next passes whether NFC is on to the view model,
 * whose waitingForKey and loading flags drive both the header and NFC reader mode. readKeys
 * switches reader mode only when the wanted state differs from readingKeys. It is called from
 * render while the fragment is resumed, from onResume, and with false from onPause, so reader mode
 * is never left on while the page is paused. Each tag read is wrapped in NFCSecurityKey and handed
 * to onKeyHeld.
 */
package com.welnemex.android.settings.view

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.fido.securitykey.NFCSecurityKey
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.TwoFactorExternalAppNicknameFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorFidoEnrollmentViewModel

/**
 * A security key as a two-factor method: the page asks the key's nickname (the nickname page's
 * layout), then waits for the key held to the phone, read in NFC reader mode, and enrolls it.
 */
class SettingsTwoFactorFidoEnrollmentFragment(
    factory: SettingsTwoFactorFidoEnrollmentViewModel.Factory,
) : Fragment(R.layout.two_factor_external_app_nickname_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: SettingsTwoFactorFidoEnrollmentViewModel by viewModels { factory.create() }
    /**
     * Scoped by the same destination id that navigateOnHighRiskAuthorization receives below.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorFidoEnrollment.id)
    private val views by viewBindings(TwoFactorExternalAppNicknameFragmentBinding::bind)
    /**
     * Null on a device without NFC; lazy, because requireContext needs the fragment attached.
     */
    private val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(requireContext()) }
    /**
     * Whether this fragment has reader mode turned on; it lets readKeys skip repeated enable or
     * disable calls.
     */
    private var readingKeys = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            // The hint is set in code because the layout is shared with the authenticator nickname
            // page.
            nicknameContainer.hint = getString(R.string.security_key_nickname)
            addAfterTextChangedListenerWithString(nicknameEditText) { viewModel.setNickname(it) }
            // false when there is no NFC adapter or NFC is turned off, so the view model can
            // decide what to show.
            nextButton.setOnButtonClickListener { viewModel.onNextClicked(nfcAdapter?.isEnabled == true) }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorFidoEnrollment.id,
            SettingsDestinations.TwoFactorFidoEnrollment.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorFidoEnrollmentViewModel.ViewState) = with(views) {
        // The header switches between asking for a name and asking for the key, based on
        // waitingForKey.
        header.setText(if (viewState.waitingForKey) R.string.hold_security_key else R.string.name_security_key)
        nicknameEditText.setTextIfChanged(viewState.nickname)
        // The nickname is locked while the page waits for the key or is loading.
        nicknameEditText.isEnabled = !viewState.waitingForKey && !viewState.loading
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        nextButton.showProgress(viewState.loading)
        // Reader mode stays on while the key is read: leaving it disconnects the tag.
        if (isResumed) readKeys(viewState.waitingForKey || viewState.loading)
        renderConfirmationDialog(this@SettingsTwoFactorFidoEnrollmentFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    /** Reader mode while the page waits: the tag of a key held to the phone goes to the view model. */
    private fun readKeys(on: Boolean) {
        // Without an adapter nothing happens, and readingKeys stays false.
        val adapter = nfcAdapter ?: return
        // For example, renders that keep waitingForKey true after reader mode is on return here
        // without calling the adapter again.
        if (on == readingKeys) return
        readingKeys = on
        if (on) {
            // The tag is wrapped in NFCSecurityKey and passed to the view model; no extra reader
            // options are given.
            adapter.enableReaderMode(requireActivity(), { tag -> viewModel.onKeyHeld(NFCSecurityKey(tag)) }, READER_FLAGS, null)
        } else {
            adapter.disableReaderMode(requireActivity())
        }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    override fun onResume() {
        super.onResume()
        // Turns reader mode back on after a pause if the current state still waits for a key or is
        // loading.
        readKeys(viewModel.viewState.value.let { it.waitingForKey || it.loading })
        showSettingsPage(R.string.security_key)
    }

    override fun onPause() {
        // Reader mode is turned off before super.onPause, so it never stays on past the resumed
        // state.
        readKeys(false)
        super.onPause()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
        /**
         * Polls for NFC-A and NFC-B tags and skips the NDEF check, so tags are passed on without
         * the platform first probing them for NDEF data.
         */
        private const val READER_FLAGS =
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    }
}
