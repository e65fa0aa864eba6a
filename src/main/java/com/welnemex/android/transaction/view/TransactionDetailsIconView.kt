package com.welnemex.android.transaction.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView

/**
 * The round icon of a transaction details button (tags, notes, images): the icon is tinted with
 * setImageColor and the circle behind it with [setBackgroundIconColor].
 */
class TransactionDetailsIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ThemableImageView(context, attrs, defStyleAttr) {

    fun setBackgroundIconColor(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }
}
