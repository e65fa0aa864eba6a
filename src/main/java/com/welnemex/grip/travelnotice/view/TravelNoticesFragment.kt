/*
 * A container fragment that keeps a TravelNoticesComponent in a ViewModel-held ComponentHolder,
 * injects itself from it, and then collects the view model's route flow while its view is started.
 * Each route other than Loading and Exit becomes a child fragment, placed in
 * travel_notices_content under a tag. A route whose tag is already present is skipped, and Exit
 * navigates up. Back presses are always consumed and forwarded to the view model, which decides
 * the next route.
 */
package com.welnemex.grip.travelnotice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter.Route
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModel
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hosts the travel notice screens. It builds their graph once (kept across recreations) and shows
 * the screen its router names; back goes through the router too.
 */
class TravelNoticesFragment : BaseFragment() {

    /** Holds the graph while the screen lives, so its router and storages outlive recreations. */
    class ComponentHolder : ViewModel() {
        /**
         * Null until the first inject call builds the component, after which it stays set for the
         * holder's lifetime.
         */
        var component: TravelNoticesComponent? = null
    }

    @Inject lateinit var viewModelFactory: TravelNoticesViewModelFactory

    /**
     * Assigned in inject, so reading it before inject runs throws
     * UninitializedPropertyAccessException. The private setter keeps other classes from replacing
     * it.
     */
    lateinit var travelNoticesComponent: TravelNoticesComponent
        private set

    private val viewModel by viewModels<TravelNoticesViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        // The holder is fetched during injection, ahead of the fragment's own view model, because
        // the component it carries supplies the viewModelFactory that the later delegate needs.
        val holder = viewModels<ComponentHolder>().value
        // A new component is built only when the holder is empty. After a configuration change the
        // same component, and whatever it scopes, is reused.
        travelNoticesComponent = holder.component
            ?: (requireActivity() as BaseActivity).activityComponent
                .getTravelNoticesComponentBuilder()
                .build()
                .also { holder.component = it }
        // Must follow the assignment above. This call fills viewModelFactory, and the viewModel
        // delegate cannot be read before it.
        travelNoticesComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel_notices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = view.findViewById<View>(R.id.loading_view)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again each time
            // it returns, so child transactions only run while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.route.collect { route ->
                    loading.visibility = if (route == Route.Loading) View.VISIBLE else View.GONE
                    show(route)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showTitle()
    }

    /** The title of every screen here but the editing one, which names itself once it resumes. */
    private fun showTitle() = (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.travel_notices), navigationIcon = NavigationIcon.UpArrow)
    )

    private fun show(route: Route) {
        // Editing tags include the card id, so a card whose id is 42 gets "editing-42" and
        // different cards get different fragments. Every other route uses its class's simple name,
        // such as "List".
        val tag = if (route is Route.Editing) "editing-${route.cardId.id}" else route.javaClass.simpleName
        // Skipping a tag already in the child manager keeps a route collected again, after a
        // restart or recreation, from replacing the shown screen with a new instance.
        if (route == Route.Loading || childFragmentManager.findFragmentByTag(tag) != null) return
        val screen: Fragment = when (route) {
            Route.List -> TravelNoticesListFragment()
            Route.Creation -> TravelNoticeCreationFragment()
            Route.NoAvailableCards -> TravelNoticesNoAvailableCardsFragment()
            is Route.Editing -> TravelNoticeEditingFragment.newInstance(route.cardId)
            // Exit returns before any transaction, leaving the whole flow through the navigation
            // controller instead of swapping a child.
            Route.Exit -> {
                findNavController().navigateUp()
                return
            }
            // Loading has already returned above; this branch keeps the when exhaustive.
            Route.Loading -> return
        }
        // The shared title is applied before the transaction, which commits later, so a child that
        // sets its own title when it resumes is not overwritten here.
        showTitle()
        // replace removes the current child, and since nothing is added to the back stack, back
        // presses never pop children and reach onBackPressed instead.
        childFragmentManager.beginTransaction()
            .replace(R.id.travel_notices_content, screen, tag)
            .commit()
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Returning true consumes every back press. Leaving the screen happens only through the
        // Exit route.
        return true
    }
}
