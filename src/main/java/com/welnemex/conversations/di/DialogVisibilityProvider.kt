package com.welnemex.conversations.di

import io.reactivex.Observable
import org.kodein.di.DKodeinAware

/**
 * Tells the conversations dialogs whether they may show now; false dismisses the ones showing.
 */
interface DialogVisibilityProvider {
    fun shouldShowDialogs(): Observable<Boolean>
}

/**
 * Dialogs always may show.
 */
fun DKodeinAware.defaultDialogVisibilityProvider(): DialogVisibilityProvider = object : DialogVisibilityProvider {
    override fun shouldShowDialogs(): Observable<Boolean> = Observable.just(true)
}
