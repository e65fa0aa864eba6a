/*
 * Hook through which the Zelle code asks the host app to run its sync.
 */
package com.welnemex.zelle.core.common.persistence

interface ZelleSyncUtil {
    fun sync()
}
