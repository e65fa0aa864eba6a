// Stand-in, not a library: the Kodein 7.x top-level DSL names (bind, instance, provider, singleton,
// with) that conversations/di/SyncAppModule.kt imports from org.kodein.di. Kodein 6.3.1 is on the
// class path and has these only in org.kodein.di.generic; each function here delegates to it.
@file:JvmName("KodeinGenericShim")

package org.kodein.di

import org.kodein.di.bindings.KodeinBinding
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.bind as genericBind
import org.kodein.di.generic.instance as genericInstance
import org.kodein.di.generic.provider as genericProvider
import org.kodein.di.generic.singleton as genericSingleton

inline fun <reified T : Any> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    genericBind<T>(tag, overrides)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
infix fun <C, A, T : Any> Kodein.Builder.TypeBinder<T>.with(binding: KodeinBinding<in C, in A, out T>) =
    this.with(binding)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithContext<C>.provider(
    noinline creator: NoArgBindingKodein<C>.() -> T
): Provider<C, T> = genericProvider(creator)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithScope<C>.singleton(
    ref: RefMaker? = null,
    sync: Boolean = true,
    noinline creator: NoArgSimpleBindingKodein<C>.() -> T
): Singleton<C, T> = genericSingleton(ref, sync, creator)

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T =
    genericInstance(tag)
