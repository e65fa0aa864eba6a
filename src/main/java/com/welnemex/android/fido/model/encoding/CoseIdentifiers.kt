package com.welnemex.android.fido.model.encoding

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.UnsignedInteger

/**
 * COSE key map labels and values (RFC 8152) used to encode an EC2 public key.
 */
object CoseIdentifiers {

    val KTY = UnsignedInteger(1)

    val ALG = UnsignedInteger(3)

    val CRV = NegativeInteger(-1)

    val X = NegativeInteger(-2)

    val Y = NegativeInteger(-3)

    val KTY_EC2 = UnsignedInteger(2)

    val CRV_P256 = UnsignedInteger(1)

    /**
     * COSE algorithms: [label] as the server lists it in its credential parameters, [cborLabel]
     * as it is written into the key map.
     */
    enum class CoseAlg(val label: Int) {
        ES256(-7);

        val cborLabel: DataItem get() = NegativeInteger(label.toLong())
    }
}
