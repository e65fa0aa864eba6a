/*
 * Shows the EULA in a dialog that can't be cancelled and reports acceptance to the hosting
 * activity through Callbacks before dismissing itself. If a confirmation label exists, the accept
 * button stays disabled until the checkbox is ticked. Otherwise the checkbox and link are hidden
 * and the button starts enabled. The EULA text and its updated date follow the view model's view
 * state.
 */
package com.welnemex.grip.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.welnemex.setLongHtmlText
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.EulaDialogFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class EulaDialogFragment(
    private val viewModelFactory: () -> EulaDialogViewModel.Factory
) :
    BaseDialogFragment() {

    interface Callbacks {
        fun onEulaAccepted()
    }

    /**
     * The factory lambda runs only when this fragment's store has no view model yet, so later
     * recreations reuse the same instance.
     */
    private val viewModel by viewModels<EulaDialogViewModel> { viewModelFactory().create() }
    /**
     * Holds the latest text-rendering coroutine so that the next state can cancel it.
     */
    var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.eula_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: EulaDialogFragmentBinding = EulaDialogFragmentBinding.bind(view)
        /**
         * We do NOT want to dismiss via Back/Home/etc.. Dismissal should only happen
         * upon affirmation in the "I Agree" button
         */
        isCancelable = false

        binding.acceptCheckbox.setOnCheckedChangeListener { _, isChecked -> binding.acceptButton.isEnabled = isChecked }
        // The hosting activity must implement Callbacks: the nullable cast skips the call when
        // there is no activity, but throws for an activity of another type.
        binding.acceptButton.setOnSingleClickListener {
            (activity as Callbacks?)?.onEulaAccepted()
            dismiss()
        }
        binding.eulaText.enableHtmlLinks()
        binding.acceptLink.enableHtmlLinks()

        val context = requireContext()
        val acceptanceLabel = viewModel.getEulaConfirmationString(context)
        // Null means the themed strings give no usable label, so accepting needs no checkbox.
        if (acceptanceLabel == null) {
            binding.acceptCheckbox.visibility = View.GONE
            binding.acceptLink.visibility = View.GONE
            binding.acceptButton.isEnabled = true
        } else {
            binding.acceptButton.isEnabled = false
            binding.acceptLink.text = acceptanceLabel
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            job?.cancel()
            // Cancelling the previous job first keeps an older render from running alongside the
            // one for the newer state.
            job = lifecycleScope.launch {
                binding.eulaText.setLongHtmlText(state.eulaText)
            }

            // The date is rewritten on every emission, including the initial state's date of 0.
            binding.updatedText.text = getString(
                R.string.updated_prefix,
                DateFormatUtil.getSingleDateFormatUTC(state.updatedDate)
            )
        }
    }
}
