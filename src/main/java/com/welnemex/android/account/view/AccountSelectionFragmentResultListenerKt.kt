package com.welnemex.android.account.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welnemex.android.account.model.AccountId

/**
 * Request key under which the selected account is passed through the activity's fragment manager.
 */
private const val ACCOUNT_ID_SELECTED_REQUEST_KEY = "AccountIdSelectedRequestId"

/**
 * Bundle key holding the selected account id.
 */
private const val ACCOUNT_ID_SELECTED_BUNDLE_KEY = "AccountIdSelectedBundleKey"

/**
 * Listen for the account selected in [AccountSelectionFragment].
 */
fun Fragment.setOnAccountSelectedListener(onAccountSelected: (AccountId) -> Unit) {
  // The activity's fragment manager is shared by sender and receiver wherever each is hosted. The
  // listener is tied to this fragment's lifecycle, and registering again for the key replaces it.
  requireActivity().supportFragmentManager.setFragmentResultListener(
    ACCOUNT_ID_SELECTED_REQUEST_KEY,
    this
  ) { _, bundle ->
    bundle.getString(ACCOUNT_ID_SELECTED_BUNDLE_KEY)?.let {
      onAccountSelected(AccountId(it))
    }
  }
}

/**
 * Deliver the selected account to the listener registered with [setOnAccountSelectedListener].
 */
fun AccountSelectionFragment.setSelectedAccountId(accountId: AccountId) =
  requireActivity().supportFragmentManager.setFragmentResult(
    ACCOUNT_ID_SELECTED_REQUEST_KEY,
    bundleOf(ACCOUNT_ID_SELECTED_BUNDLE_KEY to accountId.id),

  )
