package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.request.model.RequestId
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Creates a module of objects needed for an "Accept request"
 * flow. Essentially, we construct a feature-level scope for
 * accepting a single request, so all objects involved can use it.
 */
internal fun acceptRequestModule(requestId: RequestId) =
    Kodein.Module(allowSilentOverride = false) {

        // One storage instance per module, so every object in this accept flow shares the state
        // for this requestId.
        bind<AcceptRequestFlowStorage>() with singleton {
            AcceptRequestFlowStorage(requestId)
        }

        // Uses the shared storage, so a fetched contact stays cached for the rest of the flow.
        bind<GetOrFetchContactUseCase>() with singleton {
            GetOrFetchContactUseCase(instance(), instance())
        }

        bind<GetOrFetchRequestUseCase>() with singleton { GetOrFetchRequestUseCase(instance(), instance()) }
        bind<GetOrFetchRequestAndContactUseCase>() with singleton {
            GetOrFetchRequestAndContactUseCase(instance(), instance())
        }
        bind<GetOrFetchFundingAccountUseCase>() with singleton { GetOrFetchFundingAccountUseCase(instance(), instance()) }
        bind<GetOrFetchRegDNoticeUseCase>() with singleton {
            GetOrFetchRegDNoticeUseCase(instance(), instance(), instance())
        }
        bind<AcceptRequestUseCase>() with singleton { AcceptRequestUseCase(instance(), instance(), instance(), instance()) }
    }
