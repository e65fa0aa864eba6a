package com.welnemex.conversations.common.usecase

/**
 * Receives what a [FlowableUseCase] emits; every callback does nothing unless overridden.
 */
open class DefaultFlowableObserver<in T> {
    open fun onNext(value: T) {}
    open fun onError(throwable: Throwable) {}
    open fun onComplete() {}
}
