package com.welnemex.grip.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A message with a positive and an optional negative button. The clicks go to the [Callbacks] of
 * the activity or of the parent fragment, whichever owns the dialog, together with the dialog's
 * tag. Everything it shows travels in its arguments, so a recreated dialog looks the same.
 */
open class ConfirmationDialogFragment<C : ConfirmationDialogFragment.Callbacks> : DeprecatedBaseDialogFragment() {

    interface Callbacks {
        fun onDialogPositiveClicked(tag: String?)
        fun onDialogNegativeClicked(tag: String?)
    }

    /**
     * The owner the clicks are reported to, or null when it does not implement [Callbacks].
     */
    @Suppress("UNCHECKED_CAST")
    protected val callbacks: C?
        get() = (if (requireArguments().getBoolean(KEY_OWNED_BY_ACTIVITY)) activity else parentFragment) as? C

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        isCancelable = arguments.getBoolean(KEY_CANCELABLE, true)
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(arguments.getString(KEY_MESSAGE) ?: getString(arguments.getInt(KEY_MESSAGE_RES_ID)))
            .setPositiveButton(arguments.getInt(KEY_POSITIVE_RES_ID)) { _, _ ->
                onPositiveClicked()
                callbacks?.onDialogPositiveClicked(tag)
            }
        val title = arguments.getString(KEY_TITLE)
            ?: arguments.getInt(KEY_TITLE_RES_ID).takeIf { it != 0 }?.let { getString(it) }
        title?.let { builder.setTitle(it) }
        arguments.getInt(KEY_NEGATIVE_RES_ID).takeIf { it != 0 }?.let { negativeResId ->
            builder.setNegativeButton(negativeResId) { _, _ ->
                onNegativeClicked()
                callbacks?.onDialogNegativeClicked(tag)
            }
        }
        return builder.create()
    }

    override fun getDialog(): AlertDialog? = super.getDialog() as AlertDialog?

    /**
     * Runs before the owner hears of the positive click.
     */
    protected open fun onPositiveClicked() = Unit

    /**
     * Runs before the owner hears of the negative click.
     */
    protected open fun onNegativeClicked() = Unit

    /**
     * Puts the button texts of the arguments on the given buttons again, for subclasses that
     * change the buttons once the dialog shows.
     */
    protected fun configureDialogButtonsText(positiveButton: Button?, negativeButton: Button?) {
        val arguments = requireArguments()
        positiveButton?.setText(arguments.getInt(KEY_POSITIVE_RES_ID))
        arguments.getInt(KEY_NEGATIVE_RES_ID).takeIf { it != 0 }?.let { negativeButton?.setText(it) }
    }

    /**
     * Collects what the dialog shows. By default it has no title and no negative button, is owned
     * by the activity and can be cancelled.
     */
    class Builder private constructor(@StringRes positiveResId: Int) {

        val bundle = Bundle().apply {
            putInt(KEY_POSITIVE_RES_ID, positiveResId)
            putBoolean(KEY_OWNED_BY_ACTIVITY, true)
            putBoolean(KEY_CANCELABLE, true)
        }

        constructor(message: String, @StringRes positiveResId: Int) : this(positiveResId) {
            bundle.putString(KEY_MESSAGE, message)
        }

        constructor(@StringRes messageResId: Int, @StringRes positiveResId: Int) : this(positiveResId) {
            bundle.putInt(KEY_MESSAGE_RES_ID, messageResId)
        }

        fun withTitle(title: String): Builder = apply { bundle.putString(KEY_TITLE, title) }

        fun withTitleResId(@StringRes titleResId: Int): Builder = apply { bundle.putInt(KEY_TITLE_RES_ID, titleResId) }

        fun withNegativeResId(@StringRes negativeResId: Int): Builder = apply { bundle.putInt(KEY_NEGATIVE_RES_ID, negativeResId) }

        /**
         * False hands the clicks to the parent fragment instead of the activity.
         */
        fun withOwnedByActivity(ownedByActivity: Boolean): Builder = apply { bundle.putBoolean(KEY_OWNED_BY_ACTIVITY, ownedByActivity) }

        fun setCancelable(cancelable: Boolean): Builder = apply { bundle.putBoolean(KEY_CANCELABLE, cancelable) }

        fun build(): ConfirmationDialogFragment<Callbacks> =
            ConfirmationDialogFragment<Callbacks>().also { it.arguments = Bundle(bundle) }
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_MESSAGE_RES_ID = "messageResId"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_RES_ID = "titleResId"
        private const val KEY_POSITIVE_RES_ID = "positiveResId"
        private const val KEY_NEGATIVE_RES_ID = "negativeResId"
        private const val KEY_OWNED_BY_ACTIVITY = "ownedByActivity"
        private const val KEY_CANCELABLE = "cancelable"
    }
}
