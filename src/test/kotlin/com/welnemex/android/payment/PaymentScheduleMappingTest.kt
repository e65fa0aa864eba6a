package com.welnemex.android.payment

import com.google.gson.JsonParseException
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.network.NetworkFuturePayment
import com.welnemex.android.payment.network.NetworkPayment
import com.welnemex.android.payment.network.NetworkPaymentSchedule
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.network.mappers.toNetwork
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The rules payments rest on when they cross the wire: wire names of frequencies, which end of a
 * recurring schedule wins, and what a single payment must carry.
 */
class PaymentScheduleMappingTest {

    @Test
    fun aRecurringScheduleKeepsItsDaysAndOccurrencesWinOverAnEndDate() {
        // This schedule gives both an occurrence count and an end date, along with two days of the
        // month and one future payment.
        val schedule = NetworkPaymentSchedule(
            frequency = "TwiceMonthly",
            startDate = "2027-01-05",
            occurrences = 6,
            expirationDate = "2027-12-31",
            daysOfMonth = listOf(5, 20),
            futurePayments = listOf(NetworkFuturePayment("f1", "Scheduled", "2027-01-20", null, "40.00")),
        ).toDomain() as PaymentSchedule.RecurringSchedule

        assertEquals(RecurringScheduleFrequency.TwiceMonthly(5, 20), schedule.frequency)
        // With 6 occurrences and an end date of 2027-12-31 both given, the expiration becomes
        // Occurrences(6) and the date is dropped.
        assertEquals(PaymentExpiration.Occurrences(6), schedule.expiration)
        assertEquals(LocalDate(2027, 1, 20), schedule.futurePayments.single().processDate)
        // Mapping back writes frequency, start date, occurrences 6 and days 5 and 20, with no end
        // date. The expected value passes no future payments.
        assertEquals(
            NetworkPaymentSchedule("TwiceMonthly", "2027-01-05", null, null, 6, null, listOf(5, 20)),
            schedule.toNetwork(),
        )
    }

    @Test
    fun wireNamesThatDifferFromTheClassNamesGoBothWays() {
        // Without occurrences or an end date, the recurring schedule never expires.
        val schedule = NetworkPaymentSchedule(frequency = "Every4Weeks", startDate = "2027-02-01").toDomain()

        assertEquals(RecurringScheduleFrequency.EveryFourWeeks, schedule.frequency)
        assertEquals(PaymentExpiration.Infinite, (schedule as PaymentSchedule.RecurringSchedule).expiration)
        // The wire name Every4Weeks maps to EveryFourWeeks and back to the same wire name.
        assertEquals("Every4Weeks", schedule.toNetwork().frequency)
    }

    @Test
    fun aSinglePaymentNeedsItsRushOptionAndUnknownFrequenciesAreRefused() {
        val once = NetworkPaymentSchedule(frequency = "Once", startDate = "2027-03-01", rushOption = "Overnight").toDomain()

        assertEquals(PaymentSchedule.SingleSchedule(LocalDate(2027, 3, 1), RushOption.OVERNIGHT), once)
        // A Once schedule without a rush option fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            NetworkPaymentSchedule(frequency = "Once", startDate = "2027-03-01").toDomain()
        }
        // An unknown frequency name such as Fortnightly fails with JsonParseException.
        assertThrows(JsonParseException::class.java) {
            NetworkPaymentSchedule(frequency = "Fortnightly", startDate = "2027-03-01").toDomain()
        }
    }

    @Test
    fun aPaymentFromTheServerReadsItsStatusAndOptionalFee() {
        val payment = NetworkPayment(
            id = "p1",
            payableFromAccountId = "a1",
            payeeId = "e1",
            amount = "25.50",
            processDate = "2027-03-01",
            estimatedArrival = "2027-03-04",
            schedule = NetworkPaymentSchedule(frequency = "Once", startDate = "2027-03-01", rushOption = "Standard"),
            status = "Canceled",
        ).toDomain()

        // The wire status Canceled maps to CANCELLED, and a payment sent without a fee has a null
        // fee.
        assertEquals(PaymentPartnerStatus.CANCELLED, payment.status)
        assertEquals(null, payment.fee)
        assertEquals(LocalDate(2027, 3, 4), payment.estimatedArrival)
    }
}
