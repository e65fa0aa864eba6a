/*
 * Runs a circular reveal or hide on a view, centred on a point given in window coordinates. The
 * focus lambda is called once, when the animation is created. Enter grows the radius from 0 to the
 * view's diagonal and makes the view visible as it starts. Exit shrinks the radius to 0 and calls
 * onFinished when it ends.
 */
package com.welnemex.conversations.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils

private const val ANIMATION_DURATION = 320L

/**
 * The diagonal covers the whole view from any centre inside it; for example, 300x400 gives 500.
 */
private fun View.endRadius(): Float {
    return Math.hypot(this.width.toDouble(), this.height.toDouble()).toFloat()
}

/**
 * X is returned unchanged, so only the vertical position is offset.
 */
private fun View.localX(windowX: Int): Int {
    return windowX
}

// Converts a window Y coordinate using the parent's offset
private fun View.localY(windowY: Int): Int {
    val parent = this.parent as? View
    // A parent that is not a View counts as offset 0; for example, windowY 900 with parent y 600
    // gives 300.
    val myAbsoluteY = parent?.y ?: 0f
    return windowY - myAbsoluteY.toInt()
}

fun View.registerEnterAnimation(focusWindowPoint: () -> Point) {
    val point = focusWindowPoint()
    val revealAnimation =
            ViewAnimationUtils.createCircularReveal(this, this.localX(point.x), this.localY(point.y), 0f, this.endRadius())

    revealAnimation.duration = ANIMATION_DURATION

    revealAnimation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // The view becomes visible only when the reveal starts, so it can stay hidden until
            // then.
            this@registerEnterAnimation.visibility = View.VISIBLE
        }
    })

    revealAnimation.start()
}

fun View.registerExitAnimation(focusWindowPoint: () -> Point, onFinished: () -> Unit) {
    val point = focusWindowPoint()

    val revealAnimation =
            ViewAnimationUtils.createCircularReveal(this, this.localX(point.x), this.localY(point.y), this.endRadius(), 0f)

    revealAnimation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Android also calls onAnimationEnd after a cancel, so onFinished runs in that case
            // too.
            onFinished()
        }
    })

    revealAnimation.duration = ANIMATION_DURATION

    revealAnimation.start()
}
