/*
 * Builds the layout in code: a notes field, an error text, a progress bar, and cancel and save
 * buttons. Every user action goes to the view model: text changes, save, cancel and taps on the
 * error. The view model's viewState, dismiss and showSuccessSnackbar streams then drive the views.
 * The edited text therefore lives in the view model, and the field only mirrors it.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.EditNotesViewModel
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory

/**
 * Edits a transaction's notes. The view model factory comes in through the constructor, so
 * whatever recreates this fragment must be able to supply one.
 */
class EditNotesDialogFragment(factory: EditNotesViewModelFactory) : BaseDialogFragment() {

    private val args by parcelableArgs<TransactionDestinations.EditNotesDialog.Args>()

    /**
     * The view model is created lazily on first access, once the arguments are readable. The
     * factory runs only if no view model exists yet for this fragment.
     */
    private val viewModel by viewModels<EditNotesViewModel> { factory.create(TransactionId(args.transactionId)) }

    /**
     * These views are assigned in onCreateView and read in onViewCreated, which always runs after
     * it.
     */
    private lateinit var notes: EditText
    private lateinit var error: TextView
    private lateinit var progress: ProgressBar
    private lateinit var save: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        notes = EditText(context).apply { setHint(R.string.notes) }
        // The error text is fixed; only its visibility follows the state.
        error = TextView(context).apply { setText(R.string.oops_something_went_wrong_on_our_end_please_try_again) }
        progress = ProgressBar(context)
        save = Button(context).apply { setText(R.string.save) }
        val cancel = Button(context).apply { setText(R.string.cancel) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(notes)
            addView(error)
            addView(progress)
            addView(LinearLayout(context).apply {
                addView(cancel)
                addView(save)
            })
            // cancel is a local variable, so its listener is attached here while the other
            // listeners are attached in onViewCreated.
            cancel.setOnClickListener { viewModel.onCancel() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        save.setOnClickListener { viewModel.onSave() }
        error.setOnClickListener { viewModel.onErrorAcknowledged() }
        // Every text change reports to the view model, including the setText below. Because that
        // setText runs only when the text differs, the echoed value matches the state and the loop
        // stops.
        notes.addAfterTextChangedListener { viewModel.onNotesChanged(it.toString()) }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            // Only text that differs is written back, so typing keeps its cursor.
            if (notes.text.toString() != state.notes) notes.setText(state.notes)
            // Tapping the visible error calls onErrorAcknowledged, so whether the error stays
            // shown is up to the state that follows.
            error.isVisible = state.isError
            progress.isVisible = state.isSaving
            // Save is disabled while saving, so a second tap cannot start another save.
            save.isEnabled = !state.isSaving
        }
        viewModel.dismiss.observe(viewLifecycleOwner) { dismiss() }
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            showTransactionDetailsSuccess(R.string.transaction_notes_updated_successfully)
        }
    }
}
