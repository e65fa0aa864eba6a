/*
 * Shows the user's accounts as a list they can reorder by dragging, and forwards each move to the
 * view model, which owns the order. Rows start a drag through accountDrag, which finds the row's
 * bound view holder by account id and passes it to the ItemTouchHelper. The view model's LiveData
 * streams drive the list, the progress and error dialogs, navigation and toasts. Leaving through
 * up or back saves the order. The controller and touch helper are set up in onViewCreated, so
 * render and accountDrag must not run before it.
 */
package com.welnemex.android.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.RootReorderAccountsBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.reorder.AccountReorderController
import com.welnemex.android.account.presentation.reorder.AccountReorderDialogState
import com.welnemex.android.account.presentation.reorder.AccountReorderRecyclerModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewState
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings

class AccountReorderFragment(
  factory: AccountReorderViewModel.Factory
) : Fragment(R.layout.reorder_accounts), NavigationOverride, ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Built lazily with factory.create() on first access and scoped to this fragment.
   */
  private val viewModel by viewModels<AccountReorderViewModel> { factory.create() }
  /**
   * Assigned in onViewCreated; render and accountDrag read it, so calling them earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var controller: AccountReorderController
  private val views by viewBindings(RootReorderAccountsBinding::bind)
  private lateinit var itemTouchHelper: ItemTouchHelper

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Passes accountDrag as the callback, so a row can start a drag given only its account id.
    controller = AccountReorderController(::accountDrag)

    views.accountList.layoutManager = LinearLayoutManager(requireContext())
    views.accountList.adapter = controller.adapter
    AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.indented_divider_20dps_with_height
      )
      ?.let { divider -> views.accountList.addItemDecoration(ReorderListDivider(requireContext(), divider)) }
    views.accountList.isVerticalFadingEdgeEnabled = false
    // Items fade in and out over 300 ms when the displayed data changes.
    views.accountList.itemAnimator = DefaultItemAnimator().apply {
      addDuration = 300L
      removeDuration = 300L
    }

    views.navigateToSettingsText.setOnClickListener { viewModel.onManageAccountsSelected() }

    // Only moves are forwarded, as positions, to the view model. A remove request throws
    // IllegalStateException through error().
    itemTouchHelper = ItemTouchHelper(
      DragonDropCallback(
        object : DragonDropCallback.DataModifier {
          override fun removeItem(position: Int) {
            error("Reorder Account list does not permit removing items")
          }

          override fun moveItem(fromPosition: Int, toPosition: Int) {
            viewModel.onOrderUpdated(fromPosition, toPosition)
          }
        }
      )
    )
    itemTouchHelper.attachToRecyclerView(views.accountList)

    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }

    viewModel.navigateTo.observeWith(this)

    viewModel.dialogViewState.observe(viewLifecycleOwner) { render(it) }

    viewModel.showToast.observe(viewLifecycleOwner) { message ->
      if (message != null) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
      }
    }
  }

  fun render(viewState: AccountReorderViewState) {
    // The list and the empty view are exclusive, so only one of them is ever visible.
    views.accountList.visibility = if (!viewState.showEmptyView) View.VISIBLE else View.GONE
    views.navigateToSettingsText.visibility = if (viewState.showNavigateToSettingsText) View.VISIBLE else View.GONE
    views.emptyView.visibility = if (viewState.showEmptyView) View.VISIBLE else View.GONE

    // Each new view state replaces the controller's data with displayAccounts.
    controller.data = viewState.displayAccounts
  }

  private fun render(
    viewState: AccountReorderDialogState
  ) {
    // Both dialogs are shown or hidden by state under the fixed tags from the companion object.
    renderProgressDialog(viewState.showingProgress, TAG_PROGRESS_DIALOG)
    renderConfirmationDialog(viewState.errorDialog, TAG_ERROR_DIALOG)
  }

  /**
   * first() throws NoSuchElementException when no bound row has this id. The cast assumes every
   * bound holder's model is an AccountReorderRecyclerModel.
   */
  internal fun accountDrag(id: AccountId) {
    controller.adapter.boundViewHolders
      .first { holder -> (holder.model as AccountReorderRecyclerModel).itemViewState.id == id }
      .let(itemTouchHelper::startDrag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  /**
   * The host activity must implement both ToolbarCallbacks and BackgroundImageCallbacks, or the
   * casts throw ClassCastException. The toolbar is set again on every resume.
   */
  override fun onResume() {
    super.onResume()

    // update toolbar
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(R.string.organize_accounts),
        subtitle = StringProvider.stringProviderForResource(R.string.drag_and_drop_to_reorder),
        navigationIcon = NavigationIcon.UpArrow
      )
    )

    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  /**
   * Saves the current order and returns true, so the host does not handle the up press itself.
   */
  override fun navigateUp(): Boolean {
    viewModel.saveOrder()
    return true
  }

  /**
   * Same as navigateUp: the order is saved and the back press is consumed.
   */
  override fun navigateBack(): Boolean {
    viewModel.saveOrder()
    return true
  }

  private class ReorderListDivider(context: Context, val divider: Drawable) :
    DividerItemDecoration(context, VERTICAL) {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      // The dividers span the list's width minus its left and right padding.
      val left = parent.paddingLeft
      val right = parent.width - parent.paddingRight

      // With four children, i runs 0..2 and draws three dividers. With zero or one child, the
      // range is empty and nothing is drawn.
      val childCount = parent.childCount
      // -2 so we don't draw a divider after the last item
      for (i in 0..childCount - 2) {
        val child = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Each divider starts under the child's bottom margin. For example, with bottom 200,
        // margin 8 and an intrinsic height of 2, it spans 208 to 210.
        val top = child.bottom + params.bottomMargin
        val bottom = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
      }
    }
  }

  companion object {
    /**
     * These tags let the dialog callbacks, which receive a tag, tell the progress dialog from the
     * error dialog.
     */
    const val TAG_PROGRESS_DIALOG = "AccountListFragmentProgressDialog"
    const val TAG_ERROR_DIALOG = "AccountListFragmentErrorDialog"
  }
}
