/*
 * Fetches the signed-in user's Zelle activity: the user id is read from storage first, then passed
 * to the activity service, whose result is returned unchanged.
 */
package com.welnemex.zelle.core.activity.domain

import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.persistence.UserIdStorage

class GetActivityUseCase(
    private val userIdStorage: UserIdStorage,
    private val activityService: ZelleActivityService,
) {
    suspend operator fun invoke(): GetActivityResult = activityService.getActivity(userIdStorage.getUserId())
}
