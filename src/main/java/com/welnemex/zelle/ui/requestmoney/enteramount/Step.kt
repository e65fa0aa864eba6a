package com.welnemex.zelle.ui.requestmoney.enteramount

/** A step of a flow and the outcome it ends with, which the flow's next steps read. */
class Step<T> {
    var result: T? = null
}

internal fun <T> step(): Step<T> = Step()
