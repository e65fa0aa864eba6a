/*
 * Shows the list of ACH batches and passes row taps on to the view model. Injection runs through
 * inject, the view model is built in onCreate, and the views are looked up in onCreateView.
 * onViewCreated then wires the controller's adapter and starts observing view state, so render
 * only runs once all of these are set. A tap travels from the controller to achBatchSelected and
 * then to the view model, and the state it publishes comes back through render.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class AchBatchListFragment : BaseFragment() {

    companion object {
        fun newInstance() = AchBatchListFragment()
    }

    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    lateinit var viewModel: AchBatchesViewModel

    lateinit var achBatchListController: AchBatchListController

    lateinit var contentContainer: ViewGroup
    lateinit var achBatchList: RecyclerView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here; the view model is built once per
        // fragment instance, not once per view.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_ach_batch_list,
            container,
            false
        ).apply {
            contentContainer = findViewById(R.id.content_container)
            achBatchList = findViewById(R.id.ach_batches)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is made for each view, so its adapter always belongs to the current
        // RecyclerView.
        achBatchListController = AchBatchListController(::achBatchSelected)
        achBatchList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = achBatchListController.adapter
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches views from an old layout.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun achBatchSelected(id: String) {
        viewModel.onAchBatchClicked(id)
    }

    private fun render(viewState: AchBatchesViewState) {
        // States for any other step are ignored, and the list keeps what it last rendered.
        if (viewState.step == AchBatchStep.BATCH_LIST) {
            // Animates the layout changes inside contentContainer that the following setState
            // causes.
            TransitionManager.beginDelayedTransition(contentContainer)
            achBatchListController.setState(viewState)
        }
    }
}
