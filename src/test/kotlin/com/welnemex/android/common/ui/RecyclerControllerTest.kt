/*
 * Checks that assigning to a RebuildProperty makes a RecyclerController rebuild its models. The
 * adapter's item count follows the list once the main looper has run.
 */
package com.welnemex.android.common.ui

import android.os.Looper
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.welnemex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecyclerControllerTest {

    private class RowsController : RecyclerController() {
        /**
         * Each assignment triggers a rebuild, and createModels turns every row string into one
         * model that uses the string as its id.
         */
        var rows: List<String> by RebuildProperty(emptyList())

        override fun createModels(): List<RecyclerModel<*>> =
            rows.map { row -> SingleViewEpoxyModel(R.layout.spinner_item).id(row) }
    }

    @Test
    fun settingARebuildPropertyRebuildsTheRows() {
        val controller = RowsController()
        controller.rows = listOf("checking", "savings")
        // Idling the main looper lets any posted rebuild finish before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, controller.adapter.itemCount)

        controller.rows = listOf("checking")
        shadowOf(Looper.getMainLooper()).idle()
        // Removing a row shrinks the adapter too, so the models are rebuilt from the current list
        // and not added to the old ones.
        assertEquals(1, controller.adapter.itemCount)
    }
}
