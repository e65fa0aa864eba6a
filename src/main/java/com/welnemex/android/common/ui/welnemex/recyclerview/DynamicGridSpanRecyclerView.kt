/*
 * Wraps a RecyclerView in a grid whose column count is recomputed from a fixed item size on every
 * measure pass. setItemDimensions stores the size and padding, and onMeasure then applies to the
 * layout manager the largest span count, never below one, at which the padded items fit the
 * content width. Until dimensions are set, the grid stays at one column.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.R

class DynamicGridSpanRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both stay null until setItemDimensions is called; while either is null, onMeasure skips the
     * span calculation.
     */
    private var itemDimension: Int? = null
    private var itemPadding: Int? = null

    private val recycler: RecyclerView
    private val gridLayoutManager: GridLayoutManager

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_dynamic_grid_span_recycler, this, true)
        recycler = findViewById(R.id.dynamic_grid_recycler)
        // Starts at one column and changes only through setSpanCount, which onMeasure calls.
        gridLayoutManager = GridLayoutManager(context, 1)
        recycler.layoutManager = gridLayoutManager
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The values are copied into locals so the null check smart-casts them, because mutable
        // properties cannot be smart-cast.
        val itemDimension = itemDimension
        val itemPadding = itemPadding
        if (itemDimension != null && itemPadding != null && measuredWidth > 0 && measuredHeight > 0) {
            val contentWidth = measuredWidth - paddingRight - paddingLeft
            val requiredWidth = itemDimension + (itemPadding * 2)
            // Starts from the count that ignores padding and lowers it until the padded items fit.
            // For example, width 1000, dimension 200 and padding 10 give 5, then 5×220=1100>1000,
            // so 4, and 4×220=880 fits.
            var maxSpanCount = Math.max(1, contentWidth / itemDimension)
            while (maxSpanCount > 1 && requiredWidth * maxSpanCount > contentWidth) {
                --maxSpanCount
            }
            setSpanCount(maxSpanCount)
        }
    }

    /**
     * Set fixed size for all items to determine dynamic span count.
     */
    fun setItemDimensions(dimension: Int, padding: Int) {
        this.itemDimension = dimension
        this.itemPadding = padding
        // The new values are used on the next onMeasure pass.
        invalidate()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recycler.adapter = adapter
    }

    private fun setSpanCount(spanCount: Int) {
        gridLayoutManager.spanCount = spanCount
        recycler.invalidate()
    }
}
