package com.welnemex.android.payee.persistence

import com.welnemex.android.payee.model.Payee

interface PayeeLocalDataSource {
    suspend fun readPayees(): List<Payee>
}
