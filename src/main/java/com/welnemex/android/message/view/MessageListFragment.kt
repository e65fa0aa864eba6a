/*
 * Shows the message list in a RecyclerView, with a filter spinner, a menu item for starting a
 * conversation, and a contextual action mode for multi-selection. The fragment reads LiveData from
 * MessageListViewModel: viewState fills the list controller, filterState rebuilds the spinner,
 * multiSelectionState starts or ends the action mode, and dialogState shows confirmation dialogs.
 * Taps, menu actions and dialog results go back to the view model, and its navigation events come
 * back through observers. When hosted in MessageDualPaneFragment, detail requests go to the
 * parent's view model instead of the nav graph, and the parent's current detail is shown as the
 * selected row.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.addItemChangedListener
import com.welnemex.android.common.ui.welnemex.tintIcons
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentMessagesListBinding
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.list.MessageFilterOption
import com.welnemex.android.message.presentation.list.MessageListItemId
import com.welnemex.android.message.presentation.list.MessageListRecyclerController
import com.welnemex.android.message.presentation.list.MessageListViewModel
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.list.MessagesListFilterState
import com.welnemex.android.message.presentation.list.date
import com.welnemex.android.message.presentation.list.id

/**
 * The only constructor takes the view-model factory, so the system cannot create this fragment
 * through a no-argument constructor, and a FragmentFactory must supply it.
 */
class MessageListFragment(factory: MessageListViewModelFactory) : Fragment(R.layout.fragment_messages_list),
    ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel by viewModels<MessageListViewModel> { factory }
    val views by viewBindings { FragmentMessagesListBinding.bind(it) }

    /**
     * Set while the contextual bar is showing and cleared in onDestroyActionMode, so the selection
     * observer can tell whether a mode must be started or finished.
     */
    var actionMode: ActionMode? = null

    /**
     * Held by the fragment rather than the view, so the controller and its listItems survive view
     * recreation. A null listItems means no list has yet been handed to it.
     */
    val controller by lazy {
        MessageListRecyclerController(
            clickListener = viewModel::onItemClicked,
            longClickListener = viewModel::onItemLongClicked
        )
    }

    /**
     * Non-null only when the direct parent is MessageDualPaneFragment. Being lazy, it is read on
     * first access and then kept for the life of this instance.
     */
    private val parentViewModel: MessageDualPaneViewModel? by lazy {
        val parent = parentFragment
        if (parent is MessageDualPaneFragment) {
            parent.viewModel
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_message_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hidden until a view state has arrived. The viewState observer calls
        // invalidateOptionsMenu after each update, so this method runs again and picks up
        // conversationsEnabled.
        menu.findItem(R.id.new_conversation).isVisible = viewModel.viewState.value?.conversationsEnabled ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.new_conversation -> {
            viewModel.onCreateNewConversationClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }

        views.filterSpinner.apply {
            // Each spinner selection is passed to the view model, which then sends back a new
            // filterState and viewState.
            addItemChangedListener(viewModel::onFilterSelected)

            // Shift the dropdown to the left once the spinner has been laid out
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the offset is applied only on the first
                    // layout change. The -42 dp offset becomes pixels by screen density, e.g. -84
                    // px at a density of 2.0.
                    v.removeOnLayoutChangeListener(this)
                    views.filterSpinner.dropDownHorizontalOffset =
                        ViewUtil.dipToPixels(this@MessageListFragment.requireContext(), -42f).toInt()
                }
            })
        }

        viewModel.dialogState.observe(viewLifecycleOwner) { renderConfirmationDialog(it, DIALOG) }

        viewModel.filterState.observe(viewLifecycleOwner, ::renderFilter)

        // Both dual-pane checks below share their first four conditions and differ only on
        // conversationsEnabled, so at most one of them runs for a given state. Both need an empty
        // details pane and no list yet given to the controller.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            // start a new conversation if we're in 2-pane and conversations are enabled
            val shouldStartNewConversationInDetailsPane =
                parentViewModel != null &&
                        parentViewModel?.detailsItem?.value == null &&
                        controller.listItems == null &&
                        viewState?.filteredListItems != null &&
                        viewState.conversationsEnabled

            if (shouldStartNewConversationInDetailsPane) {
                parentViewModel?.showStartAConversation()
            }

            // show first message if details pane is empty
            val shouldAutoSelectFirstItem =
                parentViewModel != null &&
                        parentViewModel?.detailsItem?.value == null &&
                        controller.listItems == null &&
                        viewState?.filteredListItems != null &&
                        !viewState.conversationsEnabled

            if (shouldAutoSelectFirstItem) {
                // If the filtered list is empty, id is null and the parent is asked to show
                // details for null.
                val id = viewState?.filteredListItems?.firstOrNull()?.id
                parentViewModel?.showDetails(id)
            }

            // scroll to top when new items are added, not on filter change or data updates
            val invalidateList = controller.listItems != null
            // With no previous list, or an empty one, the cutoff is 0, so every new item counts as
            // newer.
            val oldFirstDate = controller.listItems?.firstOrNull()?.date ?: 0L
            val oldIds = controller.listItems?.map { it.id } ?: emptyList()                 // ['A', 'B', 'C']
            val newListFirstSectionIds = viewState?.filteredListItems?.filter { it.date > oldFirstDate }?.map { it.id } ?: emptyList()  // ['D', 'E']
            // Example: old list A(300), B(200), C(100) and new list D(500), E(400), A, B, C. The
            // cutoff is 300, so D and E are newer. They are not among the old ids, so the list
            // scrolls. If no item is newer, the id list is empty, containsAll returns true, and
            // nothing scrolls.
            val newItemsAdded = !oldIds.containsAll(newListFirstSectionIds)
            controller.listItems = viewState?.filteredListItems
            // invalidateList is false on the first list, so the first delivery never scrolls.
            if (newItemsAdded && invalidateList) {
                views.recyclerView.smoothScrollToPosition(0)
            }

            // Re-runs onPrepareOptionsMenu so the new-conversation item follows
            // conversationsEnabled.
            requireActivity().invalidateOptionsMenu()
        }

        viewModel.multiSelectionState.observe(viewLifecycleOwner) { multiSelectionState ->
            controller.setMultiSelectedItems(multiSelectionState.selectedItems)
            when {
                // The null checks stop a second mode from starting. finish() reaches
                // onDestroyActionMode, which clears actionMode and tells the view model.
                multiSelectionState.selectedItems.isNotEmpty() && actionMode == null -> actionMode = startActionMode()
                multiSelectionState.selectedItems.isEmpty() && actionMode != null -> actionMode?.finish()
            }
            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(multiSelectionState.selectedItems.isNotEmpty())

            (requireActivity() as ToolbarCallbacks).setToolbarNavigationFocusable(multiSelectionState.selectedItems.isEmpty())

            // Runs after the mode may have been started above, so a new bar shows the count at
            // once. For example, 3 selected items pick the plural form for 3.
            actionMode?.title = resources.getQuantityString(
                R.plurals.items,
                multiSelectionState.selectedItems.size,
                multiSelectionState.selectedItems.size
            )
        }

        // Null events are ignored. Others go to dual-pane selection or to navigation.
        viewModel.navigateToDetailsItem.observe(viewLifecycleOwner) { it?.also(::navigateToDetailsItem) }

        viewModel.navigation.observeWith(this)

        // if we're 2-pane then update the selected item state
        parentViewModel?.detailsItem?.observe(viewLifecycleOwner) { detailsItem ->
            controller.setSelectedItem(
                when (detailsItem) {
                    is Either.Left -> detailsItem.value
                    is Either.Right -> null
                    null -> null
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the controller, which outlives the view, so it is detached from
        // the destroyed RecyclerView.
        views.recyclerView.adapter = null
    }

    /**
     * Rebuilds the spinner adapter on every filter state. Labels come from the string resource in
     * each pair's first value. The selected position is the first pair whose second value matches
     * filterMessagesBy of the current filterStateFlow value, which is cast to MessageFilterOption.
     */
    fun renderFilter(filterState: MessagesListFilterState) {
        views.filterSpinner.let { spinner ->
            spinner.adapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                filterState.filterItems.map { getString(it.first) }
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.spinner_item_checked)
            }
            spinner.setSelection(filterState.filterItems.indexOfFirst {
                it.second == (viewModel.filterStateFlow.value as MessageFilterOption).filterMessagesBy
            })
        }

    }

    /**
     * The AppCompat action mode is started through the hosting activity, so that activity must be
     * an AppCompatActivity.
     */
    private fun startActionMode() = (requireActivity() as AppCompatActivity).startSupportActionMode(object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            with(mode) {
                menuInflater.inflate(R.menu.fragment_message_cab, menu)
                // The menu icons are tinted with the theme's action-mode button color, read from a
                // theme attribute.
                val color = requireContext().getColorIntFromAttr(R.attr.toolbar_action_mode_button_color)
                menu.tintIcons(color)
            }
            return true
        }

        // Returning false reports that the menu was not changed after creation.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        // Returning false for unknown items leaves them unhandled.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = when (item.itemId) {
            R.id.delete_message -> {
                viewModel.onDeleteClicked()
                true
            }
            R.id.mark_as_read_message -> {
                viewModel.onMarkAsReadClicked()
                true
            }
            else -> false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Called however the mode ends, whether from the observer's finish() or the user
            // closing the bar. Clearing the field lets the next selection start a new mode.
            viewModel.onActionModeClosed()
            actionMode = null
        }
    })

    override fun onResume() {
        super.onResume()
        // Paired with onScreenHidden in onPause.
        viewModel.onScreenShown()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.messages),
                navigationIcon = NavigationIcon.Drawer
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenHidden()
    }

    /**
     * The tag is ignored, since this fragment only shows dialogs under the DIALOG tag.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    /**
     * In dual-pane mode the id goes to the parent's details pane. Otherwise, each id type
     * navigates to its own details destination with its value's id as the argument.
     */
    private fun navigateToDetailsItem(pendingDetailsItem: MessageListItemId) {
        if (parentViewModel != null) {
            parentViewModel?.showDetails(pendingDetailsItem)
        } else {
            val controller = findNavController()
            when (pendingDetailsItem) {
                is MessageListItemId.MessageId -> controller.safeNavigate(
                    destination = MessageDestinations.MessageList.toMessageDetails,
                    args = MessageDestinations.MessageDetails.Args(pendingDetailsItem.value.id)
                )
                is MessageListItemId.AlertId -> controller.safeNavigate(
                    destination = MessageDestinations.MessageList.toAlertDetails,
                    args = MessageDestinations.AlertDetails.Args(pendingDetailsItem.value.id)
                )
                is MessageListItemId.ConversationId -> controller.safeNavigate(
                    destination = MessageDestinations.MessageList.toConversationDetails,
                    args = MessageDestinations.ConversationDetails.Args(pendingDetailsItem.value.id)
                )
            }
        }
    }

    companion object {
        private const val DIALOG = "DIALOG"
    }
}
