package com.welnemex.grip.util.deposit

/** The side of a check being captured or shown. */
enum class CheckSide {
    FRONT {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visitFront()
    },
    BACK {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visitBack()
    };

    abstract fun <T> accept(visitor: Visitor<T>): T

    interface Visitor<T> {
        fun visitFront(): T
        fun visitBack(): T
    }
}
