package com.welnemex.grip.widget.decorator.loading

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide signals that shown data should be read again, one for each kind of data:
 * `ReloadTrigger.reloadOn().eulaUpdated()` fires when the institution's user agreement changed.
 */
object ReloadTrigger {

    private val triggers = Triggers()

    fun reloadOn(): Triggers = triggers

    class Triggers internal constructor() {
        private val eulaUpdated = Trigger()

        fun eulaUpdated(): Trigger = eulaUpdated
    }

    /** One signal; [asObservable] emits each time it fires. */
    class Trigger internal constructor() {
        private val fired = PublishSubject.create<Unit>()

        fun asObservable(): Observable<Unit> = fired.hide()
    }
}
