/*
 * Shows a dialog for adding or editing one alert on a single account and choosing which channels
 * deliver it. onCreate reads the account id from the fragment arguments and asks the injected
 * factory for a view model. onViewCreated binds every view and sends each click, and each callback
 * from the child alert views, to that view model. The fragment then redraws everything from the
 * view model's observed state, so render is the one place that decides text, visibility and
 * enabled flags. The factory must be injected before onCreate runs, and the arguments must come
 * from newInstance or the dialog fails on creation.
 */
package com.welnemex.grip.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Implements ConfigureAlertViewCallbacks so the four alert views can pass amount edits and
 * alert-type choices up to this fragment, which forwards them unchanged to the view model.
 */
class ConfigureAlertDialogFragment :
    DeprecatedBaseDialogFragment(),
    ConfigureAlertViewCallbacks {

    /**
     * Filled by inject(), and onCreate reads it, so injection has to happen before onCreate.
     */
    @Inject
    lateinit var factory: ConfigureAlertViewModel.Factory
    /**
     * Created once per onCreate, from this fragment and the account id in the arguments.
     */
    private lateinit var viewModel: ConfigureAlertViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
        // One message lambda serves both checks, so a missing bundle and a missing or null account
        // id string both throw IllegalArgumentException with the same text.
        val accountIdRequired = { "accountId is required" }
        val accountId = requireNotNull(
            requireNotNull(arguments, accountIdRequired).getString(KEY_ACCOUNT_ID)?.let { AccountId(it) },
            accountIdRequired
        )
        viewModel = factory.create(this, accountId)
    }

    override fun configureDialog(dialog: Dialog) {
        super.configureDialog(dialog)
        dialog.window?.let {
            // Keeps the keyboard hidden when the dialog opens, and resizes the window when it does
            // appear so the amount fields and buttons stay reachable above it.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_configure_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            title = findViewById(R.id.title)
            errorView = findViewById(R.id.error_view)
            // The error action only tells the view model; the error view actually disappears when
            // the next state arrives with showError false.
            errorView.setOnErrorActionListener { viewModel.onHideError() }
            depositAlertsMessage = findViewById(R.id.deposit_alerts_message)
            addBalanceAlertView = findViewById(R.id.add_balance_alert_view)
            editBalanceAlertView = findViewById(R.id.edit_balance_alert_view)
            addTransactionAlertView = findViewById(R.id.add_transaction_alert_view)
            editTransactionAlertView = findViewById(R.id.edit_transaction_alert_view)
            notifyByEmailRow = findViewById(R.id.notify_by_email_row)
            notifyByEmailCheckBox = findViewById(R.id.notify_by_email_check_box)
            notifyByEmailSubText = findViewById(R.id.notify_by_email_subtext)
            notifyByTextMessageRow = findViewById(R.id.notify_by_text_message_row)
            notifyByTextMessageCheckBox = findViewById(R.id.notify_by_text_message_check_box)
            notifyByTextMessageSubText = findViewById(R.id.notify_by_text_message_subtext)
            notifyByInAppMessageRow = findViewById(R.id.notify_by_in_app_message_row)
            notifyByInAppMessageCheckBox = findViewById(R.id.notify_by_in_app_message_check_box)

            positiveButton = findViewById(R.id.positive_button)
            // Button listeners only report clicks; labels, progress and enabled state are all set
            // later in render.
            positiveButton.setOnClickListener { viewModel.onConfigurationDialogPositiveButtonClicked() }

            negativeButton = findViewById(R.id.negative_button)
            negativeButton.setOnClickListener { viewModel.onConfigurationDialogNegativeButtonClicked() }

            positiveProgress = findViewById(R.id.positive_button_progress)
            negativeProgress = findViewById(R.id.negative_button_progress)

            // Each alert view reports onAmountChanged and onAlertTypeSelected back to this
            // fragment, whichever of them is visible.
            with(addBalanceAlertView) { callbacks = this@ConfigureAlertDialogFragment }
            with(editBalanceAlertView) { callbacks = this@ConfigureAlertDialogFragment }
            with(addTransactionAlertView) { callbacks = this@ConfigureAlertDialogFragment }
            with(editTransactionAlertView) { callbacks = this@ConfigureAlertDialogFragment }
            // A row tap only tells the view model to toggle the channel; the checkbox inside is
            // never changed here, only by render from selectedChannels.
            with(notifyByEmailRow) { setOnSingleClickListener { viewModel.onChannelToggled(AlertChannelType.EMAIL) } }
            with(notifyByTextMessageRow) { setOnSingleClickListener { viewModel.onChannelToggled(AlertChannelType.SMS) } }
            with(notifyByInAppMessageRow) { setOnSingleClickListener { viewModel.onChannelToggled(AlertChannelType.PUSH) } }
            scrollView = findViewById(R.id.scroll_view)
            scrollView.apply {
                // Shows scroll indicators at both edges so the user can tell when content is
                // clipped above or below.
                ViewCompat.setScrollIndicators(
                    this,
                    ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM
                )
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // views that no longer exist; each emission redraws the whole dialog.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    override fun onAmountChanged(amount: String) {
        viewModel.onAmountChanged(amount)
    }

    override fun onAlertTypeSelected(alertType: AlertConfigurationType) {
        viewModel.onAlertTypeSelected(alertType)
    }

    /**
     * Cancellation by back press or an outside tap is only possible while isCancelable is true,
     * which render ties to isDialogEnabled.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onConfigurationDialogCancelled()
    }

    private fun render(state: ConfigureAlertViewStateProvider) {
        // A state with no configureAlertViewState leaves every view exactly as the last render set
        // it.
        val configureAlertViewState = state.configureAlertViewState ?: return

        title.setText(
            when (configureAlertViewState.section) {
                AlertSection.BALANCE -> R.string.balance_alert
                AlertSection.TRANSACTION -> R.string.transaction_alert
                AlertSection.DEPOSIT -> R.string.deposit_alerts
                // UNKNOWN crashes the render, so the view model must never emit that section.
                AlertSection.UNKNOWN -> throw IllegalArgumentException("Invalid section: ${AlertSection.UNKNOWN}")
            }
        )

        depositAlertsMessage.isVisible = configureAlertViewState.section == AlertSection.DEPOSIT

        // At most one of the four alert views is shown, and only that one is rendered. For
        // example, section TRANSACTION with addAlert false shows only editTransactionAlertView,
        // while DEPOSIT shows none and only the deposit message.
        addBalanceAlertView.isVisible = configureAlertViewState.section == AlertSection.BALANCE && configureAlertViewState.addAlert
        if (addBalanceAlertView.isVisible) {
            addBalanceAlertView.render(configureAlertViewState)
        }
        editBalanceAlertView.isVisible = configureAlertViewState.section == AlertSection.BALANCE && !configureAlertViewState.addAlert
        if (editBalanceAlertView.isVisible) {
            editBalanceAlertView.render(configureAlertViewState)
        }
        addTransactionAlertView.isVisible = configureAlertViewState.section == AlertSection.TRANSACTION && configureAlertViewState.addAlert
        if (addTransactionAlertView.isVisible) {
            addTransactionAlertView.render(configureAlertViewState)
        }
        editTransactionAlertView.isVisible = configureAlertViewState.section == AlertSection.TRANSACTION && !configureAlertViewState.addAlert
        if (editTransactionAlertView.isVisible) {
            editTransactionAlertView.render(configureAlertViewState)
        }

        notifyByEmailSubText.text = configureAlertViewState.userEmail
        // The subtext is hidden when the email is null or blank, so an empty line never appears
        // under the row.
        notifyByEmailSubText.isVisible = !configureAlertViewState.userEmail.isNullOrBlank()
        notifyByTextMessageSubText.text = configureAlertViewState.userPhone
        notifyByTextMessageSubText.isVisible = !configureAlertViewState.userPhone.isNullOrBlank()

        // Row visibility follows the selected alert's available channels, while the checkboxes
        // follow selectedChannels, so a channel can be checked yet hidden.
        with(configureAlertViewState.selectedAlert.availableChannels) {
            notifyByEmailRow.isVisible = contains(AlertChannelType.EMAIL)
            notifyByTextMessageRow.isVisible = contains(AlertChannelType.SMS)
            notifyByInAppMessageRow.isVisible = contains(AlertChannelType.PUSH)
        }
        notifyByEmailCheckBox.isChecked = AlertChannelType.EMAIL in configureAlertViewState.selectedChannels
        notifyByTextMessageCheckBox.isChecked = AlertChannelType.SMS in configureAlertViewState.selectedChannels
        notifyByInAppMessageCheckBox.isChecked = AlertChannelType.PUSH in configureAlertViewState.selectedChannels

        with(positiveButton) {
            if (configureAlertViewState.addAlert) setText(R.string.add_alert) else setText(R.string.save)
            // isInvisible keeps the button's layout space, so the progress bar takes its place
            // without the row shifting.
            isInvisible = configureAlertViewState.showPositiveProgress
            positiveProgress.isVisible = configureAlertViewState.showPositiveProgress
            // The positive button has its own enabled flag, while the negative button and the
            // channel rows all follow isDialogEnabled.
            isEnabled = configureAlertViewState.isPositiveButtonEnabled
        }

        with(negativeButton) {
            // Add mode offers Cancel and Add alert; edit mode offers Remove and Save.
            if (configureAlertViewState.addAlert) setText(R.string.cancel) else setText(R.string.remove)
            isInvisible = configureAlertViewState.showNegativeProgress
            negativeProgress.isVisible = configureAlertViewState.showNegativeProgress
            isEnabled = configureAlertViewState.isDialogEnabled
        }

        with(notifyByEmailRow) {
            isEnabled = configureAlertViewState.isDialogEnabled
        }
        with(notifyByTextMessageRow) {
            isEnabled = configureAlertViewState.isDialogEnabled
        }
        with(notifyByInAppMessageRow) {
            isEnabled = configureAlertViewState.isDialogEnabled
        }
        if (configureAlertViewState.showError) {
            // The second argument is true only when visibility actually changes. Showing an error
            // on a hidden view passes true, and a repeat render while it is already shown passes
            // false.
            errorView.showError(getString(R.string.oops_something_went_wrong_on_our_end), !errorView.isVisible)
        } else {
            errorView.hideError(errorView.isVisible)
        }

        // Locks out back press and outside taps while the dialog is disabled, as it is while the
        // progress bars run.
        isCancelable = configureAlertViewState.isDialogEnabled
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "accountId"

        /**
         * The only way this file sets the account id argument that onCreate requires; the raw
         * string is wrapped in AccountId there.
         */
        fun newInstance(accountId: String): ConfigureAlertDialogFragment {
            return ConfigureAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ACCOUNT_ID, accountId)
                }
            }
        }
    }

    /**
     * Supplies the factory field; it must run before onCreate calls factory.create.
     */
    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    // region view dependencies
    lateinit var scrollView: ScrollView
    /**
     * Every view field is assigned in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var errorView: SignInErrorView
    lateinit var depositAlertsMessage: TextView
    lateinit var addBalanceAlertView: AddBalanceAlertView
    lateinit var editBalanceAlertView: EditBalanceAlertView
    lateinit var addTransactionAlertView: AddTransactionAlertView
    lateinit var editTransactionAlertView: EditTransactionAlertView
    lateinit var notifyByEmailRow: View
    lateinit var notifyByEmailCheckBox: CheckBox
    lateinit var notifyByEmailSubText: TextView
    lateinit var notifyByTextMessageRow: View
    lateinit var notifyByTextMessageCheckBox: CheckBox
    lateinit var notifyByTextMessageSubText: TextView
    lateinit var notifyByInAppMessageRow: View
    lateinit var notifyByInAppMessageCheckBox: CheckBox
    lateinit var positiveButton: Button
    lateinit var negativeButton: Button
    lateinit var positiveProgress: ProgressBar
    lateinit var negativeProgress: ProgressBar
    // endregion
}
