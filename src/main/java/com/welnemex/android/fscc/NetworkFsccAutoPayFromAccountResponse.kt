/*
 * Serializable source account of an autopay, flagged as internal or external.
 */
package com.welnemex.android.fscc

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFsccAutoPayFromAccountResponse(
  val accountId: String,
  val isExternal: Boolean,
)
