// Stand-in for uCrop's UCropView (the served com.yalantis:ucrop 2.2.0 has no resetCropImageView):
// a frame that holds the GestureCropImageView and can swap it for a fresh one.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var cropImageView: GestureCropImageView = newCropImageView()
        private set

    private fun newCropImageView() = GestureCropImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Drops the current image, its rotation and its output, and puts a new crop view in place. */
    fun resetCropImageView() {
        removeView(cropImageView)
        cropImageView = newCropImageView()
    }
}
