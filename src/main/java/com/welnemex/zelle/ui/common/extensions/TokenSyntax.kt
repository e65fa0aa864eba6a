/*
 * Classifies a string as an email, a phone number or unknown, and wraps it together with that type
 * in a Token.
 */
package com.welnemex.zelle.ui.common.extensions

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.utils.EmailUtil
import com.welnemex.zelle.ui.common.utils.PhoneUtil

interface TokenSyntax {

    /** Converts String to a Token. */
    fun String.toToken() = Token(this.toTokenType(), this)

    /** Converts String to a TokenType. */
    fun String.toTokenType(): TokenType = when {
        // Email is checked first, so a string that both helpers accept becomes EMAIL.
        EmailUtil.isEmail(this) -> TokenType.EMAIL
        PhoneUtil.isPhoneNumber(this) -> TokenType.PHONE
        else -> TokenType.UNKNOWN
    }
}
