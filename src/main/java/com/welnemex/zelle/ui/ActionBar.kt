package com.welnemex.zelle.ui

/** A titled action bar; with [navigationIcon] it shows the drawer's navigation icon. */
data class ActionBar(
    val title: String,
    val navigationIcon: Boolean = false,
) : ActionBarViewState
