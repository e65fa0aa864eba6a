package com.welnemex.grip.shell

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.idleUntil
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.openMain
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInScreen
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.submitCredentials
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in flow's variants reached from the launcher (jobs 11, 13 and 18; 12 and 19 are the way of
 * `ShellFromStartTest`), each with a user of its own.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun aLockedAccountIsToldSoAndGoesNoFurther() {
        val signIn = startSignIn()
        idleUntil { signInScreen(signIn) is SignInCredentialsFragment }
        submitCredentials(signInScreen(signIn)!!.requireView(), "dave", "dave-pass-4")
        val locked = signIn.get().getString(R.string.account_locked_message)
        idleUntil { locked in shownTexts(signIn.get().window.decorView) }
        assertTrue(shownTexts(signIn.get().window.decorView).toString(), locked in shownTexts(signIn.get().window.decorView))
        assertTrue(signInScreen(signIn) is SignInCredentialsFragment)
    }
}
