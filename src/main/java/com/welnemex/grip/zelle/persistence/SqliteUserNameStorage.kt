package com.welnemex.grip.zelle.persistence

import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.zelle.core.common.persistence.UserNameStorage

/** The signed-in user's name, read from the app's user table. */
class SqliteUserNameStorage(
    private val userLocalDataSource: UserLocalDataSource,
) : UserNameStorage
