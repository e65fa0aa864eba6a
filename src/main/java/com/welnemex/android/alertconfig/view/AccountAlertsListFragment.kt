/*
 * Hosts the Compose screen that lists an account's alerts for one category. Its view model is
 * built from the navigation arguments and handed straight to the screen. The fragment observes the
 * view model's navigation stream, and it reports any confirmation dialog click or cancel back as
 * cancelDialog.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

class AccountAlertsListFragment(
    private val viewModelFactory: AccountAlertsListViewModel.Factory,
) : Fragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<AlertConfigDestinations.AccountAlertsList.Args>()

    /**
     * This lambda runs only when the view model is first created for this fragment. The ids are
     * read at that point, and an existing view model keeps them.
     */
    private val viewModel by viewModels<AccountAlertsListViewModel> {
        viewModelFactory.create(
            accountId = AccountId(accountId),
            categoryId = categoryId,
        )
    }

    /**
     * Lazy, so the arguments are read on first use rather than at construction.
     */
    private val accountId by lazy { args.accountId }
    private val categoryId by lazy { args.categoryId }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeContent {
        AccountAlertsScreen(
            viewModel = viewModel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigation.observeWith(this@AccountAlertsListFragment)
    }

    /**
     * The button type and tag are ignored, and every click cancels the dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.cancelDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.cancelDialog()
    }
}
