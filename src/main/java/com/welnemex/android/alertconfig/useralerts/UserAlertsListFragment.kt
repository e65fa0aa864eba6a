/*
 * Shows the user's alerts in Compose and shows the view model's dialog state as a confirmation
 * dialog. The fragment builds its view model from the injected factory, sets a standard toolbar
 * with an up arrow and forwards navigation events. It also renders the dialog again on every view
 * state. Both dialog callbacks ask the view model to drop the dialog. The composable screen reads
 * the same view state and chooses loading, empty or list content, and a click on a row goes back
 * to the view model.
 */
package com.welnemex.android.alertconfig.useralerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.view.AlertsRow
import com.welnemex.android.alertconfig.view.EmptyLayout
import com.welnemex.android.alertconfig.view.LoadingLayout
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * The user alerts (alerts about the user rather than one account); a tap opens the alert's
 * settings sheet.
 */
class UserAlertsListFragment(
    private val viewModelFactory: UserAlertsListViewModel.Factory,
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The view model is created on first access through the injected factory and is scoped to this
     * fragment, so it survives configuration changes and the collection it starts in `init` is not
     * restarted on rotation.
     */
    private val viewModel by viewModels<UserAlertsListViewModel> { viewModelFactory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { UserAlertsScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is set only when the host activity implements `ToolbarCallbacks` and exposes
        // a toolbar view model; otherwise the step is skipped without error.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(title = R.string.user_alerts.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
        )
        viewModel.navigation.observeWith(this)
        // Observing with the view's lifecycle stops delivery once the view is destroyed. Each
        // state is passed on under `DIALOG_TAG`, including states whose `dialogState` is null.
        viewModel.viewState.observe(viewLifecycleOwner) { renderConfirmationDialog(it.dialogState, DIALOG_TAG) }
    }

    /**
     * Every button and every tag is treated the same way: the view state's dialog is cleared.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.cancelDialog()
    }

    /**
     * Dismissing without a button also clears the dialog, so the next state the observer sees
     * carries a null `dialogState`.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.cancelDialog()
    }

    private companion object {
        /**
         * The tag passed to `renderConfirmationDialog`; the callbacks above ignore whatever tag
         * they receive.
         */
        private const val DIALOG_TAG = "DIALOG"
    }
}

/**
 * Renders the view model's current state: a loading layout, an empty layout when there are no
 * alerts, or a full-size list. A failed load also ends up empty, since the view model then sets an
 * empty list under its error dialog.
 */
@Composable
private fun UserAlertsScreen(viewModel: UserAlertsListViewModel) {
    val viewState = viewModel.viewState.observedState()
    TabletAwareContent {
        when (viewState) {
            UserAlertsListViewState.Loading -> LoadingLayout()
            is UserAlertsListViewState.UserAlertsList ->
                if (viewState.alerts.isEmpty()) {
                    EmptyLayout()
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor),
                    ) {
                        // Every row reports its click to `onAlertClicked` on the view model.
                        itemsIndexed(viewState.alerts) { index, alert ->
                            AlertsRow(onRowClicked = viewModel::onAlertClicked, alert = alert)
                            // Dividers go only between rows. With three alerts, indices 0 and 1
                            // each get one, and index 2, the last, gets none.
                            if (index != viewState.alerts.lastIndex) {
                                Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor, startIndent = 20.dp)
                            }
                        }
                    }
                }
        }
    }
}
