/*
 * Lets a child bottom sheet reach its parent fragment's filter view model.
 */
package com.welnemex.android.account.view

interface AccountSearchFilterViewModelProvider {
    val viewModel: AccountSearchFilterViewModel
}
