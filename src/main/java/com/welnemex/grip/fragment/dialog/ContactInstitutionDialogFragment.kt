package com.welnemex.grip.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.model.InstitutionsUpdatedEvent
import com.welnemex.grip.module.FragmentComponent
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * A customized [ConfirmationDialogFragment] which asks the user if they would like to call their institution, which uses
 * their primary institution's phone number in the [PrimaryInstitution] model.
 */
class ContactInstitutionDialogFragment : ConfirmationDialogFragment<ConfirmationDialogFragment.Callbacks>(), LoaderManager.LoaderCallbacks<PrimaryInstitution> {
    @Inject
    lateinit var bus: GripBus

    /**
     * The loader id provided by the [LoaderIdProvider].
     */
    private val loaderId: Int
        get() = (activity as LoaderIdProvider).provideContactInstitutionDialogLoaderId()

    /**
     * The phone number of the user's primary institution that they will be calling if they choose to do so.
     */
    private var institutionPhoneNumber: String? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Override on show in order to configure button text
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is AlertDialog) {
            // Button text and enabled state are applied once the dialog is shown, because
            // AlertDialog buttons are not available before then.
            dialog.setOnShowListener(DialogInterface.OnShowListener {
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                configureDialogButtonsText(positiveButton, negativeButton)

                // Disable the positive button if no phone number is given, has no reason to be called
                if (institutionPhoneNumber.isNullOrEmpty()) {
                    positiveButton.isEnabled = false
                }
            })
        }

        return dialog
    }

    /**
     * Nothing is dialed while the number is still null, which covers a tap before the loader has
     * finished.
     */
    override fun onPositiveClicked() {
        institutionPhoneNumber?.let {
            callPhoneNumber(requireActivity(), it)
        }
    }

    /**
     * The hosting activity must implement LoaderIdProvider or the loaderId getter throws
     * ClassCastException. restartLoader replaces any earlier loader with this id, so each attach
     * fetches fresh data.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        loaderManager.restartLoader(loaderId, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<PrimaryInstitution> {
        // Pull the user's primary institution from the main institution loader
        return DataProvidedLoader(activity, MainInstitutionDataProvider())
    }

    /**
     * The dialog may not exist yet. In that case the show listener sets the button state from
     * institutionPhoneNumber instead.
     */
    override fun onLoadFinished(loader: Loader<PrimaryInstitution>, data: PrimaryInstitution) {
        institutionPhoneNumber = data.phoneNumber
        val positiveButton = this.dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        if (positiveButton != null) {
            positiveButton.isEnabled = !institutionPhoneNumber.isNullOrEmpty()
        }
    }

    override fun onResume() {
        super.onResume()

        // The fragment is subscribed only between onResume and onPause, so institution updates are
        // handled only while it is resumed.
        bus.registerForReplay(this)
    }

    override fun onPause() {
        // Unregistering before super.onPause mirrors the registration after super.onResume.
        bus.unregister(this)

        super.onPause()
    }

    /**
     * Restart the loader for primary institution when the bus notifies the fragment the list of institutions has been
     * updated
     */
    @Subscribe
    fun onInstitutionsUpdated(event: InstitutionsUpdatedEvent) {
        // Restarting rather than initializing the loader discards the earlier result, so a changed
        // primary institution is reloaded.
        loaderManager.restartLoader(loaderId, null, this)
    }

    override fun onLoaderReset(loader: Loader<PrimaryInstitution>) {}

    interface LoaderIdProvider {

        /**
         * Return the loader id to be used by this class.
         */
        fun provideContactInstitutionDialogLoaderId(): Int
    }

    /**
     * [Builder] for [ContactInstitutionDialogFragment].
     */
    class Builder private constructor(private val builder: ConfirmationDialogFragment.Builder) {

        /**
         * Set the text of the confirmation dialog.
         *
         * @param message Text to be displayed
         */
        constructor(message: String) : this(ConfirmationDialogFragment.Builder(message, R.string.call_now))

        /**
         * Set the text of the confirmation dialog.
         *
         * @param messageResId String resource to be displayed
         */
        constructor(@StringRes messageResId: Int) : this(ConfirmationDialogFragment.Builder(messageResId, R.string.call_now))

        /**
         * This runs for both public constructors. It defaults the negative button to "close" and
         * makes the dialog non-cancelable. Later calls to withNegativeResId or setCancelable
         * override these defaults.
         */
        init {
            (builder.withNegativeResId(R.string.close) as ConfirmationDialogFragment.Builder).setCancelable(false)
        }

        /**
         * Set the title that will be displayed for the dialog.
         *
         * @param titleResId String resource to be displayed
         */
        fun withTitleResId(@StringRes titleResId: Int): Builder {
            builder.withTitleResId(titleResId)
            return this
        }

        /**
         * Set the title that will be displayed for the dialog.
         *
         * @param title Text to be displayed
         */
        fun withTitle(title: String): Builder {
            builder.withTitle(title)
            return this
        }

        /**
         * Determine whether the dialog should be owned by the activity
         *
         * @param ownedByActivity True if the dialog should be owned by the activity, false if it should be owned by the fragment
         */
        fun withOwnedByActivity(ownedByActivity: Boolean): Builder {
            builder.withOwnedByActivity(ownedByActivity)
            return this
        }

        /**
         * Sets whether this dialog is cancelable or not.  Default is false.
         */
        fun setCancelable(cancelable: Boolean): Builder {
            builder.setCancelable(cancelable)
            return this
        }

        /**
         * Override the negative button text, which by default shows close
         *
         * @param negativeResId String resource to be displayed
         */
        fun withNegativeResId(@StringRes negativeResId: Int): Builder {
            builder.withNegativeResId(negativeResId)
            return this
        }

        /**
         * Creates the [ContactInstitutionDialogFragment].
         *
         * @return Fragment with all the fields set as indicated by specified methods
         */
        fun build(): ContactInstitutionDialogFragment {
            // All settings travel in the arguments bundle, so a recreated fragment keeps them.
            val fragment = ContactInstitutionDialogFragment()
            fragment.arguments = builder.bundle
            return fragment
        }
    }
}
