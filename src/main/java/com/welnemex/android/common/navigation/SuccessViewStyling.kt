package com.welnemex.android.common.navigation

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * How a success screen looks: the toolbar title, the graphic and icon, and the theme attributes
 * of its colors.
 */
@Parcelize
data class SuccessViewStyling(
    val screenTitle: String,
    @DrawableRes val graphicDrawableId: Int,
    @AttrRes val infoTextColorId: Int,
    @DrawableRes val iconDrawableId: Int,
    @AttrRes val iconTint: Int,
    @AttrRes val gradientBackgroundColorId: Int,
) : Parcelable
