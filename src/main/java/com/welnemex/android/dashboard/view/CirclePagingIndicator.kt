/*
 * Draws a row of page dots. Every page gets an outlined circle, and one filled circle is drawn
 * over them at the current page plus the scroll offset. Callers push state through render, which
 * stores the offset and then sets the page count and index. Each of those setters invalidates the
 * view, and a change in page count also requests a layout, because the width depends on it.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R

/**
 * A row of dots, one per page, with the current page's dot filled. While the pages scroll, the
 * filled dot moves by the scroll offset (0 to 1 towards the next page).
 */
class CirclePagingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var totalPages: Int = 0
        set(value) {
            // Only the page count changes the measured width, so a layout is requested just when
            // the count differs. A redraw is requested every time.
            if (field != value) requestLayout()
            field = value
            invalidate()
        }

    var currentPageIndex: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The offset has no setter of its own that invalidates. render relies on the page setters that
     * follow it to schedule the redraw.
     */
    private var offset: Float = 0f

    /**
     * These sizes are converted from dp to pixels once, at construction, and are used for both
     * measuring and drawing.
     */
    private val radius = ViewUtil.dipToPixels(context, 3f)
    private val spacing = ViewUtil.dipToPixels(context, 8f)
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
    }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColorIntFromAttr(R.attr.body_text_primary_color)
    }

    fun render(numPages: Int, currentPage: Int, offset: Float) {
        this.offset = offset
        totalPages = numPages
        currentPageIndex = currentPage
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is n diameters plus n-1 gaps plus padding. For example, with a radius of 3 and
        // spacing of 8 in pixels, 4 pages give 4*6+3*8 = 48. Zero pages give 0, because the gap
        // count is clamped at 0.
        val width = (totalPages * 2 * radius + (totalPages - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = 2 * radius + spacing
        val centerY = paddingTop + radius
        for (page in 0 until totalPages) {
            canvas.drawCircle(paddingLeft + radius + page * step, centerY, radius, emptyPaint)
        }
        if (totalPages > 0) {
            // For example, page 1 with offset 0.5 out of 3 pages puts the filled dot halfway
            // between the second and third dots. The clamp keeps the dot between the first and
            // last dots.
            val position = (currentPageIndex + offset).coerceIn(0f, (totalPages - 1).toFloat())
            canvas.drawCircle(paddingLeft + radius + position * step, centerY, radius, filledPaint)
        }
    }
}
