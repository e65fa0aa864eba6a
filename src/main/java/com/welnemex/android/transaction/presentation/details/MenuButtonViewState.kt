package com.welnemex.android.transaction.presentation.details

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.transaction.R

/**
 * A details menu button: filled in the theme colour when its part (tags, notes, images) has
 * content, outlined when it offers to add some.
 */
data class MenuButtonViewState(
    val hasData: Boolean,
    @StringRes val title: Int,
) {
    @AttrRes
    val backgroundColor: Int =
        if (hasData) R.attr.primary_theme_background_color else R.attr.secondary_content_background_color

    @AttrRes
    val iconColor: Int =
        if (hasData) R.attr.primary_content_background_color else R.attr.body_text_theme_color

    @AttrRes
    val titleColor: Int =
        if (hasData) R.attr.body_text_primary_color else R.attr.body_text_theme_color
}
