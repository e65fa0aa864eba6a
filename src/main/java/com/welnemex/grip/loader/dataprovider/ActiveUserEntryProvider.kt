package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject

/** The session's user entry, as it was when the session's graph handed it over. */
class ActiveUserEntryProvider @Inject constructor(
    private val userEntry: UserManager.UserEntry,
) : DataProvidedLoader.DataProvider<UserManager.UserEntry> {

    override fun provideData(): UserManager.UserEntry = userEntry
}
