package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.welnemex.grip.R

/**
 * An image loaded from the network that shows how its load goes: a spinner while it loads, the
 * image once it is there, a note when the server has none, and a retry button after a failed load.
 * A subclass names the [layout] that holds these views; it is inflated into this view when the
 * view's own inflation finishes.
 */
abstract class LoadingStateImageView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @get:LayoutRes
    protected abstract val layout: Int

    private lateinit var image: ImageView
    private lateinit var progress: View
    private lateinit var notAvailable: View
    private lateinit var retry: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(layout, this, true)
        image = findViewById(R.id.loading_state_image)
        progress = findViewById(R.id.loading_state_progress)
        notAvailable = findViewById(R.id.loading_state_not_available)
        retry = findViewById(R.id.loading_state_retry)
    }

    fun imageView(): ImageView = image

    fun showLoading() = show(progress)

    fun showThumbnail() = show(image)

    fun showImageNotAvailable() = show(notAvailable)

    fun showRetry(onRetry: () -> Unit) {
        retry.setOnClickListener { onRetry() }
        show(retry)
    }

    /**
     * Only [shown] is visible. The image is kept INVISIBLE rather than GONE, so it keeps its size
     * and an image being loaded into it can be measured.
     */
    private fun show(shown: View) {
        image.visibility = if (shown === image) VISIBLE else INVISIBLE
        listOf(progress, notAvailable, retry).forEach { it.visibility = if (it === shown) VISIBLE else GONE }
    }
}
