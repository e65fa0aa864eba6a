package bankserver

// Stand-in for the bank's API server (the real one can't be had): a small HTTP server on 127.0.0.1 over
// the in-memory Bank seeded from seed.json beside this file. The app reaches it when
// ApiServiceVariables.welnemexUrl is the base URL that start() returns (see the README).
//
// Paths are relative to the base URL ({u} user id, {a} account id, ...); a leading "/" makes no difference.
// Bodies are JSON unless said otherwise; refusals answer {"reason": "..."} with 400/401/403/404.
// A request that carries an Authorization token of another user than {u} is refused with 401.
// Lists that the sync reads answer an ETag and 304 on a matching If-None-Match.
//
// Sign-in, session, devices (plain stand-ins apart from the password check)
//   POST   login                          {username, password} -> 200 {user, primaryInstitutionId,
//                                         timeBasedPasscodeConfiguration, taskId} + header Authorization
//                                         | 401 {reason: IncorrectCredentials}
//   PUT    login/questions | login/oob/channel | login/password -> 200 as login for the signed-in token
//   PUT    login/password/validate | recovery/password/validate -> 204
//   GET    login/password/rules | recovery/password/rules -> {rules: [...]}
//   POST   logout                         -> 204, the token stops working
//   GET    users/{u}/devices/v2           -> {devices: [...]}
//   POST   users/{u}/devices              -> 201, registers {deviceId, pushRegistrationId, ...}
//   DELETE users/{u}/devices/v2/single | users/{u}/devices/v2/{d} -> 204
// User
//   GET    users/{u}                      -> user (id, username, firstName, ..., address, userType, ...)
//   PUT    users/{u} | users/{u}/email | users/{u}/address -> 200 user
//   GET    users/{u}/phones               -> [{type, number, primary}];  PUT same list -> 200 list
//   GET    users/{u}/encrypted-id         -> {encryptedUserId}
//   POST   users/{u}/eulas/{e}            -> 201
//   GET    users/{u}/preferences/mobile   -> {...};  PUT -> 200 what was sent
// Institution
//   GET    institutions/{i} | users/{u}/institutions/{i} -> institution (id, name, abilities, links, ...)
//   GET    institutions/{i}/app           -> {minimumVersion, latestVersion, updateUrl}
//   GET    a/conversations/api/consumer/settings -> {conversationsEnabled, ...}
// Accounts and transactions
//   GET    users/{u}/accounts             -> {accounts: [...], inactivatedAccountIds: []}
//   GET    users/{u}/accounts/entitlements -> [{accountId, zelle, links}]
//   PUT    users/{u}/accounts/{a} | users/{u}/accounts/{a}/name -> 200 account
//   GET    users/{u}/accounts/{a}/number  -> {accountNumber, routingNumber}
//   GET    users/{u}/transactions?updatedSince=millis -> {transactions: [...], inactivatedTransactionIds: []}
//   GET    v0/users/{u}/accounts/{a}/transactions?limit&offset -> {transactions: [...], total}
//   PUT    users/{u}/accounts/{a}/transactions/{t} (multipart: field "data" = {notes, tags}) -> 200 transaction
// Transfers and tasks
//   GET    users/{u}/transfers            -> {transfers: [...], inactivatedTransferIds: []}
//   POST   users/{u}/transfers            empty -> {taskId} (account-to-account task, see the task PUT);
//                                         {fromAccountId, toAccountId, amount, date?, frequency?, memo?} ->
//                                         {taskId} with ScheduledTransferCreationSuccessful {transfer}
//   PUT    users/{u}/transfers/{x}        -> {taskId} with ScheduledTransferUpdateSuccessful {transfer}
//   DELETE users/{u}/transfers/{x}        -> {taskId} with ScheduledTransferDeletionSuccessful
//   GET    users/{u}/transfers/accounts   -> {taskId} with ScheduledTransferAccountsRetrievalSuccessful
//   GET    users/{u}/tasks/{t}            -> {taskId, ended, events: [{type, ...}]}
//   PUT    users/{u}/tasks/{t}            {type: SelectFromTransferAccount {transferAccountId} |
//                                         SelectToTransferInformation {transferAccountId, amount, memo?} |
//                                         SelectTransferClass {transferClass} | ConfirmAccountToAccountTransfer}
//                                         -> 204 (events follow on the task; confirming moves the money)
//   PUT    v0/users/{u}/sync              -> {taskId}, an ended task
// Payees, payments, credit card payments
//   GET    users/{u}/payees               -> {payees: [...]};  POST {name, nickname?, ...} -> 201 payee
//   PUT    users/{u}/payees/{p}           -> 200 payee;  DELETE -> 204
//   GET    users/{u}/payments             -> {payments: [...]};  POST {payeeId, accountId, amount} -> 201 payment
//   POST   a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/internal|external {fromAccountId, amount}
//                                         -> 200 {confirmationNumber, effectiveDate} (internal: money leaves the account)
//   GET    a/consumer/api/v2/users/{u}/credit-cards/{a}/details -> {fromInternalAccounts, fromExternalAccounts,
//                                         minimumPayment, lastStatementBalance, currentBalance, paymentDueDate, autopay, ...}
//   POST   .../credit-cards/{a}/autopay {amount?, autopayType, fromAccountId, isFromAccountExternal} -> 201;
//   PUT    same -> 204;  DELETE -> 204
// Cards
//   GET    users/{u}/cards                -> {cards: [...]};  PUT users/{u}/cards/{c} {locked, ...} -> 200 card
// Messages and conversations
//   GET    users/{u}/messages             -> {messages: [...]};  PUT users/{u}/messages/{m} {read} -> 200
//   GET    a/conversations/api/consumer/conversations -> {conversations: [...]}
//   POST   a/conversations/api/consumer/conversations {subject, body} -> 201 conversation
//   GET    a/conversations/api/consumer/conversations/{c} -> conversation with its messages
//   POST   a/conversations/api/consumer/conversations/{c}/messages {body} -> 201 message
// Deposits
//   GET    users/{u}/deposits             -> {deposits: [...]}
//   GET    v1/users/{u}/rdcVelocity       -> {dailyLimit, dailyRemaining}
//   POST   users/{u}/rdcAccounts/{a}/deposits (multipart: amount, images) -> {taskId} with DepositAccepted
//                                         {deposit} | DepositRejected {reason}
// Zelle (ZelleBank; token = {type: PHONE|EMAIL, value}, contact = {token, firstName, lastName, zelleFirstName,
// zelleLastName, hasMadePayment, deliveryEstimate})
//   GET    users/{u}/zelle/tokens         -> {enrolled: [{token, accountId}], unenrolled: [{token, pendingPayments,
//                                         pendingRequests}]}
//   POST   users/{u}/zelle/tokens         {token, accountId} -> 200 tokens (enrolls; waiting payments arrive)
//   PUT    users/{u}/zelle/tokens         {token, accountId} -> 200 tokens;  DELETE users/{u}/zelle/tokens/{type}/{value}
//   GET    users/{u}/zelle/contacts       -> {contacts: [...]};  GET users/{u}/zelle/contacts/{type}/{value} -> contact
//   POST   users/{u}/zelle/payments       {token, amount, fundingAccountId, note} -> {confirmationId}
//                                         (the money leaves the account now)
//   GET    users/{u}/zelle/regd-notice    -> {notice}
//   GET    users/{u}/zelle/requests/{r}   -> {id, amount, note, requestor: contact | null}
//   POST   users/{u}/zelle/requests/{r}/accept {fundingAccountId, note} -> {paymentId}
//   GET    users/{u}/zelle/activity       -> {activities: [{kind: PAYMENT|REQUEST, id, direction, amount, status,
//                                         date, note, token, name}]}
// ACH (entitlements only so far)
//   GET    v0/users/{u}/ach/entitlements  -> {entitlements: []};  GET v1/users/{u}/ach/batches -> {batches: []}

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

class BankServer private constructor(val bank: Bank, private val server: HttpServer) {

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    /** One request: its path parameters, query, headers and body. */
    class Call(
        val method: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
        val contentType: String?,
    ) {
        val u: String get() = params.getValue("u")
        val text: String get() = String(body, Charsets.UTF_8)
        val json: JsonObject
            get() = if (body.isEmpty()) JsonObject(emptyMap()) else
                Json.parseToJsonElement(text) as? JsonObject ?: throw BankError(400, "ExpectedJsonObject")
        val token: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()

        /** The plain fields of a multipart/form-data body, by name. */
        val formFields: Map<String, String>
            get() {
                val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
                    ?: return emptyMap()
                return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                    val head = part.substringBefore("\r\n\r\n", "")
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                    if ("filename=" in head) return@mapNotNull null
                    name to String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
                }.toMap()
            }
    }

    class Reply(
        val status: Int,
        val body: JsonElement? = null,
        val headers: Map<String, String> = emptyMap(),
        val etag: Boolean = false,
    )

    private class Route(val method: String, template: String, val handler: Bank.(Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(template).map { it.groupValues[1] }.toList()
        val pattern = Regex(template.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.trim('/')
            val method = exchange.requestMethod
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
            val (route, match) = matches.firstOrNull { it.first.method == method }
                ?: throw BankError(if (matches.isEmpty()) 404 else 405, "NoSuchEndpoint")
            val call = Call(
                method = method,
                params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap(),
                query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                },
                headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                body = exchange.requestBody.readBytes(),
                contentType = exchange.requestHeaders.getFirst("Content-Type"),
            )
            synchronized(bank) {
                if ("u" in call.params) {
                    bank.user(call.u)
                    val owner = call.token?.let { bank.tokens[it] ?: "" }
                    if (owner != null && owner != call.u) throw BankError(401, "NotSignedIn")
                }
                route.handler(bank, call)
            }.let { r -> if (r.etag && r.body != null) withEtag(r, exchange.requestHeaders.getFirst("If-None-Match")) else r }
        } catch (e: BankError) {
            Reply(e.status, buildJsonObject { put("reason", JsonPrimitive(e.reason)) })
        } catch (e: Exception) {
            Reply(400, buildJsonObject { put("reason", JsonPrimitive("BadRequest")); put("message", JsonPrimitive(e.toString())) })
        }
        val bytes = reply.body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("x-request-id", java.util.UUID.randomUUID().toString())
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (reply.body != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val noBody = reply.status == 204 || reply.status == 304 || reply.body == null
        exchange.sendResponseHeaders(reply.status, if (noBody) -1 else bytes.size.toLong())
        if (!noBody) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun withEtag(reply: Reply, ifNoneMatch: String?): Reply {
        val etag = "\"" + Integer.toHexString(reply.body.toString().hashCode()) + "\""
        return if (ifNoneMatch == etag) Reply(304, headers = mapOf("ETag" to etag))
        else Reply(reply.status, reply.body, reply.headers + ("ETag" to etag))
    }

    companion object {
        private fun ok(body: JsonElement?, etag: Boolean = false) = Reply(200, body, etag = etag)
        private fun created(body: JsonElement?) = Reply(201, body)
        private val noContent = Reply(204)
        private fun obj(vararg fields: Pair<String, JsonElement>) = JsonObject(mapOf(*fields))
        private fun list(items: List<JsonElement>) = JsonArray(items)
        private fun taskReply(task: Bank.Task) = ok(obj("taskId" to JsonPrimitive(task.id)))

        private fun Bank.signedIn(user: JsonObject, token: String, taskId: String? = null) = Reply(
            200,
            obj(
                "user" to user,
                "primaryInstitutionId" to JsonPrimitive(institutionId),
                "timeBasedPasscodeConfiguration" to JsonNull,
                "taskId" to (taskId?.let(::JsonPrimitive) ?: JsonNull),
            ),
            headers = mapOf("Authorization" to token),
        )

        private fun Bank.sessionUser(call: Call) =
            call.token?.let(tokens::get)?.let { publicUser(user(it)) } ?: throw BankError(401, "NotSignedIn")

        private val passwordRules = list(listOf(
            obj("id" to JsonPrimitive("length"), "description" to JsonPrimitive("At least 8 characters")),
            obj("id" to JsonPrimitive("digit"), "description" to JsonPrimitive("At least one digit")),
        ))

        private fun passwordCheck(call: Call): Reply {
            val password = call.json.text("newPassword") ?: call.json.text("password") ?: ""
            val violated = buildList {
                if (password.length < 8) add(JsonPrimitive("length"))
                if (password.none(Char::isDigit)) add(JsonPrimitive("digit"))
            }
            return if (violated.isEmpty()) noContent else Reply(400, obj("violatedRules" to list(violated)))
        }

        private val routes: List<Route> = listOf(
            // sign-in and session
            Route("POST", "login") { c ->
                val (user, token) = signIn(c.json.text("username"), c.json.text("password"))
                signedIn(user, token, newTask(user.text("id")!!, "SignIn", ended = true).id)
            },
            Route("PUT", "login/password/validate") { c -> passwordCheck(c) },
            Route("GET", "login/password/rules") { ok(obj("rules" to passwordRules)) },
            Route("PUT", "login/(?:questions|oob/channel|password)") { c -> signedIn(sessionUser(c), c.token!!) },
            Route("POST", "logout") { c -> signOut(c.token); noContent },
            Route("PUT", "recovery/password/validate") { c -> passwordCheck(c) },
            Route("GET", "recovery/password/rules") { ok(obj("rules" to passwordRules)) },
            Route("GET", "users/{u}/devices/v2") { c ->
                ok(obj("devices" to list(devices.values.filter { it.text("userId") == c.u })))
            },
            Route("POST", "users/{u}/devices") { c ->
                val id = c.json.text("deviceId") ?: java.util.UUID.randomUUID().toString()
                devices[id] = c.json.with("id" to JsonPrimitive(id), "userId" to JsonPrimitive(c.u))
                created(devices[id])
            },
            Route("DELETE", "users/{u}/devices/v2/single") { c ->
                devices.values.removeIf { it.text("userId") == c.u && it.text("deviceId") == c.headers["x-device-id"] }
                noContent
            },
            Route("DELETE", "users/{u}/devices/v2/{d}") { c -> devices.remove(c.params["d"]); noContent },

            // user
            Route("GET", "users/{u}") { c -> ok(publicUser(user(c.u)), etag = true) },
            Route("PUT", "users/{u}") { c -> ok(updateUser(c.u, c.json)) },
            Route("PUT", "users/{u}/email") { c ->
                ok(updateUser(c.u, obj("email" to (c.json["email"] ?: throw BankError(400, "InvalidEmail")))))
            },
            Route("PUT", "users/{u}/address") { c -> ok(updateUser(c.u, obj("address" to c.json))) },
            Route("GET", "users/{u}/phones") { c -> ok(user(c.u)["phones"] ?: list(emptyList())) },
            Route("PUT", "users/{u}/phones") { c ->
                val phones = Json.parseToJsonElement(c.text) as? JsonArray ?: throw BankError(400, "InvalidPhones")
                updateUser(c.u, obj("phones" to phones))
                ok(phones)
            },
            Route("GET", "users/{u}/encrypted-id") { c ->
                ok(obj("encryptedUserId" to JsonPrimitive(java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(c.u.toByteArray()))))
            },
            Route("POST", "users/{u}/eulas/{e}") { c ->
                updateUser(c.u, obj("lastEulaAcceptance" to obj("eulaId" to JsonPrimitive(c.params.getValue("e")))))
                created(null)
            },
            Route("GET", "users/{u}/preferences/mobile") { c -> ok(preferences[c.u] ?: obj(), etag = true) },
            Route("PUT", "users/{u}/preferences/mobile") { c -> preferences[c.u] = c.json; ok(c.json) },

            // institution
            Route("GET", "institutions/{i}") { c -> ok(institutionFor(c), etag = true) },
            Route("GET", "users/{u}/institutions/{i}") { c -> ok(institutionFor(c), etag = true) },
            Route("GET", "institutions/{i}/app") { c ->
                institutionFor(c)
                ok(obj("minimumVersion" to JsonPrimitive("1.0.0"), "latestVersion" to JsonPrimitive("2.43.445"),
                    "updateUrl" to JsonNull))
            },
            Route("GET", "a/conversations/api/consumer/settings") {
                ok(obj("conversationsEnabled" to (institution["abilities"]?.jsonObject?.get("conversations") ?: JsonPrimitive(false)),
                    "attachmentsEnabled" to JsonPrimitive(true)))
            },

            // accounts and transactions
            Route("GET", "users/{u}/accounts") { c ->
                ok(obj("accounts" to list(accountsOf(c.u).map { publicAccount(it) }), "inactivatedAccountIds" to list(emptyList())), etag = true)
            },
            Route("GET", "users/{u}/accounts/entitlements") { c ->
                ok(list(accountsOf(c.u).map {
                    obj("accountId" to it.getValue("id"), "zelle" to JsonPrimitive(it.bool("zelle") == true), "links" to list(emptyList()))
                }))
            },
            Route("PUT", "users/{u}/accounts/{a}/name") { c ->
                ok(publicAccount(updateAccount(c.u, c.params.getValue("a"), obj("name" to (c.json["name"] ?: throw BankError(400, "InvalidName"))))))
            },
            Route("PUT", "users/{u}/accounts/{a}") { c -> ok(publicAccount(updateAccount(c.u, c.params.getValue("a"), c.json))) },
            Route("GET", "users/{u}/accounts/{a}/number") { c ->
                val a = account(c.u, c.params.getValue("a"))
                ok(obj("accountNumber" to (a["accountNumber"] ?: JsonNull), "routingNumber" to (institution["routingNumber"] ?: JsonNull)))
            },
            Route("GET", "users/{u}/transactions") { c ->
                val since = c.query["updatedSince"]?.toLongOrNull()?.let { java.time.Instant.ofEpochMilli(it).toString() }
                ok(obj("transactions" to list(transactionsOf(c.u).filter { since == null || it.text("date")!! >= since }),
                    "inactivatedTransactionIds" to list(emptyList())), etag = true)
            },
            Route("GET", "v0/users/{u}/accounts/{a}/transactions") { c ->
                account(c.u, c.params.getValue("a"))
                val all = transactionsOf(c.u, c.params.getValue("a"))
                val offset = c.query["offset"]?.toIntOrNull() ?: 0
                val limit = c.query["limit"]?.toIntOrNull() ?: 50
                ok(obj("transactions" to list(all.drop(offset).take(limit)), "total" to JsonPrimitive(all.size)))
            },
            Route("PUT", "users/{u}/accounts/{a}/transactions/{t}") { c ->
                val data = c.formFields.values.firstOrNull()?.let { Json.parseToJsonElement(it).jsonObject }
                    ?: if (c.contentType?.startsWith("application/json") == true) c.json else obj()
                val changes = JsonObject(data.filterKeys { it == "notes" || it == "tags" || it == "userImageIds" })
                ok(editTransaction(c.u, c.params.getValue("a"), c.params.getValue("t"), changes))
            },

            // transfers and tasks
            Route("GET", "users/{u}/transfers") { c ->
                ok(obj("transfers" to list(transfersOf(c.u)), "inactivatedTransferIds" to list(emptyList())), etag = true)
            },
            Route("POST", "users/{u}/transfers") { c ->
                if (c.body.isEmpty() || c.json.isEmpty()) {
                    taskReply(newTask(c.u, "AccountToAccountTransfer",
                        Bank.event("AvailableFromTransferAccounts", "transferAccounts" to list(transferAccountsOf(c.u, from = true)))))
                } else {
                    taskReply(newTask(c.u, "ScheduledTransfer",
                        Bank.event("ScheduledTransferCreationSuccessful", "transfer" to createTransfer(c.u, c.json)), ended = true))
                }
            },
            Route("PUT", "users/{u}/transfers/{x}") { c ->
                taskReply(newTask(c.u, "ScheduledTransfer", Bank.event("ScheduledTransferUpdateSuccessful",
                    "transfer" to updateTransfer(c.u, c.params.getValue("x"), c.json)), ended = true))
            },
            Route("DELETE", "users/{u}/transfers/{x}") { c ->
                deleteTransfer(c.u, c.params.getValue("x"))
                taskReply(newTask(c.u, "ScheduledTransfer", Bank.event("ScheduledTransferDeletionSuccessful"), ended = true))
            },
            Route("GET", "users/{u}/transfers/accounts") { c ->
                taskReply(newTask(c.u, "TransferAccounts", Bank.event("ScheduledTransferAccountsRetrievalSuccessful",
                    "transferAccounts" to list(transferAccountsOf(c.u))), ended = true))
            },
            Route("GET", "users/{u}/tasks/{t}") { c ->
                val task = task(c.u, c.params.getValue("t"))
                ok(obj("taskId" to JsonPrimitive(task.id), "ended" to JsonPrimitive(task.ended), "events" to list(task.events.toList())))
            },
            Route("PUT", "users/{u}/tasks/{t}") { c -> updateTask(c.u, c.params.getValue("t"), c.json); noContent },
            Route("PUT", "v0/users/{u}/sync") { c -> taskReply(newTask(c.u, "Sync", ended = true)) },

            // payees and payments
            Route("GET", "users/{u}/payees") { c -> ok(obj("payees" to list(payeesOf(c.u))), etag = true) },
            Route("POST", "users/{u}/payees") { c -> created(addPayee(c.u, c.json)) },
            Route("PUT", "users/{u}/payees/{p}") { c -> ok(updatePayee(c.u, c.params.getValue("p"), c.json)) },
            Route("DELETE", "users/{u}/payees/{p}") { c -> deletePayee(c.u, c.params.getValue("p")); noContent },
            Route("GET", "users/{u}/payments") { c -> ok(obj("payments" to list(paymentsOf(c.u))), etag = true) },
            Route("POST", "users/{u}/payments") { c -> created(pay(c.u, c.json)) },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/internal") { c ->
                ok(payCard(c.u, c.params.getValue("a"), c.json, external = false))
            },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/external") { c ->
                ok(payCard(c.u, c.params.getValue("a"), c.json, external = true))
            },
            Route("GET", "a/consumer/api/v2/users/{u}/credit-cards/{a}/details") { c -> ok(cardDetails(c.u, c.params.getValue("a"))) },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), c.json, creating = true)
                created(null)
            },
            Route("PUT", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), c.json, creating = false)
                noContent
            },
            Route("DELETE", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), null, creating = false)
                noContent
            },

            // cards
            Route("GET", "users/{u}/cards") { c -> ok(obj("cards" to list(cardsOf(c.u))), etag = true) },
            Route("PUT", "users/{u}/cards/{c}") { c -> ok(updateCard(c.u, c.params.getValue("c"), c.json)) },

            // messages and conversations
            Route("GET", "users/{u}/messages") { c -> ok(obj("messages" to list(messagesOf(c.u))), etag = true) },
            Route("PUT", "users/{u}/messages/{m}") { c ->
                ok(markMessage(c.u, c.params.getValue("m"), c.json.bool("read") ?: true))
            },
            Route("GET", "a/conversations/api/consumer/conversations") { c ->
                ok(obj("conversations" to list(conversationsOf(sessionUser(c).text("id")!!))))
            },
            Route("POST", "a/conversations/api/consumer/conversations") { c ->
                created(startConversation(sessionUser(c).text("id")!!, c.json))
            },
            Route("GET", "a/conversations/api/consumer/conversations/{c}") { c ->
                ok(conversation(sessionUser(c).text("id")!!, c.params.getValue("c")))
            },
            Route("POST", "a/conversations/api/consumer/conversations/{c}/messages") { c ->
                created(sendMessage(sessionUser(c).text("id")!!, c.params.getValue("c"), c.json.text("body")))
            },

            // deposits
            Route("GET", "users/{u}/deposits") { c -> ok(obj("deposits" to list(depositsOf(c.u))), etag = true) },
            Route("GET", "v1/users/{u}/rdcVelocity") { c -> ok(depositLimits(c.u)) },
            Route("POST", "users/{u}/rdcAccounts/{a}/deposits") { c ->
                taskReply(deposit(c.u, c.params.getValue("a"), c.formFields["amount"]?.toBigDecimalOrNull()))
            },

            // ACH
            // zelle
            Route("GET", "users/{u}/zelle/tokens") { c -> ok(zelle.tokens(c.u)) },
            Route("POST", "users/{u}/zelle/tokens") { c -> ok(zelle.enrollToken(c.u, c.json)) },
            Route("PUT", "users/{u}/zelle/tokens") { c -> ok(zelle.updateToken(c.u, c.json)) },
            Route("DELETE", "users/{u}/zelle/tokens/{type}/{value}") { c ->
                ok(zelle.deleteToken(c.u, c.params.getValue("type"), c.params.getValue("value")))
            },
            Route("GET", "users/{u}/zelle/contacts") { c -> ok(zelle.contacts(c.u)) },
            Route("GET", "users/{u}/zelle/contacts/{type}/{value}") { c ->
                ok(zelle.contact(c.u, c.params.getValue("type"), c.params.getValue("value")))
            },
            Route("POST", "users/{u}/zelle/payments") { c -> ok(zelle.sendPayment(c.u, c.json)) },
            Route("GET", "users/{u}/zelle/regd-notice") { ok(obj("notice" to JsonPrimitive(zelle.regDNotice))) },
            Route("GET", "users/{u}/zelle/requests/{r}") { c -> ok(zelle.request(c.u, c.params.getValue("r"))) },
            Route("POST", "users/{u}/zelle/requests/{r}/accept") { c ->
                ok(zelle.acceptRequest(c.u, c.params.getValue("r"), c.json))
            },
            Route("GET", "users/{u}/zelle/activity") { c -> ok(zelle.activity(c.u)) },

            Route("GET", "v0/users/{u}/ach/entitlements") { ok(obj("entitlements" to list(emptyList()))) },
            Route("GET", "v1/users/{u}/ach/batches") { ok(obj("batches" to list(emptyList()))) },
        )

        private fun Bank.institutionFor(call: Call): JsonObject =
            institution.takeIf { it.text("id") == call.params["i"] } ?: throw BankError(404, "InstitutionNotFound")

        /** The account as the app reads it: the institution in full, without the owner's id. */
        private fun Bank.publicAccount(account: JsonObject) =
            JsonObject(account - "userId" - "accountNumber" - "zelle" - "autopay" + ("institution" to obj(
                "id" to JsonPrimitive(institutionId),
                "name" to (institution["name"] ?: JsonNull),
            )))

        /** The seed file beside this source, unless the system property bankserver.seed names another. */
        fun defaultSeed(): String {
            System.getProperty("bankserver.seed")?.let { return File(it).readText() }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/bankserver/seed.json")
                if (file.isFile) return file.readText()
                dir = dir.parentFile
            }
            error("stubs/bankserver/seed.json not found; set -Dbankserver.seed=PATH")
        }

        /** Starts a server over a fresh copy of the seed data; port 0 takes any free port. */
        fun start(port: Int = 0, seed: String = defaultSeed()): BankServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "bankserver").apply { isDaemon = true } }
            val server = BankServer(Bank.load(seed), http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

/** Starts the stand-in alone: the port is the first argument (default 8089); stops on Ctrl-C. */
fun main(args: Array<String>) {
    val server = BankServer.start(port = args.firstOrNull()?.toInt() ?: 8089)
    println("Bank stand-in serving at ${server.baseUrl} (users: ${server.bank.users.values.joinToString { it.text("username") + "/" + it.text("password") }})")
    Thread.currentThread().join()
}
