package com.welnemex.android.common.ui.welnemex.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that the SMS Retriever API hands to the app and passes the verification code
 * in it, the first run of 4 to 8 digits, to [onReceivedMessage].
 */
class SmsBroadcastReceiver(var onReceivedMessage: (String) -> Unit) : BroadcastReceiver() {

    @JvmName("replaceOnReceivedMessage")
    fun setOnReceivedMessage(onReceivedMessage: (String) -> Unit) {
        this.onReceivedMessage = onReceivedMessage
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            CODE.find(message)?.let { onReceivedMessage(it.value) }
        }
    }

    private companion object {
        val CODE = Regex("\\d{4,8}")
    }
}
