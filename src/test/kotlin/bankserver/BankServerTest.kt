/*
 * Starts a BankServer for each test instance, talks to it with raw OkHttp requests, and stops it
 * after the test. The call helper keeps the Authorization header from a successful login and sends
 * it on every later request. The test signs in, reads the institution's abilities, runs a
 * four-step transfer task and pays the card. It then has an over-limit transfer refused, checking
 * balances after each step. Bodies are built and read with the app's serializers, so a change to
 * those classes shows up here.
 */
package bankserver

import com.welnemex.android.fscc.NetworkFsccDetailsResponse
import com.welnemex.android.fscc.model.ImmediatePaymentRequest
import com.welnemex.android.fscc.model.ImmediatePaymentResponse
import com.welnemex.android.institution.network.NetworkInstitutionAbilities
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drives the bank stand-in with the JSON shapes of the app's own serializable network classes. */
@RunWith(RobolectricTestRunner::class)
class BankServerTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh server with its seed
     * data.
     */
    private val server = BankServer.start()
    private val http = OkHttpClient()
    /**
     * Unknown keys are skipped, so server fields that the app's classes lack do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Null until a login succeeds; the wrong-password attempt leaves it null.
     */
    private var token: String? = null

    /**
     * Seeded user and account ids; the expected balances below assume the server's seed values for
     * them.
     */
    private val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    private val checking = "a1000000-0000-4000-8000-000000000001"
    private val savings = "a1000000-0000-4000-8000-000000000002"
    private val card = "a1000000-0000-4000-8000-000000000003"

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        // A given body goes as JSON, and GET sends none. Other methods without a body get an empty
        // one, since OkHttp rejects a POST or PUT with a null body.
        val request = Request.Builder().url(server.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody())
            .apply { token?.let { header("Authorization", it) } }
            .build()
        return http.newCall(request).execute().use { r ->
            if (path == "login" && r.code == 200) token = r.header("Authorization")
            r.code to r.body!!.string()
        }
    }

    /**
     * Maps account id to balance as text, so the expected values must match the server's
     * two-decimal formatting.
     */
    private fun balances(): Map<String, String> =
        Json.parseToJsonElement(call("GET", "users/$alice/accounts").second).jsonObject.getValue("accounts").jsonArray
            .associate { it.jsonObject.text("id")!! to it.jsonObject.text("balance")!! }

    @Test
    fun signInTransferAndPayCardChangeTheBalances() {
        assertEquals(401, call("POST", "login", """{"username":"alice","password":"wrong"}""").first)
        val (code, body) = call("POST", "login", """{"username":"alice","password":"alice-pass-1"}""")
        assertEquals(200, code)
        assertEquals(alice, Json.parseToJsonElement(body).jsonObject.getValue("user").jsonObject.text("id"))
        val institution = Json.parseToJsonElement(call("GET", "institutions/${server.bank.institutionId}").second).jsonObject
        assertTrue(json.decodeFromJsonElement(NetworkInstitutionAbilities.serializer(), institution.getValue("abilities")).accountToAccount)
        assertEquals(mapOf(checking to "2500.00", savings to "10000.00", card to "450.25"), balances())

        // Account-to-account transfer task: source, destination and amount, class, confirmation.
        val taskId = Json.parseToJsonElement(call("POST", "users/$alice/transfers").second).jsonObject.text("taskId")!!
        listOf(
            """{"type":"SelectFromTransferAccount","transferAccountId":"$savings"}""",
            """{"type":"SelectToTransferInformation","transferAccountId":"$checking","amount":"250.00"}""",
            """{"type":"SelectTransferClass","transferClass":"Immediate"}""",
            """{"type":"ConfirmAccountToAccountTransfer"}""",
        ).forEach { assertEquals(204, call("PUT", "users/$alice/tasks/$taskId", it).first) }
        // 250.00 moved from savings to checking: 10000.00 becomes 9750.00, and 2500.00 becomes
        // 2750.00.
        assertEquals(mapOf(checking to "2750.00", savings to "9750.00", card to "450.25"), balances())

        // Credit card payment with the app's request and response classes.
        val payment = call("POST", "a/consumer/api/v2/users/$alice/credit-cards/$card/payments/internal",
            json.encodeToString(ImmediatePaymentRequest.serializer(), ImmediatePaymentRequest(fromAccountId = checking, amount = "50.25")))
        assertEquals(200, payment.first)
        json.decodeFromString(ImmediatePaymentResponse.serializer(), payment.second)
        val details = json.decodeFromString(NetworkFsccDetailsResponse.serializer(),
            call("GET", "a/consumer/api/v2/users/$alice/credit-cards/$card/details").second)
        // 450.25 less the 50.25 paid. Checking drops from 2750.00 to 2699.75, as the last check
        // shows.
        assertEquals("400.00", details.currentBalance)
        // Only checking and savings, in that order, can fund the card.
        assertEquals(listOf(checking, savings), details.fromInternalAccounts)

        // More than the account holds is refused, as the refusal event of the transfer's task, and moves nothing.
        val tooMuch = call("POST", "users/$alice/transfers", """{"fromAccountId":"$checking","toAccountId":"$savings","amount":"99999.00"}""")
        // Reads the task's events from version 0; the first must be the refusal.
        val refusal = call("GET", "users/$alice/tasks/${Json.parseToJsonElement(tooMuch.second).jsonObject.text("taskId")}?version=0")
        assertEquals("ScheduledTransferGenericError", Json.parseToJsonElement(refusal.second).jsonObject.getValue("events").jsonArray[0].jsonObject.text("type"))
        assertEquals(mapOf(checking to "2699.75", savings to "9750.00", card to "400.00"), balances())
    }
}
