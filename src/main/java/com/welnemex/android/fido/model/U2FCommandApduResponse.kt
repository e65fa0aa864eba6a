package com.welnemex.android.fido.model

/**
 * @property statusWord1 `SW1` value received from FIDO unit
 * @property statusWord2 `SW2` value received from FIDO unit
 */
data class U2FCommandApduResponse(
    val data: ByteArray,
    val statusWord1: Int,
    val statusWord2: Int
) {
    /**
     * SW1 forms the high byte: SW1 0x90, SW2 0x00 gives 0x9000; both must fit in 0..255.
     */
    val statusCode: Int
        get() = (statusWord1 shl 8) or statusWord2

    // SW1 of 0x61 signals that more response data is available
    val isChainedResponse: Boolean
        get() = statusWord1 == 0x61

    /**
     * Compares array content; generated equality would compare references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is U2FCommandApduResponse) return false

        if (!data.contentEquals(other.data)) return false
        if (statusWord1 != other.statusWord1) return false
        if (statusWord2 != other.statusWord2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + statusWord1
        result = 31 * result + statusWord2
        return result
    }
}
