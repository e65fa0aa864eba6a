package com.welnemex.grip.signin

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/**
 * Where the sign-in flow goes after a step that ends the way a sign-in does (the username change
 * the server asked for): done, or on to the next challenge the server asks for.
 */
interface SignInNavigationHandler {
    fun handleSuccess()
    fun handleQuestions(questions: List<String>)
    fun handleOptions(options: List<LoginOption>)
    fun handleTwoFactorSetup()
    fun handleCodeVerification()
    fun handlePasswordChange()
    fun handleExistingUserFound(localUserId: UUID)
}
