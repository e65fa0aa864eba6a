package com.welnemex.android.common.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view on first use. A new view (after the old one was destroyed)
 * gets a new binding, so no binding outlives the view it holds.
 */
fun <T : ViewBinding> Fragment.viewBindings(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
        }
    }

/**
 * Inflates the activity's layout through its binding on first use and makes it the content view,
 * in place of any copy of the layout set before.
 */
fun <T : ViewBinding> Activity.viewBindings(inflate: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater).also { setContentView(it.root) } }

/**
 * Inflates a custom view's layout into the view itself on first use, or only with it as the
 * parent for layout params when [attachToThis] is false.
 */
fun <T : ViewBinding> ViewGroup.viewBindings(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToThis: Boolean = true,
): Lazy<T> = viewBindings(this, inflate, attachToThis)

/**
 * Inflates a custom view's merge layout into the view itself on first use.
 */
@JvmName("mergeViewBindings")
fun <T : ViewBinding> ViewGroup.viewBindings(inflate: (LayoutInflater, ViewGroup) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(LayoutInflater.from(context), this) }

@JvmName("viewBindingsOf")
fun <T : ViewBinding> viewBindings(
    parent: ViewGroup,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToThis: Boolean = true,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { inflate(LayoutInflater.from(parent.context), parent, attachToThis) }
