package com.welnemex.grip.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * The surface a camera draws its preview on, filling the space its layout gives it.
 */
open class BaseCameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs)
