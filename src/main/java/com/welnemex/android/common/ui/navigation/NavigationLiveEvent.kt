package com.welnemex.android.common.ui.navigation

import android.os.Looper
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.SingleLiveEvent

/**
 * Navigation requested by a view model, carried out by the fragment that observes it with
 * [observeWith]. Each request is carried out once.
 */
class NavigationLiveEvent : SingleLiveEvent<NavigationLiveEvent.Navigation>() {

    sealed class Navigation {
        data class To(val direction: NavDslDirection) : Navigation()
        object Back : Navigation()
    }

    fun navigate(@IdRes id: Int, args: Parcelable) {
        navigate(NavDslDirection(id, args))
    }

    fun navigate(direction: NavDslDirection) {
        send(Navigation.To(direction))
    }

    /**
     * Pops the current destination; with nothing left to pop, the activity finishes.
     */
    fun navigateBack() {
        send(Navigation.Back)
    }

    private fun send(navigation: Navigation) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = navigation
        } else {
            postValue(navigation)
        }
    }

    fun observeWith(fragment: Fragment) {
        observe(fragment) { navigation ->
            val navController = fragment.findNavController()
            when (navigation) {
                is Navigation.To -> navController.safeNavigate(navigation.direction)
                Navigation.Back -> if (!navController.popBackStack()) fragment.activity?.finish()
                null -> Unit
            }
        }
    }
}
