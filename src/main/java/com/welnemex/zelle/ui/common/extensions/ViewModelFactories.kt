package com.welnemex.zelle.ui.common.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.direct

/** The tag under which a step's module binds its view model. */
internal const val STEP_QUALIFIER = "StepQualifier"

/** The tag under which a flow's first screen binds its view model. */
internal const val FLOW_QUALIFIER = "FlowQualifier"

/**
 * Builds the view model a module bound under [tag]: bound as its own class, a superclass of it, or as ViewModel.
 */
private fun Kodein.viewModelFactory(tag: String) = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val direct = this@viewModelFactory.direct
        val viewModel = generateSequence<Class<*>>(modelClass) { it.superclass }
            .takeWhile { it != ViewModel::class.java }
            .firstNotNullOfOrNull { direct.InstanceOrNull(TT(it), tag) }
            ?: direct.Instance(TT(ViewModel::class.java), tag)
        return modelClass.cast(viewModel)!!
    }
}

fun stepViewModelFactory(kodein: Kodein): ViewModelProvider.Factory = kodein.viewModelFactory(STEP_QUALIFIER)

@JvmName("stepViewModelFactoryOf")
fun Kodein.stepViewModelFactory(): ViewModelProvider.Factory = viewModelFactory(STEP_QUALIFIER)

fun flowViewModelFactory(kodein: Kodein): ViewModelProvider.Factory = kodein.viewModelFactory(FLOW_QUALIFIER)
