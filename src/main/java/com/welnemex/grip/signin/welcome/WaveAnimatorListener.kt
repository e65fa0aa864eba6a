package com.welnemex.grip.signin.welcome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/** Plays the welcome wave again each time it ends, until it is cancelled. */
class WaveAnimatorListener(private val waveAnimator: AnimatorSet) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) waveAnimator.start()
    }
}
