package com.welnemex.zelle.ui.common.utils

object EmailUtil {
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun isEmail(value: String): Boolean = emailRegex.matches(value.trim())
}
