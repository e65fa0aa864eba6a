package com.welnemex.android.settings.view.versioninfo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.settings.R

/**
 * Asks for the developer options password. It lives inside [VersionInfoFragment] and reports to
 * that fragment's view model; a wrong password keeps the dialog open and shows the result.
 */
class DeveloperPasswordDialogFragment : BaseDialogFragment() {

    private val viewModel
        get() = (requireParentFragment() as VersionInfoFragment).viewModel

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        val passwordInput = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.password)
            doAfterTextChanged { viewModel.passwordChanged(it?.toString().orEmpty()) }
        }
        viewModel.viewState.observe(this) { state ->
            passwordInput.error = state.passwordResult?.provideString(requireContext())
            if (state.currentPassword == null && passwordInput.text.isNotEmpty()) {
                passwordInput.text.clear()
            }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.developer_options)
            .setView(passwordInput)
            .setPositiveButton(R.string.submit, null)
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.dialogCancelled() }
            .create()
        // The positive button is wired after showing, so a wrong password doesn't close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.submitPassword()
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.dialogCancelled()
    }

    companion object {
        fun newInstance() = DeveloperPasswordDialogFragment()
    }
}
