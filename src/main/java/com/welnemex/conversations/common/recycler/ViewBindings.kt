/*
 * Gives the conversations code the app's view binding delegates: one for a Fragment property and
 * one lazy binding for a ViewGroup. Both pass their arguments unchanged to the app's viewBindings
 * overloads.
 */
package com.welnemex.conversations.common.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import com.welnemex.android.common.ui.viewBindings as appViewBindings

/**
 * The app's view binding delegates, under the name the conversations code imports.
 */
fun <T : ViewBinding> Fragment.viewBindings(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = appViewBindings(bind)

/**
 * Lazy, so inflate runs on first access; attachToThis defaults to true and is passed through as
 * given.
 */
fun <T : ViewBinding> ViewGroup.viewBindings(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToThis: Boolean = true,
): Lazy<T> = appViewBindings(inflate, attachToThis)
