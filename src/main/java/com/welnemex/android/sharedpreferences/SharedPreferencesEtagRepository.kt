package com.welnemex.android.sharedpreferences

import android.content.Context
import com.welnemex.android.network.persistence.EtagRepository
import java.util.UUID

/**
 * The user's ETags, by URL. They hold only for the app version that stored them: after an update
 * they are dropped, so the new version reads every list in full once.
 */
class SharedPreferencesEtagRepository(
    context: Context,
    localUserId: UUID,
    private val versionModel: VersionModel
) : EtagRepository {

    private val preferences = context.getSharedPreferences("etags-$localUserId", Context.MODE_PRIVATE)

    @Synchronized
    override fun setEtagFor(url: String, etag: String) {
        dropEtagsOfOtherVersion()
        preferences.edit().putString(url, etag).apply()
    }

    @Synchronized
    override fun getEtag(url: String): String {
        dropEtagsOfOtherVersion()
        return preferences.getString(url, null).orEmpty()
    }

    private fun dropEtagsOfOtherVersion() {
        val currentVersion = versionModel.currentAppVersion
        if (versionModel.storedAppVersion != currentVersion) {
            preferences.edit().clear().apply()
            versionModel.storedAppVersion = currentVersion
        }
    }
}
