/*
 * Shows the payment notes editor as a frameless dialog. The inflated root is used as the
 * PaymentNotesView, and its user actions go straight to the view model. Each view state the view
 * model emits is rendered back into that view. The view model must be assigned before the view is
 * created, because nothing here sets it.
 */
package com.welnemex.grip.payment.process.notes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class PaymentNotesDialogFragment : DeprecatedBaseDialogFragment() {

    lateinit var notesView: PaymentNotesView

    lateinit var viewModel: PaymentNotesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_notes_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's root element must be a PaymentNotesView, or this cast throws.
        notesView = view as PaymentNotesView
        notesView.callbacks = viewModel

        // Observing with viewLifecycleOwner stops rendering once the dialog's view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            notesView.render(it.paymentNotesState)
        }
    }

    /**
     * The view model is told about a back press or outside-touch cancel, just as it is when the
     * cancel button is pressed.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onNotesCancelled()
    }

    companion object {

        fun newInstance() = PaymentNotesDialogFragment()
    }
}
