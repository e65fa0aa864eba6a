/*
 * Shows a circular avatar that displays either text initials or a remote image loaded with Glide
 * and cropped to a circle. An XML attribute decides whether the initials use uniform auto-sizing,
 * and onSizeChanged sets the initials text size from the view's smaller side. setInitials and
 * setImage replace each other: each clears what the other shows.
 */
package com.welnemex.zelle.ui.activity

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.DimensionSyntax
import com.welnemex.zelle.ui.databinding.ZelleAvatarViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.ViewTarget
import kotlin.math.min

class ActivityAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DimensionSyntax {

    /**
     * Binding for the initials text view and the icon image view that every other method reads.
     */
    private val views: ZelleAvatarViewBinding by viewBindings(ZelleAvatarViewBinding::inflate)

    init {
        // With null attrs nothing is applied; the background is set after the attributes.
        applyAttributes(attrs)
        setBackgroundResource(R.drawable.zelle_circle)
    }

    /**
     * Auto-sizing defaults to true when the attribute is absent, and the typed array is recycled
     * after it is read.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.Zelle_ActivityAvatarView,
            )
            setAutoSize(a.getBoolean(R.styleable.Zelle_ActivityAvatarView_zelle_avatar_initials_autosize, true))
            a.recycle()
        }
    }

    /**
     * Passing false leaves the text view as it is; true turns on uniform auto-sizing and limits
     * the initials to 65% of the parent's width.
     */
    fun setAutoSize(autoSizeEnabled: Boolean) {
        if (autoSizeEnabled) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(views.initials, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            (views.initials.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.65f
            views.initials.requestLayout()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The text size is 40% of the smaller side, so a 100×80 px view gets 32 px text.
        views.initials.setTextSize(TypedValue.COMPLEX_UNIT_PX, (min(width, height) * 0.4).toFloat())
    }

    fun setInitials(value: String) {
        views.initials.text = value
        // Clearing the Glide request cancels any pending load, so a late image cannot cover the
        // new initials.
        Glide.with(context).clear(views.icon)
        views.icon.setImageDrawable(null)
    }

    /**
     * Returns the Glide target so callers can keep or clear the request.
     */
    fun setImage(url: String): ViewTarget<ImageView, Drawable> =
        with(views) {
            val placeholder = ContextCompat.getDrawable(context, R.drawable.zelle_graphic_contact_profile)
            val tint = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
            // SRC_IN keeps the placeholder's shape and fills it with the secondary text color; a
            // null drawable is skipped.
            placeholder?.colorFilter = PorterDuffColorFilter(
                tint,
                PorterDuff.Mode.SRC_IN
            )

            initials.text = ""
            Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(CircleCrop())
                .into(icon)
        }

}
