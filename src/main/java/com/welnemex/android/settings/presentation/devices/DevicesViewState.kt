/*
 * Builds the display state for a list of device registrations, holding loading, error, dialog and
 * pending-removal data alongside them. At construction it turns each registration into a
 * RenderableDeviceItem. Each item gets a title and icon from parsed device info, a secondary line
 * and a removal state looked up by registration id.
 */
package com.welnemex.android.settings.presentation.devices

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.shared.DeviceInfo
import com.welnemex.shared.TimePeriodUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class DevicesViewState(
  val deviceRegistrations: List<DeviceRegistration>,
  val isLoading: Boolean,
  val isError: Boolean,
  val infoDialog: InfoDialogState?,
  val currentDeviceId: DeviceId?,
  val pendingRemovalState: Map<DeviceRegistrationId, RemoveDeviceActionState>
) {

  /**
   * Computed once when the instance is created, so the last-seen texts reflect the clock at that
   * moment; copy() builds a new instance and recomputes them. Not a constructor property, so it
   * takes no part in equals.
   */
  val renderableItems: List<RenderableDeviceItem> =
    deviceRegistrations.map { createRenderableItem(it) }

  private fun createRenderableItem(deviceRegistration: DeviceRegistration): RenderableDeviceItem {
    val deviceInfo =
      DeviceInfo.fromApiData(
        deviceRegistration.deviceInfo.brand,
        deviceRegistration.deviceInfo.model,
        deviceRegistration.deviceInfo.os,
        deviceRegistration.deviceInfo.osVersion,
        deviceRegistration.deviceInfo.browser,
        deviceRegistration.deviceInfo.browserVersion
      )
    // The current device gets the fixed "this device" label. Any other device gets a relative
    // text: lastSeenAt is subtracted from the current UTC time and the resulting millisecond value
    // goes to getLastUpdatedText, for example 90000 for a device seen 90 seconds ago.
    val secondaryText =
      if (currentDeviceId == deviceRegistration.deviceId) {
        StringProvider.stringProviderForResource(R.string.this_device)
      } else {
        deviceRegistration.lastSeenAt.let { timestamp ->
          DateTime(DateTimeZone.UTC).minus(timestamp).let {
            asStringProvider(TimePeriodUtil.getLastUpdatedText(it.millis))
          }
        }
      }

    return RenderableDeviceItem(
      deviceName = deviceInfo.title,
      iconType = deviceInfo.icon,
      secondaryText = secondaryText,
      deviceId = deviceRegistration.deviceId,
      removeDeviceActionState =
        pendingRemovalState[deviceRegistration.deviceRegistrationId]
          ?: RemoveDeviceActionState.SHOW_NOTHING,
      deviceRegistration = deviceRegistration
    )
  }
}
