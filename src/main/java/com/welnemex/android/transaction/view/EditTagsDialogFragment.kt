/*
 * Shows a dialog for editing the tags of one transaction. It can also add a new tag. Clicks and
 * typed text go to EditTagsViewModel. The fragment renders what the view model emits: viewState
 * switches between the Loading, TagList and AddTag sub-screens, dismiss closes the dialog, and
 * showSuccessSnackbar posts a fragment result through showTransactionDetailsSuccess. The
 * controller must be set in onViewCreated before the observers are attached, because render reads
 * it. The list adapter is detached again in onDestroyView.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentEditTagsBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.tags.EditTagsRecyclerController
import com.welnemex.android.transaction.presentation.tags.EditTagsSubScreenState
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModel
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory
import com.welnemex.android.transaction.presentation.tags.EditTagsViewState
import com.welnemex.android.utils.exhaustive

class EditTagsDialogFragment(factory: EditTagsViewModelFactory) : BaseDialogFragment() {

    private val args by parcelableArgs<TransactionDestinations.EditTagsDialog.Args>()

    private val transactionId by lazy { TransactionId(args.transactionId) }
    private val viewModel by viewModels<EditTagsViewModel> { factory }
    private val views by viewBindings(FragmentEditTagsBinding::bind)
    /**
     * Set in onViewCreated before any observer can call render, so render never reads it
     * uninitialised.
     */
    private lateinit var controller: EditTagsRecyclerController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_tags, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is made for each view, and every tag click is forwarded to the view
        // model.
        controller = EditTagsRecyclerController(viewModel::onTagClicked)
        views.tagsList.layoutManager = LinearLayoutManager(requireContext())
        views.tagsList.adapter = controller.adapter

        views.errorBanner.setOnErrorClickedListener { viewModel.onErrorAcknowledged() }
        views.addATag.setOnSingleClickListener { viewModel.onAddTagClicked() }
        views.cancelSelection.setOnSingleClickListener { viewModel.onCancelled() }
        views.saveSelection.setOnSingleClickListener { viewModel.onOkClicked() }
        views.cancelAdd.setOnSingleClickListener { viewModel.onAddNewTagCancelled() }
        views.okAdd.setOnSingleClickListener {
            // The text is sent first, then the field is cleared and the keyboard hidden, so the
            // next add starts from an empty field.
            viewModel.onAddNewTag(views.newTagEditText.text.toString())
            views.newTagEditText.setText("")
            ViewUtil.hideKeyboard(views.newTagEditText)
        }
        views.newTagEditText.addAfterTextChangedListener {
            views.okAdd.isEnabled = it.isNotEmpty()
        }
        // The listener above reacts only to later edits, so this sets the initial state, for
        // example keeping okAdd enabled when text is restored into the field.
        views.okAdd.isEnabled = !views.newTagEditText.text.isNullOrEmpty()

        // Observers are tied to the view lifecycle, so render never runs against a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.dismiss.observe(viewLifecycleOwner) { dismiss() }
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            showTransactionDetailsSuccess(R.string.transaction_tags_updated_successfully)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView of the destroyed view is not kept attached to
        // the adapter of the controller held by this fragment.
        views.tagsList.adapter = null
    }

    private fun render(vs: EditTagsViewState) {
        // Visibility changes between sub-screens are animated, but the list's own children are
        // excluded so row updates are not swept into the transition.
        val transition = AutoTransition().apply { excludeChildren(views.tagsList, true) }
        TransitionManager.beginDelayedTransition(views.root as ViewGroup, transition)

        // While progress is shown, neither back nor a touch outside can close the dialog; when
        // showingProgress is false, both work again.
        this.isCancelable = !vs.showingProgress
        this.dialog?.setCanceledOnTouchOutside(!vs.showingProgress)

        when (vs.subScreenState) {
            EditTagsSubScreenState.Loading -> {
                views.tags.visibility = View.GONE
                views.addTags.visibility = View.GONE
                views.loading.visibility = View.VISIBLE
            }
            EditTagsSubScreenState.TagList -> {
                views.tags.visibility = View.VISIBLE
                views.addTags.visibility = View.GONE
                views.loading.visibility = View.GONE

                // List data and enabled state are pushed only in the TagList branch, so in the
                // other sub-screens the controller keeps its last values.
                controller.allTags = vs.allTags
                controller.selectedTags = vs.selectedTags

                controller.enabled = !vs.showingProgress
                views.progress.isVisible = vs.showingProgress
                // INVISIBLE rather than GONE keeps the save button's space in the layout while it
                // is hidden.
                views.saveSelection.visibility = if (vs.showingProgress) View.INVISIBLE else View.VISIBLE
                views.cancelSelection.isEnabled = !vs.showingProgress
                views.addATag.isEnabled = !vs.showingProgress

                // The error banner is only updated here, so in Loading or AddTag it keeps whatever
                // state it last had.
                if (vs.showError) {
                    views.errorBanner.visibility = View.VISIBLE
                    views.errorBanner.render(errorText = getString(R.string.oops_something_went_wrong_on_our_end))
                } else {
                    views.errorBanner.visibility = View.GONE
                }
            }
            EditTagsSubScreenState.AddTag -> {
                views.tags.visibility = View.GONE
                views.addTags.visibility = View.VISIBLE
                views.loading.visibility = View.GONE
            }
        }.exhaustive
    }
}
