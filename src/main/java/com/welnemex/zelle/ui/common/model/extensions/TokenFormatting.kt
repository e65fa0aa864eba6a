package com.welnemex.zelle.ui.common.model.extensions

import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.utils.PhoneUtil

/** A phone token as (555) 123-4567, any other token as it is. */
val Token.formattedValue: String
    get() = if (type == TokenType.PHONE) PhoneUtil.format(value) else value

@JvmName("formattedValueOf")
fun Token.getFormattedValue(): String = formattedValue
