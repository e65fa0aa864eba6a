/*
 * Shows a Material alert dialog whose title, message, buttons and spinner follow a
 * ConfirmationDialogViewState kept in the fragment arguments, so the state survives recreation.
 * onCreateDialog builds every part once. render then shows or hides each part when the dialog
 * shows and again whenever viewState is assigned while the dialog exists. Assigning viewState
 * before the dialog exists only stores it.
 */
package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * A confirmation dialog drawn from a [ConfirmationDialogViewState]. Presses and cancels go to the
 * parent fragment when it implements [Callbacks], else to the activity, with this fragment's tag.
 */
class ViewStateConfirmationDialogFragment : DialogFragment() {

    interface Callbacks {
        /**
         * tag is this fragment's tag, so a host with several dialogs can tell them apart.
         */
        fun onDialogClicked(type: DialogButton, tag: String?)
        fun onDialogCancelled(tag: String?)
    }

    /**
     * Both the getter and the setter throw if the fragment has no arguments, and the getter also
     * throws if no state was stored; newInstance sets both.
     */
    var viewState: ConfirmationDialogViewState
        get() = requireArguments().getParcelable(KEY_VIEW_STATE)!!
        set(value) {
            requireArguments().putParcelable(KEY_VIEW_STATE, value)
            (dialog as? AlertDialog)?.let { render(it, value) }
        }

    /**
     * The parent fragment takes precedence over the activity. If neither implements Callbacks,
     * presses and cancels are dropped.
     */
    private val callbacks: Callbacks?
        get() = parentFragment as? Callbacks ?: activity as? Callbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The blank title placeholder makes the dialog create its title view, so that render's
        // setTitle has a view to update.
        val state = viewState
        // Every button is set, even without text, so render can show and hide each later.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(state.title?.provideString(requireContext()) ?: " ")
            .setMessage(state.message?.provideString(requireContext()) ?: "")
            .setView(CircularProgressIndicator(requireContext()).apply { isIndeterminate = true })
            .setPositiveButton(" ") { _, _ -> callbacks?.onDialogClicked(DialogButton.POSITIVE, tag) }
            .setNegativeButton(" ") { _, _ -> callbacks?.onDialogClicked(DialogButton.NEGATIVE, tag) }
            .setNeutralButton(" ") { _, _ -> callbacks?.onDialogClicked(DialogButton.NEUTRAL, tag) }
            .create()
        // getButton returns null until the dialog is shown, so the first render waits for the show
        // listener. It reads viewState at that point, which picks up any change made before
        // showing.
        dialog.setOnShowListener { render(dialog, viewState) }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the framework's own cancel handling.
        callbacks?.onDialogCancelled(tag)
    }

    private fun render(dialog: AlertDialog, state: ConfirmationDialogViewState) {
        // A state that requires a button press blocks cancelling by back or by touching outside
        // the dialog. This is reapplied on every render.
        isCancelable = !state.userRequiredToPressButton
        dialog.setTitle(state.title?.provideString(requireContext()))
        dialog.setMessage(state.message?.provideString(requireContext()))
        // Hiding the panels, rather than only clearing their text, keeps a null title or message
        // from leaving blank space.
        dialog.findViewById<View>(androidx.appcompat.R.id.topPanel)?.visibility = if (state.title == null) View.GONE else View.VISIBLE
        dialog.findViewById<View>(androidx.appcompat.R.id.contentPanel)?.visibility = if (state.message == null) View.GONE else View.VISIBLE
        renderButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE), state.positiveButtonText?.provideString(requireContext()), state.buttonsEnabled)
        renderButton(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), state.negativeButtonText?.provideString(requireContext()), state.buttonsEnabled)
        renderButton(dialog.getButton(AlertDialog.BUTTON_NEUTRAL), state.neutralButtonText?.provideString(requireContext()), state.buttonsEnabled)
        // The custom view holds the spinner, and its parent panel is shown only while buttons are
        // disabled. So buttonsEnabled = false shows the spinner with greyed buttons.
        dialog.findViewById<View>(androidx.appcompat.R.id.custom)?.let { custom ->
            (custom.parent as? View)?.visibility = if (state.buttonsEnabled) View.GONE else View.VISIBLE
        }
    }

    private fun renderButton(button: Button?, text: String?, enabled: Boolean) {
        button ?: return
        button.text = text
        // A null text hides the button, but an empty string keeps it visible with no label.
        button.visibility = if (text == null) View.GONE else View.VISIBLE
        button.isEnabled = enabled
    }

    companion object {
        private const val KEY_VIEW_STATE = "view_state"

        @JvmStatic
        fun newInstance(viewState: ConfirmationDialogViewState): ViewStateConfirmationDialogFragment =
            ViewStateConfirmationDialogFragment().apply {
                // The state is stored in the arguments bundle, which is restored together with the
                // fragment.
                arguments = bundleOf(KEY_VIEW_STATE to viewState)
            }
    }
}
