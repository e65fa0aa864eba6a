/*
 * Shows one ACH batch's details and lets the user choose an offset account and an effective date,
 * toggle reset-to-zero, and approve the batch. The view model is created in onCreate, views are
 * bound in onCreateView, and onViewCreated connects user input to view-model calls and starts
 * observing state. Each emitted AchBatchesViewState is redrawn in full by render. Dialog
 * selections come back through the two Callbacks interfaces and are passed on to the view model,
 * which then emits a new state. The offset-account dialog is shown or dismissed only from state,
 * while the effective-date dialog opens directly on click.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.smallbusiness.achbatch.dialog.EffectiveDateSelectionDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Implements both dialog callback interfaces so dialogs shown on childFragmentManager can report
 * back; each callback only forwards to viewModel.
 */
class AchBatchDetailFragment : BaseFragment(), OffsetAccountSelectionDialogFragment.Callbacks,
        EffectiveDateSelectionDialogFragment.Callbacks {

    /**
     * Filled by inject(fragmentComponent); it must be set before onCreate reads it, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory
    /**
     * Created in onCreate by passing this fragment to the factory, so it is usable from
     * onViewCreated onward.
     */
    lateinit var viewModel: AchBatchesViewModel

    /**
     * All view fields below are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException. contentContainer is also the root that render
     * animates.
     */
    lateinit var contentContainer: ViewGroup
    lateinit var editContainer: View
    lateinit var errorContainer: View
    lateinit var progress: View
    lateinit var content: View
    lateinit var offsetAccountContainer: View
    lateinit var offsetAccountDivider: View
    lateinit var effectiveDateContainer: View
    lateinit var achName: TextView
    lateinit var achCompanyName: TextView
    lateinit var achCode: TextView
    lateinit var achDebitAmount: TextView
    lateinit var achCreditAmount: TextView
    lateinit var achResetAmountRow: View
    lateinit var achResetAmountSwitch: SwitchCompat
    lateinit var achOffsetAccount: TextView
    lateinit var achEffectiveDate: TextView
    lateinit var achPreInitMessage: TextView
    lateinit var approve: BodyFooterButtonView

    companion object {
        /**
         * Tags let findFragmentByTag find an already shown dialog again, so render can reuse it
         * instead of stacking a second copy.
         */
        const val TAG_OFFSET_ACCOUNT_DIALOG = "tagOffsetAccountDialog"
        const val TAG_EFFECTIVE_DATE_DIALOG = "tagEffectiveDateDialog"
        fun newInstance() = AchBatchDetailFragment()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_ach_batch_detail, container, false).apply {
            with(this) {
                contentContainer = findViewById(R.id.content_container)
                progress = findViewById(R.id.ach_batches_progress_view)
                content = findViewById(R.id.content)
                editContainer = findViewById(R.id.batch_controls)
                errorContainer = findViewById(R.id.error_container)
                offsetAccountContainer = findViewById(R.id.offset_account_container)
                offsetAccountDivider = findViewById(R.id.offset_account_divider)
                effectiveDateContainer = findViewById(R.id.effective_date_container)

                achName = findViewById(R.id.name)
                achCompanyName = findViewById(R.id.company_name)
                achCode = findViewById(R.id.code)
                achDebitAmount = findViewById(R.id.debit_amount)
                achCreditAmount = findViewById(R.id.credit_amount)
                achResetAmountRow = findViewById(R.id.reset_amount_container)
                achResetAmountSwitch = findViewById(R.id.reset_amount_switch)
                achOffsetAccount = findViewById(R.id.offset_account_select)
                achEffectiveDate = findViewById(R.id.effective_date_select)
                achPreInitMessage = findViewById(R.id.pre_init_message)
                approve =  findViewById(R.id.approve)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A row tap toggles the switch, which fires the checked-change listener below, so tapping
        // either the row or the switch ends in the same view-model call.
        linkSwitchRowClickListener(achResetAmountRow, achResetAmountSwitch)

        // render also sets isChecked from state; a value that differs from the current one fires
        // this listener again and reports that value back to the view model.
        achResetAmountSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onResetAmountToZeroClicked(isChecked)
        }

        approve.setOnButtonClickListener {
            viewModel.onAchBatchApproveClicked()
        }

        offsetAccountContainer.setOnClickListener {
            viewModel.onOffsetAccountEditClicked()
        }

        // Observed with viewLifecycleOwner so render is not called after the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(viewState: AchBatchesViewState) {
        // Visibility and layout changes in this pass are animated, except on the approve button,
        // whose enabled and progress state changes without a transition.
        val autoTransition = AutoTransition().apply {
            excludeTarget(approve, true)
        }
        TransitionManager.beginDelayedTransition(contentContainer, autoTransition)
        with (viewState) {
            progress.isVisible = showingLoadingProgress
            // Content appears only when loading is finished and a detail exists; for example,
            // loading true hides content even if a detail is present.
            content.isVisible = !viewState.showingLoadingProgress && viewState.renderableAchBatchDetail != null

            viewState.renderableAchBatchDetail?.also { detail ->
                with(detail) {
                    achName.text = name
                    achCompanyName.text = companyName
                    achCode.text = code
                    achDebitAmount.text = totalDebits.provideString(requireContext())
                    achCreditAmount.text = totalCredits.provideString(requireContext())

                    achPreInitMessage.text = detail.preInitMessage

                    // Falls back to the select prompt while no account is chosen.
                    achOffsetAccount.text = selectedOffsetAccount?.pseudoName
                            ?: getString(R.string.select)
                    // The LocalDate is converted at UTC start of day before being passed to the
                    // UTC formatter; with no date the select prompt is shown.
                    achEffectiveDate.text = selectedEffectiveDate?.let { DateFormatUtil.getSingleDateFormatUTC(it.toDateTimeAtStartOfDay(DateTimeZone.UTC).toDate()) } ?: getString(R.string.select)

                    // The edit controls and the error container are always opposite, so exactly
                    // one of them is visible.
                    editContainer.isVisible = shouldShowEditControls
                    errorContainer.isVisible = !shouldShowEditControls
                    offsetAccountContainer.isVisible = shouldShowOffsetAccount
                    offsetAccountDivider.isVisible = shouldShowOffsetAccount
                    achResetAmountSwitch.isChecked = detail.resetAmountToZero
                    approve.isButtonEnabled = approveButtonEnabled
                    approve.showProgress(isApproving)
                    // The three editable rows are disabled while approval is running and after it
                    // has finished.
                    achResetAmountRow.isEnabled = !isApproving && !isApproved
                    offsetAccountContainer.isEnabled = !isApproving && !isApproved
                    effectiveDateContainer.isEnabled = !isApproving && !isApproved

                    // While approving, both values are grey; otherwise each one is grey until a
                    // value is selected and then uses the theme color.
                    if (isApproving) {
                        achOffsetAccount.setTextColor(secondaryTextColor())
                        achEffectiveDate.setTextColor(secondaryTextColor())
                    } else {
                        if (selectedOffsetAccount == null) {
                            achOffsetAccount.setTextColor(secondaryTextColor())
                        } else {
                            achOffsetAccount.setTextColor(themeTextColor())
                        }

                        if (selectedEffectiveDate == null) {
                            achEffectiveDate.setTextColor(secondaryTextColor())
                        } else {
                            achEffectiveDate.setTextColor(themeTextColor())
                        }
                    }
                }

                // Runs on every render with a detail: a null selection state dismisses any open
                // dialog, and a non-null one is pushed to the existing or new dialog.
                renderOffsetAccountDialog(viewState.renderableAchBatchDetail?.offsetAccountSelectionViewState)

                if (viewState.renderableAchBatchDetail != null) {
                    // The click listener captures this render's viewState, so it opens with these
                    // effectiveDates and the date selected at this render.
                    effectiveDateContainer.setOnClickListener {
                        EffectiveDateSelectionDialogFragment.newInstance(viewState.effectiveDates,
                                viewState.renderableAchBatchDetail?.selectedEffectiveDate)
                                .show(childFragmentManager, TAG_EFFECTIVE_DATE_DIALOG)
                    }
                } else {
                    effectiveDateContainer.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Makes the whole row act as the switch's touch target.
     */
    private fun linkSwitchRowClickListener(rowView: View, switchView: SwitchCompat) {
        rowView.setOnClickListener {
            switchView.toggle()
        }
    }

    private fun renderOffsetAccountDialog(viewState: OffsetAccountSelectionViewState?) {
        // Nullable cast, so a missing dialog gives null rather than throwing.
        val dialogFragment = childFragmentManager.findFragmentByTag(TAG_OFFSET_ACCOUNT_DIALOG) as OffsetAccountSelectionDialogFragment?
        if (viewState == null) {
            dialogFragment?.dismiss()
        } else {
            // A new dialog is created and shown only when none is found under the tag.
            val f = dialogFragment ?: OffsetAccountSelectionDialogFragment.newInstance().apply {
                show(this@AchBatchDetailFragment.childFragmentManager, TAG_OFFSET_ACCOUNT_DIALOG)
            }
            f.render(viewState)
        }
    }

    /**
     * Forwarded so the view model can clear the selection state, which makes the next render
     * dismiss the dialog.
     */
    override fun onOffsetAccountSelectionCancelled() {
        viewModel.onOffsetAccountSelectionCancelled()
    }

    override fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount) {
        viewModel.onOffsetAccountSelected(offsetAccount)
    }

    override fun onEffectiveDateSelected(effectiveDate: LocalDate) {
        viewModel.onEffectiveDateSelected(effectiveDate)
    }

    /**
     * Colors are resolved from theme attributes on each call; requireContext throws if the
     * fragment is detached.
     */
    private fun secondaryTextColor() = requireContext().getColorIntFromAttr(R.attr.body_text_secondary_color)

    private fun themeTextColor() = requireContext().getColorIntFromAttr(R.attr.body_text_theme_color)
}
