/*
 * Supplies a factory that makes a fresh dual-pane view model with no selection.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory

class OrganizationUserDualPaneViewModelFactory {
    fun create(): ViewModelProvider.Factory = viewModelFactory { OrganizationUserDualPaneViewModel() }
}
