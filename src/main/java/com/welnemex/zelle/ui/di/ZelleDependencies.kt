package com.welnemex.zelle.ui.di

import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import com.welnemex.zelle.core.common.persistence.RegDStorage
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.UserNameStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import okhttp3.Response
import retrofit2.Retrofit

/**
 * What the Zelle screens take from the host app. [tokenSaver] sees every response of [client]
 * with the time it came back, and tells whether it carried a session token.
 */
data class ZelleDependencies(
    val dispatcherProvider: DispatcherProvider,
    val client: Retrofit,
    val timeProvider: DateUtil.CurrentTimeProvider,
    val enrollmentStatusStorage: EnrollmentStatusStorage,
    val regDStorage: RegDStorage,
    val tokenSaver: (timeStamp: Long, response: Response) -> Boolean,
    val userIdStorage: UserIdStorage,
    val accountDataSource: AccountDataSource,
    val institutionDataSource: InstitutionDataSource,
    val userNameStorage: UserNameStorage,
    val syncUtil: ZelleSyncUtil,
)
