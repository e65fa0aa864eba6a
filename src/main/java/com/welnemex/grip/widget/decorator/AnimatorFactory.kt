package com.welnemex.grip.widget.decorator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Builds the animators that fade a view in or out.
 */
class AnimatorFactory(private val duration: Long = FADE_DURATION_MS) {

    fun fadeIn(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f).setDuration(duration)

    fun fadeOut(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(duration)

    companion object {
        const val FADE_DURATION_MS = 300L
    }
}
