/*
 * Converts tokens to and from JSON objects and reads contacts, using the string helpers from
 * ZelleResponse.kt so missing fields become null instead of throwing.
 */
package com.welnemex.zelle.core.common.network

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.Name
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The JSON forms of the models the Zelle endpoints share. */
internal object ZelleJson {

    /**
     * Writes the enum name as type, which token(json) reads back by name.
     */
    fun token(token: Token): JsonObject = buildJsonObject {
        put("type", token.type.name)
        put("value", token.value)
    }

    /**
     * A missing type, or one that matches no TokenType name, becomes UNKNOWN; a missing value
     * becomes an empty string.
     */
    fun token(json: JsonObject): Token =
        Token(
            type = TokenType.values().firstOrNull { it.name == json.string("type") } ?: TokenType.UNKNOWN,
            value = json.string("value").orEmpty(),
        )

    fun contact(json: JsonObject): Contact {
        val zelleFirstName = json.string("zelleFirstName")
        val zelleLastName = json.string("zelleLastName")
        // A missing token object is read as an empty one, giving an UNKNOWN token with an empty
        // value; zelleName is built when either Zelle name part is present, and a missing or
        // non-boolean hasMadePayment primitive counts as false.
        return Contact(
            token = token(json["token"].objectOrNull() ?: JsonObject(emptyMap())),
            firstName = json.string("firstName").orEmpty(),
            lastName = json.string("lastName").orEmpty(),
            zelleName = if (zelleFirstName == null && zelleLastName == null) null else Name(zelleFirstName, zelleLastName),
            avatarUrl = json.string("avatarUrl"),
            hasMadePayment = json["hasMadePayment"]?.jsonPrimitive?.booleanOrNull ?: false,
            deliveryEstimate = json.string("deliveryEstimate"),
        )
    }
}
