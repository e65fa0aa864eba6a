/*
 * Tracks which user the detail pane shows: showing one replaces the selection, removing clears it.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.user.model.UserId

/**
 * The user whose details the second pane shows; null shows none.
 */
class OrganizationUserDualPaneViewModel : ViewModel() {

    val selectedUser = NonNullMutableLiveData<SelectedUser>(SelectedUser(null))

    fun showUserDetails(userId: UserId) {
        selectedUser.value = SelectedUser(userId)
    }

    fun removeUserDetails() {
        selectedUser.value = SelectedUser(null)
    }

    /**
     * Wrapping the nullable id lets the live data, which holds non-null values, still express no
     * selection.
     */
    data class SelectedUser(val userId: UserId?)
}
