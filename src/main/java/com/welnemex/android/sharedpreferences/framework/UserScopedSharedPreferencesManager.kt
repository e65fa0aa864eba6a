package com.welnemex.android.sharedpreferences.framework

import android.content.Context
import java.util.UUID

/**
 * Keeps its values in the preferences file named after the local user id, which is cleared when
 * the user is removed.
 */
open class UserScopedSharedPreferencesManager(context: Context, localUserId: UUID) :
    SharedPreferenceManager(context.getSharedPreferences(localUserId.toString(), Context.MODE_PRIVATE))
