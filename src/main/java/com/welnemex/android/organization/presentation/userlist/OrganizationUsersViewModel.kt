/*
 * Loads the organization's users and keeps the list and the search query as two state flows; their
 * combination is the filtered list. A coroutine started at construction copies each filtered list
 * into the view state, and single-user observers read the same flow. A failed load leaves earlier
 * users in place and only sets the failure flag.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The organization's users, filtered by the search query on their name, alias and email. Shared by
 * the list and the user overview, which reads one user out of the filtered list.
 */
class OrganizationUsersViewModel(
    private val organizationId: OrganizationId,
    private val getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
) : ViewModel() {

    private val allUsers = MutableStateFlow<List<OrganizationUser>>(emptyList())
    private val query = MutableStateFlow("")

    val viewState = NonNullMutableLiveData(
        OrganizationUsersViewState(query = "", users = emptyList(), isLoading = true, failedToLoad = false)
    )

    /**
     * Both sources start with a value, so the combination emits an empty list at once and again
     * whenever either changes.
     */
    private val filteredUsers: Flow<List<OrganizationUser>> =
        combine(allUsers, query) { users, query -> users.filter { it.matches(query) } }

    init {
        viewModelScope.launch {
            // Launched before loadUsers, so the filtered list is copied into the state from the
            // start.
            filteredUsers.collect { users -> viewState.applyUpdate { copy(users = users) } }
        }
        loadUsers()
    }

    fun onQueryChanged(query: String) {
        // The flow drives filtering while the view state keeps the text for the search field.
        this.query.value = query
        viewState.applyUpdate { copy(query = query) }
    }

    fun onRetry() {
        loadUsers()
    }

    /** The user with [userId] while the current filter keeps them, else null. */
    fun observeFilteredUser(userId: UserId): Flow<OrganizationUser?> =
        filteredUsers.map { users -> users.find { it.id == userId } }.distinctUntilChanged()

    private fun loadUsers() {
        viewState.applyUpdate { copy(isLoading = true, failedToLoad = false) }
        viewModelScope.launch {
            getOrganizationUsersUseCase.run(organizationId).fold(
                { viewState.applyUpdate { copy(isLoading = false, failedToLoad = true) } },
                { users ->
                    allUsers.value = users
                    viewState.applyUpdate { copy(isLoading = false) }
                },
            )
        }
    }

    /**
     * A blank query keeps everyone; otherwise the trimmed query is sought in the display name,
     * alias and email. For example, " jo " keeps a user with alias "Joanna" but not one whose
     * fields all lack "jo".
     */
    private fun OrganizationUser.matches(query: String): Boolean =
        query.isBlank() || listOfNotNull(name, alias, email).any { it.contains(query.trim(), ignoreCase = true) }
}
