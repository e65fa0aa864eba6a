package com.welnemex.grip.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.NavigationDrawerActivity
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Base fragment of the app module. It is injected from a [FragmentComponent] built from the
 * hosting [BaseActivity] each time it attaches, and it gets the first say on back and up presses.
 */
abstract class BaseFragment : Fragment(), NavigationDrawerActivity.BaseFragmentListener {

    @Inject
    lateinit var mBus: GripBus

    /**
     * The DI Component for Fragments, set while the fragment is attached.
     */
    protected var fragmentComponent: FragmentComponent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context as BaseActivity).activityComponent
            .fragmentComponentBuilder()
            .build()
        inject(component)
        fragmentComponent = component
    }

    override fun onDetach() {
        super.onDetach()
        fragmentComponent = null
    }

    /**
     * Injects dependencies using [FragmentComponent]. Subclasses with fields of their own override
     * this with the inject overload of their own type.
     */
    protected open fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * @return true while the fragment is added to its activity.
     */
    fun isAttached(): Boolean = isAdded && activity != null

    /**
     * @return true when the fragment handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Up goes back one screen unless the fragment handles it as a back press.
     */
    override fun handleOnUpPress() {
        if (!onBackPressed()) {
            findNavController().navigateUp()
        }
    }
}
