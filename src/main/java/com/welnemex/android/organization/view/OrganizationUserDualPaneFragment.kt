/*
 * Shows the organization's users in a searchable list, with the selected user's overview in a
 * child pane beside it. The list state comes from a view model shared across the UserManagement
 * navigation graph. The selection comes from this fragment's own view model, and its observer
 * adds, replaces or removes the UserOverviewFragment in the child fragment manager. A custom
 * FragmentFactory lets that child be recreated with its constructor arguments after a
 * configuration change.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.adminLevelText
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.settings.view.showSettingsPage
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The organization's users beside the overview of the one selected. The overview pane is a
 * [UserOverviewFragment], which clears itself through [viewModel] when its user goes away.
 */
class OrganizationUserDualPaneFragment(
    private val dualPaneViewModelFactory: OrganizationUserDualPaneViewModelFactory,
    private val usersViewModelFactory: OrganizationUsersViewModelFactory,
    private val userOverviewViewModelFactory: UserOverviewViewModelFactory,
) : Fragment(R.layout.fragment_organization_user_dual_pane) {

    /**
     * Only organizationId is read from these args here.
     */
    private val args: OrganizationDestinations.UserManagement.Args by parcelableArgs()
    /**
     * Lazy, so the args are read on first use, once the fragment's arguments are attached.
     */
    private val organizationId by lazy { OrganizationId(args.organizationId) }

    /**
     * Scoped to this fragment. Unlike the other view models here, it is not private.
     */
    val viewModel: OrganizationUserDualPaneViewModel by viewModels { dualPaneViewModelFactory.create() }

    /**
     * Scoped to the UserManagement navigation graph, not to this fragment. Every destination in
     * that graph that asks for it gets the same instance, query and list, and it lives while the
     * graph stays on the back stack.
     */
    private val usersViewModel: OrganizationUsersViewModel by navGraphViewModels(OrganizationDestinations.UserManagement.id) {
        usersViewModelFactory.create(organizationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The overview pane is rebuilt by the child fragment manager after a configuration change.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // UserOverviewFragment needs the two factories in its constructor, so it is built here
            // by hand. Any other class name falls back to the default creation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == UserOverviewFragment::class.java.name) {
                    UserOverviewFragment(userOverviewViewModelFactory, usersViewModelFactory)
                } else {
                    super.instantiate(classLoader, className)
                }
        }
        // The factory is set before super.onCreate because super.onCreate restores the saved child
        // fragments and must already find it.
        super.onCreate(savedInstanceState)
    }

    /** The screen names itself on each return, as the settings pages do: the permissions and accounts pages name their user. */
    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.manage_users)
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap only reports the user id to the dual-pane view model. The visible selection comes
        // back through selectedUser below.
        val adapter = UserAdapter { viewModel.showUserDetails(it.id) }
        val list = view.findViewById<RecyclerView>(R.id.user_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Every text change sends the query, including a cleared field. A null Editable becomes an
        // empty string.
        view.findViewById<EditText>(R.id.search).doAfterTextChanged { usersViewModel.onQueryChanged(it?.toString().orEmpty()) }
        view.findViewById<View>(R.id.retry).setOnClickListener { usersViewModel.onRetry() }

        usersViewModel.viewState.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.loading).isVisible = state.isLoading
            view.findViewById<View>(R.id.retry).isVisible = state.failedToLoad
            // The adapter gets the full list each time. Search happens in the view model, not
            // here.
            adapter.users = state.users
        }

        // Runs on each selection change and again on each new view. It first marks the selected
        // row and then makes the pane match.
        viewModel.selectedUser.observe(viewLifecycleOwner) { selected ->
            adapter.selectedId = selected.userId
            val current = childFragmentManager.findFragmentById(R.id.user_details_container)
            // The pane's user counts only when the fragment has arguments and is a
            // UserOverviewFragment. Otherwise currentUserId is null.
            val currentUserId = current?.arguments?.let { (current as? UserOverviewFragment)?.userId }
            // Returns when the pane already matches. For example, after a rotation the child
            // fragment manager has restored the same user's overview, so it is not rebuilt and
            // keeps its state. The same applies when nothing is selected and nothing is shown.
            if (selected.userId == currentUserId) return@observe
            val transaction = childFragmentManager.beginTransaction()
            if (selected.userId == null) {
                // A cleared selection removes the pane if there is one. If there is none, the
                // empty transaction is still committed.
                current?.let { transaction.remove(it) }
            } else {
                // The ids go into the arguments bundle, so the factory set in onCreate can rebuild
                // the same overview from it later.
                val overview = UserOverviewFragment(userOverviewViewModelFactory, usersViewModelFactory).apply {
                    arguments = OrganizationDestinations.UserManagement.UserOverview.Args(
                        organizationId = organizationId.id,
                        userId = selected.userId.id,
                    ).toBundle()
                }
                // Replace swaps out whatever fragment the container held for the new user's
                // overview.
                transaction.replace(R.id.user_details_container, overview)
            }
            // commit schedules the transaction instead of running it at once.
            transaction.commit()
        }
    }

    /**
     * Draws the user list. Each row shows the name and admin level, and the row whose id equals
     * selectedId is marked.
     */
    private class UserAdapter(private val onClick: (OrganizationUser) -> Unit) : RecyclerView.Adapter<UserAdapter.Holder>() {
        var users: List<OrganizationUser> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        /**
         * Changing the selection redraws all rows, so both the old and the new selected row
         * update.
         */
        var selectedId: UserId? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_organization_user, parent, false))

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.name.text = user.name
            holder.adminLevel.setText(user.adminLevel.adminLevelText())
            // Every bind sets this flag, so a recycled view never keeps another row's mark.
            holder.itemView.isActivated = user.id == selectedId
            // The listener captures the user bound to this row, not its position.
            holder.itemView.setOnClickListener { onClick(user) }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.name)
            val adminLevel: TextView = view.findViewById(R.id.admin_level)
        }
    }
}
