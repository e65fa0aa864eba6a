package com.welnemex.zelle.ui.common.viewmodels

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import com.welnemex.android.common.ui.savedStateViewModelFactory
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

fun <T : Fragment> T.scopedDependencies(): Kodein {
    return scopedDependencies {
        throw IllegalStateException("Graph should already been created in startDestination")
    }
}

fun <T : Fragment> T.scopedDependencies(@IdRes navGraphId: Int): Kodein {
    return scopedDependencies(navGraphId) {
        throw IllegalStateException("Graph should already been created in startDestination")
    }
}

fun <T : Fragment> T.scopedDependencies(generator: (SavedStateHandle) -> Kodein): Kodein {
    // Uses the graph that encloses the current destination, and throws if there is no current
    // destination or it has no parent graph.
    return scopedDependencies(findNavController().currentDestination!!.parent!!.id, generator)
}

fun <T : Fragment> T.scopedDependencies(@IdRes navGraphId: Int, generator: (SavedStateHandle) -> Kodein): Kodein {
    return findNavController().getBackStackEntry(navGraphId)
        .retainedData(generator)
}

/** The graph of the flow that encloses [viewModelStoreOwner], made by [generator] on first use. */
@JvmName("scopedDependenciesOf")
fun scopedDependencies(viewModelStoreOwner: Fragment, generator: (SavedStateHandle) -> Kodein): Kodein =
    viewModelStoreOwner.scopedDependencies(generator)

/** The graph of the flow [navGraphId], built on first use by [init] with the flow's saved state bound. */
@JvmName("scopedDependenciesOfGraph")
fun scopedDependencies(
    viewModelStoreOwner: Fragment,
    @IdRes navGraphId: Int,
    init: Kodein.MainBuilder.(SavedStateHandle) -> Unit,
): Kodein =
    viewModelStoreOwner.scopedDependencies(navGraphId) { savedState ->
        Kodein {
            bind<SavedStateHandle>() with instance(savedState)
            init(savedState)
        }
    }

fun <T : Fragment> T.scopedDependenciesExists(@IdRes navGraphId: Int): Boolean {
    // Looks for the retained graph without making one, so a graph built later for this flow still
    // comes from its own generator.
    val entry = findNavController().getBackStackEntry(navGraphId)
    return entry.retainedDataKey() in entry.viewModelStore.keys()
}

private fun <S, T> S.retainedData(dataFactory: (SavedStateHandle) -> T): T
    where S : SavedStateRegistryOwner, S : ViewModelStoreOwner {
        // The key is fixed per owner class, so each back stack entry keeps one retained value and
        // the factory runs only on first access.
        return getViewModel(retainedDataKey()) {
            RetainedDataViewModel(dataFactory(it))
        }.data
    }

/** The view model key that [retainedData] keeps this owner's value under. */
private fun Any.retainedDataKey(): String {
    val key = this::class.java.canonicalName
        ?: throw IllegalArgumentException("Local and anonymous classes can not retain data")
    return "com.welnemex.zelle.ui.common.viewmodels:$key"
}

private inline fun <S, reified T : ViewModel> S.getViewModel(key: String, noinline factory: (SavedStateHandle) -> T): T
    where S : SavedStateRegistryOwner, S : ViewModelStoreOwner {
        val viewModelProvider = ViewModelProvider(this, savedStateViewModelFactory(this, null, factory))
        return viewModelProvider[key, T::class.java]
    }
