package com.welnemex.android.paymentcard.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

/**
 * Slides the new screen in towards the start, or towards the end when going back to the
 * selection screen, while fading the old one out
 */
@OptIn(ExperimentalAnimationApi::class)
internal object CreditCardLostFraudContentTransform :
    (AnimatedContentTransitionScope<MultiStepBottomSheetScreens>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<MultiStepBottomSheetScreens>):
            ContentTransform = with(animatedContent) {
        // Only the entering screen slides; the leaving one just fades out in place.
        val forward = slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) with
                fadeOut()
        val reverse = slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) with
                fadeOut()
        // Only a move to SELECTION counts as going back; every other target, even lost to stolen,
        // slides forward.
        if (targetState == MultiStepBottomSheetScreens.SELECTION) reverse
        else forward
    }
}
