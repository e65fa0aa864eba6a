package com.welnemex.zelle

import bankserver.ZelleBank
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.network.retrofit
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/** The Zelle services' client joined to the in-memory Zelle endpoints of the stand-in server. */
class ZelleTestBank {
    val bank = ZelleBank()
    val userId = "user-1"
    val checking = Account(AccountId("chk-1"), "Checking", BigDecimal("1200.00"))
    val savings = Account(AccountId("sav-1"), "Savings", BigDecimal("50.00"))
    var syncs = 0

    val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
    }

    val userIdStorage = object : UserIdStorage {
        override suspend fun getUserId() = userId
    }

    val syncUtil = object : ZelleSyncUtil {
        override fun sync() {
            syncs++
        }
    }

    val accounts = object : AccountDataSource {
        override suspend fun getAccounts() = listOf(checking, savings)
    }

    val retrofit = retrofit(
        baseUrl = "https://bank.example/api",
        okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }
            val reply = bank.handle(request.method, request.url.encodedPath.removePrefix("/api"), body)
                ?: ZelleBank.Reply(404, "{}")
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(reply.status)
                .message("")
                .body(reply.body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build(),
        dispatcherProvider = dispatchers,
    )

    init {
        bank.user(userId).accounts += listOf(checking.id.value, savings.id.value)
    }
}
