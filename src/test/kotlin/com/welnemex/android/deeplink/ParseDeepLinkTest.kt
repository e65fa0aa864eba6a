/*
 * Exercises parseDeepLink on links for a given host. A link the app opens comes back as a DeepLink
 * on the right of an Either, and account recovery comes back as a SignInDeepLink on the left. A
 * link it won't act on gives null.
 */
package com.welnemex.android.deeplink

import arrow.core.left
import arrow.core.right
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParseDeepLinkTest {

    private val user = "0f8fad5b-d9cb-469f-a165-70867728950e"
    private val account = "7c9e6679-7425-40de-944b-e07fc1f90ae7"
    private val host = "app.welnemex.example"

    @Test
    fun appLinkFormsBecomeTheirDeepLinks() {
        // A 40-character transaction id is accepted here while "123" is refused below, so that
        // path segment is checked rather than passed through.
        val transaction = "a".repeat(40)
        assertEquals(DeepLink.Dashboard(null).right(), parseDeepLink("https://$host/app/launch", host))
        assertEquals(
            DeepLink.Transaction(user, account, transaction).right(),
            parseDeepLink("https://$host/users/$user/accounts/$account/transactions/$transaction?x=1", host)
        )
        assertEquals(
            DeepLink.StartTransfer(user, account).right(),
            parseDeepLink("https://$host/users/$user/accounts/$account/transfer", host)
        )
        assertEquals(DeepLink.Payments(user).right(), parseDeepLink("https://$host/users/$user/bill-pay", host))
        // This call omits the host argument and still matches.
        assertEquals(DeepLink.Documents(user, null).right(), parseDeepLink("https://$host/users/$user/documents"))
        assertEquals(
            SignInDeepLink.AccountRecoveryMagicLink(MagicLinkId("abcdefgh12345678")).left(),
            parseDeepLink("https://$host/forgot/abcdefgh12345678", host)
        )
        // the Zelle host opens Zelle whatever the path and the expected host
        assertEquals(DeepLink.Zelle(null).right(), parseDeepLink("https://zelle.pay-hub.example/any", host))
    }

    @Test
    fun foreignOrMalformedLinksAreRefused() {
        assertNull(parseDeepLink("https://other.example/users/$user/messages", host))
        // A bare path with no scheme and host is refused even though the path itself is valid.
        assertNull(parseDeepLink("/users/$user/messages", host))
        assertNull(parseDeepLink("https://$host/users/not-a-uuid/messages", host))
        // A trailing slash alone is enough to refuse the launch path.
        assertNull(parseDeepLink("https://$host/app/launch/", host))
        assertNull(parseDeepLink("https://$host/users/$user/accounts/$account/transactions/123", host))
        assertNull(parseDeepLink("mailto:someone@example.com"))
        // A string that is not a valid URL yields null rather than throwing.
        assertNull(parseDeepLink("https://$host/bad path{", host))
    }
}
