package com.welnemex.android.common.ui.welnemex.icons

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.welnemex.R

/**
 * Turns an icon name sent by the server into the app's drawable of that name.
 */
class IconResolver {

    /**
     * The drawable named [iconName], or [NOT_RECOGNIZED_BY_CLIENT] when the app has none.
     */
    @DrawableRes
    fun getDrawableResource(iconName: String): Int =
        runCatching { R.drawable::class.java.getField(iconName).getInt(null) }
            .getOrDefault(NOT_RECOGNIZED_BY_CLIENT)

    companion object {
        /** No drawable: an image view given it shows nothing. */
        const val NOT_RECOGNIZED_BY_CLIENT = 0
    }
}
