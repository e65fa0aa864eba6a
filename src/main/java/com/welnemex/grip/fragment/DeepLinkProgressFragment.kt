/*
 * Shows a centred spinner built in code, with no layout file and no state of its own.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.welnemex.grip.module.FragmentComponent

/**
 * Shows progress while a deep link is being resolved.
 */
class DeepLinkProgressFragment : BaseFragment() {

    /**
     * Expression body: the component's inject overload for this type does the work.
     */
    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Wrap-content size with Gravity.CENTER keeps the spinner at its natural size in the
            // middle of the frame.
            addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                ),
            )
        }
}
