package com.welnemex.android.conversations

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

/**
 * Runs the chat's sync (websocket and its processors) for the session's user: it is on while that
 * user is the active one and the primary institution has conversations enabled, and off otherwise.
 */
class ConversationsSyncLayer(
    private val sendSyncServiceCommandUseCase: SendSyncServiceCommandUseCase,
    private val userManager: UserManager,
    private val scheduler: SchedulerProvider,
    private val localUserId: UUID,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val cancellationJob: Job
) {

    private var disposable: Disposable = Disposables.disposed()

    /**
     * A repeated start is ignored while the subscription is live; stop() ends it, so a later start
     * subscribes again.
     */
    fun start() {
        if (!disposable.isDisposed) {
            return
        }
        val isActiveUser = userManager.observeActiveUser()
            .map { activeUser -> activeUser.fold({ false }, { it.localId() == localUserId }) }
        val conversationsEnabled = observePrimaryInstitutionUseCase.observe()
            .map { it.abilities.conversationsEnabled }
            .distinctUntilChanged()
            .asObservable(cancellationJob)
        disposable = Observable.combineLatest(isActiveUser, conversationsEnabled) { active, enabled -> active && enabled }
            .distinctUntilChanged()
            .subscribeOn(scheduler.io())
            .subscribe({ shouldRun ->
                sendSyncServiceCommandUseCase.execute(
                    if (shouldRun) SendSyncServiceCommandUseCase.Command.Start else SendSyncServiceCommandUseCase.Command.Stop
                )
            }, { })
    }

    suspend fun stop() {
        disposable.dispose()
        sendSyncServiceCommandUseCase.run(SendSyncServiceCommandUseCase.Command.Stop)
    }
}
