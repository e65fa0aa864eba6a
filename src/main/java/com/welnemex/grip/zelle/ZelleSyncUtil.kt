package com.welnemex.grip.zelle

import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil as ZelleSync

/** Lets the Zelle screens start the app's sync after a payment. */
class ZelleSyncUtil(
    private val syncUtil: SyncUtil,
) : ZelleSync {

    override fun sync() {
        syncUtil.sync()
    }
}
