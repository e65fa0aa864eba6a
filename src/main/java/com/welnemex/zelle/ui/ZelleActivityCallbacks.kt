package com.welnemex.zelle.ui

/** Implemented by the activity that hosts the Zelle screens. */
interface ZelleActivityCallbacks {

    fun renderActionBar(viewState: ActionBarViewState)
}
