/*
 * Shows a dialog while a payment is sent. onCreate sets the style and turns off cancelling, and
 * onCreateDialog lets the layout run behind the system bars. onViewCreated then keeps the title
 * bar below the top inset. render fills every view from a SendingPaymentDialogViewState. The
 * confirmation callbacks are accepted but do nothing.
 */
package com.welnemex.zelle.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.WindowInsetRepository
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider
import com.welnemex.zelle.ui.databinding.ZelleSendingPaymentDialogBinding

/**
 * A non-cancelable dialog shown while a payment is being sent.
 */
class SendingPaymentDialog : BaseDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(ZelleSendingPaymentDialogBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.zelle_sending_payment_dialog, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called
        // here. With isCancelable false, neither back nor an outside tap dismisses the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Zelle_ProcessingDialog)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInsets(view)
    }

    /**
     * Lays the dialog out behind the system bars.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // These flags draw the content under the status bar, which is why observeInsets later
            // moves the title bar down.
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

    internal fun render(state: SendingPaymentDialogViewState) {
        val context = requireContext()
        views.progressTitlebar.text = state.titleText.provideString(context)
        views.amountText.text = state.amountText.provideString(context)
        // The avatar shows either initials or an image from a URL, depending on which state
        // variant arrives.
        when (val it = state.avatarViewState) {
            is AvatarViewState_InitialsProvider -> views.avatar.setInitials(it.value.provideString(context))
            is AvatarViewState_AvatarUrl -> views.avatar.setImage(it.value)
        }
        // decapitalize lowers only the first character, so "To the account" becomes "to the
        // account".
        views.sentToText.text = state.sentToText.provideString(context).decapitalize()
        views.enrolledAsText.apply {
            // A null enrolledAsText hides the row and also clears its text instead of leaving the
            // previous value.
            visibility = if (state.enrolledAsText != null) View.VISIBLE else View.GONE
            text = state.enrolledAsText?.provideString(context)
        }
        views.sentAtText.text = state.sentAtText.provideString(context)
    }

    private fun observeInsets(dialogView: View) {
        WindowInsetRepository(dialogView).insets
            .observe(viewLifecycleOwner) { insets ->
                views.progressTitlebar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The top margin follows the top inset, so a 24px status bar moves the title
                    // bar down 24px. The observer is tied to viewLifecycleOwner, so updates stop
                    // once the view is destroyed.
                    topMargin = insets.top
                }
            }
    }

    /**
     * Both callbacks do nothing, so these events leave the dialog unchanged.
     */
    override fun onDialogCancelled(tag: String?) {
        // Ignore, this dialog is not cancelable.
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // Ignore.
    }
}
