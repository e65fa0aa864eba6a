package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserPreferences

interface UserPreferencesLocalDataSource {

    fun getUserPreferences(): UserPreferences

    fun updateNonPendingUserPreferences(userPreferences: UserPreferences)
}
