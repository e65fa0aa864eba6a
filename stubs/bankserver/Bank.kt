package bankserver

// Stand-in for the bank's back end (the real one can't be had): the in-memory state that
// BankServer serves, seeded from seed.json, and the operations that change it for real.

import co.nstant.`in`.cbor.model.ByteString as CborBytes
import co.nstant.`in`.cbor.model.Map as CborMap
import co.nstant.`in`.cbor.model.UnicodeString as CborText
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A refusal that the server answers with [status] and a body `{"reason": reason, "message": message}`. */
class BankError(val status: Int, val reason: String, message: String = reason) : RuntimeException(message)

class Bank(seed: JsonObject) {

    /** The institution as the bank publishes it; a test may publish a new one (a new user agreement, `eula`). */
    var institution: JsonObject = seed.getValue("institution").jsonObject
    val institutionId: String = institution.text("id")!!

    /** Other institutions whose accounts a user can link by signing in there; "test" ones are kept for testing. */
    val linkableInstitutions: List<JsonObject> =
        seed["linkableInstitutions"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    /** The linkable institutions whose names hold [search] (any case), test ones only when asked for. */
    fun searchInstitutions(search: String, includeTest: Boolean): List<JsonObject> =
        linkableInstitutions
            .filter { includeTest || it["test"]?.jsonPrimitive?.booleanOrNull != true }
            .filter { it.text("name").orEmpty().contains(search.trim(), ignoreCase = true) }
            .map { JsonObject(mapOf("id" to it.getValue("id"), "name" to it.getValue("name"))) }

    /** The institution's branches and ATMs ("branches", "atms": [{id, name, latitude, longitude, address, ...}]). */
    private val locations: JsonObject = seed["locations"]?.jsonObject ?: JsonObject(emptyMap())

    /** The branches and ATMs within [radiusInMiles] of a point (great-circle distance). */
    fun locationsNear(latitude: Double, longitude: Double, radiusInMiles: Double): JsonObject =
        JsonObject(listOf("branches", "atms").associateWith { kind ->
            JsonArray(locations[kind]?.jsonArray.orEmpty().filter {
                val o = it.jsonObject
                milesBetween(latitude, longitude, o.text("latitude")!!.toDouble(), o.text("longitude")!!.toDouble()) <= radiusInMiles
            })
        })

    private fun milesBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * 3958.8 * Math.asin(Math.sqrt(a))
    }

    /** Users by id; each keeps its "password" (and a business user its "wirePin"), which are never sent back. */
    val users = LinkedHashMap<String, JsonObject>()
    val accounts = LinkedHashMap<String, JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    val transfers = LinkedHashMap<String, JsonObject>()
    /** Each rewards account's programme, by account id. */
    val rewards = LinkedHashMap<String, JsonObject>()
    val payees = LinkedHashMap<String, JsonObject>()
    val payments = mutableListOf<JsonObject>()
    val cards = LinkedHashMap<String, JsonObject>()
    val messages = LinkedHashMap<String, JsonObject>()
    val alerts = LinkedHashMap<String, JsonObject>()
    val conversations = LinkedHashMap<String, JsonObject>()
    val agents = LinkedHashMap<String, JsonObject>()
    val deposits = mutableListOf<JsonObject>()

    /** The Ensenta deposit service's batches and history. */
    val ensenta by lazy { Ensenta(this) }
    val alertConfigs by lazy { AlertConfigs(this) }
    val accountAlerts by lazy { AccountAlerts(this) }
    val documentSettings by lazy { DocumentSettings(this) }
    val dashboards by lazy { Dashboards(this) }
    val externalAccounts by lazy { ExternalAccounts(this) }

    /** Check images of deposits ("depositId/front", "depositId/back") and users' profile photos, as uploaded. */
    val images = HashMap<String, ByteArray>()
    val documents = mutableListOf<JsonObject>()
    val organizations = LinkedHashMap<String, JsonObject>()
    val devices = LinkedHashMap<String, JsonObject>()
    val preferences = HashMap<String, JsonElement>()
    val tasks = LinkedHashMap<String, Task>()

    /** Two-factor enrollments by user id, and the last code sent for each enrollment id. */
    val enrollments = HashMap<String, MutableList<JsonObject>>()
    val sentCodes = HashMap<String, String>()

    /** Tokens of sign-ins that still meet a challenge: a code verified for one signs the user in. */
    val signingIn: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Each business user's ACH origination: entitlements, companies, offset accounts, batches and history. */
    val ach = HashMap<String, JsonObject>()

    /** Wires set up for business users, by wire id, each naming its user. */
    val wires = LinkedHashMap<String, JsonObject>()

    /** Told of each element added to a conversation (user id, {"<API type name>": element}), e.g. to push it on sockets. */
    val conversationListeners = java.util.concurrent.CopyOnWriteArrayList<(String, JsonObject) -> Unit>()

    /** Session tokens handed out at sign-in, to the id of their user. */
    val tokens = HashMap<String, String>()

    /** A server task: the events the app reads from it, in order, and whether it has ended. */
    class Task(val id: String, val userId: String, val kind: String) {
        val events = mutableListOf<JsonObject>()
        var ended = false
        val state = HashMap<String, JsonElement>()
    }

    init {
        seed.list("users").forEach { users[it.text("id")!!] = it }
        seed.list("accounts").forEach { accounts[it.text("id")!!] = it }
        transactions += seed.list("transactions")
        seed.list("transfers").forEach { transfers[it.text("id")!!] = it }
        seed.list("rewards").forEach { rewards[it.text("accountId")!!] = it }
        seed.list("payees").forEach { payees[it.text("id")!!] = it }
        payments += seed.list("payments")
        seed.list("cards").forEach { cards[it.text("id")!!] = it }
        seed.list("messages").forEach { messages[it.text("id")!!] = it }
        seed.list("alerts").forEach { alerts[it.text("id")!!] = it }
        seed.list("conversations").forEach { conversations[it.text("conversationId")!!] = it }
        seed.list("agents").forEach { agents[it.text("id")!!] = it }
        deposits += seed.list("deposits")
        seed.list("ach").forEach { ach[it.text("userId")!!] = it }
        seed.list("wires").forEach { wires[it.text("wireId")!!] = it }
        documents += seed.list("documents")
        seed.list("organizations").forEach { organizations[it.text("id")!!] = it }
        users.values.forEach { u ->
            u.list("twoFactorEnrollments").forEachIndexed { i, e ->
                enrollments.getOrPut(u.text("id")!!) { mutableListOf() } +=
                    e.with("id" to JsonPrimitive(UUID.randomUUID().toString()), "isDefault" to JsonPrimitive(i == 0))
            }
        }
    }

    /** Zelle tokens, contacts, payments and requests over these accounts. */
    val zelle = ZelleBank(this, seed["zelle"] as? JsonObject)

    // region sign-in

    /** @return the new session token, or throws 401 when the name or the password don't match. */
    @Synchronized
    fun signIn(username: String?, password: String?): Pair<JsonObject, String> {
        val user = users.values.firstOrNull { it.text("username") == username && it.text("password") == password }
            ?: throw BankError(401, "IncorrectCredentials")
        // A locked or dormant user is refused even with the right password, with that reason.
        user.text("status")?.takeIf { it == "Locked" || it == "Dormant" }?.let { throw BankError(403, it) }
        val token = "token-" + UUID.randomUUID()
        tokens[token] = user.text("id")!!
        return publicUser(user) to token
    }

    /** Session tokens that proved their user's credentials again, to when they did (epoch millis). */
    val highRiskTokens = HashMap<String, Long>()

    /** A high-risk action is allowed for 10 minutes after the session proves the user's credentials again. */
    fun highRiskAuthorized(token: String?): Boolean =
        (highRiskTokens[token] ?: 0L) > System.currentTimeMillis() - 10 * 60_000

    /** Checks [userId]'s credentials again; the new token it returns may perform high-risk actions. */
    @Synchronized
    fun authorizeHighRisk(userId: String, body: JsonObject): String {
        val credentials = body["credentials"] as? JsonObject ?: throw BankError(400, "NoCredentials")
        val user = users[userId] ?: throw BankError(404, "UserNotFound")
        user.text("status")?.takeIf { it == "Locked" }?.let { throw BankError(403, it) }
        if (user.text("username") != credentials.text("username") || user.text("password") != credentials.text("password")) {
            throw BankError(401, "IncorrectCredentials")
        }
        val token = "token-" + UUID.randomUUID()
        tokens[token] = userId
        highRiskTokens[token] = System.currentTimeMillis()
        return token
    }

    /** Password recovery in progress: recovery token to user id, and magic link id to recovery token. */
    val recoveries = HashMap<String, String>()
    val magicLinks = HashMap<String, String>()

    /** Finds the user by username and email, or by email, phone or username with one of the user's account numbers; the token it returns carries the rest of the recovery. */
    @Synchronized
    fun startRecovery(body: JsonObject): String {
        val identifier = body.text("identifier")
        val user = users.values.firstOrNull { u ->
            if (body.text("username") != null) {
                u.text("username") == body.text("username") && u.text("email").equals(body.text("email"), ignoreCase = true)
            } else {
                identifier != null && (u.text("email").equals(identifier, ignoreCase = true) ||
                    u.text("username") == identifier || u.text("phoneNumber")?.filter(Char::isDigit) == identifier.filter(Char::isDigit)) &&
                    accounts.values.any { it.text("userId") == u.text("id") && it.text("accountNumber") == body.text("accountNumber") }
            }
        } ?: throw BankError(404, "UserNotFound")
        return UUID.randomUUID().toString().also { recoveries[it] = user.text("id")!! }
    }

    /** "Mails" a sign-in link for the recovery: the stand-in prints the link id. */
    @Synchronized
    fun sendMagicLink(recoveryToken: String?) {
        val userId = recoveries[recoveryToken] ?: throw BankError(400, "InvalidRecovery")
        // 16 characters, as the mailed link's path /forgot/{id} carries them
        val linkId = UUID.randomUUID().toString().replace("-", "").take(16)
        magicLinks[linkId] = recoveryToken!!
        println("[bankserver] recovery link for ${user(userId).text("email")}: $linkId")
    }

    @Synchronized
    fun verifyMagicLink(linkId: String): Pair<String, JsonObject> {
        val token = magicLinks.remove(linkId) ?: throw BankError(401, "InvalidMagicLink")
        return token to publicUser(user(recoveries.getValue(token)))
    }

    /** Sets the new password of the user whose recovery this is, unlocking the user; the old one stops working. */
    @Synchronized
    fun resetPassword(recoveryToken: String?, newPassword: String): String {
        val userId = recoveries.remove(recoveryToken) ?: throw BankError(401, "InvalidRecovery")
        users[userId] = JsonObject(user(userId) - "status").with("password" to JsonPrimitive(newPassword))
        tokens.values.removeIf { it == userId }
        return userId
    }

    /** Replaces [userId]'s password, which one that needed a reset no longer needs; the sessions stay signed in. */
    @Synchronized
    fun changePassword(userId: String, newPassword: String) {
        users[userId] = user(userId).with("password" to JsonPrimitive(newPassword))
        endStatus(userId, "PasswordNeedsReset")
    }

    /** Ends [userId]'s [status], one that refuses the user's session, once the user has mended it. */
    @Synchronized
    fun endStatus(userId: String, status: String) {
        if (user(userId).text("status") == status) users[userId] = JsonObject(user(userId) - "status")
    }

    /**
     * Finds the member who enrolls in online banking by member number, one of their account numbers and email; one
     * with a username already is refused (409), and so is a phone that isn't the one on file (403). The token it
     * returns carries the two-factor and credentials steps; the pair's second is whether the member has two-factor.
     */
    @Synchronized
    fun startEnrollment(body: JsonObject): Pair<String, Boolean> {
        val user = users.values.firstOrNull { u ->
            u.text("memberNumber") == body.text("identifier") && u.text("email").equals(body.text("email"), ignoreCase = true) &&
                accounts.values.any { it.text("userId") == u.text("id") && it.text("accountNumber") == body.text("accountNumber") }
        } ?: throw BankError(404, "UserNotFound")
        if (user.text("username") != null) throw BankError(409, "UserAlreadyEnrolled")
        if (user.text("phoneNumber")?.filter(Char::isDigit) != body.text("phoneNumber")?.filter(Char::isDigit)) {
            throw BankError(403, "PhoneNumberDoesNotMatchCore")
        }
        val token = "token-" + UUID.randomUUID()
        tokens[token] = user.text("id")!!
        return token to enrollmentsOf(user.text("id")!!).isNotEmpty()
    }

    /**
     * Signs in at this institution's separate bill pay (POST users/{u}/accounts naming this institution): the login
     * fields must be the user's own bill pay username and password (seeded "billPayLogin"), else 400.
     */
    @Synchronized
    fun signInAtBillPay(userId: String, body: JsonObject): Task {
        if (body.text("institutionId") != institutionId) throw BankError(404, "InstitutionNotFound")
        val login = user(userId)["billPayLogin"] as? JsonObject
        val fields = body["loginFields"] as? JsonObject
        if (login == null || login.text("username") != fields?.text("username") || login.text("password") != fields?.text("password")) {
            throw BankError(400, "IncorrectCredentials")
        }
        return newTask(userId, "BillPaySignIn", ended = true)
    }

    /**
     * Links the user's accounts at another institution (POST users/{u}/accounts naming a linkable institution): the
     * login fields must be that institution's seeded "login", else 400. Its seeded "accounts" become the user's, and
     * the task ends with AccountsCreated {accounts: [{id, name, numbers, institution}]}.
     */
    @Synchronized
    fun linkInstitution(userId: String, body: JsonObject): Task {
        user(userId)
        val linked = linkableInstitutions.firstOrNull { it.text("id") == body.text("institutionId") } ?: throw BankError(404, "InstitutionNotFound")
        val login = linked["login"] as? JsonObject
        val fields = body["loginFields"] as? JsonObject
        if (login == null || login.text("username") != fields?.text("username") || login.text("password") != fields?.text("password")) {
            throw BankError(400, "IncorrectCredentials")
        }
        val created = linked.list("accounts").map { template ->
            template.with("id" to JsonPrimitive(UUID.randomUUID().toString()), "userId" to JsonPrimitive(userId),
                "institutionId" to linked.getValue("id"), "fetchedDate" to JsonPrimitive(Instant.now().toString()))
        }
        created.forEach { accounts[it.text("id")!!] = it }
        return newTask(userId, "AccountsCreation", event("AccountsCreated", "accounts" to JsonArray(created.map {
            buildJsonObject {
                listOf("id", "name", "numbers").forEach { key -> put(key, it.getValue(key)) }
                put("institution", institutionOf(it))
            }
        })), ended = true)
    }

    /** The institution an account belongs to, {id, name}: the one it was linked from, else this bank. */
    fun institutionOf(account: JsonObject): JsonObject {
        val linked = linkableInstitutions.firstOrNull { it.text("id") == account.text("institutionId") } ?: institution
        return JsonObject(mapOf("id" to linked.getValue("id"), "name" to (linked["name"] ?: JsonNull)))
    }

    /** Removes an institution the user added, with its accounts and their transactions; this bank itself can't be removed. */
    @Synchronized
    fun removeInstitution(userId: String, removedId: String) {
        if (removedId == institutionId) throw BankError(400, "PrimaryInstitutionCannotBeRemoved")
        val removed = accountsOf(userId).filter { it.text("institutionId") == removedId }.map { it.text("id") }
        if (removed.isEmpty()) throw BankError(404, "InstitutionNotFound")
        accounts.keys.removeAll(removed.toSet())
        transactions.removeIf { it.text("accountId") in removed }
    }

    /** "j***@example.com": the first letter and the domain of an email. */
    fun maskEmail(email: String): String = email.first() + "***" + email.substring(email.indexOf('@').coerceAtLeast(1))

    @Synchronized
    fun signOut(token: String?) {
        tokens.remove(token)
    }

    fun publicUser(user: JsonObject) = JsonObject(
        user - "password" - "wirePin" - "billPayEnrolled" - "billPayLogin" - "securityQuestions" - "twoFactorEnrollments" -
            "mustChangePassword" - "mustChangeUsername" - "mustSetUpTwoFactor" - "loginOptions" - "institutionLogins"
    )

    /** The questions a user answers after the password before being signed in (seeded "securityQuestions"). */
    fun securityQuestions(userId: String): List<JsonObject> = user(userId).list("securityQuestions")

    fun securityAnswersMatch(userId: String, answers: List<String>): Boolean {
        val questions = securityQuestions(userId)
        return questions.size == answers.size &&
            questions.zip(answers).all { (question, answer) -> question.text("answer").equals(answer.trim(), ignoreCase = true) }
    }

    fun user(userId: String): JsonObject = users[userId] ?: throw BankError(404, "UserNotFound")

    /** Sends a new six-digit code by the login [option] (printed, kept in [sentCodes] under its id); answers the question that asks it. */
    @Synchronized
    fun sendLoginCode(option: JsonObject): String {
        val code = (java.security.SecureRandom().nextInt(900000) + 100000).toString()
        sentCodes[option.text("id")!!] = code
        println("[bankserver] code for ${option.text("details")}: $code")
        return "Enter the code sent to ${option.text("details")}"
    }

    /** Whether [answers] is the code last sent by one of [options], which it then uses up. */
    fun loginCodeMatches(options: List<JsonObject>, answers: List<String>): Boolean =
        options.map { it.text("id") }.firstOrNull { sentCodes[it] != null && listOf(sentCodes[it]) == answers.map(String::trim) }
            ?.let { sentCodes.remove(it) } != null

    /**
     * The challenge a sign-in must still meet, in the server's order, or null when it is signed in: a code sent to a
     * verified two-factor enrollment, or one to set up first when seeded "mustSetUpTwoFactor" (unless [twoFactorMet]; for
     * users whose sign-in the bank guards so, those seeded with "twoFactorEnrollments" or "mustSetUpTwoFactor"), then a new
     * password and a new username when seeded "mustChangePassword" / "mustChangeUsername". A user seeded with
     * "loginOptions" ([{id, type, details}]) first chooses the channel of a one-time code ([sendLoginCode]).
     */
    fun signInChallenge(userId: String, twoFactorMet: Boolean): String? {
        val user = user(userId)
        val guarded = user.list("twoFactorEnrollments").isNotEmpty() || user.bool("mustSetUpTwoFactor") == true
        return when {
            !twoFactorMet && user.list("loginOptions").isNotEmpty() -> "MUST_CHOOSE_OOB_CHANNEL"
            !twoFactorMet && guarded && enrollmentsOf(userId).any { it.bool("verified") == true } -> "MUST_VERIFY_OOB_CODE"
            !twoFactorMet && user.bool("mustSetUpTwoFactor") == true -> "MUST_SETUP_PHONE_FOR_2FA"
            user.bool("mustChangePassword") == true -> "MUST_CHANGE_PASSWORD"
            user.bool("mustChangeUsername") == true -> "MUST_CHANGE_USERNAME"
            else -> null
        }
    }

    /**
     * The user's bill pay enrollment; seeded "billPaySso" when bill pay's own site finishes an enrollment, and
     * "billPayDown" when bill pay can't answer for the user (500).
     */
    fun billPayConfiguration(userId: String): JsonObject = buildJsonObject {
        val user = user(userId)
        if (user.bool("billPayDown") == true) throw BankError(500, "BillPayUnavailable")
        put("enrolled", JsonPrimitive(user.bool("billPayEnrolled") == true))
        put("ssoRequiredPostEnrollment", JsonPrimitive(user.bool("billPaySso") == true))
    }

    /** Bill pay holds the user's payees and payments here already, so a fetch only checks that it knows the user. */
    fun fetchBillPay(userId: String): JsonObject {
        if (user(userId).bool("billPayEnrolled") != true) throw BankError(404, "UserNotFound")
        return buildJsonObject { }
    }

    /** How the institution's bill pay schedules and funds payments, and whether repeating ones can be made and changed. */
    fun paymentsConfiguration(userId: String): JsonObject {
        user(userId)
        return institution["paymentsConfiguration"] as? JsonObject ?: buildJsonObject {
            put("dateModel", JsonPrimitive("ProcessingDate"))
            put("fundModel", JsonPrimitive("GoodFunds"))
            put("addRecurringPayments", JsonPrimitive(true))
            put("manageRecurringPayments", JsonPrimitive(true))
        }
    }

    @Synchronized
    fun enrollInBillPay(userId: String): JsonObject {
        users[userId] = user(userId).with("billPayEnrolled" to JsonPrimitive(true))
        return billPayConfiguration(userId)
    }

    @Synchronized
    fun updateUser(userId: String, changes: JsonObject): JsonObject {
        val updated = user(userId).with(changes)
        users[userId] = updated
        return publicUser(updated)
    }

    // endregion

    // region accounts and transactions

    fun accountsOf(userId: String) = accounts.values.filter { it.text("userId") == userId }

    fun account(userId: String, accountId: String): JsonObject =
        accounts[accountId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "AccountNotFound")

    fun institutionLink(linkId: String): JsonObject =
        institution["links"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == linkId }
            ?: throw BankError(404, "InstitutionLinkNotFound")

    @Synchronized
    fun updateAccount(userId: String, accountId: String, changes: JsonObject): JsonObject {
        val allowed = listOf("name", "hidden", "favorited", "sortIndex", "lowFundsAlertEnabled", "lowFundsAlertThreshold")
        // The app's settings form: "disabled" hides the account, "showBalanceAndActivity" counts it in the totals.
        val settings = listOfNotNull(
            changes["disabled"]?.let { "hidden" to it },
            changes["showBalanceAndActivity"]?.let { "contributesToAggregateTotals" to it },
            changes["lowFundsAlertThreshold"]?.let { "lowFundsAlertThreshold" to JsonPrimitive((it as JsonPrimitive).content) },
        ).toMap()
        val updated = account(userId, accountId).with(JsonObject(changes.filterKeys { it in allowed } + settings))
        accounts[accountId] = updated
        return updated
    }

    /** Several accounts at once (their order, visibility, names), each entry naming its account by "id" or "accountId". */
    @Synchronized
    fun updateAccounts(userId: String, updates: List<JsonObject>) = updates.map { update ->
        updateAccount(userId, update.text("id") ?: update.text("accountId") ?: throw BankError(400, "AccountNotFound"), update)
    }

    /**
     * The account's reward programme with this month's progress: a Count requirement counts the month's transactions
     * of its "countsTransactionsOfType"; a Boolean one keeps its seeded state.
     */
    fun rewardsOf(userId: String, accountId: String): JsonObject {
        account(userId, accountId)
        val programme = rewards[accountId] ?: throw BankError(404, "RewardsNotFound")
        val month = java.time.YearMonth.now(java.time.ZoneOffset.UTC).toString()
        val thisMonth = transactionsOf(userId, accountId).filter { it.text("date")?.startsWith(month) == true }
        val requirements = programme.list("requirements").map { r ->
            if (r.text("type") != "Count") return@map r
            val count = thisMonth.count { it.text("type") == r.text("countsTransactionsOfType") }
            val required = r.text("requiredCount")!!.toInt()
            JsonObject(r - "countsTransactionsOfType").with("currentCount" to JsonPrimitive(count), "isMet" to JsonPrimitive(count >= required))
        }
        return JsonObject(programme - "accountId").with(
            "requirements" to JsonArray(requirements),
            "lastUpdated" to JsonPrimitive(Instant.now().toString()),
        )
    }

    fun transactionsOf(userId: String, accountId: String? = null) =
        transactions.filter { t ->
            val account = accounts[t.text("accountId")]
            account?.text("userId") == userId && (accountId == null || t.text("accountId") == accountId)
        }.sortedByDescending { it.text("date") }

    /**
     * Sets the transaction's note and tags, keeps the images named in imagesToKeep and adds the uploaded ones
     * (local id to bytes). The edit is a task that ends with TransactionEnriched; each upload gets a task that ends
     * with ReceiptImageUploaded {localImageId, userImageId}.
     */
    @Synchronized
    fun editTransaction(userId: String, accountId: String, transactionId: String, change: JsonObject, uploads: Map<String, ByteArray>): JsonObject {
        account(userId, accountId)
        val index = transactions.indexOfFirst { it.text("id") == transactionId && it.text("accountId") == accountId }
        if (index < 0) throw BankError(404, "TransactionNotFound")
        val keep = (change["imagesToKeep"] as? JsonArray)?.map { (it as JsonPrimitive).content }
        val uploaded = uploads.mapValues { (localId, bytes) ->
            val imageId = UUID.randomUUID().toString()
            images["transaction/$transactionId/$imageId"] = bytes
            imageId to newTask(userId, "ReceiptImageUpload", event("ReceiptImageUploaded",
                "localImageId" to JsonPrimitive(localId), "userImageId" to JsonPrimitive(imageId)), ended = true).id
        }
        val current = transactions[index]
        val imageIds = (current["userImageIds"] as? JsonArray).orEmpty().filter { keep == null || (it as JsonPrimitive).content in keep }
        transactions[index] = current.with(
            "notes" to (change["note"] ?: current["notes"] ?: JsonNull),
            // Tags come as {name} objects (or bare names) and are kept as names.
            "tags" to ((change["tags"] as? JsonArray)?.let { tags ->
                JsonArray(tags.map { (it as? JsonObject)?.get("name") ?: it })
            } ?: current["tags"] ?: JsonArray(emptyList())),
            "userImageIds" to JsonArray(imageIds + uploaded.values.map { JsonPrimitive(it.first) }),
        )
        // The app reads the edited transaction as an enrichment, its date as its day ("yyyy-MM-dd").
        val enrichment = transactions[index].with("date" to JsonPrimitive(transactions[index].text("date")!!.take(10)))
        val task = newTask(userId, "TransactionChange", event("TransactionEnriched", "transactionEnrichment" to enrichment), ended = true)
        return buildJsonObject {
            put("taskId", JsonPrimitive(task.id))
            put("uploadedReceiptImages", JsonObject(uploaded.mapValues { JsonPrimitive(it.value.second) }))
        }
    }

    fun transactionImage(userId: String, accountId: String, transactionId: String, imageId: String): ByteArray {
        account(userId, accountId)
        return images["transaction/$transactionId/$imageId"] ?: throw BankError(404, "ImageNotFound")
    }

    /**
     * Adds [amount] (negative takes money out) to the balance and the available balance of the account and
     * writes the transaction that shows it.
     */
    private fun post(accountId: String, amount: BigDecimal, memo: String, type: String): JsonObject {
        val account = accounts.getValue(accountId)
        val balance = BigDecimal(account.text("balance")) + amount
        val available = account.text("availableBalance")?.let { BigDecimal(it) + amount }
        accounts[accountId] = account.with(
            "balance" to money(balance),
            "availableBalance" to (available?.let { money(it) } ?: JsonNull),
            "fetchedDate" to JsonPrimitive(Instant.now().toString()),
        )
        val transaction = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("accountId", JsonPrimitive(accountId))
            put("amount", money(amount))
            put("memo", JsonPrimitive(memo))
            put("displayName", JsonPrimitive(memo))
            put("type", JsonPrimitive(type))
            put("date", JsonPrimitive(Instant.now().toString()))
            put("pendingStatus", JsonPrimitive("Posted"))
            put("runningBalance", money(balance))
            put("userImageIds", JsonArray(emptyList()))
            put("tags", JsonArray(emptyList()))
        }
        transactions += transaction
        return transaction
    }

    private fun spendable(account: JsonObject) =
        BigDecimal(account.text("availableBalance") ?: account.text("balance")!!)

    /** Money leaving one of the user's accounts for another bank now; refuses what the account can't cover. */
    fun withdraw(userId: String, accountId: String, amount: BigDecimal, memo: String): JsonObject {
        val account = account(userId, accountId)
        if (spendable(account) < amount) throw BankError(400, "InsufficientFunds")
        return post(accountId, amount.negate(), memo, "Debit")
    }

    /** Money arriving in one of the user's accounts from another bank now. */
    fun deposit(userId: String, accountId: String, amount: BigDecimal, memo: String): JsonObject {
        account(userId, accountId)
        return post(accountId, amount, memo, "Credit")
    }

    // endregion

    // region transfers

    /** Moves [amount] from one of the user's accounts to another now; refuses what the source can't cover. */
    @Synchronized
    fun transfer(userId: String, fromId: String?, toId: String?, amount: BigDecimal?, memo: String?): JsonObject {
        if (fromId == null || toId == null || amount == null) throw BankError(400, "InvalidTransfer")
        val from = account(userId, fromId)
        val to = account(userId, toId)
        if (fromId == toId) throw BankError(400, "ScheduledTransferAccountsCannotBeEqual")
        if (amount.signum() <= 0) throw BankError(400, "InvalidAmount")
        if (from.bool("canTransferFrom") == false) throw BankError(400, "InvalidFromAccount")
        if (spendable(from) < amount) throw BankError(400, "InsufficientFunds", "The account can't cover the transfer.")
        post(fromId, amount.negate(), memo ?: "Transfer to ${to.text("name")}", "Transfer")
        post(toId, amount, memo ?: "Transfer from ${from.text("name")}", "Transfer")
        val transfer = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("fromTransferAccountId", JsonPrimitive(fromId))
            put("toTransferAccountId", JsonPrimitive(toId))
            put("amount", money(amount))
            put("memo", memo?.let(::JsonPrimitive) ?: JsonNull)
            put("startDate", JsonPrimitive(LocalDate.now().toString()))
            put("nextTransferDate", JsonNull)
            put("frequency", frequency("Once"))
            put("transferType", JsonPrimitive("RegularPayment"))
            // A transfer that has run is kept as history: no longer active, nothing left to change.
            put("active", JsonPrimitive(false))
            put("readOnly", JsonPrimitive(true))
            put("canDelete", JsonPrimitive(false))
            put("status", JsonPrimitive("Completed"))
        }
        transfers[transfer.text("id")!!] = transfer.with("userId" to JsonPrimitive(userId))
        return transfer
    }

    /** A transfer dated later (or repeating) is kept as scheduled; one dated today or earlier runs now. */
    @Synchronized
    fun createTransfer(userId: String, body: JsonObject): JsonObject {
        val date = (body.text("date") ?: body.text("startDate"))?.take(10)?.let(LocalDate::parse)
        // The frequency comes as {unit, dayOne?, dayTwo?, interval?} (or a bare unit name).
        val frequency = (body["frequency"] as? JsonObject)?.text("unit") ?: body.text("frequency") ?: "Once"
        if ((date == null || !date.isAfter(LocalDate.now())) && frequency == "Once") {
            return transfer(userId, body.text("fromAccountId") ?: body.text("fromTransferAccountId"),
                body.text("toAccountId") ?: body.text("toTransferAccountId"), body.decimal("amount"), body.text("memo"))
        }
        val fromId = body.text("fromAccountId") ?: body.text("fromTransferAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val toId = body.text("toAccountId") ?: body.text("toTransferAccountId") ?: throw BankError(400, "InvalidToAccount")
        account(userId, fromId)
        account(userId, toId)
        if (fromId == toId) throw BankError(400, "ScheduledTransferAccountsCannotBeEqual")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        val transfer = JsonObject(body - "fromAccountId" - "toAccountId" - "date").with(
            "id" to JsonPrimitive(UUID.randomUUID().toString()),
            "fromTransferAccountId" to JsonPrimitive(fromId),
            "toTransferAccountId" to JsonPrimitive(toId),
            "amount" to money(amount),
            "startDate" to JsonPrimitive(date.toString()),
            "nextTransferDate" to JsonPrimitive(date.toString()),
            "frequency" to (body["frequency"] as? JsonObject ?: frequency(frequency)),
            "transferType" to (body["transferType"] ?: JsonPrimitive("RegularPayment")),
            "active" to JsonPrimitive(true),
            "readOnly" to JsonPrimitive(false),
            "canDelete" to JsonPrimitive(true),
            "status" to JsonPrimitive("Scheduled"),
        )
        transfers[transfer.text("id")!!] = transfer.with("userId" to JsonPrimitive(userId))
        return transfer
    }

    @Synchronized
    fun updateTransfer(userId: String, transferId: String, changes: JsonObject): JsonObject {
        val transfer = transfers[transferId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ScheduledTransferNotFound")
        if (transfer.text("status") != "Scheduled") throw BankError(400, "ScheduledTransferModificationUnavailable")
        val updated = transfer.with(JsonObject(changes - "id" - "userId" - "status"))
        transfers[transferId] = updated
        return JsonObject(updated - "userId")
    }

    @Synchronized
    fun deleteTransfer(userId: String, transferId: String) {
        val transfer = transfers[transferId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ScheduledTransferNotFound")
        if (transfer.text("status") != "Scheduled") throw BankError(400, "ScheduledTransferModificationUnavailable")
        transfers.remove(transferId)
    }

    /** A transfer frequency in the app's form: {unit} for "Once", "Weeks" or "Months" (every 1), "SemiMonthly" on the 1st and 15th. */
    private fun frequency(unit: String) = buildJsonObject {
        put("unit", JsonPrimitive(unit))
        if (unit == "Weeks" || unit == "Months") put("interval", JsonPrimitive(1))
        if (unit == "SemiMonthly") { put("dayOne", JsonPrimitive(1)); put("dayTwo", JsonPrimitive(15)) }
    }

    fun transfersOf(userId: String) =
        transfers.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /** The user's accounts as transfer accounts, the ones money can leave first. */
    fun transferAccountsOf(userId: String, from: Boolean? = null) =
        accountsOf(userId)
            .filter { from == null || !from || it.bool("canTransferFrom") != false }
            .map { a ->
                buildJsonObject {
                    put("id", a.getValue("id"))
                    put("accountId", a.getValue("id"))
                    put("name", a.getValue("name"))
                    put("numbers", a.getValue("numbers"))
                    put("accountType", a.getValue("accountType"))
                    put("balance", a.getValue("balance"))
                    put("availableBalance", a["availableBalance"] ?: JsonNull)
                    put("canTransferFrom", JsonPrimitive(a.bool("canTransferFrom") != false))
                    put("institutionId", JsonPrimitive(institutionId))
                }
            }

    /** The user's accounts as scheduled transfers see them: each can go to all the others, now or later. */
    fun scheduledTransferAccountsOf(userId: String): List<JsonObject> {
        val ids = accountsOf(userId).map { it.text("id")!! }
        return accountsOf(userId).map { a ->
            val options = JsonArray(listOf("Immediate", "Scheduled").map(::JsonPrimitive))
            obj(
                "id" to a.getValue("id"), "type" to JsonPrimitive("LinkedAccount"), "accountId" to a.getValue("id"),
                "transferFromScheduleOptions" to if (a.bool("canTransferFrom") != false) options else JsonArray(emptyList()),
                "transferToScheduleOptions" to options,
                "transferTypes" to JsonArray(listOf(JsonPrimitive("RegularPayment"))),
                "transferToAccounts" to JsonArray(ids.filter { it != a.text("id") }.map(::JsonPrimitive)),
            )
        }
    }

    // endregion

    // region member transfers

    private fun memberAccountType(account: JsonObject) =
        if (account.text("accountType") in setOf("Loan", "Mortgage", "LineOfCredit")) "Loan" else "Share"

    /** The user's accounts a member transfer can come from: {accountNumber, description, type: Share | Loan, availableBalance}. */
    fun memberTransferAccountsOf(userId: String) =
        accountsOf(userId).filter { it.bool("canTransferFrom") != false && it.text("accountType") != "CreditCard" }.map { a ->
            buildJsonObject {
                put("accountNumber", a.getValue("accountNumber"))
                put("description", a.getValue("name"))
                put("type", JsonPrimitive(memberAccountType(a)))
                put("availableBalance", money(spendable(a)))
            }
        }

    /**
     * Moves money from one of the user's accounts (by account number) to another member's account, named by their
     * member number, last name, the account's type and its share number (the end of its account number).
     */
    @Synchronized
    fun memberTransfer(userId: String, body: JsonObject): JsonObject {
        val from = accountsOf(userId).firstOrNull { it.text("accountNumber") == body.text("fromAccountNumber") }
            ?: throw BankError(400, "InvalidFromAccount")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidTransferAmount")
        val to = body["toAccount"] as? JsonObject ?: throw BankError(400, "ToAccountValidationFailed")
        val member = users.values.firstOrNull {
            it.text("memberNumber") == to.text("memberNumber") &&
                it.text("lastName").equals(to.text("memberName")?.trim()?.substringAfterLast(' '), ignoreCase = true)
        } ?: throw BankError(400, "ToAccountValidationFailed")
        val target = accountsOf(member.text("id")!!).firstOrNull {
            memberAccountType(it) == to.text("accountType") && !to.text("shareNumber").isNullOrBlank() &&
                it.text("accountNumber")!!.endsWith(to.text("shareNumber")!!)
        } ?: throw BankError(400, "ToAccountValidationFailed")
        if (target.text("id") == from.text("id")) throw BankError(400, "TransferNotAllowed")
        if (spendable(from) < amount) throw BankError(400, "InsufficientFunds")
        post(from.text("id")!!, amount.negate(), "Member transfer to ${to.text("memberName")}", "Transfer")
        post(target.text("id")!!, amount, "Member transfer", "Transfer")
        return buildJsonObject { put("confirmationNumber", JsonPrimitive(UUID.randomUUID().toString().take(8))) }
    }

    // endregion

    // region tasks

    @Synchronized
    fun newTask(userId: String, kind: String, vararg events: JsonObject, ended: Boolean = false): Task {
        val task = Task(UUID.randomUUID().toString(), userId, kind)
        task.events += events
        task.ended = ended
        if (ended) task.events += event("TaskEnded")
        tasks[task.id] = task
        return task
    }

    fun task(userId: String, taskId: String): Task =
        tasks[taskId]?.takeIf { it.userId == userId } ?: throw BankError(404, "TaskNotFound")

    /**
     * One step of an account-to-account transfer task, told apart by the body's "type": the source, the
     * destination with the amount, the class of transfer, then the confirmation that moves the money; or an answer to
     * what a sync's sign-in at another institution asks (see [syncTask]).
     */
    @Synchronized
    fun updateTask(userId: String, taskId: String, body: JsonObject) {
        val task = task(userId, taskId)
        if (task.ended) throw BankError(400, "TaskEnded")
        when (body.text("type")) {
            "SelectFromTransferAccount" -> {
                task.state["from"] = body["transferAccountId"] ?: body["fromAccountId"] ?: throw BankError(400, "InvalidFromAccount")
                task.events += event("AvailableToTransferAccounts",
                    "transferAccounts" to JsonArray(transferAccountsOf(userId).filter { it.text("id") != task.state.text("from") }))
            }
            "SelectToTransferInformation" -> {
                task.state["to"] = body["transferAccountId"] ?: body["toAccountId"] ?: throw BankError(400, "InvalidToAccount")
                task.state["amount"] = body["amount"] ?: throw BankError(400, "InvalidAmount")
                body["memo"]?.let { task.state["memo"] = it }
                task.events += event("TransferClasses", "classes" to JsonArray(listOf(JsonPrimitive("Immediate"))))
            }
            "SelectTransferClass" -> {
                task.state["transferType"] = body["transferClass"] ?: JsonPrimitive("Immediate")
                val accounts = transferAccountsOf(userId).associateBy { it.text("id") }
                task.events += event("ReviewAccountToAccountTransfer",
                    "fromTransferAccount" to (accounts[task.state.text("from")] ?: throw BankError(400, "InvalidFromAccount")),
                    "toTransferAccount" to (accounts[task.state.text("to")] ?: throw BankError(400, "InvalidToAccount")),
                    "amount" to task.state.getValue("amount"),
                    "transferType" to task.state.getValue("transferType"))
            }
            "ConfirmAccountToAccountTransfer" -> {
                val transfer = transfer(userId, task.state.text("from"), task.state.text("to"),
                    task.state.text("amount")?.toBigDecimalOrNull(), task.state.text("memo"))
                task.events += event("AccountToAccountTransferSuccessful", "transfer" to transfer)
                task.events += event("TaskEnded")
                task.ended = true
            }
            // a sync's sign-in at another institution (see syncTask)
            "VerifyUsernamePassword" -> {
                val linked = linkable(task.state.text("institutionId"))
                val given = JsonObject(mapOf("username" to body.getValue("username"), "password" to body.getValue("password")))
                if (linked["login"] != given) task.events += verifyEvent(linked, body.text("username")) else {
                    updateUser(userId, JsonObject(mapOf("institutionLogins" to JsonArray(user(userId).list("institutionLogins")
                        .map { if (it["institutionId"] == linked["id"]) given.with("institutionId" to linked.getValue("id")) else it }))))
                    task.events += event("LoginOptionsEncountered", "options" to linked.getValue("loginOptions"), "institutionName" to linked.getValue("name"))
                }
            }
            "SelectLoginOption" -> {
                val linked = linkable(task.state.text("institutionId"))
                val option = linked.list("loginOptions").firstOrNull { it.text("id") == body.text("optionId") } ?: throw BankError(400, "UnknownOption")
                task.state["option"] = option.getValue("id")
                task.events += codeEvent(linked, JsonArray(listOf(JsonPrimitive(sendLoginCode(option)))), wrong = false)
            }
            "AnswerLoginQuestions" -> {
                val linked = linkable(task.state.text("institutionId"))
                val answers = (body["answers"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
                if (!loginCodeMatches(linked.list("loginOptions").filter { it["id"] == task.state["option"] }, answers)) {
                    task.events += codeEvent(linked, task.events.last().getValue("questions"), wrong = true)
                } else {
                    task.events += event("TaskEnded")
                    task.ended = true
                }
            }
            else -> throw BankError(400, "UnknownTaskEvent")
        }
    }

    /**
     * A sync (PUT v0/users/{u}/sync): the bank signs in at each other institution where the user linked accounts, with
     * the credentials it holds (seeded "institutionLogins": [{institutionId, username, password}]). Where they no longer
     * sign in (the user changed them there), the task asks them again (VerifyUsernamePassword); the institution then asks
     * which of its "loginOptions" sends a one-time code (LoginOptionsEncountered), and the code (LoginQuestions, asked
     * again after a wrong one); the task ends once it is given (see [updateTask]).
     */
    @Synchronized
    fun syncTask(userId: String): Task {
        val stale = user(userId).list("institutionLogins").firstOrNull { linkable(it.text("institutionId"))["login"] != JsonObject(it - "institutionId") }
        val task = newTask(userId, "Sync", ended = stale == null)
        stale?.let {
            task.state["institutionId"] = it.getValue("institutionId")
            task.events += verifyEvent(linkable(it.text("institutionId")), it.text("username"))
        }
        return task
    }

    fun linkable(id: String?) = linkableInstitutions.firstOrNull { it.text("id") == id } ?: throw BankError(404, "InstitutionNotFound")

    private fun verifyEvent(linked: JsonObject, username: String?) = event("VerifyUsernamePassword",
        "institutionId" to JsonObject(mapOf("id" to linked.getValue("id"))), "institutionName" to linked.getValue("name"),
        "username" to JsonPrimitive(username))

    private fun codeEvent(linked: JsonObject, questions: JsonElement, wrong: Boolean) = event("LoginQuestions", "questions" to questions,
        "institutionName" to linked.getValue("name"), "lastAnsweredIncorrectly" to JsonPrimitive(wrong), "questionType" to JsonPrimitive("ONE_TIME_CODE"))

    // endregion

    // region payees and payments

    fun payeesOf(userId: String) = payees.values.filter { it.text("userId") == userId && it.text("status") != "Deleted" }
        .map { JsonObject(it - "userId") }

    @Synchronized
    fun addPayee(userId: String, body: JsonObject): JsonObject {
        val name = body.text("name")?.takeIf { it.isNotBlank() } ?: throw BankError(400, "InvalidPayeeName")
        val payee = body.with(
            "id" to JsonPrimitive(UUID.randomUUID().toString()),
            "name" to JsonPrimitive(name),
            "status" to JsonPrimitive("Activated"),
            "visibility" to (body["visibility"] ?: JsonPrimitive("Show")),
            "payeeType" to (body["payeeType"] as? JsonObject ?: throw BankError(400, "InvalidPayeeType")),
            "lastPaidDate" to JsonNull,
            "lastPaidAmount" to JsonNull,
        )
        payees[payee.text("id")!!] = payee.with("userId" to JsonPrimitive(userId))
        return payee
    }

    private fun payee(userId: String, payeeId: String) =
        payees[payeeId]?.takeIf { it.text("userId") == userId && it.text("status") != "Deleted" }
            ?: throw BankError(404, "PayeeNotFound")

    @Synchronized
    fun updatePayee(userId: String, payeeId: String, changes: JsonObject): JsonObject {
        val updated = payee(userId, payeeId).with(JsonObject(changes - "id" - "userId" - "status"))
        payees[payeeId] = updated
        return JsonObject(updated - "userId")
    }

    /** A payee with scheduled payments stays unless they are cancelled with it. */
    @Synchronized
    fun deletePayee(userId: String, payeeId: String, deletePendingPayments: Boolean = false) {
        val payee = payee(userId, payeeId)
        val pending = payments.indices.filter { payments[it].text("payeeId") == payeeId && payments[it].text("status") == "Scheduled" }
        if (pending.isNotEmpty() && !deletePendingPayments) throw BankError(400, "PaymentsPending")
        pending.forEach { payments[it] = payments[it].with("status" to JsonPrimitive("Canceled")) }
        payees[payeeId] = payee.with("status" to JsonPrimitive("Deleted"))
    }

    fun paymentsOf(userId: String) = payments.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /**
     * The days a payment to the payee may be processed on (the next 60, as pay accepts any of them) and its
     * overnight choice; a standard one arrives three days after processing, as pay dates it.
     */
    fun deliveryOptions(userId: String, payeeId: String): JsonObject {
        payee(userId, payeeId)
        val configuration = paymentsConfiguration(userId)
        val today = LocalDate.now()
        return buildJsonObject {
            put("dateModel", configuration["dateModel"] ?: JsonPrimitive("ProcessingDate"))
            put("fundModel", configuration["fundModel"] ?: JsonPrimitive("GoodFunds"))
            put("standardDeliveryDates", JsonArray((0L until 60L).map { JsonPrimitive(today.plusDays(it).toString()) }))
            put("estimatedStandardDeliveryOffsetForArrival", JsonPrimitive(3))
            put("rushOptionChoices", JsonArray(listOf(buildJsonObject {
                put("rushOption", JsonPrimitive("Overnight"))
                put("processDate", JsonPrimitive(today.toString()))
                put("estimatedArrivalDate", JsonPrimitive(today.plusDays(1).toString()))
                put("fee", JsonNull)
                put("paymentMethod", JsonPrimitive("Electronic"))
            })))
        }
    }

    /**
     * Makes a bill payment ({payeeId, payableFromAccountId, amount, schedule: {frequency, startDate, ...}, comment,
     * memo, allowDuplicate}). A single payment dated today or earlier is processed now: the money leaves the account.
     * Later or repeating ones wait as Scheduled. The same payee, amount and date again is refused unless allowed.
     */
    @Synchronized
    fun pay(userId: String, body: JsonObject): JsonObject {
        val payee = payee(userId, body.text("payeeId") ?: throw BankError(400, "InvalidPayee"))
        val fromId = body.text("payableFromAccountId") ?: payee.text("defaultPayFromAccount") ?: throw BankError(400, "InvalidFromAccount")
        val from = account(userId, fromId)
        if (from.bool("canCreatePayments") == false) throw BankError(400, "InvalidFromAccount")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        val schedule = body["schedule"] as? JsonObject ?: buildJsonObject {
            put("frequency", JsonPrimitive("Once"))
            put("startDate", JsonPrimitive(LocalDate.now().toString()))
            put("rushOption", JsonPrimitive("Standard"))
        }
        val date = schedule.text("startDate")?.take(10)?.let(LocalDate::parse) ?: throw BankError(400, "InvalidDate")
        val now = schedule.text("frequency") == "Once" && !date.isAfter(LocalDate.now())
        val processDate = if (now) LocalDate.now() else date
        if (body.bool("allowDuplicate") != true && payments.any {
                it.text("userId") == userId && it.text("payeeId") == payee.text("id") && it.decimal("amount") == amount &&
                    it.text("processDate") == processDate.toString() && it.text("status") != "Canceled"
            }) throw BankError(409, "DuplicatePayment")
        if (now) {
            if (spendable(from) < amount) throw BankError(400, "InsufficientFunds")
            post(fromId, amount.negate(), "Payment to ${payee.text("name")}", "Payment")
            payees[payee.text("id")!!] = payee.with(
                "lastPaidDate" to JsonPrimitive(LocalDate.now().toString()),
                "lastPaidAmount" to money(amount),
            )
        }
        val payment = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("payeeId", payee.getValue("id"))
            put("payableFromAccountId", JsonPrimitive(fromId))
            put("amount", money(amount))
            put("processDate", JsonPrimitive(processDate.toString()))
            put("estimatedArrival", JsonPrimitive(processDate.plusDays(if (schedule.text("rushOption") == "Overnight") 1 else 3).toString()))
            put("schedule", schedule)
            put("fee", JsonNull)
            put("comment", body["comment"] ?: JsonNull)
            put("memo", body["memo"] ?: JsonNull)
            put("paymentMethod", JsonPrimitive("Electronic"))
            put("status", JsonPrimitive(if (now) "Processed" else "Scheduled"))
        }
        payments += payment.with("userId" to JsonPrimitive(userId))
        return payment
    }

    private fun scheduledPayment(userId: String, paymentId: String): Int {
        val index = payments.indexOfFirst { it.text("userId") == userId && it.text("id") == paymentId }
        if (index < 0) throw BankError(404, "PaymentNotFound")
        if (payments[index].text("status") != "Scheduled") throw BankError(400, "PaymentNotChangeable")
        return index
    }

    /** Changes a payment that hasn't been processed yet: it is made anew from the body, under the same id. */
    @Synchronized
    fun updatePayment(userId: String, paymentId: String, body: JsonObject): JsonObject {
        val index = scheduledPayment(userId, paymentId)
        val old = payments.removeAt(index)
        val updated = try {
            pay(userId, body.with("allowDuplicate" to JsonPrimitive(true)))
        } catch (e: BankError) {
            payments.add(index, old)
            throw e
        }
        payments.removeAt(payments.lastIndex)
        val withId = updated.with("id" to JsonPrimitive(paymentId))
        payments.add(index, withId.with("userId" to JsonPrimitive(userId)))
        return withId
    }

    @Synchronized
    fun cancelPayment(userId: String, paymentId: String) {
        val index = scheduledPayment(userId, paymentId)
        payments[index] = payments[index].with("status" to JsonPrimitive("Canceled"))
    }

    /**
     * Pays a credit card account from one of the user's accounts (or from an account at another bank, which
     * isn't held here): what is owed on the card drops.
     */
    @Synchronized
    fun payCard(userId: String, cardAccountId: String, body: JsonObject, external: Boolean): JsonObject {
        val card = account(userId, cardAccountId)
        val fromId = body.text("fromAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        if (!external) {
            val from = account(userId, fromId)
            if (fromId == cardAccountId || spendable(from) < amount) throw BankError(400, "InsufficientFunds")
            post(fromId, amount.negate(), "Payment to ${card.text("name")}", "Payment")
        }
        // A card's balance is what is owed, so a payment lowers it.
        post(cardAccountId, amount.negate(), "Payment, thank you", "Payment")
        accounts[cardAccountId] = accounts.getValue(cardAccountId).let { a ->
            a.with("availableCredit" to (a.decimal("availableCredit")?.let { money(it + amount) } ?: JsonNull))
        }
        return buildJsonObject {
            put("confirmationNumber", JsonPrimitive(UUID.randomUUID().toString().take(8).uppercase()))
            put("effectiveDate", JsonPrimitive(LocalDate.now().toString()))
        }
    }

    fun cardDetails(userId: String, cardAccountId: String): JsonObject {
        val card = account(userId, cardAccountId)
        return buildJsonObject {
            put("fromInternalAccounts", JsonArray(accountsOf(userId)
                .filter { it.text("id") != cardAccountId && it.bool("canTransferFrom") != false }
                .map { it.getValue("id") }))
            put("fromExternalAccounts", JsonArray(emptyList()))
            put("minimumPayment", card["minimumPaymentDue"]?.takeIf { it != JsonNull } ?: JsonPrimitive("0.00"))
            put("lastStatementBalance", card["lastStatementBalance"] ?: card.getValue("balance"))
            put("lastStatementDate", card["lastStatementDate"] ?: JsonNull)
            put("currentBalance", card.getValue("balance"))
            // The account holds a date-time; the card details answer its date.
            put("paymentDueDate", JsonPrimitive((card["paymentDueDate"] as? JsonPrimitive)?.contentOrNull?.take(10).orEmpty()))
            card["autopay"]?.let { put("autopay", it) }
            put("externalPaymentInProgress", JsonPrimitive(false))
        }
    }

    /** Sets (or with a null [body], ends) the card's automatic payment; there is one at most. */
    @Synchronized
    fun setAutopay(userId: String, cardAccountId: String, body: JsonObject?, creating: Boolean) {
        val card = account(userId, cardAccountId)
        val existing = card["autopay"]
        if (creating && existing != null) throw BankError(400, "AutopayExists")
        if (!creating && existing == null) throw BankError(404, "AutopayNotFound")
        if (body == null) {
            accounts[cardAccountId] = JsonObject(card - "autopay")
            return
        }
        val fromId = body.text("fromAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val external = body.bool("isFromAccountExternal") == true
        val fromNumber = if (external) fromId.takeLast(4) else account(userId, fromId).text("numbers")!!
        accounts[cardAccountId] = card.with("autopay" to buildJsonObject {
            put("amount", body["amount"] ?: JsonNull)
            put("autopayType", body["autopayType"] ?: throw BankError(400, "InvalidAutopayType"))
            put("fromAccount", buildJsonObject {
                put("accountId", JsonPrimitive(fromId))
                put("isExternal", JsonPrimitive(external))
            })
            put("fromAccountNumber", JsonPrimitive(fromNumber))
        })
    }

    // endregion

    // region cards, messages, conversations, deposits

    fun cardsOf(userId: String) = cards.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId" - "rules") }

    /** The alerts and protections of the user's cards that have them, each with the card's display. */
    fun cardRulesOf(userId: String) = cards.values
        .filter { it.text("userId") == userId && it["rules"] is JsonObject }
        .map { card ->
            JsonObject(mapOf("cardId" to card.getValue("id")) + (card["rules"] as JsonObject) + ("display" to card.getValue("display")))
        }

    /**
     * Changes a card's alerts and protections as the app sends them. A part the card doesn't hold (a rule, a merchant
     * or transaction type, a spending limit), an unknown state, a delivery option the card doesn't offer or an alert
     * above its limit is refused and stays as it was; the rest is kept. Answers the rules now held and what was refused.
     */
    @Synchronized
    fun setCardRules(userId: String, cardId: String, body: JsonObject): JsonObject {
        val card = card(userId, cardId)
        val rules = card["rules"] as? JsonObject ?: throw BankError(404, "CardHasNoRules")
        val held = rules.getValue("configurations") as JsonObject
        val sent = body["configurations"] as? JsonObject ?: throw BankError(400, "InvalidRules")
        val states = setOf("None", "Notify", "Block")
        val rejected = mutableListOf<String>()
        val configurations = held.toMutableMap()
        for (key in listOf("allTransactions", "international")) {
            val state = sent.text(key) ?: continue
            if (held.text(key) == null || state !in states) rejected += key else configurations[key] = JsonPrimitive(state)
        }
        for (key in listOf("transactionTypes", "merchantTypes")) {
            val sentStates = (sent[key] as? JsonArray)?.associate { it.jsonObject.text("id") to it.jsonObject.text("state") } ?: continue
            val heldTypes = held[key] as? JsonArray ?: JsonArray(emptyList())
            rejected += sentStates.keys.filterNotNull().filter { id -> heldTypes.none { it.jsonObject.text("id") == id } }
            configurations[key] = JsonArray(heldTypes.map { type ->
                val state = sentStates[type.jsonObject.text("id")]
                when (state) {
                    null -> type
                    in states -> type.jsonObject.with("state" to JsonPrimitive(state))
                    else -> type.also { rejected += type.jsonObject.text("id")!! }
                }
            })
        }
        for (key in listOf("spendingLimitByMonth", "spendingLimitByTransaction")) {
            val limit = sent[key] as? JsonObject ?: continue
            val amounts = listOfNotNull(limit.decimal("limitAmount"), limit.decimal("alertAmount"))
            val alertAboveLimit = amounts.size == 2 && amounts[1] > amounts[0]
            if (held[key] !is JsonObject || alertAboveLimit || amounts.any { it.signum() <= 0 }) rejected += key else configurations[key] = limit
        }
        val available = rules["availableDeliveryOptions"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val options = listOf("selectedBlockDeliveryOptions", "selectedNotifyDeliveryOptions").associateWith { key ->
            val wanted = body[key]?.jsonArray?.map { it.jsonPrimitive.content } ?: return@associateWith rules.getValue(key)
            val offered = wanted.mapNotNull { option -> available.firstOrNull { it.equals(option, ignoreCase = true) } }
            if (offered.size != wanted.size) rejected += key
            JsonArray(offered.map(::JsonPrimitive))
        }
        cards[cardId] = card.with("rules" to rules.with(options + ("configurations" to JsonObject(configurations))))
        return obj(
            "card" to cardRulesOf(userId).first { it.text("cardId") == cardId },
            "rejected" to JsonArray(rejected.map(::JsonPrimitive)),
        )
    }

    private fun card(userId: String, cardId: String) =
        cards[cardId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "CardNotFound")

    private fun saveCard(card: JsonObject): JsonObject {
        cards[card.text("id")!!] = card
        return JsonObject(card - "userId" - "rules")
    }

    /** Applies a status the app sends for a card: ON, OFF, LOST, STOLEN, REORDERED or ACTIVATE. */
    @Synchronized
    fun setCardStatus(userId: String, cardId: String, status: String): JsonObject = when (status) {
        "ON", "OFF" -> toggleCard(userId, cardId, status == "ON")
        "LOST", "STOLEN" -> reportCardLost(userId, cardId)
        "REORDERED" -> {
            val card = card(userId, cardId)
            val actions = card["availableCardActions"] as JsonObject
            if (actions.bool("canReorder") != true) throw BankError(400, "CannotReorder")
            saveCard(card.with(
                "status" to JsonPrimitive("Reordered"),
                "availableCardActions" to actions.with("canReorder" to JsonPrimitive(false), "canActivateNew" to JsonPrimitive(true)),
            ))
        }
        "ACTIVATE" -> {
            val card = card(userId, cardId)
            val actions = card["availableCardActions"] as JsonObject
            if (actions.bool("canActivateNew") != true) throw BankError(400, "CannotActivate")
            saveCard(card.with(
                "status" to JsonPrimitive("Active"),
                "availableCardActions" to actions.with("canActivateNew" to JsonPrimitive(false), "canReportLostStolen" to JsonPrimitive(true)),
                "display" to buildJsonObject {
                    put("shouldDisplayToggle", JsonPrimitive(true))
                    put("isCardToggleActive", JsonPrimitive(true))
                    put("cardState", JsonPrimitive("Normal"))
                    put("displayFriendlyStatus", JsonPrimitive("Active"))
                    put("supportMessage", JsonNull)
                },
            ))
        }
        else -> throw BankError(400, "InvalidStatus")
    }

    /** Turns the card on or off (a locked card is refused at the till); a card reported lost stays off. */
    @Synchronized
    fun toggleCard(userId: String, cardId: String, active: Boolean): JsonObject {
        val card = card(userId, cardId)
        val display = card["display"] as? JsonObject ?: throw BankError(400, "CardCannotToggle")
        if (display.bool("shouldDisplayToggle") != true || card.text("status") == "LostStolen") throw BankError(400, "CardCannotToggle")
        return saveCard(card.with("display" to display.with(
            "isCardToggleActive" to JsonPrimitive(active),
            "cardState" to JsonPrimitive(if (active) "Normal" else "Warning"),
            "displayFriendlyStatus" to JsonPrimitive(if (active) "Active" else "Locked"),
        )))
    }

    /** Reports the card lost or stolen: it is turned off for good and can't be reported again. */
    @Synchronized
    fun reportCardLost(userId: String, cardId: String): JsonObject {
        val card = card(userId, cardId)
        val actions = card["availableCardActions"] as JsonObject
        if (actions.bool("canReportLostStolen") != true) throw BankError(400, "CannotReportLostStolen")
        return saveCard(card.with(
            "status" to JsonPrimitive("LostStolen"),
            "availableCardActions" to actions.with("canReportLostStolen" to JsonPrimitive(false), "canReorder" to JsonPrimitive(true)),
            "display" to buildJsonObject {
                put("shouldDisplayToggle", JsonPrimitive(false))
                put("isCardToggleActive", JsonPrimitive(false))
                put("cardState", JsonPrimitive("Warning"))
                put("displayFriendlyStatus", JsonPrimitive("Reported lost or stolen"))
                put("supportMessage", JsonPrimitive("A new card is on its way."))
            },
        ))
    }

    /** Sets the card's travel notice (dates as yyyy-MM-dd, the end not before the start), or with null removes it. */
    @Synchronized
    fun setTravelNotice(userId: String, cardId: String, notice: JsonObject?): JsonObject {
        val card = card(userId, cardId)
        if (card.bool("canManageTravelNotices") != true) throw BankError(400, "CannotManageTravelNotices")
        if (notice == null) return saveCard(card.with("travelNotice" to JsonNull))
        val start = notice.text("startDate")?.take(10)?.let(LocalDate::parse) ?: throw BankError(400, "InvalidDates")
        val end = notice.text("endDate")?.take(10)?.let(LocalDate::parse) ?: throw BankError(400, "InvalidDates")
        if (end.isBefore(start)) throw BankError(400, "InvalidDates")
        return saveCard(card.with("travelNotice" to buildJsonObject {
            put("comment", notice["comment"] ?: JsonPrimitive(""))
            put("startDate", JsonPrimitive(start.toString()))
            put("endDate", JsonPrimitive(end.toString()))
        }))
    }

    fun messagesOf(userId: String) = messages.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    @Synchronized
    fun deleteMessage(userId: String, messageId: String) {
        messages[messageId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "MessageNotFound")
        messages.remove(messageId)
    }

    @Synchronized
    fun markMessage(userId: String, messageId: String, read: Boolean): JsonObject {
        val message = messages[messageId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "MessageNotFound")
        val updated = message.with(
            "read" to JsonPrimitive(read),
            "originallyReadAt" to (message["originallyReadAt"]?.takeIf { it != JsonNull } ?: JsonPrimitive(Instant.now().toString())),
        )
        messages[messageId] = updated
        return JsonObject(updated - "userId")
    }

    fun alertsOf(userId: String) = alerts.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    @Synchronized
    fun deleteAlert(userId: String, alertId: String) {
        alerts[alertId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "AlertNotFound")
        alerts.remove(alertId)
    }

    @Synchronized
    fun markAlert(userId: String, alertId: String, read: Boolean): JsonObject {
        val alert = alerts[alertId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "AlertNotFound")
        val updated = alert.with("read" to JsonPrimitive(read))
        alerts[alertId] = updated
        return JsonObject(updated - "userId")
    }

    /** The conversations the user takes part in, as overviews: the last element, participants, unread count. */
    fun conversationsOf(userId: String) = conversations.values.filter { it.text("userId") == userId && it.bool("archived") != true }.map { c ->
        val history = c.list("history")
        val readAt = c["readMarker"]?.let { (it as? JsonObject)?.text("timestamp")?.toLong() } ?: 0L
        buildJsonObject {
            put("conversationId", c.getValue("conversationId"))
            put("mostRecentElement", history.lastOrNull() ?: JsonNull)
            put("participants", c["participants"] ?: JsonArray(emptyList()))
            put("unreadMessageCount", JsonPrimitive(history.mapNotNull { it[MESSAGE] as? JsonObject }.count {
                (it["userId"] as? JsonObject)?.text("id") != userId && it.text("timestamp")!!.toLong() > readAt
            }))
            put("startedByUserId", c.getValue("startedBy"))
        }
    }

    /** The whole conversation: who started it, its history (each element keyed by its type name), the read marker. */
    fun conversation(userId: String, conversationId: String): JsonObject =
        conversations[conversationId]?.takeIf { it.text("userId") == userId }?.let { JsonObject(it - "userId") }
            ?: throw BankError(404, "ConversationNotFound")

    @Synchronized
    fun startConversation(userId: String, body: JsonObject): JsonObject {
        val id = body.text("conversationId") ?: UUID.randomUUID().toString()
        val consumer = consumerId(userId)
        conversations[id] = buildJsonObject {
            put("conversationId", JsonPrimitive(id))
            put("userId", JsonPrimitive(userId))
            put("startedBy", consumer)
            put("participants", JsonArray(listOf(buildJsonObject {
                put("userId", consumer)
                put("userDetails", userDetails(user(userId)))
                put("conversationJoinTimestamp", JsonPrimitive(System.currentTimeMillis()))
            })))
            put("history", JsonArray(emptyList()))
            put("readMarker", JsonNull)
        }
        messageText(body)?.let { sendMessage(userId, id, body) }
        return conversation(userId, id)
    }

    /**
     * Adds the user's message to the end of the conversation's history. The body is the message itself
     * ({messageId?, text}) or the app's socket command {"event": {"com.welnemex.conversations.api.Message": {...}}}.
     */
    @Synchronized
    fun sendMessage(userId: String, conversationId: String, body: JsonObject): JsonObject {
        // A conversation that the app started on the device begins with its first message.
        if (conversationId !in conversations) startConversation(userId, JsonObject(mapOf("conversationId" to JsonPrimitive(conversationId))))
        val conversation = conversations[conversationId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ConversationNotFound")
        val sent = (body["event"] as? JsonObject)?.get(MESSAGE) as? JsonObject ?: body
        val text = messageText(sent)?.takeIf { it.isNotBlank() } ?: throw BankError(400, "EmptyMessage")
        val message = buildJsonObject {
            put("conversationId", JsonPrimitive(conversationId))
            put("messageId", sent["messageId"] ?: JsonPrimitive(UUID.randomUUID().toString()))
            put("userId", consumerId(userId))
            put("timestamp", JsonPrimitive(System.currentTimeMillis()))
            put("text", JsonPrimitive(text))
            put("userDetails", userDetails(user(userId)))
            put("changeLog", JsonNull)
        }
        val element = JsonObject(mapOf(MESSAGE to message))
        conversations[conversationId] = conversation.with("history" to JsonArray(conversation.list("history") + element))
        conversationListeners.forEach { it(userId, element) }
        return message
    }

    /**
     * Adds the noun (an account, transaction or payment asked about) that the app's socket sends ({source, type,
     * referenceId, title, details, amount: {value}, description}) to the conversation, in the API's form (entityType,
     * entityId, wrapped texts, a transaction amount keyed by its type name), and tells the user's sockets of it.
     */
    @Synchronized
    fun sendNoun(userId: String, conversationId: String, sent: JsonObject): JsonObject {
        if (conversationId !in conversations) startConversation(userId, JsonObject(mapOf("conversationId" to JsonPrimitive(conversationId))))
        val conversation = conversations[conversationId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ConversationNotFound")
        fun wrapped(value: JsonElement?) = when (value) {
            null, JsonNull -> JsonNull
            is JsonObject -> if (value.isEmpty()) JsonNull else value
            else -> JsonObject(mapOf("value" to value))
        }
        val amount = (sent["amount"] as? JsonObject)?.get("value")
        val noun = buildJsonObject {
            put("conversationId", JsonPrimitive(conversationId))
            put("elementId", sent["elementId"] ?: JsonPrimitive(UUID.randomUUID().toString()))
            put("userId", consumerId(userId))
            put("userDetails", userDetails(user(userId)))
            put("timestamp", JsonPrimitive(System.currentTimeMillis()))
            put("source", sent["source"] ?: JsonNull)
            put("entityType", sent["entityType"] ?: sent["type"] ?: JsonNull)
            put("entityId", sent["entityId"] ?: sent["referenceId"] ?: JsonNull)
            put("title", sent["title"] ?: JsonNull)
            put("details", wrapped(sent["details"]))
            put("amount", if (amount is JsonObject && amount.isNotEmpty()) JsonObject(mapOf("com.welnemex.conversations.api.TransactionAmount" to amount)) else wrapped(amount))
            put("description", wrapped(sent["description"]))
        }
        val element = JsonObject(mapOf(NOUN to noun))
        conversations[conversationId] = conversation.with("history" to JsonArray(conversation.list("history") + element))
        conversationListeners.forEach { it(userId, element) }
        return noun
    }

    @Synchronized
    fun markConversationRead(userId: String, conversationId: String, timestamp: Long) {
        val conversation = conversations[conversationId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ConversationNotFound")
        conversations[conversationId] = conversation.with("readMarker" to buildJsonObject {
            put("conversationId", JsonPrimitive(conversationId))
            put("userId", consumerId(userId))
            put("timestamp", JsonPrimitive(timestamp))
        })
    }

    @Synchronized
    fun archiveConversation(userId: String, conversationId: String) {
        conversation(userId, conversationId)
        conversations[conversationId] = conversations.getValue(conversationId).with("archived" to JsonPrimitive(true))
    }

    /** An agent (enterprise user) of the conversations, as the app's agent details read it. */
    fun agent(agentId: String): JsonObject = agents[agentId]?.let { JsonObject(it - "id") } ?: throw BankError(404, "AgentNotFound")

    /** Adds the file the user uploaded, or that the agent [agentId] sent, to the conversation as an Attachment element. */
    @Synchronized
    fun addAttachment(userId: String, conversationId: String, attachmentId: String, fileName: String, mediaType: String, bytes: ByteArray, agentId: String? = null): JsonObject {
        val conversation = conversations[conversationId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ConversationNotFound")
        images["attachment/$conversationId/$attachmentId"] = bytes
        val attachment = buildJsonObject {
            put("conversationId", JsonPrimitive(conversationId))
            put("attachmentId", JsonPrimitive(attachmentId))
            put("userId", agentId?.let { buildJsonObject { put("userType", JsonPrimitive("ENTERPRISE")); put("id", JsonPrimitive(it)) } } ?: consumerId(userId))
            put("userDetails", userDetails(agentId?.let { agents.getValue(it) } ?: user(userId)))
            put("timestamp", JsonPrimitive(System.currentTimeMillis()))
            put("fileName", JsonPrimitive(fileName))
            put("fileSizeBytes", JsonPrimitive(bytes.size))
            put("mediaType", JsonPrimitive(mediaType))
            put("imageInfo", JsonNull)
        }
        val element = JsonObject(mapOf(ATTACHMENT to attachment))
        conversations[conversationId] = conversation.with("history" to JsonArray(conversation.list("history") + element))
        conversationListeners.forEach { it(userId, element) }
        return attachment
    }

    fun attachmentFile(userId: String, conversationId: String, attachmentId: String): ByteArray {
        conversation(userId, conversationId)
        return images["attachment/$conversationId/$attachmentId"] ?: throw BankError(404, "AttachmentNotFound")
    }

    /** An agent of the institution answers in the conversation: the message reaches the user's open sockets. */
    @Synchronized
    fun agentSays(conversationId: String, agentId: String, text: String): JsonObject {
        val conversation = conversations[conversationId] ?: throw BankError(404, "ConversationNotFound")
        val agent = agents[agentId] ?: throw BankError(404, "AgentNotFound")
        val message = buildJsonObject {
            put("conversationId", JsonPrimitive(conversationId))
            put("messageId", JsonPrimitive(UUID.randomUUID().toString()))
            put("userId", buildJsonObject { put("userType", JsonPrimitive("ENTERPRISE")); put("id", JsonPrimitive(agentId)) })
            put("timestamp", JsonPrimitive(System.currentTimeMillis()))
            put("text", JsonPrimitive(text))
            put("userDetails", userDetails(agent))
            put("changeLog", JsonNull)
        }
        val element = JsonObject(mapOf(MESSAGE to message))
        conversations[conversationId] = conversation.with("history" to JsonArray(conversation.list("history") + element))
        conversationListeners.forEach { it(conversation.text("userId")!!, element) }
        return message
    }

    private fun messageText(body: JsonObject) = body.text("text") ?: body.text("body")

    private fun consumerId(userId: String) = buildJsonObject {
        put("userType", JsonPrimitive("CONSUMER"))
        put("id", JsonPrimitive(userId))
    }

    private fun userDetails(user: JsonObject) = JsonObject(mapOf("com.welnemex.conversations.api.UserDetails" to buildJsonObject {
        put("firstName", user["firstName"] ?: JsonPrimitive(""))
        put("lastName", user["lastName"] ?: JsonPrimitive(""))
    }))

    fun depositsOf(userId: String) = deposits.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /** Every checking or savings account takes remote deposits, as an approved deposit account of the same id. */
    fun rdcAccount(userId: String, accountId: String): JsonObject {
        val account = account(userId, accountId)
        return buildJsonObject {
            put("id", JsonPrimitive(accountId))
            put("name", JsonPrimitive(account.text("name")))
            put("type", JsonPrimitive(if (account.text("accountSubType") == "Savings") "Savings" else "Checking"))
            put("status", JsonPrimitive("Approved"))
            put("accountId", JsonPrimitive(accountId))
        }
    }

    /** The user's deposit accounts: each checking or savings account, approved. */
    fun rdcAccountsOf(userId: String): List<JsonObject> = accountsOf(userId)
        .filter { it.text("accountSubType") in setOf("Checking", "Savings") }
        .map { rdcAccount(userId, it.text("id")!!) }

    /** A check deposit is accepted up to the daily limit; the money reaches the account at once. */
    @Synchronized
    fun deposit(userId: String, accountId: String, amount: BigDecimal?, checkImages: Map<String, ByteArray> = emptyMap()): Task {
        account(userId, accountId)
        if (amount == null || amount.signum() <= 0) {
            return newTask(userId, "Deposit", event("DepositRejected", "reason" to JsonPrimitive("Invalid amount")), ended = true)
        }
        val limit = BigDecimal(institution.text("depositLimit") ?: "5000.00")
        val depositedToday = depositsOf(userId).filter { it.text("createdAt")?.startsWith(LocalDate.now().toString()) == true }
            .sumOf { BigDecimal(it.text("amount")) }
        if (depositedToday + amount > limit) {
            return newTask(userId, "Deposit", event("DepositRejected", "reason" to JsonPrimitive("Over the deposit limit")), ended = true)
        }
        post(accountId, amount, "Mobile deposit", "Deposit")
        val deposit = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("rdcAccount", rdcAccount(userId, accountId))
            put("amount", money(amount))
            put("createdAt", JsonPrimitive(Instant.now().toString()))
            put("status", JsonPrimitive("Accepted"))
        }
        deposits += deposit.with("userId" to JsonPrimitive(userId))
        checkImages.forEach { (side, bytes) -> images["${deposit.text("id")}/$side"] = bytes }
        return newTask(userId, "Deposit", event("DepositAccepted", "deposit" to deposit), ended = true)
    }

    /** The user's documents from [startDate] on, of the accounts named (all of them when none are). */
    fun documentsOf(userId: String, startDate: String?, accountIds: List<String>) =
        documents.filter { d ->
            d.text("userId") == userId && (startDate == null || d.text("date")!! >= startDate) &&
                (accountIds.isEmpty() || (d["accountIds"] as JsonArray).any { (it as JsonPrimitive).content in accountIds })
        }.map { JsonObject(it - "userId" - "content") }

    /** The document's file: a one-page PDF of its text. */
    fun documentFile(userId: String, documentId: String): ByteArray {
        val document = documents.firstOrNull { it.text("userId") == userId && it.text("documentId") == documentId }
            ?: throw BankError(404, "DocumentNotFound")
        val text = (document.text("content") ?: document.text("documentTitle")!!).replace("\\", "").replace("(", "").replace(")", "")
        val stream = "BT /F1 12 Tf 72 720 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    fun depositImage(userId: String, depositId: String, side: String): ByteArray {
        if (depositsOf(userId).none { it.text("id") == depositId }) throw BankError(404, "DepositNotFound")
        return images["$depositId/$side"] ?: placeholderImage
    }

    fun depositLimits(userId: String): JsonObject {
        val limit = BigDecimal(institution.text("depositLimit") ?: "5000.00")
        val today = depositsOf(userId).filter { it.text("createdAt")?.startsWith(LocalDate.now().toString()) == true }
        val month = depositsOf(userId).filter { it.text("createdAt")?.startsWith(YearMonth.now().toString()) == true }
        return buildJsonObject {
            put("dailyDepositsCount", JsonPrimitive(today.size))
            put("dailyAmount", money(today.sumOf { BigDecimal(it.text("amount")) }))
            put("dailyAmountLimit", money(limit))
            put("periodDepositsCount", JsonPrimitive(month.size))
            put("periodAmount", money(month.sumOf { BigDecimal(it.text("amount")) }))
            put("singleDepositAmountLimit", money(limit))
        }
    }

    // region two-factor enrollments (stand-in: a code "sent" is printed, not delivered)

    fun enrollmentsOf(userId: String): List<JsonObject> = enrollments[userId].orEmpty()

    @Synchronized
    fun enroll(userId: String, authMethod: String, fields: JsonObject): JsonObject {
        val email = fields.text("email")
        if (authMethod == "email" && (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email))) {
            throw BankError(400, "InvalidEmail")
        }
        if (authMethod == "welnemex-otp" && fields.text("phoneNumber")?.count(Char::isDigit)?.let { it < 7 } != false) {
            throw BankError(400, "InvalidPhoneNumber")
        }
        if (enrollmentsOf(userId).any { it.text("authMethod") == authMethod && email != null && it.text("email") == email }) {
            throw BankError(400, "DuplicateEmail")
        }
        if (authMethod == "symantec-vip" && enrollmentsOf(userId).any { it.text("authMethod") == authMethod }) {
            throw BankError(400, "UserAlreadyEnrolled")
        }
        // Each method keeps what its verification needs: an authenticator app's secret, an Authy user's phone and
        // delivery methods, a Symantec VIP user's credentials.
        val extra = when (authMethod) {
            "totp" -> mapOf("totpSecret" to JsonPrimitive((1..32).map { BASE32[java.security.SecureRandom().nextInt(32)] }.joinToString("")))
            "authy" -> mapOf("phone" to (fields["phoneNumber"] ?: JsonNull), "validDeliveryMethods" to JsonArray(listOfNotNull(fields["deliveryMethod"])))
            "symantec-vip" -> mapOf("credentials" to JsonArray(listOf(symantecCredential(userId, fields.text("credentialId")))))
            else -> emptyMap()
        }
        val enrollment = fields.with(extra).with(
            "id" to JsonPrimitive(UUID.randomUUID().toString()),
            "authMethod" to JsonPrimitive(authMethod),
            "verified" to JsonPrimitive(false),
            "isDefault" to JsonPrimitive(enrollmentsOf(userId).isEmpty()),
        )
        enrollments.getOrPut(userId) { mutableListOf() } += enrollment
        return enrollment
    }

    @Synchronized
    fun setDefaultEnrollment(userId: String, enrollmentId: String?, authMethod: String?) {
        val list = enrollments[userId] ?: throw BankError(400, "EnrollmentNotFound")
        val chosen = list.firstOrNull { it.text("id") == enrollmentId } ?: list.firstOrNull { it.text("authMethod") == authMethod }
            ?: throw BankError(400, "EnrollmentNotFound")
        list.replaceAll { it.with("isDefault" to JsonPrimitive(it === chosen)) }
    }

    /**
     * A Symantec VIP credential ({credentialId}) for the user: the id names a token (letters then digits, 8 to 16), and
     * no other user may hold it.
     */
    private fun symantecCredential(userId: String, credentialId: String?): JsonObject {
        if (credentialId == null || !Regex("[A-Za-z]{2,4}\\d{6,12}").matches(credentialId)) throw BankError(400, "CredentialIdInvalid")
        val holder = enrollments.entries.firstOrNull { (_, list) ->
            list.any { e -> e.list("credentials").any { it.text("credentialId") == credentialId } }
        }?.key
        if (holder == userId) throw BankError(400, "CredentialAlreadyUsedForThisUser")
        if (holder != null) throw BankError(400, "CredentialAlreadyUsedForAnotherUser")
        // the code that the token shows, printed as a sent code is, and kept under the credential's id
        sentCodes[credentialId] = (java.security.SecureRandom().nextInt(900000) + 100000).toString().also { println("[bankserver] code for $credentialId: $it") }
        return JsonObject(mapOf("credentialId" to JsonPrimitive(credentialId)))
    }

    /** Adds a credential to the user's Symantec VIP enrollment (at most [MAX_SYMANTEC_CREDENTIALS]). */
    @Synchronized
    fun addSymantecCredential(userId: String, credentialId: String?) {
        val list = enrollments[userId].orEmpty()
        val index = list.indexOfFirst { it.text("authMethod") == "symantec-vip" }
        if (index < 0) throw BankError(404, "UserNotEnrolled")
        val credentials = list[index].list("credentials")
        val credential = symantecCredential(userId, credentialId)
        if (credentials.size >= MAX_SYMANTEC_CREDENTIALS) throw BankError(400, "TooManyCredentials")
        enrollments.getValue(userId)[index] = list[index].with("credentials" to JsonArray(credentials + credential))
    }

    /** Removes a credential from the user's Symantec VIP enrollment. */
    @Synchronized
    fun deleteSymantecCredential(userId: String, credentialId: String) {
        val list = enrollments[userId].orEmpty()
        val index = list.indexOfFirst { e -> e.text("authMethod") == "symantec-vip" && e.list("credentials").any { it.text("credentialId") == credentialId } }
        if (index < 0) throw BankError(404, "UserNotEnrolled")
        enrollments.getValue(userId)[index] =
            list[index].with("credentials" to JsonArray(list[index].list("credentials").filter { it.text("credentialId") != credentialId }))
    }

    /**
     * Makes a new six-digit code for the enrollment; the stand-in prints it instead of sending it. An Authy user has one
     * enrollment, which the app names by its method alone (the id may be empty).
     */
    @Synchronized
    fun sendCode(userId: String, authMethod: String, enrollmentId: String): String {
        val enrollment = enrollmentsOf(userId).firstOrNull { it.text("id") == enrollmentId && it.text("authMethod") == authMethod }
            ?: enrollmentsOf(userId).firstOrNull { authMethod == "authy" && it.text("authMethod") == authMethod }
            ?: throw BankError(400, "EnrollmentNotFound")
        val code = (java.security.SecureRandom().nextInt(900000) + 100000).toString()
        sentCodes[enrollment.text("id")!!] = code
        println("[bankserver] code for ${enrollment.text("email") ?: enrollment.text("phoneNumber")}: $code")
        return code
    }

    /**
     * Checks the answer against the last code sent for one of the user's enrollments of that method, against the
     * current code of an authenticator app's secret, or against the code a Symantec VIP token shows: true when it
     * verified a new enrollment, false when it verified one already in use (a sign-in).
     */
    @Synchronized
    fun verifyCode(userId: String, authMethod: String, answer: String?): Boolean {
        val list = enrollments[userId].orEmpty()
        val index = list.indexOfFirst {
            it.text("authMethod") == authMethod && answer != null &&
                (sentCodes[it.text("id")] == answer || it.text("totpSecret")?.let { secret -> answer in totpCodes(secret) } == true ||
                    it.list("credentials").any { c -> sentCodes[c.text("credentialId")] == answer })
        }
        if (index < 0) throw BankError(400, "InvalidAnswer")
        val enrollment = list[index]
        sentCodes.remove(enrollment.text("id"))
        enrollment.list("credentials").forEach { sentCodes.remove(it.text("credentialId")) }
        val isNew = enrollment.bool("verified") != true
        enrollments.getValue(userId)[index] = enrollment.with("verified" to JsonPrimitive(true))
        return isNew
    }

    @Synchronized
    fun deleteEnrollment(userId: String, authMethod: String, enrollmentId: String?) {
        val removed = enrollments[userId]?.removeIf { it.text("authMethod") == authMethod && (enrollmentId == null || it.text("id") == enrollmentId) }
        if (removed != true) throw BankError(404, "EnrollmentNotFound")
    }

    /** The RFC 6238 codes (HMAC-SHA1, six digits, 30 seconds) of a Base32 [secret] for the step before, at and after now. */
    private fun totpCodes(secret: String): List<String> {
        var buffer = 0
        var bits = 0
        val key = java.io.ByteArrayOutputStream()
        for (c in secret.uppercase()) {
            val value = BASE32.indexOf(c).takeIf { it >= 0 } ?: continue
            buffer = ((buffer shl 5) or value) and 0xffff
            bits += 5
            if (bits >= 8) { key.write((buffer shr (bits - 8)) and 0xff); bits -= 8 }
        }
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        val step = System.currentTimeMillis() / 30_000
        return (step - 1..step + 1).map { counter ->
            val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array())
            val offset = hash.last().toInt() and 0xf
            val number = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
            "%06d".format(number % 1_000_000)
        }
    }

    /** FIDO: the challenge last issued to each user, which the next enrollment or verification must carry. */
    val fidoChallenges = HashMap<String, String>()

    @Synchronized
    fun fidoChallenge(userId: String, forSignIn: Boolean): Pair<String, List<JsonObject>> {
        val keys = enrollmentsOf(userId).filter { it.text("authMethod") == "fido" }
        if (forSignIn && keys.isEmpty()) throw BankError(400, "NoEnrolledFidoTokens")
        val challenge = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) })
        fidoChallenges[userId] = challenge
        return challenge to keys
    }

    /** The public key of each enrolled security key, by its credential id: what its assertions are verified with. */
    private val fidoKeys = HashMap<String, java.security.PublicKey>()

    /**
     * Checks that the client data (JSON, or base64 of it) answers the challenge issued, for the ceremony named
     * ("webauthn.create" or "webauthn.get").
     */
    private fun checkFidoClientData(userId: String, clientDataJson: String?, type: String) {
        val text = clientDataJson ?: throw BankError(400, "FidoVerificationError")
        val clientData = runCatching { Json.parseToJsonElement(text).jsonObject }.recoverCatching {
            Json.parseToJsonElement(String(base64(text))).jsonObject
        }.getOrNull()
        val issued = fidoChallenges.remove(userId)
        if (clientData == null || issued == null || clientData.text("challenge") != issued || clientData.text("type") != type) {
            throw BankError(400, "FidoVerificationError")
        }
    }

    @Synchronized
    fun enrollFido(userId: String, body: JsonObject): JsonObject {
        val response = body["response"] as? JsonObject
        checkFidoClientData(userId, response?.text("clientDataJSON"), "webauthn.create")
        val publicKey = fidoCredentialKey(body.text("id"), response?.text("attestationObject"), response?.text("clientDataJSON")!!)
        val nickname = body.text("nickname") ?: ""
        if (enrollmentsOf(userId).any { it.text("authMethod") == "fido" && it.text("nickname") == nickname }) {
            throw BankError(400, "DuplicateNickname")
        }
        val enrollment = buildJsonObject {
            put("id", body["id"] ?: throw BankError(400, "FidoVerificationError"))
            put("authMethod", JsonPrimitive("fido"))
            put("nickname", JsonPrimitive(nickname))
            put("verified", JsonPrimitive(true))
            put("isDefault", JsonPrimitive(enrollmentsOf(userId).isEmpty()))
        }
        enrollments.getOrPut(userId) { mutableListOf() } += enrollment
        fidoKeys[body.text("id")!!] = publicKey
        return enrollment
    }

    /**
     * The credential's public key from a "fido-u2f" attestation object, once its authenticator data names this
     * bank's relying party and the credential [id], and the attestation certificate's key signed the registration
     * (00, the relying party's hash, the client data's hash, the credential id, the public key).
     */
    private fun fidoCredentialKey(id: String?, attestationObject: String?, clientDataJson: String): java.security.PublicKey {
        val refused = BankError(400, "FidoVerificationError")
        val attestation = runCatching { co.nstant.`in`.cbor.CborDecoder.decode(base64(attestationObject!!))[0] as CborMap }.getOrNull() ?: throw refused
        val authData = (attestation[CborText("authData")] as? CborBytes)?.bytes ?: throw refused
        val statement = attestation[CborText("attStmt")] as? CborMap ?: throw refused
        val idLength = if (authData.size > 55) ((authData[53].toInt() and 0xff) shl 8) or (authData[54].toInt() and 0xff) else throw refused
        val credentialId = authData.copyOfRange(55, minOf(55 + idLength, authData.size))
        val rpIdHash = authData.copyOfRange(0, 32)
        if (!rpIdHash.contentEquals(sha256(institution.text("rpId").orEmpty().toByteArray())) || id == null ||
            !credentialId.contentEquals(base64(id))) throw refused
        val coseKey = runCatching {
            co.nstant.`in`.cbor.CborDecoder.decode(authData.copyOfRange(55 + idLength, authData.size))[0] as CborMap
        }.getOrNull() ?: throw refused
        val point = byteArrayOf(4) + listOf(-2L, -3L).flatMap {
            ((coseKey[co.nstant.`in`.cbor.model.NegativeInteger(it)] as? CborBytes)?.bytes ?: throw refused).asList()
        }
        val certificate = ((statement[CborText("x5c")] as? co.nstant.`in`.cbor.model.Array)?.dataItems?.firstOrNull() as? CborBytes)?.bytes
        val signature = (statement[CborText("sig")] as? CborBytes)?.bytes
        val signed = runCatching {
            java.security.Signature.getInstance("SHA256withECDSA").run {
                initVerify(java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(certificate!!.inputStream()))
                update(byteArrayOf(0) + rpIdHash + sha256(base64(clientDataJson)) + credentialId + point)
                verify(signature)
            }
        }.getOrDefault(false)
        if (!signed || point.size != 65) throw refused
        return java.security.KeyFactory.getInstance("EC").generatePublic(java.security.spec.X509EncodedKeySpec(P256_KEY_PREFIX + point))
    }

    /** Checks the assertion: its client data answers the challenge, and the key enrolled as [body]'s id signed it. */
    @Synchronized
    fun verifyFido(userId: String, body: JsonObject) {
        if (enrollmentsOf(userId).none { it.text("authMethod") == "fido" && it.text("id") == body.text("id") }) {
            throw BankError(400, "InvalidAnswer")
        }
        val response = body["response"] as? JsonObject
        checkFidoClientData(userId, response?.text("clientDataJSON"), "webauthn.get")
        val signed = runCatching {
            java.security.Signature.getInstance("SHA256withECDSA").run {
                initVerify(fidoKeys.getValue(body.text("id")!!))
                update(base64(response!!.text("authenticatorData")!!) + sha256(base64(response.text("clientDataJSON")!!)))
                verify(base64(response.text("signature")!!))
            }
        }.getOrDefault(false)
        if (!signed) throw BankError(400, "InvalidAnswer")
    }

    private fun base64(text: String): ByteArray =
        java.util.Base64.getUrlDecoder().decode(text.replace('+', '-').replace('/', '_').trimEnd('='))

    private fun sha256(bytes: ByteArray): ByteArray = java.security.MessageDigest.getInstance("SHA-256").digest(bytes)

    // endregion

    // region organizations (business users and what they may do with each account)

    /** The organization, when the user belongs to it. */
    fun organization(userId: String?, organizationId: String): JsonObject =
        organizations[organizationId]?.takeIf { o -> userId == null || o.list("users").any { it.text("id") == userId } }
            ?: throw BankError(404, "OrganizationNotFound")

    /** Whether [adminId] is an admin of the organization, and [userId] one of its members. */
    fun administers(adminId: String, organizationId: String, userId: String): Boolean {
        val users = organizations[organizationId]?.list("users") ?: return false
        return users.any { it.text("id") == adminId && it.text("adminLevel") == "Admin" } && users.any { it.text("id") == userId }
    }

    fun organizationSummary(organizationId: String) =
        JsonObject(organization(null, organizationId) - "users" - "accounts")

    /** The organization's entitlement groups for the user, all accounts' or (its "accountEntitlementGroups") one account's. */
    fun organizationEntitlements(userId: String, organizationId: String, accountId: String? = null): JsonElement {
        val member = organization(userId, organizationId).list("users").first { it.text("id") == userId }
        if (accountId != null && organization(userId, organizationId).list("accounts").none { it.text("accountId") == accountId }) {
            throw BankError(404, "AccountNotFound")
        }
        return (if (accountId == null) member["entitlementGroups"] else member["accountEntitlementGroups"]?.jsonObject?.get(accountId))
            ?: JsonArray(emptyList())
    }

    // endregion

    // region ACH

    fun achOf(userId: String): JsonObject = ach[userId] ?: throw BankError(403, "NotEntitled")

    private fun achBatch(userId: String, batchId: String) =
        achOf(userId).list("batches").firstOrNull { it.text("id") == batchId } ?: throw BankError(404, "BatchNotFound")

    fun achBatchRecords(userId: String, batchId: String) = achBatch(userId, batchId).list("records")

    fun achHistoryRecords(userId: String, historyId: String) =
        (achOf(userId).list("history").firstOrNull { it.text("id") == historyId } ?: throw BankError(404, "BatchNotFound")).list("records")

    /** The next five weekdays after today. */
    fun achEffectiveDates(userId: String, batchId: String): List<String> {
        achBatch(userId, batchId)
        return generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek.value <= 5 }.take(5).map { it.toString() }.toList()
    }

    /**
     * Initiates the batch (a body with "batchRecord": an effective date or same day, and the offset account) or,
     * without one, takes an initiated batch back to Ready. Initiating takes the batch's net credits out of the
     * offset account; taking it back returns them.
     */
    @Synchronized
    fun updateAchBatch(userId: String, batchId: String, body: JsonObject): String? {
        val data = achOf(userId)
        val batch = achBatch(userId, batchId)
        val record = body["batchRecord"] as? JsonObject
        val initiating = record != null
        if (initiating && batch.text("status") != "Ready") throw BankError(400, "BatchNotReady", "The batch can't be initiated.")
        if (!initiating && batch.text("status") != "Initiated") throw BankError(400, "BatchNotInitiated", "The batch isn't initiated.")
        val offsets = data.list("offsetAccounts")
        val offset = (record?.text("encryptedOffsetAccountNumber") ?: batch.text("offsetAccount"))
            ?.let { number -> offsets.firstOrNull { it.text("encryptedAccountNumber") == number } }
            ?: offsets.firstOrNull { it.bool("isDefaultAccount") == true }
            ?: throw BankError(400, "NoOffsetAccount", "No offset account.")
        val net = BigDecimal(batch.text("totalCredits")) - BigDecimal(batch.text("totalDebits"))
        val accountId = offset.text("accountId")!!
        if (initiating && net > spendable(account(userId, accountId))) {
            throw BankError(400, "InsufficientFunds", "The offset account can't cover the batch.")
        }
        post(accountId, if (initiating) net.negate() else net, "ACH ${batch.text("batchName")}", "Ach")
        val confirmation = if (initiating) "ACH-" + UUID.randomUUID().toString().take(8).uppercase() else null
        val updated = batch.with(
            "status" to JsonPrimitive(if (initiating) "Initiated" else "Ready"),
            "offsetAccount" to (if (initiating) offset.getValue("encryptedAccountNumber") else JsonNull),
            // A same-day record carries no date (its sameDay flag is a default the app doesn't send).
            "effectiveDate" to (record?.get("effectiveDate") ?: if (initiating) JsonPrimitive(LocalDate.now().toString()) else JsonNull),
            "confirmationNumber" to (confirmation?.let(::JsonPrimitive) ?: JsonNull),
        )
        ach[userId] = data.with("batches" to JsonArray(data.list("batches").map { if (it.text("id") == batchId) updated else it }))
        return confirmation
    }

    // endregion

    /** The older approval screens: the ready batches with the dates a batch may take effect on. */
    fun legacyAchBatches(userId: String): JsonObject {
        val ready = achOf(userId).list("batches").filter { it.text("status") == "Ready" }
        return buildJsonObject {
            put("batches", JsonArray(ready.map(::legacyAchOverview)))
            put("effectiveDates", JsonArray(ready.firstOrNull()?.let { achEffectiveDates(userId, it.text("id")!!) }.orEmpty().map(::JsonPrimitive)))
        }
    }

    /** One batch for the older approval screens, with the offset accounts it may be drawn from. */
    fun legacyAchBatch(userId: String, batchId: String): JsonObject {
        val batch = achBatch(userId, batchId)
        val ready = batch.text("status") == "Ready"
        return JsonObject(legacyAchOverview(batch) + mapOf(
            "offsetAllowed" to JsonPrimitive(batch.text("companyType") == "Offset"),
            "offsetAccounts" to JsonArray(achOf(userId).list("offsetAccounts").map {
                obj("pseudoName" to it.getValue("name"), "accountNumber" to it.getValue("encryptedAccountNumber"), "accountType" to it.getValue("accountType"))
            }),
            "preInitSuccess" to JsonPrimitive(ready),
            "preInitMessage" to (if (ready) JsonNull else JsonPrimitive("The batch isn't ready to initiate.")),
        ))
    }

    /** Initiates the batch as [updateAchBatch] does, from the older screens' request; returns the confirmation. */
    fun initiateLegacyAchBatch(userId: String, batchId: String, body: JsonObject): String? {
        val offset = body["offsetAccount"] as? JsonObject
        return updateAchBatch(userId, batchId, obj("batchRecord" to obj(
            "effectiveDate" to (body["effectiveDate"] ?: JsonNull),
            "encryptedOffsetAccountNumber" to (offset?.get("accountNumber") ?: JsonNull),
            "resetRecords" to (body["resetAmountToZero"] ?: JsonPrimitive(false)),
        )))
    }

    private fun legacyAchOverview(batch: JsonObject) = obj(
        "batchId" to batch.getValue("id"),
        "name" to batch.getValue("batchName"),
        "code" to batch.getValue("secCode"),
        "companyName" to batch.getValue("achCompanyName"),
        "totalDebits" to batch.getValue("totalDebits"),
        "totalCredits" to batch.getValue("totalCredits"),
    )

    private fun obj(vararg fields: Pair<String, JsonElement>) = JsonObject(mapOf(*fields))

    // region wires

    fun wiresOf(userId: String): List<JsonObject> = wires.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /**
     * With the user's wire PIN, a wire that needs approval becomes ready, and a ready wire is sent: the
     * amount leaves the debit account and the wire leaves the list unless it repeats. Returns the
     * message and, for a sent wire, its confirmation number.
     */
    fun transmitWire(userId: String, wireId: String, pin: String?, debitAccountName: String?): Pair<String, String?> {
        val wire = wires[wireId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "WireNotFound")
        if (pin == null || pin != users[userId]?.text("wirePin")) throw BankError(400, "InvalidPin", "The PIN is not correct.")
        if (wire.text("status") == "NeedsApproval") {
            wires[wireId] = wire.with("status" to JsonPrimitive("Ready"))
            return "The wire is approved." to null
        }
        val accountName = debitAccountName ?: wire.text("debitAccountName")
        val account = accountsOf(userId).firstOrNull { it.text("name") == accountName }
            ?: throw BankError(400, "NoDebitAccount", "The debit account was not found.")
        val amount = BigDecimal(wire.text("amount"))
        if (amount > spendable(account)) throw BankError(400, "InsufficientFunds", "The account can't cover the wire.")
        post(account.text("id")!!, amount.negate(), "Wire ${wire.text("name")}", "Wire")
        if (wire.bool("repeats") != true) wires.remove(wireId)
        return "The wire was sent." to "WIRE-" + UUID.randomUUID().toString().take(8).uppercase()
    }

    // endregion

    companion object {
        fun load(seed: String) = Bank(Json.parseToJsonElement(seed).jsonObject)

        fun event(type: String, vararg fields: Pair<String, JsonElement>) =
            JsonObject(mapOf("type" to JsonPrimitive(type)) + fields)

        const val MESSAGE = "com.welnemex.conversations.api.Message"
        const val READ_MARKER = "com.welnemex.conversations.api.ReadMarker"
        const val NOUN = "com.welnemex.conversations.api.Noun"
        const val ATTACHMENT = "com.welnemex.conversations.api.Attachment"

        /** The Base32 alphabet of authenticator app secrets. */
        private const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        private const val MAX_SYMANTEC_CREDENTIALS = 5

        /** The X.509 encoding of a P-256 public key before its point. */
        private val P256_KEY_PREFIX = java.util.HexFormat.of().parseHex("3059301306072a8648ce3d020106082a8648ce3d030107034200")

        /** A plain grey square, for pictures the bank has but this stand-in doesn't (icons, branch and check images). */
        val placeholderImage: ByteArray by lazy {
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(0x9E9E9E); fillRect(0, 0, 64, 64); dispose() }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }

        fun money(value: BigDecimal) = JsonPrimitive(value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString())
    }
}

fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun Map<String, JsonElement>.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.bool(key: String): Boolean? = text(key)?.toBooleanStrictOrNull()

fun JsonObject.decimal(key: String): BigDecimal? = text(key)?.toBigDecimalOrNull()

fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

fun JsonObject.with(changes: Map<String, JsonElement>) = JsonObject(this + changes)

fun JsonObject.with(vararg changes: Pair<String, JsonElement>) = JsonObject(this + changes)
