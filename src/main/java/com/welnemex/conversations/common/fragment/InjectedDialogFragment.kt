/*
 * Gives an AppCompat dialog fragment its own dependency graph, built lazily on first lookup by
 * extending the closest enclosing graph, importing the subclass module and then applying the
 * activity's binding overrides. onCreate resolves the visibility provider and the "ui" scheduler,
 * which builds the graph, and binds the dialog's visibility to them for the fragment's lifecycle.
 */
package com.welnemex.conversations.common.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.di.DialogVisibilityProvider
import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 *  Kodein aware AppCompatDialogFragment.
 *
 *  Provide a [kodeinFragmentModule] to bind 'per Fragment' dependencies.
 */
open class InjectedDialogFragment : AppCompatDialogFragment(), KodeinAware {

    override val kodein: Kodein = Kodein.lazy {
        val activityKodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        bindingOverrider.overrideBindings(this)
    }

    private val dialogVisibilityProvider: DialogVisibilityProvider
        by instance()

    private val uiScheduler: Scheduler by instance(tag = "ui")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first injected access, so it must stay after attach; the observer created
        // here registers itself on this fragment's lifecycle.
        bindVisibility(dialogVisibilityProvider, uiScheduler)
    }

    open fun kodeinFragmentModule() = Kodein.Module(allowSilentOverride = false) {
        // Provide any Fragment dependencies for the graph here
    }
}
