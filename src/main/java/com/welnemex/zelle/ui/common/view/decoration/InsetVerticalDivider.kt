/*
 * getItemOffsets reserves the room and onDraw fills it with the theme's listDivider, so both use
 * the same drawable height; a theme without that drawable leaves the gap at zero and draws
 * nothing.
 */
package com.welnemex.zelle.ui.common.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** A divider under every row but the last, inset from the start by [insetRes]. */
class InsetVerticalDivider(context: Context, @DimenRes insetRes: Int) : RecyclerView.ItemDecoration() {

    private val inset = context.resources.getDimensionPixelSize(insetRes)

    /**
     * Reads android:listDivider from the theme once; the typed array is recycled straight away,
     * and a theme without the attribute gives null.
     */
    private val divider = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!view.isLast(parent)) outRect.bottom = divider?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // In RTL the inset moves to the right edge so the gap stays on the start side: with inset
        // 16 on an unpadded 400 px list, LTR spans 16 to 400 and RTL spans 0 to 384.
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) 0 else inset
        val right = parent.width - parent.paddingRight - if (rtl) inset else 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.isLast(parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    /**
     * Compares adapter positions, not child indexes; a child being removed reports -1, which
     * matches only an empty adapter (itemCount 0 minus 1).
     */
    private fun View.isLast(parent: RecyclerView) =
        parent.getChildAdapterPosition(this) == (parent.adapter?.itemCount ?: 0) - 1
}
