/*
 * Builds a fragment-scoped DI component from the hosting activity when the dialog attaches, passes
 * it to the overridable inject hook, and holds it in fragmentComponent until detach clears it.
 */
package com.welnemex.grip.fragment.dialog

import android.content.Context
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.module.FragmentComponent

/**
 * Base dialog fragment.
 */
@Deprecated("Use BaseDialogFragment and constructor injection with fragment factory")
abstract class DeprecatedBaseDialogFragment : BaseDialogFragment() {

    /**
     * The DI Component for Fragments
     */
    protected var fragmentComponent: FragmentComponent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        val component = (context as BaseActivity).activityComponent
            .fragmentComponentBuilder()
            .build()
        // The field is assigned only after inject returns, so inject overrides should use their
        // parameter.
        inject(component)
        fragmentComponent = component
    }

    override fun onDetach() {
        super.onDetach()
        fragmentComponent = null
    }

    /**
     * Injects dependencies using [FragmentComponent].
     *
     * @param fragmentComponent An instance of [FragmentComponent]
     */
    protected open fun inject(fragmentComponent: FragmentComponent) {

    }
}
