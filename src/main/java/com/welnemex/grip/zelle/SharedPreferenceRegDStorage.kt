package com.welnemex.grip.zelle

import android.content.Context
import android.content.SharedPreferences
import com.welnemex.zelle.core.common.persistence.RegDStorage
import java.util.UUID

/** Keeps the answer to the Regulation D notice in preferences of its own for each local user. */
class SharedPreferenceRegDStorage(
    application: Context,
    localUserId: UUID,
) : RegDStorage {

    private val preferences: SharedPreferences =
        application.getSharedPreferences("zelle_reg_d_$localUserId", Context.MODE_PRIVATE)
}
