/*
 * CBOR text-string map keys, built once as shared UnicodeString objects, for attestation objects
 * and the type and id fields.
 */
package com.welnemex.android.fido.model.encoding

import co.nstant.`in`.cbor.model.UnicodeString

internal object CborConstants {

    val FMT = UnicodeString("fmt")

    val AUTH_DATA = UnicodeString("authData")

    val ATT_STMT = UnicodeString("attStmt")

    val TYPE = UnicodeString("type")

    val ID = UnicodeString("id")
}
