/*
 * A frame layout that shows a check image with loading, retry and missing overlays on top of it.
 * Assigning state is the only thing that changes the overlays: each assignment shows the one
 * overlay that matches and allows image clicks only for Success. The owner sets the image click
 * and try-again callbacks, and the image is loaded through checkImage.
 */
package com.welnemex.android.ensenta.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.databinding.ViewEnsentaCheckImageBinding
import kotlin.properties.Delegates

class CheckImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        Loading,
        Retry,
        Missing,
        Cancelled,
        Success
    }

    /**
     * Delegates.observable calls updateState only on assignment, so the initial Loading value
     * leaves the overlays as the layout defines them until the first set.
     */
    var state: State by Delegates.observable(State.Loading, { _, _, newValue ->
        updateState(newValue)
    })

    private val views: ViewEnsentaCheckImageBinding by viewBindings(ViewEnsentaCheckImageBinding::inflate)
    val checkImage: ImageView by lazy { views.checkImage }

    fun setOnClickCheckImageListener(listener: () -> Unit) {
        views.checkImage.setOnNavigationClickListener { listener() }
    }

    fun setOnTryAgainClickListener(listener: () -> Unit) {
        views.tryAgainButton.setOnClickListener { listener() }
    }

    private fun updateState(state: State) {
        views.apply {
            // Cancelled and Success both hide all three overlays, but only Success leaves the
            // image clickable.
            retryView.visibility = if (state == State.Retry) VISIBLE else GONE
            missingView.visibility = if (state == State.Missing) VISIBLE else GONE
            loadingView.visibility = if (state == State.Loading) VISIBLE else GONE
            checkImage.isClickable = state == State.Success
        }
    }
}
