/*
 * Checks how a split deposit's status is shown, as an icon and a colour attribute. With 1 rejected
 * of 2 submitted checks it gets the warning icon and the rejected colour. With only submitted
 * checks it gets the clock icon and the secondary colour. With neither count it equals a submitted
 * deposit's display.
 */
package com.welnemex.android.ensenta

import com.welnemex.android.ensenta.history.common.presentation.toDisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepositStatusDisplayTest {

    @Test
    fun `a split deposit shows its rejected checks first, then its processing ones`() {
        // Icon and colour are compared as one pair, so a failure shows both values together.
        val rejected = DepositStatus.Split.toDisplayDepositStatus(numberOfRejectedItems = 1, numberOfSubmittedItems = 2)
        assertEquals(R.drawable.icon_circle_warning to R.attr.body_text_rejected_color, rejected.statusIcon to rejected.statusColorAttr)

        val processing = DepositStatus.Split.toDisplayDepositStatus(numberOfSubmittedItems = 2)
        assertEquals(R.drawable.icon_clock to R.attr.body_text_secondary_color, processing.statusIcon to processing.statusColorAttr)

        // Neither tally: plain processing, the same as a submitted deposit.
        assertEquals(DepositStatus.Submitted.toDisplayDepositStatus(), DepositStatus.Split.toDisplayDepositStatus())
    }
}
