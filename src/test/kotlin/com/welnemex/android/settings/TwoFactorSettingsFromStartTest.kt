package com.welnemex.android.settings

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import bankserver.BankServer
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.typeInto
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.WeakHashMap
import kotlinx.serialization.json.jsonArray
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.util.ReflectionHelpers
import securitykey.StandInSecurityKey

/**
 * Two-step verification methods from the app's start (job 65): settings, security settings, the methods the
 * user verified, one made the default, and a security key enrolled by holding it to the phone. This class's bank
 * offers two-step verification (the seed's doesn't); its state stays from test to test.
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
        assertTrue(texts.toString(), texts.containsAll(listOf("Setup email", "Set up voice calls", main.getString(R.string.setup_security_key))))
        assertFalse(texts.toString(), texts.any { it in listOf("Setup authy", "Setup authenticator", "Setup symantec") })
        clickText(page(main), main.getString(R.string.make_default))
        fun default() = standIn("alice", "alice-pass-1", "v0/oob/enrollments")?.get("defaultEnrollmentId")?.jsonPrimitive?.content
        idleUntil { default() == second }
        assertEquals(second, default())
    }

    @Test
    @Config(shadows = [StandInIsoDep::class])
    fun aSecurityKeyHeldToThePhoneIsEnrolledAtTheBankAndListed() {
        enrollVerifiedEmail("alice.keys@mail.example")
        val main = openSettings()
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = NfcAdapter.getDefaultAdapter(main)
        shadowOf(nfc).setEnabled(true)
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.enabled_for, "").trim())
        authorize(main, "alice-pass-1")
        tap(main, main.getString(R.string.setup_security_key))
        awaitText(main, main.getString(R.string.name_security_key))
        typeInto(main.getString(R.string.security_key_nickname), "Blue key")
        val texts = shownTexts(page(main))
        assertTrue(texts.toString(), texts.indexOf("Blue key") in 0 until texts.indexOf(main.getString(R.string.next))) // the field, then Next below it
        tap(main, main.getString(R.string.next))
        awaitText(main, main.getString(R.string.hold_security_key))
        shadowOf(nfc).dispatchTagDiscovered(StandInIsoDep.tagOf(StandInSecurityKey()))
        // back on the methods page, the key listed under its nickname
        awaitText(main, main.getString(R.string.security_key) + "\nBlue key", 20_000)
        assertTrue(shownTexts(page(main)).contains(main.getString(R.string.add_a_method)))
        val enrolled = standIn("alice", "alice-pass-1", "v0/oob/enrollments")!!.getValue("enrolledAuthMethods").jsonArray
        assertTrue(enrolled.toString(), enrolled.any {
            it.jsonObject["authMethod"]?.jsonPrimitive?.content == "fido" && it.jsonObject["nickname"]?.jsonPrimitive?.content == "Blue key"
        })
    }
}

/**
 * IsoDep under Robolectric for a stand-in security key: what the app's NFCSecurityKey transceives with the tag of a
 * key held to the phone goes to that key, which answers it.
 */
@Implements(IsoDep::class)
class StandInIsoDep : ShadowIsoDep() {
    private var key: StandInSecurityKey? = null

    @Implementation
    override fun __constructor__(tag: Tag) {
        key = keys[tag]
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray {
        // out of reader mode the phone no longer holds the tag
        check(shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).isInReaderMode) { "the tag left reader mode" }
        return checkNotNull(key) { "no security key at this tag" }.transceive(data)
    }

    companion object {
        private val keys = WeakHashMap<Tag, StandInSecurityKey>()

        /** The tag that NFC reader mode hands over for [key] held to the phone: an ISO-DEP (ISO 14443-4) tag. */
        fun tagOf(key: StandInSecurityKey): Tag = ReflectionHelpers.callStaticMethod<Tag>(
            Tag::class.java, "createMockTag",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(1, 2, 3, 4)),
            ReflectionHelpers.ClassParameter.from(IntArray::class.java, intArrayOf(ISO_DEP)),
            ReflectionHelpers.ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
            ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 0L),
        ).also { keys[it] = key }

        /** TagTechnology.ISO_DEP, which the SDK hides. */
        private const val ISO_DEP = 3
    }
}
