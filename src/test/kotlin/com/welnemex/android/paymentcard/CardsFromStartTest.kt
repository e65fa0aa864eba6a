/*
 * Drives the app through its UI under Robolectric, from sign-in onward, against the bank that the
 * class rule starts. It checks both what the screens show and what the bank's card data hold
 * afterwards. One test opens the debit card's alerts and protections and then its merchant types.
 * The other starts the app from a travel notice link, creates a notice, and finds it in the list
 * and in the bank. openDebitCard is also used by CardLockFromStartTest.
 */
package com.welnemex.android.paymentcard

import android.content.Intent
import com.welnemex.android.aggtransfer.barTexts
import android.net.Uri
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import bankserver.text
import com.welnemex.android.payment.ALICE
import com.welnemex.android.payment.screen
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.environment.CurrentEnvironment
import com.welnemex.grip.idleUntil
import com.welnemex.grip.openMain
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.JsonObject
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card jobs (52 to 54) reached from the start: sign-in, then the dashboard, account details and links (the lock waits, see CardLockFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class CardsFromStartTest {

    /**
     * One bank serves every test in the class.
     */
    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun aCardsAlertsAndProtectionsShowTheMerchantRulesItHolds() {
        val main = signInFromStart().get()
        openDebitCard()
        // Alerts and protections is reached from the card's screen that openDebitCard leaves open.
        clickWhenShown(main.getString(R.string.alerts_and_protections))
        screen<CardAlertsAndProtectionsFragment>(main)
        clickWhenShown(main.getString(R.string.merchant_types))
        waitForTexts("Gas")
    }

    @Test
    fun aTravelNoticeLinkOpensANewNoticeThatTheBankKeepsAndLists() {
        signInFromStart()
        // The link is built from the environment's online domain and the signed-in user's id, then
        // started as a launcher VIEW intent.
        val link = "https://${CurrentEnvironment.welnemexOnlineDomain}/users/$ALICE/settings/travel-notices"
        val main = openMain(startFromLauncher(Intent(Intent.ACTION_VIEW, Uri.parse(link)))).get()
        val host = screen<TravelNoticesFragment>(main)
        var creation: Fragment? = null
        // Waits until the host's child fragment tagged Creation exists and has a view, and keeps
        // that fragment for the steps below.
        idleUntil { host.childFragmentManager.findFragmentByTag("Creation").also { creation = it }?.view != null }
        val view = checkNotNull(creation).requireView()
        // Selects the first checkbox whose label starts with the card name.
        view.views().filterIsInstance<CheckBox>().first { it.text.startsWith("Debit Card") }.performClick()
        view.findViewById<EditText>(R.id.destinationInputText).setText("Lisbon")
        // what the date selection dialog answers
        val today = LocalDate.now()
        (creation as TravelNoticeCreationFragment).onDatesSelected(today.plusDays(3).toDate(), today.plusDays(10).toDate())
        clickWhenShown(main.getString(R.string.submit))

        // the host's list screen replaces the creation screen
        val listed = { host.childFragmentManager.findFragmentByTag("List")?.view?.let(::shownTexts).orEmpty() }
        // Polls the List child fragment's texts until the new notice shows; before that, listed()
        // returns an empty list.
        idleUntil { "Lisbon" in listed() }
        assertTrue(listed().toString(), "Lisbon" in listed())
        assertTrue(barTexts(main).toString(), main.getString(R.string.travel_notices) in barTexts(main))
        // The notice is read from the bank's own data for the card.
        val notice = StandInBank.bank.cards.getValue("c-0001")["travelNotice"] as JsonObject
        // The start date is compared as ISO text; three days after today means that if today is
        // 2030-01-01, the stored startDate is 2030-01-04.
        assertEquals(listOf("Lisbon", today.plusDays(3).toString()), listOf(notice.text("comment"), notice.text("startDate")))
    }
}

/** The dashboard's checking account, once its details are read, then its card management and its debit card. */
internal fun openDebitCard() {
    clickWhenShown("Everyday Checking")
    // Waits for the balance, so the account details have loaded before Card management is clicked;
    // the dollar sign is escaped so that it is not read as a template.
    idleUntil { "\$2,500.00" in shownTexts() }
    clickWhenShown("Card management")
    clickWhenShown("Debit Card")
}
