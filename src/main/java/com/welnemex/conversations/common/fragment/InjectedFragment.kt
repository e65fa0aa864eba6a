/*
 * Gives a plain fragment its own dependency graph, built lazily on first lookup from the closest
 * enclosing graph plus the subclass module, with the activity's binding overrides applied last;
 * lookups require the fragment to be attached.
 */
package com.welnemex.conversations.common.fragment

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welnemex.conversations.di.BindingOverrider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 *  Kodein aware Fragment.
 *
 *  Provide a [kodeinFragmentModule] to bind 'per Fragment' dependencies.
 */
abstract class InjectedFragment : Fragment(), KodeinAware {

    override val kodein: Kodein = Kodein.lazy {
        val activityKodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        bindingOverrider.overrideBindings(this)
    }

    /**
     * Null when there is no host activity, when it is not an AppCompatActivity, or when it has no
     * support action bar.
     */
    val supportActionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    open fun kodeinFragmentModule() = Kodein.Module(allowSilentOverride = false) {
        // Provide any Fragment dependencies for the graph here
    }
}
