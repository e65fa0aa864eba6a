/*
 * Forwards a fragment's action bar state to its host activity through ZelleActivityCallbacks.
 */
package com.welnemex.zelle.ui.common.extensions

import androidx.fragment.app.Fragment
import com.welnemex.zelle.ui.ActionBarViewState
import com.welnemex.zelle.ui.ZelleActivityCallbacks

interface ZelleActivityCallbacksSyntax {

    /**
     * The cast throws when no activity is attached or the activity lacks this interface.
     */
    val Fragment.activityCallbacks: ZelleActivityCallbacks
        get() = this.activity as ZelleActivityCallbacks

    fun Fragment.renderActionBar(viewState: ActionBarViewState) = activityCallbacks.renderActionBar(viewState)
}
