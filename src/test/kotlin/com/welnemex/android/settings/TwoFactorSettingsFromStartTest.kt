package com.welnemex.android.settings

import bankserver.BankServer
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Two-step verification methods from the app's start (job 65): settings, security settings, the methods the
 * user verified, one made the default. This class's bank offers two-step verification (the seed's doesn't).
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSettingsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn =
            StandInBank.rule(BankServer.defaultSeed().replace("\"twoFAEnabled\": false", "\"twoFAEnabled\": true"))
    }

    @Before
    fun start() = freshStart()

    /** Enrolls [email] at the stand-in and verifies it with the code that the stand-in prints in place of mailing it. */
    private fun enrollVerifiedEmail(email: String): String {
        val id = standIn("alice", "alice-pass-1", "v0/oob/enrollments/email", "POST", """{"email":"$email"}""")!!
            .getValue("enrollment").jsonObject.getValue("enrollmentId").jsonPrimitive.content
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            standIn("alice", "alice-pass-1", "v0/oob/send/email/$id", "POST", """{"deliveryMethod":"email"}""")
        } finally {
            System.setOut(out)
        }
        val code = Regex("code for $email: (\\d{6})").find(printed.toString())!!.groupValues[1]
        standIn("alice", "alice-pass-1", "v0/oob/verify/email", "PUT", """{"answer":"$code"}""")
        return id
    }

    @Test
    fun aVerifiedMethodMadeTheDefaultReachesTheBank() {
        enrollVerifiedEmail("alice@mail.example")
        val second = enrollVerifiedEmail("alice.work@mail.example")
        val main = openSettings()
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.enabled_for, "").trim()) // the row, under a header of its name
        authorize(main, "alice-pass-1")
        awaitText(main, "alice.work@mail.example")
        // below the verified methods, a way to add each method the bank offers (email, text or voice, a security key), and no other
        val texts = shownTexts(page(main))
        assertTrue(texts.toString(), texts.indexOf(main.getString(R.string.add_a_method)) > texts.indexOfFirst { "alice.work@mail.example" in it })
        assertTrue(texts.toString(), texts.containsAll(listOf("Setup email", "Set up voice calls", "Setup fido")))
        assertFalse(texts.toString(), texts.any { it in listOf("Setup authy", "Setup authenticator", "Setup symantec") })
        clickText(page(main), main.getString(R.string.make_default))
        fun default() = standIn("alice", "alice-pass-1", "v0/oob/enrollments")?.get("defaultEnrollmentId")?.jsonPrimitive?.content
        idleUntil { default() == second }
        assertEquals(second, default())
    }
}
