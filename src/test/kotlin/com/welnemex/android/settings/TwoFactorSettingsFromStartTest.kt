package com.welnemex.android.settings

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import bankserver.BankServer
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.typeInto
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.ByteBuffer
import java.util.WeakHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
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
 * Two-step verification methods from the app's start: settings, security settings, the methods the
 * user verified, one made the default, a security key enrolled by holding it to the phone, an authenticator app and a
 * Symantec VIP token set up. This class's bank offers two-step verification (the seed's doesn't); its state stays
 * from test to test.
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
        val code = printedCode(email) { standIn("alice", "alice-pass-1", "v0/oob/send/email/$id", "POST", """{"deliveryMethod":"email"}""") }
        standIn("alice", "alice-pass-1", "v0/oob/verify/email", "PUT", """{"answer":"$code"}""")
        return id
    }

    /** The code for [name] that the stand-in prints while [action] runs, in place of sending it or a token showing it. */
    private fun printedCode(name: String, action: () -> Unit): String {
        val printed = ByteArrayOutputStream()
        val out = System.out
        val code = Regex("code for $name: (\\d{6})")
        System.setOut(PrintStream(printed, true))
        try {
            action()
            idleUntil { code.containsMatchIn(printed.toString()) }
        } finally {
            System.setOut(out)
        }
        return checkNotNull(code.find(printed.toString())) { "the stand-in printed no code for $name" }.groupValues[1]
    }

    @Test
    fun aVerifiedMethodMadeTheDefaultReachesTheBank() {
        enrollVerifiedEmail("alice@mail.example")
        val second = enrollVerifiedEmail("alice.work@mail.example")
        val main = openSettings()
        openTwoFactorMethods(main)
        awaitText(main, "alice.work@mail.example")
        // below the verified methods, a way to add each method the bank offers
        val texts = shownTexts(page(main))
        assertTrue(texts.toString(), texts.indexOf(main.getString(R.string.add_a_method)) > texts.indexOfFirst { "alice.work@mail.example" in it })
        assertTrue(texts.toString(), texts.containsAll(listOf("Setup email", "Set up voice calls", main.getString(R.string.setup_security_key),
            "Setup authy", "Setup authenticator", "Setup symantec")))
        clickText(page(main), main.getString(R.string.make_default))
        fun default() = standIn("alice", "alice-pass-1", "v0/oob/enrollments")?.get("defaultEnrollmentId")?.jsonPrimitive?.content
        idleUntil { default() == second }
        assertEquals(second, default())
        // Authy's set-up: the phone number field, then Next below it
        tap(main, "Setup authy")
        typeInto(main.getString(R.string.phone_number), "5551234567")
        val authy = shownTexts(page(main))
        assertTrue(authy.toString(), authy.indexOf("5551234567") in 0 until authy.indexOf(main.getString(R.string.next)))
        assertTrue(authy.toString(), authy.indexOf(main.getString(R.string.us_canada)) in 0 until authy.indexOf("5551234567")) // under the country code
    }

    @Test
    fun anAuthenticatorAppSetUpInSettingsIsEnrolledAtTheBankAndListed() {
        enrollVerifiedEmail("alice.app@mail.example")
        val main = openSettings()
        openTwoFactorMethods(main)
        tap(main, "Setup authenticator")
        typeInto(main.getString(R.string.payee_info_nickname), "Work phone")
        tap(main, main.getString(R.string.next))
        // the secret to give the authenticator app shows; the code that the app then shows is typed in
        val secret = Regex("[A-Z2-7]{32}")
        idleUntil { shownTexts(page(main)).any(secret::matches) }
        typeInto(main.getString(R.string.verification_code), totp(shownTexts(page(main)).first(secret::matches)))
        tap(main, main.getString(R.string.verify))
        tap(main, main.getString(R.string.done))
        awaitText(main, main.getString(R.string.authenticator_app) + "\nWork phone")
        assertConfirmedAtTheBank("totp") { it["nickname"]?.jsonPrimitive?.content == "Work phone" }
    }

    @Test
    fun aSymantecTokenSetUpInSettingsIsEnrolledAtTheBankAndListed() {
        enrollVerifiedEmail("alice.vip@mail.example")
        val main = openSettings()
        openTwoFactorMethods(main)
        tap(main, "Setup symantec")
        typeInto(main.getString(R.string.credential_id), "VSST12345678")
        // the code that the token shows is typed in
        val code = printedCode("VSST12345678") { tap(main, main.getString(R.string.next)) }
        typeInto(main.getString(R.string.verification_code), code)
        // words that say what to type, then the field, then Next below it
        val texts = shownTexts(page(main))
        assertTrue(texts.toString(), texts.first().isNotBlank() && texts.indexOf(code) in 1 until texts.indexOf(main.getString(R.string.next)))
        tap(main, main.getString(R.string.next))
        tap(main, main.getString(R.string.done))
        awaitText(main, main.getString(R.string.symantec_vip) + "\nVSST12345678")
        assertConfirmedAtTheBank("symantec-vip")
    }

    /** Security settings, then the two-factor row (under a header of its name), authorized with Alice's password. */
    private fun openTwoFactorMethods(main: MainActivity) {
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.enabled_for, "").trim())
        authorize(main, "alice-pass-1")
    }

    /** Fails unless the bank holds a confirmed enrollment of Alice's for [authMethod] of which [also] holds. */
    private fun assertConfirmedAtTheBank(authMethod: String, also: (JsonObject) -> Boolean = { true }) {
        val enrolled = standIn("alice", "alice-pass-1", "v0/oob/enrollments")!!.getValue("enrolledAuthMethods").jsonArray.map { it.jsonObject }
        assertTrue(enrolled.toString(), enrolled.any {
            it["authMethod"]?.jsonPrimitive?.content == authMethod && it["confirmed"]?.jsonPrimitive?.content == "true" && also(it)
        })
    }

    /** The RFC 6238 code (HMAC-SHA1, six digits, 30 seconds) that an authenticator app shows now for the Base32 [secret]. */
    private fun totp(secret: String): String {
        val bits = secret.map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            .doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array())
        return "%06d".format((ByteBuffer.wrap(hash, hash.last().toInt() and 0xf, 4).int and 0x7fffffff) % 1_000_000)
    }

    @Test
    @Config(shadows = [StandInIsoDep::class])
    fun aSecurityKeyHeldToThePhoneIsEnrolledAtTheBankAndListed() {
        enrollVerifiedEmail("alice.keys@mail.example")
        val main = openSettings()
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = NfcAdapter.getDefaultAdapter(main)
        shadowOf(nfc).setEnabled(true)
        openTwoFactorMethods(main)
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
