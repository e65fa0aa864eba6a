/*
 * The kinds of dialog the loading step can show; INIT_GENERIC_ERROR is the only one.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

internal enum class DialogType {
    INIT_GENERIC_ERROR,
}
