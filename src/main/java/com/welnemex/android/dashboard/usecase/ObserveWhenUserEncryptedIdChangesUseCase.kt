/*
 * Emits the local user's id, where present, each time the user appears with an encrypted id not
 * seen before in this subscription. distinct keeps every key it has seen, so switching back to an
 * earlier encrypted id emits nothing. Items the downstream cannot take yet are dropped.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.ofSomeType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.UUID

class ObserveWhenUserEncryptedIdChangesUseCase(
  private val localUserId: UUID,
  private val userManager: UserManager,
  schedulers: SchedulerProvider,
) : ObservingUseCase<Unit, UserId>(schedulers) {
  override fun buildFlowable(input: Unit): Flowable<UserId> =
    userManager
      .observeUser(localUserId)
      .ofSomeType()
      .distinct { it.encryptedId }
      .map { user ->
        user.userId.map { UserId(it) }
      }
      .ofSomeType()
      .toFlowable(BackpressureStrategy.DROP)
}
