package com.welnemex.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.UUID

/**
 * Provides the saveable state for the current back stack entry, and ensures
 * the saveable state holder is assigned to the current back stack entry's view model
 * until the entry leaves the composition.
 */
@Composable
internal fun SaveableStateHolder.ProvideBackStackEntrySaveableStateHolder(
    backStackEntryId: UUID,
    content: @Composable () -> Unit,
) {
    // With a null key the model is cached per owner and class, so the factory's backStackEntryId
    // only applies on first creation.
    val viewModel: BackStackEntryIdViewModel = viewModel(
        modelClass = BackStackEntryIdViewModel::class.java,
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = null,
        factory = BackStackEntryIdViewModel.factory(backStackEntryId),
    )
    // Reassigned on each recomposition to follow the current holder.
    viewModel.saveableStateHolder = this
    SaveableStateProvider(backStackEntryId, content)
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.saveableStateHolder = null
        }
    }
}
