/*
 * Shows the approved batch's message and confirmation number from the activity-wide ACH view
 * model. It refills the success view on every state that carries them, and sends the done button
 * to the view model's return to the list.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.databinding.FragmentAchSuccessContentBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.smallbusiness.showApprovalSuccess
import javax.inject.Inject

/**
 * The bank's word on an approved batch, with its confirmation number; done goes back to the list.
 */
class AchBatchSuccessFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    lateinit var viewModel: AchBatchesViewModel

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same activity-scoped instance the hosting flow uses, so the success state read here
        // is the one the approval set.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAchSuccessContentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = FragmentAchSuccessContentBinding.bind(view)
        // States without success data are skipped, which leaves the view as it was last filled.
        // Every other state sets the done handler and the text again.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val success = viewState.achSuccessState ?: return@observe
            views.successView.showApprovalSuccess(requireContext(), success.message, success.confirmationNumber, viewModel::onBackToAchBatchList)
        }
    }
}
