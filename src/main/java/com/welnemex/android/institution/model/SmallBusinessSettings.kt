/*
 * Small business options: ACH batch support and the kind of wire allowed.
 */
package com.welnemex.android.institution.model

data class SmallBusinessSettings(
    val achBatchEnabled: Boolean,
    val wireType: WireType,
)
