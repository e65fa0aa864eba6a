package com.welnemex.grip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun generatedAndHandWrittenRClassesReadTheBuiltResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("Grip", res.getString(R.string.app_name))
        // the hand-written R keeps its ids, and they name the app's drawables
        val icon = com.welnemex.android.common.assets.R.drawable.graphic_calendar
        assertEquals(2131230878, icon)
        assertEquals("graphic_calendar", res.getResourceEntryName(icon))
        assertNotNull(res.getDrawable(icon, null))
    }
}
