// Stand-in for the bank's server: the Zelle endpoints (users/{userId}/zelle/...), served from
// in-memory state. It answers one request at a time as handle(method, path, body) -> (status, body),
// so the stand-in server can mount it and tests can reach it through an OkHttp interceptor.
package bankserver

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ZelleBank {

    data class Reply(val status: Int, val body: String)

    data class Token(val type: String, val value: String)

    data class Contact(val token: Token, val firstName: String, val lastName: String, val zelleFirstName: String? = null, val zelleLastName: String? = null)

    data class Payment(val id: String, val token: Token, val amount: BigDecimal, val fundingAccountId: String, val note: String?, val requestId: String? = null)

    data class Request(val id: String, val requestor: Contact?, val amount: BigDecimal, val note: String?, var paymentId: String? = null)

    class User {
        val accounts = mutableSetOf<String>()
        val enrolled = linkedMapOf<Token, String>()
        val unenrolled = linkedMapOf<Token, Pair<Int, Int>>()
        val contacts = mutableListOf<Contact>()
        val payments = mutableListOf<Payment>()
        val requests = linkedMapOf<String, Request>()
    }

    val users = mutableMapOf<String, User>()
    var regDNotice: String = "Federal regulations limit transfers from savings accounts to six a month."

    fun user(userId: String): User = users.getOrPut(userId) { User() }

    @Synchronized
    fun handle(method: String, path: String, body: String?): Reply? {
        val parts = path.trim('/').split('/').map { java.net.URLDecoder.decode(it, "UTF-8") }
        if (parts.size < 3 || parts[0] != "users" || parts[2] != "zelle") return null
        val user = users[parts[1]] ?: return Reply(401, "{}")
        val json = body?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
        val route = parts.drop(3)
        return when {
            method == "GET" && route == listOf("tokens") -> ok(tokensJson(user))
            method == "PUT" && route == listOf("tokens") -> {
                val token = token(json?.get("token")) ?: return Reply(400, "{}")
                val accountId = json.text("accountId") ?: return Reply(400, "{}")
                if (token !in user.enrolled || accountId !in user.accounts) return Reply(404, "{}")
                user.enrolled[token] = accountId
                ok(tokensJson(user))
            }
            method == "POST" && route == listOf("tokens") -> {
                val token = token(json?.get("token")) ?: return Reply(400, "{}")
                val accountId = json.text("accountId")?.takeIf { it in user.accounts } ?: return Reply(400, "{}")
                if (users.values.any { token in it.enrolled }) return Reply(409, "{}")
                user.unenrolled.remove(token)
                user.enrolled[token] = accountId
                ok(tokensJson(user))
            }
            method == "DELETE" && route.size == 3 && route[0] == "tokens" ->
                if (user.enrolled.remove(Token(route[1], route[2])) != null) ok(tokensJson(user)) else Reply(404, "{}")
            method == "GET" && route == listOf("contacts") ->
                ok(buildJsonObject { put("contacts", JsonArray(user.contacts.map(::contactJson))) })
            method == "GET" && route.size == 3 && route[0] == "contacts" ->
                user.contacts.find { it.token == Token(route[1], route[2]) }?.let { ok(contactJson(it)) } ?: Reply(404, "{}")
            method == "POST" && route == listOf("payments") -> {
                val token = token(json?.get("token")) ?: return Reply(400, "{}")
                val amount = json.text("amount")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return Reply(400, "{}")
                val accountId = json.text("fundingAccountId")?.takeIf { it in user.accounts } ?: return Reply(400, "{}")
                val payment = Payment(UUID.randomUUID().toString(), token, amount, accountId, json.text("note"))
                user.payments += payment
                ok(buildJsonObject { put("confirmationId", payment.id) })
            }
            method == "GET" && route == listOf("regd-notice") -> ok(buildJsonObject { put("notice", regDNotice) })
            method == "GET" && route.size == 2 && route[0] == "requests" ->
                user.requests[route[1]]?.let { ok(requestJson(it)) } ?: Reply(404, "{}")
            method == "POST" && route.size == 3 && route[0] == "requests" && route[2] == "accept" -> {
                val request = user.requests[route[1]] ?: return Reply(404, "{}")
                if (request.paymentId != null) return Reply(409, "{}")
                val accountId = json.text("fundingAccountId")?.takeIf { it in user.accounts } ?: return Reply(400, "{}")
                val payment = Payment(
                    UUID.randomUUID().toString(),
                    request.requestor?.token ?: Token("UNKNOWN", ""),
                    request.amount,
                    accountId,
                    json.text("note"),
                    request.id,
                )
                user.payments += payment
                request.paymentId = payment.id
                ok(buildJsonObject { put("paymentId", payment.id) })
            }
            method == "GET" && route == listOf("activity") -> ok(activityJson(user))
            else -> Reply(404, "{}")
        }
    }

    private fun ok(json: JsonObject) = Reply(200, json.toString())

    private fun JsonObject?.text(name: String): String? = (this?.get(name) as? JsonPrimitive)?.contentOrNull

    private fun token(element: kotlinx.serialization.json.JsonElement?): Token? {
        val json = element as? JsonObject ?: return null
        return Token(json.text("type") ?: return null, json.text("value") ?: return null)
    }

    private fun tokenJson(token: Token) = buildJsonObject {
        put("type", token.type)
        put("value", token.value)
    }

    private fun contactJson(contact: Contact) = buildJsonObject {
        put("token", tokenJson(contact.token))
        put("firstName", contact.firstName)
        put("lastName", contact.lastName)
        put("zelleFirstName", contact.zelleFirstName)
        put("zelleLastName", contact.zelleLastName)
    }

    private fun tokensJson(user: User) = buildJsonObject {
        put("enrolled", buildJsonArray {
            user.enrolled.forEach { (token, accountId) ->
                add(buildJsonObject { put("token", tokenJson(token)); put("accountId", accountId) })
            }
        })
        put("unenrolled", buildJsonArray {
            user.unenrolled.forEach { (token, pending) ->
                add(buildJsonObject {
                    put("token", tokenJson(token))
                    put("pendingPayments", pending.first)
                    put("pendingRequests", pending.second)
                })
            }
        })
    }

    private fun requestJson(request: Request) = buildJsonObject {
        put("id", request.id)
        put("amount", request.amount.toPlainString())
        put("note", request.note)
        put("requestor", request.requestor?.let(::contactJson) ?: kotlinx.serialization.json.JsonNull)
    }

    /** Sent payments and incoming requests; a request is pending until it is accepted. */
    private fun activityJson(user: User) = buildJsonObject {
        put("activities", buildJsonArray {
            user.payments.forEach { payment ->
                add(buildJsonObject {
                    put("kind", "PAYMENT")
                    put("id", payment.id)
                    put("amount", payment.amount.toPlainString())
                    put("status", "COMPLETED")
                    put("token", tokenJson(payment.token))
                    put("name", user.contacts.find { it.token == payment.token }?.let { "${it.firstName} ${it.lastName}".trim() })
                    put("note", payment.note)
                })
            }
            user.requests.values.filter { it.paymentId == null }.forEach { request ->
                add(buildJsonObject {
                    put("kind", "REQUEST")
                    put("id", request.id)
                    put("amount", request.amount.toPlainString())
                    put("status", "PENDING")
                    put("token", request.requestor?.token?.let(::tokenJson) ?: kotlinx.serialization.json.JsonNull)
                    put("name", request.requestor?.let { "${it.firstName} ${it.lastName}".trim() })
                    put("note", request.note)
                })
            }
        })
    }
}
