package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.welnemex.R

/**
 * Decorator intended for recycler view to insert custom dividers, supporting layer list drawables
 *
 * @param dividerHeight the height of the divider. Defaults to R.dimen.list_divider_height
 * @param drawFirstItemBottomDivider whether we should draw a divider below the first item
 * @param drawLastItemTopDivider whether we should draw a divider above the last item
 * @param itemDividerResource divider drawable that every other item is given
 * @param firstItemTopDividerResource divider drawable that the very top most item potentially receives
 * @param firstItemBottomDividerResource divider drawable potentially drawn below the very first item
 * @param lastItemTopDividerResource divider drawable potentially drawn above the very last item
 * @param lastItemBottomDividerResource divider drawable that the very last item potentially receives
 * @param indentBackgroundColor color of a double layer list drawable used internally
 */
@Suppress("DEPRECATION")
class DividerDecorator(
        private val context: Context,
        private val dividerHeight: Float = context.resources.getDimensionPixelSize(R.dimen.list_divider_height).toFloat(),
        private val drawFirstItemBottomDivider: Boolean = true,
        private val drawLastItemTopDivider: Boolean = true,
        @DrawableRes private val itemDividerResource: Int = R.drawable.divider,
        @DrawableRes private val firstItemTopDividerResource: Int? = null,
        @DrawableRes private val firstItemBottomDividerResource: Int? = null,
        @DrawableRes private val lastItemTopDividerResource: Int? = null,
        @DrawableRes private val lastItemBottomDividerResource: Int? = null,
        @AttrRes private val indentBackgroundColor: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Gives Java callers the defaults that the primary constructor's default arguments give Kotlin
     * callers.
     */
    @Deprecated("Use DividerDecorator constructor rather than Builder when creating a Divider from Kotlin")
    class Builder @JvmOverloads constructor(
            private val context: Context,
            private val dividerHeight: Float = context.resources.getDimensionPixelSize(R.dimen.list_divider_height).toFloat()) {

        private var shouldDrawFirstItemBottomDivider: Boolean = true
        private var shouldDrawLastItemTopDivider: Boolean = true

        @DrawableRes
        private var itemDivider: Int = R.drawable.divider

        @DrawableRes
        private var firstItemTopDivider: Int? = null

        @DrawableRes
        private var firstItemBottomDivider: Int? = null

        @DrawableRes
        private var lastItemTopDivider: Int? = null

        @DrawableRes
        private var lastItemBottomDivider: Int? = null

        @AttrRes
        private var indentBackgroundColor: Int = 0

        fun withDividerBelowFirstItemEnabled(enabled: Boolean): Builder {
            shouldDrawFirstItemBottomDivider = enabled
            return this
        }

        fun withDividerAboveLastItemEnabled(enabled: Boolean): Builder {
            shouldDrawLastItemTopDivider = enabled
            return this
        }

        fun withItemDivider(@DrawableRes divider: Int): Builder {
            itemDivider = divider
            return this
        }

        fun withDividerAboveFirstItem(@DrawableRes divider: Int): Builder {
            firstItemTopDivider = divider
            return this
        }

        fun withDividerBelowFirstItem(@DrawableRes divider: Int): Builder {
            firstItemBottomDivider = divider
            return this
        }

        fun withDividerAboveLastItem(@DrawableRes divider: Int): Builder {
            lastItemTopDivider = divider
            return this
        }

        fun withDividerBelowLastItem(@DrawableRes divider: Int): Builder {
            lastItemBottomDivider = divider
            return this
        }

        fun withIndentBackgroundColor(@AttrRes indentBackgroundColor: Int): Builder {
            this.indentBackgroundColor = indentBackgroundColor
            return this
        }

        fun build(): DividerDecorator {
            return DividerDecorator(context,
                    dividerHeight,
                    shouldDrawFirstItemBottomDivider,
                    shouldDrawLastItemTopDivider,
                    itemDivider,
                    firstItemTopDivider,
                    firstItemBottomDivider,
                    lastItemTopDivider,
                    lastItemBottomDivider,
                    indentBackgroundColor)
        }
    }

    /**
     * Default divider height. Item offsets are reserved only when dividerHeight exceeds it.
     */
    private val minDividerHeight: Float

    private var itemDivider: Drawable

    private var firstItemTopDivider: Drawable? = null
    private var firstItemBottomDivider: Drawable? = null

    private var lastItemTopDivider: Drawable? = null
    private var lastItemBottomDivider: Drawable? = null

    init {
        minDividerHeight = context.resources.getDimensionPixelSize(R.dimen.list_divider_height).toFloat()

        // An attribute of 0 means no indent color. Otherwise each divider sits on a solid
        // ColorDrawable of that attribute's color, which shows through transparent areas of the
        // divider.
        if (indentBackgroundColor != 0) {
            itemDivider = createLayerDrawable(itemDividerResource) ?: getDrawable(itemDividerResource)
            firstItemTopDivider = createLayerDrawable(firstItemTopDividerResource)
            firstItemBottomDivider = createLayerDrawable(firstItemBottomDividerResource)
            lastItemTopDivider = createLayerDrawable(lastItemTopDividerResource)
            lastItemBottomDivider = createLayerDrawable(lastItemBottomDividerResource)
        } else {
            itemDivider = getDrawable(itemDividerResource)
            firstItemTopDivider = if (firstItemTopDividerResource != null) getDrawable(firstItemTopDividerResource) else null
            firstItemBottomDivider = if (firstItemBottomDividerResource != null) getDrawable(firstItemBottomDividerResource) else null
            lastItemTopDivider = if (lastItemTopDividerResource != null) getDrawable(lastItemTopDividerResource) else null
            lastItemBottomDivider = if (lastItemBottomDividerResource != null) getDrawable(lastItemBottomDividerResource) else null
        }
    }

    private fun createLayerDrawable(@DrawableRes divider: Int?): Drawable? {
        return divider?.let {
            LayerDrawable(arrayOf(ColorDrawable(context.getColorIntFromAttr(indentBackgroundColor)), getDrawable(it)))
        }
    }

    private fun getDrawable(@DrawableRes divider: Int): Drawable {
        // Throws if the resource cannot be resolved, so a bad drawable id fails at construction.
        return AppCompatResources.getDrawable(context, divider)!!
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // One rect is reused for every child. Left and right stay fixed to the padded width, and
        // each draw call rewrites only top and bottom.
        val rect = Rect()
        rect.left = parent.paddingLeft
        rect.right = parent.width - parent.paddingRight

        // For each child view of the RecyclerView's container
        val childViews = (0 until parent.childCount).map { parent.getChildAt(it) }
        for (childView in childViews) {
            // Checks use adapter positions, not child indexes. The first match wins, so in a
            // two-item list item 0 takes the first branch, and the lastItemTopDivider is never
            // drawn.
            if (isFirstView(childView, parent)) {

                firstItemTopDivider?.run { drawDividerAboveView(this, c, rect, childView) }
                // The child count is the number of attached children, not adapter items, so a
                // single visible child draws nothing below itself.
                getFirstItemBottomDivider(parent.childCount)?.run { drawDividerBelowView(this, c, rect, childView) }

            } else if (isSecondLastView(childView, parent)) {

                // The divider above the last item is drawn as the bottom of the second-to-last
                // item, because the last item only ever draws below itself.
                getSecondToLastItemDivider()?.run { drawDividerBelowView(this, c, rect, childView) }

            } else if (isLastView(childView, parent)) {

                // The last item gets no divider unless lastItemBottomDivider was supplied.
                lastItemBottomDivider?.run { drawDividerBelowView(this, c, rect, childView) }

            } else {
                drawDividerBelowView(itemDivider, c, rect, childView)
            }
        }
    }

    private fun getFirstItemBottomDivider(parentChildCount: Int): Drawable? {
        val divider = firstItemBottomDivider ?: itemDivider
        // Null when only one child is attached or the divider below the first item is disabled.
        // Otherwise it falls back to itemDivider.
        return divider.takeIf { parentChildCount > 1 && drawFirstItemBottomDivider }
    }

    private fun getSecondToLastItemDivider(): Drawable? {
        val divider = lastItemTopDivider ?: itemDivider
        // Falls back to itemDivider when no lastItemTopDivider was given.
        return divider.takeIf { drawLastItemTopDivider }
    }

    // Draws the divider above the supplied child view
    private fun drawDividerAboveView(divider: Drawable, c: Canvas, rect: Rect, childView: View) {
        getDividerYBoundsForAboveView(rect, childView)
        divider.bounds = rect
        divider.draw(c)
    }

    // Draws the divider below the supplied child view
    private fun drawDividerBelowView(divider: Drawable, c: Canvas, rect: Rect, childView: View) {
        getDividerYBoundsForBelowView(rect, childView)
        divider.bounds = rect
        divider.draw(c)
    }

    /**
     * Calculate the top and bottom coordinates of the divider above the provided child given only the
     * childs coordinates. This is different than getDividerYBoundsForBelowView because when
     * we have to draw a divider above a view, we can use the top coordinate of the child view.

     * NOTE: [View.getTop] is relative to its parent
     * @param rect rect to apply Y boundaries to
     * *
     * @param child view below the divider to be drawn
     */
    private fun getDividerYBoundsForAboveView(rect: Rect, child: View) {
        rect.top = child.top
        // Height is truncated, e.g. 1.9f gives a 1px divider.
        rect.bottom = rect.top + dividerHeight.toInt()
    }

    /**
     * Calculate the top and bottom coordinates of the divider below the provided child given only the
     * child's coordinates. This is different than getDividerYBoundsForAboveView because when
     * we have to draw a divider below a view, we have to use the bottom coordinate of the child view.

     * NOTE: [View.getBottom] is relative to its parent
     * @param rect rect to apply Y boundaries to
     * *
     * @param child view above the divider to be drawn
     */
    private fun getDividerYBoundsForBelowView(rect: Rect, child: View) {
        // Starts at the child's bottom, so without a reserved offset the divider paints over the
        // top of the next item.
        rect.top = child.bottom
        rect.bottom = rect.top + dividerHeight.toInt()
    }

    /**
     * Check if the child view is the last child in the parent viewgroup
     * @param child view to check as being the last view in parent
     * *
     * @param parent container of the child
     * *
     * @return true if child is the last view in parent, false otherwise
     */
    private fun isLastView(child: View, parent: RecyclerView): Boolean {
        val index = parent.getChildAdapterPosition(child)
        return index == getAdapterCount(parent) - 1
    }

    /**
     * Check if the child view is the first child in the parent viewgroup
     * @param child view to check as being the first view in parent
     * *
     * @param parent container of the child
     * *
     * @return true if child is the first view in parent, false otherwise
     */
    private fun isFirstView(child: View, parent: RecyclerView): Boolean {
        val index = parent.getChildAdapterPosition(child)
        return index == 0
    }

    /**
     * Check if the child view is the second to last child in the parent viewgroup
     * @param child view to check as being the second to last view in parent
     * *
     * @param parent container of the child
     * *
     * @return true if child is the second to last view in parent, false otherwise
     */
    private fun isSecondLastView(child: View, parent: RecyclerView): Boolean {
        val index = parent.getChildAdapterPosition(child)
        return index == getAdapterCount(parent) - 2
    }

    /**
     * Count the number of adapter items in a recycler view
     * @param recyclerView recycler view to count items in
     * *
     * @return the number of items in the adapter of the recyclerview
     */
    private fun getAdapterCount(recyclerView: RecyclerView): Int {
        // A missing adapter counts as 0 items, so no child with a real position matches last or
        // second-to-last.
        return recyclerView.adapter?.itemCount ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Space is reserved only when the divider is taller than the default. E.g. a 4px divider
        // against a 1px default gives a 4px bottom offset, and an equal height gives none.
        if (dividerHeight.toInt() > minDividerHeight) {
            outRect.set(0, 0, 0, dividerHeight.toInt())
        }
    }
}
