/*
 * Builds view animations in two ways. SmartAnimation, set up through TransformationBuilder, hands
 * each frame's interpolated time to a TransformationApplier that changes the views itself. The
 * color helper fills such an applier with ArgbEvaluator output. ObjectAnimatorBuilder animates one
 * named float property. The scale fly-in and fly-out sets also show the view at the start or hide
 * it at the end.
 */
package com.welnemex.android.common.ui.welnemex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

object AnimatorUtil {

    /**
     * Applies the state of an animation at [interpolatedTime], from 0 at its start to 1 at its end.
     */
    fun interface TransformationApplier {
        /**
         * The time given has already passed through the Animation's interpolator.
         */
        fun apply(interpolatedTime: Float)
    }

    /**
     * An [Animation] that hands each step to a [TransformationApplier].
     */
    class SmartAnimation(private val applier: TransformationApplier) : Animation() {

        /** Listens to the animation; each callback does nothing unless overridden. */
        interface AnimationListener : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
        }

        /**
         * The Transformation is left untouched, so the animation moves nothing by itself; every
         * visible change comes from the applier.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            applier.apply(interpolatedTime)
        }
    }

    class TransformationBuilder {
        /**
         * The default applier does nothing, so without withApplier the animation only drives its
         * listener over the duration.
         */
        private var applier = TransformationApplier { }
        /**
         * With duration left at 0, the animation goes straight to its end state, interpolated time
         * 1.
         */
        private var duration = 0L
        private var listener: Animation.AnimationListener? = null

        fun withApplier(applier: TransformationApplier) = apply { this.applier = applier }

        fun withDuration(duration: Long) = apply { this.duration = duration }

        fun withListener(listener: Animation.AnimationListener) = apply { this.listener = listener }

        /**
         * Each build makes a new animation around the current applier; a listener is attached only
         * if one was given.
         */
        fun build(): Animation = SmartAnimation(applier).also { animation ->
            animation.duration = duration
            listener?.let { animation.setAnimationListener(it) }
        }
    }

    class ObjectAnimatorBuilder(private val target: Any, private val propertyName: String) {
        /**
         * One value animates from the property's current value to it; more values are keyframes.
         * For example, withValues(0f, 1f) runs from 0 to 1.
         */
        private var values = floatArrayOf()
        private var duration = 0L
        private var listener: Animator.AnimatorListener? = null
        private var interpolator: TimeInterpolator? = null

        /**
         * Each call replaces the earlier values rather than adding to them.
         */
        fun withValues(vararg values: Float) = apply { this.values = values }

        fun withDuration(duration: Long) = apply { this.duration = duration }

        fun withListener(listener: Animator.AnimatorListener) = apply { this.listener = listener }

        fun withInterpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }

        /**
         * Interpolator and listener are applied only when set, so otherwise ObjectAnimator's
         * default interpolator stays.
         */
        fun build(): ObjectAnimator = ObjectAnimator.ofFloat(target, propertyName, *values).also { animator ->
            animator.duration = duration
            listener?.let { animator.addListener(it) }
            interpolator?.let { animator.interpolator = it }
        }
    }

    /**
     * Passes [apply] the color between [fromColor] and [toColor] for each step.
     */
    fun buildColorTransitionTransformationApplier(toColor: Int, fromColor: Int, apply: (Int) -> Unit) =
        TransformationApplier { interpolatedTime ->
            apply(ArgbEvaluator().evaluate(interpolatedTime, fromColor, toColor) as Int)
        }

    /**
     * Shows [view] and scales it from [fromScale] to [toScale].
     */
    @JvmStatic
    fun buildScaleFlyIn(view: View, duration: Int, interpolator: TimeInterpolator?, fromScale: Float, toScale: Float): Animator =
        buildScale(view, duration, fromScale, toScale).apply {
            // A null interpolator leaves the set's default in place.
            interpolator?.let { this.interpolator = it }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Showing the view on start lets it appear at fromScale, for example 0f
                    // growing to 1f, instead of popping in at full size.
                    view.visibility = View.VISIBLE
                }
            })
        }

    /**
     * Scales [view] from [fromScale] to [toScale], then hides it.
     */
    @JvmStatic
    fun buildScaleFlyOut(view: View, duration: Int, fromScale: Float, toScale: Float): Animator =
        buildScale(view, duration, fromScale, toScale).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // GONE rather than INVISIBLE, so the shrunken view also stops taking layout
                    // space.
                    view.visibility = View.GONE
                }
            })
        }

    private fun buildScale(view: View, duration: Int, fromScale: Float, toScale: Float) = AnimatorSet().apply {
        // Both axes get the same from and to values and run together, so the view scales evenly
        // about its pivot.
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale),
        )
        // Set on the AnimatorSet, this duration overrides each child animator's own.
        this.duration = duration.toLong()
    }
}
