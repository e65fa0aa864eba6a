/*
 * Inflates a fixed layout into this LinearLayout and shows one label and one icon. They come
 * either from the actionText and actionImage XML attributes at construction, or later from setText
 * and setIcon. Each time an icon is set, the image is tinted with the theme's
 * body_text_theme_color, resolved at that moment.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.getColorIntFromAttr

class MainActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val text: TextView
    private val image: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_action_button, this, true)

        text = findViewById(R.id.main_action_text)
        image = findViewById(R.id.main_action_image)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MainActionButton)
        val text = attributes.getString(R.styleable.MainActionButton_actionText)
        // The -1 default marks an absent actionImage attribute, so only a real resource id
        // replaces the icon the layout defines.
        val image = attributes.getResourceId(R.styleable.MainActionButton_actionImage, -1)
        if (text != null) {
            this.text.text = text
        }
        if (image != -1) {
            this.image.setImageResource(image)
            this.image.reapplyTint()
        }
        // Recycled only after both values are read, since the typed array cannot be used after
        // recycling.
        attributes.recycle()

        // Keeps the button at least 60 dip tall, converted to pixels for the current display.
        minimumHeight = ViewUtil.dipToPixels(context, 60f).toInt()
    }

    fun setText(@StringRes text: Int) = this.text.setText(text)

    /**
     * The tint is set again after each new image, so every icon takes the same theme text color.
     */
    fun setIcon(@DrawableRes icon: Int) {
        image.setImageResource(icon)
        image.reapplyTint()
    }

    private fun ImageView.reapplyTint() {
        imageTintList = ColorStateList.valueOf(context.getColorIntFromAttr(R.attr.body_text_theme_color))
    }

}
