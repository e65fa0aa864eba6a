/*
 * Shows wires in two tabbed lists, one for wires that are ready and one for wires that need
 * approval, driven by a WireViewModel. The view model is created in onCreate, and the lists and
 * tabs are set up in onViewCreated. Each WiresViewState the view model emits is pushed into both
 * list controllers by render. Tab taps and wire clicks go back to the view model, and the next
 * state decides which list is shown. Toolbar elevation is hidden while the tabs are visible,
 * restored on pause and hidden again on resume.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.addOnTabSelectedListener
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class WireListFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: WireViewModel.Factory

    lateinit var viewModel: WireViewModel

    lateinit var content: ViewGroup

    lateinit var readyWireList: RecyclerView
    lateinit var readyWireListController: WireListController

    lateinit var approveWireList: RecyclerView
    lateinit var approveWireListController: WireListController

    lateinit var tabs: TabLayout
    lateinit var readyTab: TabLayout.Tab
    lateinit var approveTab: TabLayout.Tab


    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs viewModelFactory to have been injected through inject before this point; otherwise
        // the lateinit read throws.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wire_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content = view.findViewById(R.id.fragment_frame)

        // READY TAB
        readyWireList = view.findViewById(R.id.readyWireList)
        // Both controllers share this callback, so a tap in either list reaches onWireClicked with
        // only the WireId.
        readyWireListController = WireListController(::wireSelected)
        readyWireList.layoutManager = LinearLayoutManager(context)
        readyWireList.adapter = readyWireListController.adapter

        // APPROVE TAB
        approveWireList = view.findViewById(R.id.approveWireList)
        approveWireListController = WireListController(::wireSelected)
        approveWireList.layoutManager = LinearLayoutManager(context)
        approveWireList.adapter = approveWireListController.adapter

        tabs = view.findViewById(R.id.tabs)
        // checkNotNull fails fast if the inflated TabLayout lacks a tab at the position a
        // WiresTabSelection expects.
        readyTab = checkNotNull(tabs.getTabAt(WiresTabSelection.READY.position))
        approveTab = checkNotNull(tabs.getTabAt(WiresTabSelection.APPROVE.position))

        // The tab index is mapped back to a WiresTabSelection, but the visible list only changes
        // once the view model emits a new state.
        tabs.addOnTabSelectedListener { tab ->
            viewModel.onTabSelected(WiresTabSelection.forPosition(tab.position))
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so render
        // never touches stale views.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun wireSelected(wireId: WireId) {
        viewModel.onWireClicked(wireId)
    }

    private fun render(viewState: WiresViewState) {
        // Both lists are refreshed on every state, including the hidden one, so switching tabs
        // shows current data. Both get the same loading flag.
        readyWireListController.setWires(viewState.renderableWiresThatAreReady, viewState.showLoadingProgress)
        approveWireListController.setWires(viewState.renderableWiresThatNeedApproval, viewState.showLoadingProgress)

        readyWireList.visibility = if(viewState.tabSelection == WiresTabSelection.READY) View.VISIBLE else View.GONE
        approveWireList.visibility = if(viewState.tabSelection == WiresTabSelection.APPROVE) View.VISIBLE else View.GONE

        tabs.visibility = if (viewState.showTabs) View.VISIBLE else View.GONE
        // Labels arrive as providers and are turned into strings against the current context on
        // each render.
        readyTab.text = viewState.readyTabLabel.provideString(requireContext())
        approveTab.text = viewState.approveTabLabel.provideString(requireContext())

        // Visible tabs sit directly under the toolbar, so the toolbar drops its elevation
        if (tabs.visibility == View.VISIBLE) {
            (activity as BaseNavigationFragmentCallbacks?)?.hideToolbarElevation()
        } else {
            (activity as BaseNavigationFragmentCallbacks?)?.showToolbarElevation()
        }
    }

    companion object {
        fun newInstance(): WireListFragment {
            return WireListFragment()
        }
    }

    /**
     * Restores the elevation on pause, so the toolbar does not stay flat after this fragment stops
     * being active.
     */
    override fun onPause() {
        super.onPause()
        (activity as BaseNavigationFragmentCallbacks?)?.showToolbarElevation()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the hidden elevation that onPause undid, while tabs are still shown.
        if (tabs.visibility == View.VISIBLE) {
            (activity as BaseNavigationFragmentCallbacks?)?.hideToolbarElevation()
        }
    }
}
