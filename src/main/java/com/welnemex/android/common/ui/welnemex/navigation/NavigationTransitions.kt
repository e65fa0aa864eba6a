package com.welnemex.android.common.ui.welnemex.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import com.welnemex.android.navigation.Transition
import kotlinx.parcelize.Parcelize

/** Defines common navigation transitions for compose navigation. */
object NavigationTransitions {

    /** Crossfades between the new screen and the old screen. */
    @Parcelize
    object Crossfade : Transition {
        /**
         * Fades between fully transparent and opaque. A crossfade has no direction, so pops reuse
         * the same fades.
         */
        override fun enter(): EnterTransition = fadeIn(initialAlpha = 0f)

        override fun exit(): ExitTransition = fadeOut(targetAlpha = 0f)

        override fun popEnter(): EnterTransition = enter()

        override fun popExit(): ExitTransition = exit()
    }

    /**
     * Slides the new screen in from the right, and slides the old screen out to the left. When
     * navigating back, slides the new screen in from the left, and slides the old screen out to the
     * right.
     */
    @Parcelize
    object SlideInAndOut : Transition {
        /**
         * The screen starts one full width to the right. For example, a 1080 px wide screen starts
         * at x = 1080 and slides to 0.
         */
        override fun enter(): EnterTransition =
            slideIn(initialOffset = { fullSize -> IntOffset(fullSize.width, 0) })

        override fun exit(): ExitTransition =
            slideOut(targetOffset = { fullSize -> IntOffset(-fullSize.width, 0) })

        /**
         * Back navigation mirrors the offsets: the screen enters from the left and exits to the
         * right.
         */
        override fun popEnter(): EnterTransition =
            slideIn(initialOffset = { fullSize -> IntOffset(-fullSize.width, 0) })

        override fun popExit(): ExitTransition =
            slideOut(targetOffset = { fullSize -> IntOffset(fullSize.width, 0) })
    }
}
