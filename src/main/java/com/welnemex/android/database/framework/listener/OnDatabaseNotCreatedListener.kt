package com.welnemex.android.database.framework.listener

/** Told when the database of a user could not be created or upgraded. */
interface OnDatabaseNotCreatedListener {
    fun onDatabaseNotCreated()
}
