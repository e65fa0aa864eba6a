package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment

/**
 * Interface that can be implemented by feature modules that override
 * a [Fragment]. It defines the list of [ClassToFragmentProvider] pairs contributed by this
 * feature module.
 */
interface FeatureFragmentFactory {
    val classToFragmentPairs: List<ClassToFragmentProvider<*>>

    /**
     * Tying the key class and the factory to one T lets `Foo::class.java to { Foo() }` compile
     * only when the lambda returns that class.
     */
    infix fun <T: Fragment> Class<T>.to(that: () -> T) = ClassToFragmentProvider(this, that)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("toProvider")
    fun <T: Fragment> to(fragmentClass: Class<T>, fragmentProvider: () -> T) =
        ClassToFragmentProvider(fragmentClass, fragmentProvider)
}
