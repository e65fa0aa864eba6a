/*
 * Names the three sync states and lets callers branch on them through a visitor, each constant
 * dispatching to its own visit method with a caller-supplied parameter.
 */
package com.welnemex.android.sync.model

/** The state of a sync: finished, failed or still running. */
enum class SyncStatus {
    UPDATED {
        override fun <R, P> accept(visitor: Visitor<R, P>, param: P): R = visitor.visitUpdated(param)
    },
    ERROR {
        override fun <R, P> accept(visitor: Visitor<R, P>, param: P): R = visitor.visitError(param)
    },
    RUNNING {
        override fun <R, P> accept(visitor: Visitor<R, P>, param: P): R = visitor.visitRunning(param)
    };

    /**
     * Abstract, so every constant must supply its own dispatch.
     */
    abstract fun <R, P> accept(visitor: Visitor<R, P>, param: P): R

    interface Visitor<R, P> {
        fun visitUpdated(param: P): R
        fun visitError(param: P): R
        fun visitRunning(param: P): R
    }
}
