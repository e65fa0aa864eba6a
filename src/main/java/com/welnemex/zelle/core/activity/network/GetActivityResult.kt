/*
 * Outcome of loading activity; HandledError stands for a 401 or 403 from the service, Error for
 * any other failure.
 */
package com.welnemex.zelle.core.activity.network

import com.welnemex.zelle.core.activity.model.Activity

sealed class GetActivityResult {
    data class Success(val activities: List<Activity>) : GetActivityResult()

    object Error : GetActivityResult()

    object HandledError : GetActivityResult()
}
