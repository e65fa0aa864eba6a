package com.welnemex.android.task.model

import com.welnemex.android.account.model.AccountEnrichment

/** The balances a task fetched for one account, read by [com.welnemex.android.task.network.EnrichmentAccountBalancesDeserializer]. */
data class EnrichmentAccountBalances(val accountEnrichment: AccountEnrichment)
