/*
 * Turns a URL string into a routing target: sign-in links come back as Left, in-app destinations
 * as Right, and anything unrecognised as null. The URL is parsed with java.net.URI and its host is
 * checked against an optional expected host. Its decoded path is then matched in full against a
 * fixed list of patterns, and the first match builds the result from the captured ids.
 */
package com.welnemex.android.deeplink

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import java.net.URI
import java.net.URISyntaxException
import kotlin.text.Regex

/**
 * A null desiredHost turns off host checking, so even a host-less reference such as "/app/launch"
 * yields Dashboard.
 */
fun parseDeepLink(url: String, desiredHost: String? = null): Either<SignInDeepLink, DeepLink>? {
    val uri = try {
        URI(url)
    } catch (e: URISyntaxException) {
        // Malformed input, such as an unescaped space, becomes null instead of an exception.
        return null
    }

    val host = uri.host
    val path = uri.path

    // getPath is null for opaque URIs such as "mailto:x", which have no hierarchical path.
    if (path == null) {
        return null
    }

    if (host == null && desiredHost != null) {
        // we need a host to match host in deep link
        return null
    }

    // This host is accepted before the desiredHost comparison, so it yields a Zelle link with no
    // user id whatever host was requested and whatever the path is.
    if (host == "zelle.pay-hub.example") {
        return DeepLink.Zelle(null).right()
    }

    // compare host to the supported host
    if (desiredHost != null && host != desiredHost) return null

    // Every pattern uses matchEntire, so a path must match completely. "/app/launch/" with a
    // trailing slash falls through to null, and a shorter pattern such as ".../documents" never
    // shadows a longer one.
    Regex("/app/launch").matchEntire(path)?.run {
        return DeepLink.Dashboard(null).right()
    }
    // groupValues[0] is the whole path, so captured ids start at index 1.
    Regex("/users/($ANY_UUID)/conversations/($ANY_UUID)").matchEntire(path)?.run {
        return DeepLink.Conversation(
            groupValues[1],
            groupValues[2],
        ).right()
    }
    Regex("/users/($ANY_UUID)/documents").matchEntire(path)?.run {
        return DeepLink.Documents(
            groupValues[1],
            null,
        ).right()
    }
    Regex("/users/($ANY_UUID)/documents/account/($ANY_UUID)").matchEntire(path)?.run {
        return DeepLink.Documents(
            groupValues[1],
            groupValues[2],
        ).right()
    }
    Regex("/users/($ANY_UUID)/messages").matchEntire(path)?.run {
        return DeepLink.Messages(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/messages/new").matchEntire(path)?.run {
        return DeepLink.StartConversation(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/organize-dashboard").matchEntire(path)?.run {
        return DeepLink.OrganizeDashboard(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/payments").matchEntire(path)?.run {
        return DeepLink.Payments(groupValues[1]).right()
    }
    // The bill-pay path leads to the same Payments link as the payments path.
    Regex("/users/($ANY_UUID)/bill-pay").matchEntire(path)?.run {
        return DeepLink.Payments(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/remote-deposits").matchEntire(path)?.run {
        return DeepLink.RemoteDeposits(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/remote-deposits/add-account").matchEntire(path)?.run {
        return DeepLink.AddRemoteDepositAccount(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/settings/external-accounts").matchEntire(path)?.run {
        return DeepLink.AddConnection(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/settings/profile").matchEntire(path)?.run {
        return DeepLink.UserProfile(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/settings/travel-notices").matchEntire(path)?.run {
        return DeepLink.TravelNotices(groupValues[1]).right()
    }
    // The middle segment must be one or more word characters and is not captured.
    Regex("/users/($ANY_UUID)/sso/\\w+/($ANY_UUID)").matchEntire(path)?.run {
        return DeepLink.InstitutionLink(
            userId = groupValues[1],
            institutionId = groupValues[2]
        ).right()
    }
    Regex("/users/($ANY_UUID)/support").matchEntire(path)?.run {
        return DeepLink.Support(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/transfer/member").matchEntire(path)?.run {
        return DeepLink.MemberTransfer(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/transfers").matchEntire(path)?.run {
        return DeepLink.Transfers(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/zelle").matchEntire(path)?.run {
        return DeepLink.Zelle(groupValues[1]).right()
    }
    Regex("/users/($ANY_UUID)/accounts/($ANY_UUID)").matchEntire(path)?.run {
        return DeepLink.Account(
            userId = groupValues[1],
            accountId = groupValues[2]
        ).right()
    }
    // For "/users/U/accounts/A/transfer" with U and A as UUIDs, only this pattern matches, giving
    // StartTransfer(userId = U, fromAccountId = A).
    Regex("/users/($ANY_UUID)/accounts/($ANY_UUID)/transfer").matchEntire(path)?.run {
        return DeepLink.StartTransfer(
            userId = groupValues[1],
            fromAccountId = groupValues[2]
        ).right()
    }
    Regex("/users/($ANY_UUID)/accounts/($ANY_UUID)/payment").matchEntire(path)?.run {
        return DeepLink.StartPayment(
            userId = groupValues[1],
            fromAccountId = groupValues[2]
        ).right()
    }
    Regex("/users/($ANY_UUID)/accounts/($ANY_UUID)/transactions/($ANY_TRANSACTION_ID)").matchEntire(path)?.run {
        return DeepLink.Transaction(
            userId = groupValues[1],
            accountId = groupValues[2],
            transactionId = groupValues[3]
        ).right()
    }
    // Any 16 characters after "/forgot/" are accepted, and this is the only branch returning Left.
    Regex("/forgot/(.{16})").matchEntire(path)?.run {
        return SignInDeepLink.AccountRecoveryMagicLink(
            MagicLinkId(groupValues[1])
        ).left()
    }

    // no match found
    return null
}

// shape of a UUID: hex digits in 8-4-4-4-12 groups
private const val ANY_UUID = "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
/**
 * Exactly 40 hex digits of either case; other lengths return null.
 */
private const val ANY_TRANSACTION_ID = "[0-9a-fA-F]{40}"
