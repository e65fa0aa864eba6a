/*
 * Builds the models for a user selection list: one UserRecyclerModel per entry in users, in list
 * order, then a single add-profile row, each given its click callbacks.
 */
package com.welnemex.android.user.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.persistence.UserManager
import java.util.UUID

class UserSelectionListController(
    private val userClickListener: (UUID) -> Unit,
    private val addProfileClickListener: () -> Unit,
    private val deleteUserClickListener: (UUID) -> Unit
) : RecyclerController() {

    var users: List<UserManager.UserEntry> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Each user row takes its localId string as its id, and the add-profile row always comes
        // last with the fixed id "AddProfile", so two users give three models.
        return users.map { user ->
                UserRecyclerModel(user, userClickListener, deleteUserClickListener)
                .id(user.localId.toString())
        } + AddProfileRecyclerModel(addProfileClickListener).id(ADD_PROFILE)
    }

    companion object {
        private const val ADD_PROFILE = "AddProfile"
    }
}
