/*
 * Byte sizes of authenticator data fields, and the flag bit masks for its single flags byte.
 */
package com.welnemex.android.fido.model.encoding

internal object AuthenticatorDataConstants {

    const val AAGUID_SIZE_IN_BYTES = 16
    const val CREDENTIAL_ID_SIZE_IN_BYTES = 2
    const val PUBLIC_KEY_SIZE_IN_BYTES = 65
    const val FLAGS_SIZE_IN_BYTES = 1
    const val COUNTER_SIZE_IN_BYTES = 4


    /**
     * Each flag is a separate bit, so both may be combined with bitwise or.
     */
    const val FLAG_USER_PRESENT: Byte = 0x01
    const val FLAG_ATTESTED_CREDENTIAL_DATA: Byte = 0x40
}
