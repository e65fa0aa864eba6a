/*
 * Shows a list of account activity in a RecyclerView and forwards every tap, tab change, menu
 * choice and dialog result to ActivityOverviewViewModel. The view model is built from the injected
 * Kodein graph plus the screen's own module. In onViewCreated the list and its controller are set
 * up before the view state is observed, and each state is then pushed into the controller and into
 * the progress and confirmation dialogs. Activity is fetched again on every resume and on each
 * swipe-to-refresh.
 */
package com.welnemex.zelle.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleActivityOverviewScreenBinding
import com.welnemex.zelle.ui.di.plus

import org.kodein.di.Kodein

class ActivityOverviewScreen(
  val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_activity_overview_screen), ZelleActivityCallbacksSyntax,
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Created lazily on first access, using a factory that combines the passed graph with
   * activityOverviewModule().
   */
  private val viewModel: ActivityOverviewViewModel by viewModels {
    flowViewModelFactory(kodeinGraph + activityOverviewModule())
  }

  private val views by viewBindings(ZelleActivityOverviewScreenBinding::bind)

  /**
   * Set in setupActivityList, which onViewCreated runs before it starts observing viewState, so
   * render never finds this uninitialized.
   */
  private lateinit var controller: ActivityOverviewController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call onCreateOptionsMenu is never invoked and the settings item does not
    // appear.
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupActionBar()
    setupActivityList()
    setupSwipeToRefresh()
    viewModel.viewState.observe(
      viewLifecycleOwner,
      ::render,
    )
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    // Fetching on every resume refreshes the list when the user returns from another screen.
    viewModel.fetchActivity()
    (activity as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Zelle)
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupActionBar() {
    renderActionBar(ActionBar(getString(R.string.zelle_title), navigationIcon = true))
  }

  private fun setupActivityList() {
    val list = views.content.activityList
    controller = ActivityOverviewController(
      buttonClickListener = viewModel::onSendMoneyClicked,
      requestMoneyClickListener = viewModel::onRequestMoneyClicked,
      tabSelectedListener = viewModel::onTabSelected,
      viewToggleClickListener = viewModel::onViewToggleClicked,
      activityItemClickListener = viewModel::onActivityItemClicked,
    )
    list.layoutManager = LinearLayoutManager(requireContext())
    list.adapter = controller.adapter
  }

  private fun setupSwipeToRefresh() {
    with(views.content.swiperefresh) {
      setOnRefreshListener {
        // The pull indicator is hidden at once instead of waiting for the fetch to finish.
        isRefreshing = false
        viewModel.fetchActivity()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.zelle_activity_overview_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.settings -> {
        // The menu event is reported as handled whether or not the debounced call runs.
        NavigationDebounce.debounce { viewModel.onSettingsClicked() }
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * The tag is passed through so the view model can tell which dialog produced the result.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  /**
   * Runs on every emitted state, and fixed tags let each render find the same dialog fragments
   * again.
   */
  private fun render(state: ActivityOverviewViewState) {
    controller.state = state
    renderProgressDialog(state.progressMessage, PROGRESS_DIALOG_TAG)
    renderConfirmationDialog(state.dialogState, DIALOG_TAG)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment and its controller outlive the view, so the adapter is detached to stop it
    // holding on to the destroyed RecyclerView.
    views.content.activityList.adapter = null
  }

  companion object {
    private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
    private const val DIALOG_TAG = "dialog_tag"
  }
}
