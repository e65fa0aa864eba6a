/*
 * Turn server strings into ability enums, lowercasing first so case is ignored; each mapper falls
 * back for unknown text.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.ZelleAbility

/** A null or unknown provider uses the app's own deposit capture. */
fun String?.toRdcProvider(): RdcProvider = when (this?.lowercase()) {
    "vertifi" -> RdcProvider.VERTIFI
    "ensenta" -> RdcProvider.ENSENTA
    else -> RdcProvider.DEFAULT
}

/**
 * Only the four listed spellings mean NONE; anything else, such as "Yes", gives ENABLED.
 */
fun String.toZelleAbility(): ZelleAbility = when (lowercase()) {
    "", "none", "false", "disabled" -> ZelleAbility.NONE
    else -> ZelleAbility.ENABLED
}

/**
 * Singular and plural spellings both give CONVERSATIONS; unknown text gives NONE.
 */
fun String.toChangeAddressMethod(): ChangeAddressMethod = when (lowercase()) {
    "direct" -> ChangeAddressMethod.DIRECT
    "conversations", "conversation" -> ChangeAddressMethod.CONVERSATIONS
    else -> ChangeAddressMethod.NONE
}

/**
 * Unknown text gets its own NOT_RECOGNIZED_BY_CLIENT instead of a real type.
 */
fun String.toRunningBalanceType(): RunningBalanceType = when (lowercase()) {
    "posted" -> RunningBalanceType.POSTED
    "all" -> RunningBalanceType.ALL
    "none", "disabled" -> RunningBalanceType.DISABLED
    else -> RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT
}
