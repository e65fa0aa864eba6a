/*
 * Exception whose message reports a bad request for the given task's id.
 */
package com.welnemex.android.network

internal class ReportedTaskBasedBadRequest(taskId: TaskId) : Exception("Bad Request in Task: ${taskId.id}")
