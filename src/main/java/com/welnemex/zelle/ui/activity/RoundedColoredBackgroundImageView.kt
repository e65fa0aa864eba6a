/*
 * Image view whose background is a filled drawable with a rounded top-left corner. The fill color
 * comes from the zelle_background_color XML attribute, or from the theme's secondary background
 * color when that attribute is absent. The color is read once at construction. The drawable is
 * rebuilt on each size change because its radius depends on the height.
 */
package com.welnemex.zelle.ui.activity

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.view.drawables.RoundedCornerFilledDrawable

class RoundedColoredBackgroundImageView
@JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  AppCompatImageView(
    context,
    attrs,
    defStyleAttr,
  ) {
  // Stays 0 only until setup assigns it from init.
  @ColorInt
  private var bgColor: Int = 0

  init {
    setup(attrs)
  }

  private fun setup(attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.Zelle_RoundedColoredBackgroundImageView,
    )
    @ColorInt val defaultColor = context.getColorIntFromAttr(R.attr.secondary_theme_background_color)

    bgColor = typedArray.getColor(
      R.styleable.Zelle_RoundedColoredBackgroundImageView_zelle_background_color,
      defaultColor,
    )
    // The TypedArray is released only after the color has been read from it.
    typedArray.recycle()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // The radius is half the current height, so a 48px tall view gets a 24px corner.
    background = RoundedCornerFilledDrawable(
      bgColor = bgColor,
      topLeftRadius = height / 2,
    )
  }
}
