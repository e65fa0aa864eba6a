/*
 * A Dagger module that builds the factories for MemberTransferViewModel and
 * ScheduledTransferViewModel. Each provides method takes its dependencies from the graph and
 * passes them, unchanged and in order, to the nested Factory constructor. The companion factory
 * classes in this package call these methods and null-check their results.
 */
package com.welnemex.grip.transfer

import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.transfer.member.MemberTransferViewModel
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel
import dagger.Module
import dagger.Provides

/** The view models of the member transfer and scheduled transfer processes. */
@Module
class TransferModule {

    /**
     * The expression body gives this method the return type MemberTransferViewModel.Factory. The
     * three arguments are forwarded in the same order they are declared.
     */
    @Provides
    fun memberTransferViewModelFactory(
        getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
        createMemberTransferUseCase: CreateMemberTransferUseCase,
        syncUtil: SyncUtil,
    ) = MemberTransferViewModel.Factory(getMemberTransferAccountsUseCase, createMemberTransferUseCase, syncUtil)

    /**
     * The eight arguments are passed positionally to ScheduledTransferViewModel.Factory in the
     * order of the parameter list. Reordering the parameters without reordering the call would
     * mismatch them wherever types allowed it to compile.
     */
    @Provides
    fun scheduledTransferViewModelFactory(
        schedulerProvider: SchedulerProvider,
        dispatchers: DispatcherProvider,
        transferService: ScheduledTransferService,
        highRiskAuthorizationService: HighRiskAuthorizationService,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        syncUtil: SyncUtil,
        appEventManager: AppEventManager,
    ) = ScheduledTransferViewModel.Factory(
        schedulerProvider,
        dispatchers,
        transferService,
        highRiskAuthorizationService,
        observePrimaryInstitutionUseCase,
        getCurrentUserUseCase,
        syncUtil,
        appEventManager,
    )
}
