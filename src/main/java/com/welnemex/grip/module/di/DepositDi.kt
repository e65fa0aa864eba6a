/*
 * Builds the remote deposit chain. An HttpClient, an API error handler and task tracking are
 * combined into a RemoteDepositNetworkService, and that service backs both the submit and the
 * limits use cases. The limits use case in turn feeds the deposit view model factory. Both use
 * cases receive the current user, and submission also gets an institution lookup.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.deposit.KtorRemoteDepositNetworkService
import com.welnemex.android.deposit.network.RemoteDepositNetworkService
import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.task.TaskEventFlowFactory
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient

@Module
class DepositDi {
    @Provides
    fun submitDepositUseCase(
        getInstitutionUseCase: GetInstitutionUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        remoteDepositNetworkService: RemoteDepositNetworkService
    ): SubmitDepositUseCase {
        return SubmitDepositUseCase(
            getInstitutionUseCase = getInstitutionUseCase,
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            remoteDepositNetworkService = remoteDepositNetworkService
        )
    }

    /**
     * This module chooses the Ktor implementation here and nowhere else. Both use cases depend on
     * the RemoteDepositNetworkService interface, so changing the transport within this module
     * means changing only this method.
     */
    @Provides
    fun remoteDepositNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        taskEventFlowFactory: TaskEventFlowFactory,
        taskManager: TaskManager,
    ): RemoteDepositNetworkService {
        return KtorRemoteDepositNetworkService(
            client = client,
            defaultApiErrorHandler = defaultApiErrorHandler,
            taskEventFlowFactory = taskEventFlowFactory,
            taskManager = taskManager,
        )
    }

    /**
     * Unlike submission, fetching limits needs no institution lookup, only the current user and
     * the network service.
     */
    @Provides
    fun getDepositLimitsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        remoteDepositNetworkService: RemoteDepositNetworkService,
    ): GetDepositLimitsUseCase {
        return GetDepositLimitsUseCase(
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            remoteDepositNetworkService = remoteDepositNetworkService
        )
    }

    /**
     * The view model factory receives only the limits use case and the dispatchers; submission is
     * not passed to it.
     */
    @Provides
    fun remoteDepositViewModelFactory(
        getDepositLimitsUseCase: GetDepositLimitsUseCase,
        dispatchers: DispatcherProvider,
    ): RemoteDepositViewModel.Factory {
        return RemoteDepositViewModel.Factory(
            getDepositLimitsUseCase = getDepositLimitsUseCase,
            dispatchers = dispatchers
        )
    }
}
