package com.welnemex.conversations.common.network

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Lets the host app track the conversations' network calls as its own tasks.
 */
interface NetworkTaskRegistry {
    fun <T : Any> registerNetworkTask(flowable: Flowable<T>): Flowable<T>
    fun <T : Any> registerNetworkTask(observable: Observable<T>): Observable<T>
    fun <T : Any> registerNetworkTask(single: Single<T>): Single<T>
}
