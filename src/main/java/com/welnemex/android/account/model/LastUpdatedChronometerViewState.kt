/*
 * Models the two ways a last-updated indicator can be shown: fixed text with an optional color and
 * left icon, or a chronometer counted from a base instant with an optional prefix, suffix and
 * separator.
 */
package com.welnemex.android.account.model

import com.welnemex.android.common.ui.StringProvider
import java.time.Instant

sealed class LastUpdatedChronometerViewState {
    data class Text(val text: StringProvider, val color: Int?, val leftIcon: Int? = null, val applyColorToLeftIcon: Boolean = true) : LastUpdatedChronometerViewState()
    data class ChronometerText(
        val prefix: StringProvider? = null,
        val separator: String = " - ",
        val suffix: StringProvider? = null,
        val base: Instant,
        val showLastUpdatedInErrorState: Boolean = false,
    ) : LastUpdatedChronometerViewState()
}
