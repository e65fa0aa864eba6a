/*
 * Animates a bottom-sheet dialog with circular reveal and dismiss effects, and fades in a header
 * app bar as the sheet nears full expansion. The reveal and dismiss methods hand off to the
 * circular reveal extensions, and the dismiss closes the dialog only once its animation ends. The
 * behavior method sets the peek height and matches the bar to the sheet's current state. It then
 * installs a callback that fades and slides the bar during the last quarter of the slide, and
 * cancels the dialog when the sheet is hidden.
 */
package com.welnemex.conversations.common.util

import android.content.DialogInterface
import android.graphics.Point
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Deprecated("This is deprecated in favor of a more consistent bottom sheet UX." +
                "We should just do the standard animations without any toolbars in the BottomSheet.")
interface BottomSheetAnimator {

    fun animateCircleReveal(view: View, focus: () -> Point) {
        view.registerEnterAnimation(focus)
    }

    fun animateCircleDismiss(view: View, focus: () -> Point, dialog: DialogInterface) {
        view.registerExitAnimation(focus) {
            dialog.dismiss()
        }
    }

    fun headerAnimatorBottomSheetBehaviorCallback(view: View,
                                                  appBarLayout: AppBarLayout,
                                                  dialog: DialogInterface,
                                                  peekHeight: Int): BottomSheetBehavior<*> {
        val context = view.context

        // Sets alpha and visibility together, so a bar at zero alpha is INVISIBLE and not
        // touchable while still keeping its layout space.
        fun updateAlphaVisibility(value: Float) {
            appBarLayout.alpha = value
            appBarLayout.visibility = when (value > 0) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }
        }

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child that has a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view)
        // Default peek height keeps a 9/16 ratio of the sheet width above it, at least 64dp
        val defaultHeight = Math.max(context.dipToPixels(64f).toInt(), view.height - ((view.width * 9) / 16))
        // A peekHeight of 0 selects the default; for example, a 1080x1920 view gives 1920 - 607 =
        // 1313 px, and an unmeasured 0x0 view falls back to 64dp.
        val suggestedPeekHeight = if (peekHeight != 0) peekHeight else defaultHeight
        // Give some extra room for an AppBarLayout toolbar
        behavior.peekHeight = suggestedPeekHeight + appBarLayout.height
        // Sets the starting alpha here because the callback only reacts to later slides and state
        // changes.
        updateAlphaVisibility(if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) 1f else 0f)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Hiding first keeps the bar invisible for any offset below 0.75; above that it is
                // immediately overwritten.
                updateAlphaVisibility(0f)
                if (slideOffset < 0.75f) {
                    return
                }

                // 75% - 100% slide offset = animate
                val progress = (slideOffset - 0.75f) / 0.25f

                // For example, slideOffset 0.875 gives progress 0.5, so the bar is half opaque and
                // shifted down by half its height.
                updateAlphaVisibility(progress)
                // Translation runs from the bar's full height at progress 0 down to 0 at progress
                // 1, sliding it into place.
                appBarLayout.translationY = appBarLayout.height - (progress * appBarLayout.height)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> updateAlphaVisibility(1f)
                    BottomSheetBehavior.STATE_COLLAPSED -> updateAlphaVisibility(0f)
                    // Cancelling rather than dismissing makes the dialog's cancel listeners run
                    // when the sheet is swiped away.
                    BottomSheetBehavior.STATE_HIDDEN -> dialog.cancel()
                }
            }
        })
        return behavior
    }
}
