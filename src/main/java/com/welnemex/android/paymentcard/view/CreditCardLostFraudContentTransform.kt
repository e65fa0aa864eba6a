package com.welnemex.android.paymentcard.view

import androidx.compose.animation.AnimatedContentScope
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
    (AnimatedContentScope<MultiStepBottomSheetScreens>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentScope<MultiStepBottomSheetScreens>):
            ContentTransform = with(animatedContent) {
        // Only the entering screen slides; the leaving one just fades out in place.
        val forward = slideIntoContainer(AnimatedContentScope.SlideDirection.Start) with
                fadeOut()
        val reverse = slideIntoContainer(AnimatedContentScope.SlideDirection.End) with
                fadeOut()
        // Only a move to SELECTION counts as going back; every other target, even lost to stolen,
        // slides forward.
        if (targetState == MultiStepBottomSheetScreens.SELECTION) reverse
        else forward
    }
}
