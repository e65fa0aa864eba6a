/*
 * Singleton function object; holding no state, one shared instance serves every caller.
 */
package com.welnemex.android.ach.view.edit

// No-op callback.
internal object EditAchBatchScreen3Lambda15 : () -> Unit {
    override fun invoke() {}
}
