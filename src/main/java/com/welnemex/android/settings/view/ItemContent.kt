package com.welnemex.android.settings.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.presentation.devices.RenderableDeviceItem

/**
 * Content of a device item in the LazyColumn: a device row followed by a divider line.
 * The click handlers are passed on to the device row.
 */
internal class ItemContent(
    private val items: List<RenderableDeviceItem>,
    private val onRowClicked: (DeviceId) -> Unit,
    private val onRemoveClicked: (DeviceRegistrationId) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must match the items list the LazyColumn was built from, or this throws or
        // shows the wrong device.
        val item = items[index]
        DeviceRow(item, onRowClicked, onRemoveClicked)
        // Drawn under every item, including the last. It starts 56dp in from the start edge and
        // runs to the end.
        Divider(
            modifier = Modifier.padding(start = 56.dp),
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            thickness = 1.dp,
        )
    }
}
