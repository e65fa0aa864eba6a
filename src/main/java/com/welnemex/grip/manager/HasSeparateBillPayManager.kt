package com.welnemex.grip.manager

import android.content.Context
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID
import javax.inject.Inject

/**
 * Remembers, for one local user, whether bill pay has accepted its own credentials on this device
 * (written only after a bill pay sign-in succeeds).
 */
class HasSeparateBillPayManager @Inject constructor(
    context: Context,
    localUserId: UUID,
) : UserScopedSharedPreferencesManager(context, localUserId) {

    private val hasSeparateBillPayEntry: SharedPreferenceEntry<Boolean> = createEntry(
        key = "hasSeparateBillPayManager.hasSeparateBillPay",
        noEntryValue = false
    )

    var hasSeparateBillPay: Boolean
        get() = hasSeparateBillPayEntry.get()
        set(value) = hasSeparateBillPayEntry.set(value)
}
