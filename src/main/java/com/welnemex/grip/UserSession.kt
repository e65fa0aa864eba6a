package com.welnemex.grip

import com.welnemex.grip.di.UserSessionComponent
import kotlinx.coroutines.Job
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein

/**
 * One local user's session: its Dagger component, its Kodein container (secure chat), and the
 * background jobs that delete the user's device, shut the session down or wipe its data.
 */
data class UserSession(
    val userSessionComponent: UserSessionComponent,
    val userSessionKodein: LazyKodein,
    val job: Job? = null,
    val shutdownJob: Job? = null,
    val deletionJob: Job? = null,
) {
    val kodein: Kodein
        get() = userSessionKodein
}
