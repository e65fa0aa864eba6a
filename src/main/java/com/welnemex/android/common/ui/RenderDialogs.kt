/*
 * Renders dialogs from view state. A caller passes the wanted dialog, or null, and the private
 * FragmentManager functions compare it with the fragment already under the tag, then show, update
 * or dismiss that fragment. Fragments use their child fragment manager and activities their
 * support fragment manager. The @JvmName functions give Java callers plain static calls.
 */
package com.welnemex.android.common.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * Shows the dialog tagged [tag] with [viewState], updates it when it is already shown, or
 * dismisses it when [viewState] is null. Presses go to this fragment's
 * [ViewStateConfirmationDialogFragment.Callbacks].
 */
fun Fragment.renderConfirmationDialog(dialogViewState: ConfirmationDialogViewState?, tag: String) {
    childFragmentManager.renderConfirmationDialog(dialogViewState, tag)
}

fun FragmentActivity.renderConfirmationDialog(viewState: ConfirmationDialogViewState?, tag: String) {
    supportFragmentManager.renderConfirmationDialog(viewState, tag)
}

@JvmName("renderConfirmationDialogIn")
fun renderConfirmationDialog(host: Fragment, dialog: ConfirmationDialogViewState?, tag: String) =
    host.renderConfirmationDialog(dialog, tag)

private fun FragmentManager.renderConfirmationDialog(viewState: ConfirmationDialogViewState?, tag: String) {
    // Once state is saved, a fragment transaction would throw, so the call does nothing; nothing
    // is queued to run later.
    if (isStateSaved) return
    // A fragment of another type under this tag counts as no dialog.
    val shown = findFragmentByTag(tag) as? ViewStateConfirmationDialogFragment
    when {
        viewState == null -> shown?.dismiss()
        // showNow commits at once, so a second render in the same pass finds this dialog instead
        // of adding another.
        shown == null -> ViewStateConfirmationDialogFragment.newInstance(viewState).showNow(this, tag)
        // Equal state leaves the shown dialog untouched, so it is not updated for nothing.
        shown.viewState != viewState -> shown.viewState = viewState
    }
}

/**
 * Shows a progress dialog with [message] under [tag], or dismisses it when [message] is null.
 */
fun Fragment.renderProgressDialog(message: StringProvider?, tag: String) {
    // The message is turned into a String here, because the shared private function shows and
    // updates plain strings.
    childFragmentManager.renderProgressDialog(message?.provideString(requireContext()), tag)
}

@JvmName("renderProgressDialogIn")
fun renderProgressDialog(host: Fragment, message: StringProvider?, tag: String) =
    host.renderProgressDialog(message, tag)

fun Fragment.renderProgressDialog(@StringRes message: Int?, tag: String) {
    childFragmentManager.renderProgressDialog(message?.let { getString(it) }, tag)
}

fun FragmentActivity.renderProgressDialog(message: StringProvider?, tag: String) {
    supportFragmentManager.renderProgressDialog(message?.provideString(this), tag)
}

fun FragmentActivity.renderProgressDialog(@StringRes message: Int?, tag: String) {
    supportFragmentManager.renderProgressDialog(message?.let { getString(it) }, tag)
}

private fun FragmentManager.renderProgressDialog(message: String?, tag: String) {
    if (isStateSaved) return
    val shown = findFragmentByTag(tag) as? ProgressDialogFragment
    when {
        // Unlike the confirmation dialog, a shown progress dialog is given the message on every
        // call, even when the text is the same.
        message == null -> shown?.dismiss()
        shown == null -> ProgressDialogFragment.newInstance(message).showNow(this, tag)
        else -> shown.message = message
    }
}
