/*
 * Adapts NetworkTaskRegistry to TaskManager by composing a Flowable, Observable or Single with a
 * TaskManagerTransformer built around the single injected taskManager. Each call returns a new
 * composed stream and leaves the input unchanged, so callers must use the returned stream.
 */
package com.welnemex.android.conversations

import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class TaskManagerNetworkRegistry(private val taskManager: TaskManager) : NetworkTaskRegistry {

  override fun <T : Any> registerNetworkTask(flowable: Flowable<T>): Flowable<T> {
    return flowable.compose(TaskManagerUtil.TaskManagerTransformer<T>(taskManager))
  }

  override fun <T : Any> registerNetworkTask(observable: Observable<T>): Observable<T> {
    return observable.compose(TaskManagerUtil.TaskManagerTransformer<T>(taskManager))
  }

  override fun <T : Any> registerNetworkTask(single: Single<T>): Single<T> {
    return single.compose(TaskManagerUtil.TaskManagerTransformer<T>(taskManager))
  }
}
