/*
 * Callers branch on the provider by passing a Visitor to accept, and each constant calls only its
 * matching visit method, returning that method's value.
 */
package com.welnemex.android.institution.model

/** The service that captures and submits remote deposits for the institution. */
enum class RdcProvider {
    DEFAULT {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visitDefault()
    },
    VERTIFI {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visitVertifi()
    },
    ENSENTA {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visitEnsenta()
    };

    abstract fun <T> accept(visitor: Visitor<T>): T

    interface Visitor<T> {
        fun visitDefault(): T
        fun visitVertifi(): T
        fun visitEnsenta(): T
    }
}
