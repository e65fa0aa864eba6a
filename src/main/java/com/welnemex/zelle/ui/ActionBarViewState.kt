package com.welnemex.zelle.ui

/** What the host activity shows in its action bar while a Zelle screen is up. */
interface ActionBarViewState
