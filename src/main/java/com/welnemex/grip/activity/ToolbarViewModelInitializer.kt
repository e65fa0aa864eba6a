/*
 * Function object returning a new ToolbarViewModel on each call; NavigationDrawerActivity's
 * viewModels factory invokes it.
 */
package com.welnemex.grip.activity

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.welnemex.ToolbarViewModel

/**
 * Creates the [ToolbarViewModel] used by [NavigationDrawerActivity].
 */
internal object ToolbarViewModelInitializer: () -> ViewModel {
    override fun invoke(): ViewModel {
        return ToolbarViewModel()
    }
}
