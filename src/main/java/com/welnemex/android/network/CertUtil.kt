package com.welnemex.android.network

object CertUtil {
    /**
     * The certificate pins ("sha256/...") accepted for the bank's hosts when pinning is on. The
     * bank's pins are not part of these sources, so none are listed and no host is pinned.
     */
    val ALL_VALID_PINS: Array<String> = emptyArray()
}
