package com.welnemex.android.settings.view

import android.content.Context
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.settings.R

/**
 * The success screen at the end of setting up a two-factor method; [message] says what was set
 * up.
 */
internal fun twoFactorSuccessArgs(context: Context, message: String): CommonDestinations.Success.Args =
    CommonDestinations.Success.Args(
        SuccessViewConfiguration(
            context.getString(R.string.success),
            context.getString(R.string.done),
            message,
        ),
        SuccessNavigation.Back,
        SuccessViewStyling(
            context.getString(R.string.two_factor_authentication),
            R.drawable.graphic_generic_confirmation,
            R.attr.body_text_completed_color,
            R.drawable.icon_checkmark_24,
            R.attr.body_text_completed_color,
            R.attr.primary_content_background_color,
        )
    )
