package com.welnemex.android.navigation

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.UUID

/**
 * Lives in a back stack entry's view model store, so it is cleared when the entry leaves the back
 * stack; it then drops the entry's saveable state from the holder that is composing it.
 */
internal class BackStackEntryIdViewModel(private val backStackEntryId: UUID) : ViewModel() {

    var saveableStateHolder: SaveableStateHolder? = null

    override fun onCleared() {
        saveableStateHolder?.removeState(backStackEntryId)
    }

    companion object {
        fun factory(backStackEntryId: UUID): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    BackStackEntryIdViewModel(backStackEntryId) as T
            }
    }
}
