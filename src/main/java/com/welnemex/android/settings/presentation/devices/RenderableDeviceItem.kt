/*
 * Describes one device row for rendering. It maps the device icon type to a drawable, decides
 * whether an info icon appears from the registration's device details, and derives three
 * visibility flags from the removal state.
 */
package com.welnemex.android.settings.presentation.devices

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.shared.DeviceInfo

/**
 * iconType and deviceRegistration are private, but as constructor properties they still take part
 * in equals, hashCode and copy.
 */
data class RenderableDeviceItem(
  val deviceName: String,
  val secondaryText: StringProvider,
  private val iconType: DeviceInfo.IconType,
  val deviceId: DeviceId,
  private val deviceRegistration: DeviceRegistration,
  val removeDeviceActionState: RemoveDeviceActionState
) {

  /**
   * UNKNOWN yields null, so icon is a nullable drawable id and the row may have no icon.
   */
  val icon =
    when (iconType) {
      DeviceInfo.IconType.DESKTOP -> R.drawable.legacy_icon_device_desktop
      DeviceInfo.IconType.TABLET -> R.drawable.legacy_icon_device_tablet
      DeviceInfo.IconType.PHONE -> R.drawable.legacy_icon_device_phone
      DeviceInfo.IconType.UNKNOWN -> null
    }

  /**
   * True when at least one of os, osVersion, appVersion or model is non-null. An empty string
   * still counts, so a registration with only appVersion set shows the icon.
   */
  val showInfoIcon: Boolean =
    listOfNotNull(
        deviceRegistration.deviceInfo.os,
        deviceRegistration.deviceInfo.osVersion,
        deviceRegistration.deviceInfo.appVersion,
        deviceRegistration.deviceInfo.model
      )
      .any()

  val deviceRegistrationId: DeviceRegistrationId = deviceRegistration.deviceRegistrationId

  /**
   * The remove action is visible in SHOW_ACTION and stays visible next to the error in SHOW_ERROR.
   * It is hidden while progress shows.
   */
  val isShowingRemove: Boolean =
    when (removeDeviceActionState) {
      RemoveDeviceActionState.SHOW_NOTHING -> false
      RemoveDeviceActionState.SHOW_PROGRESS -> false
      RemoveDeviceActionState.SHOW_ACTION -> true
      RemoveDeviceActionState.SHOW_ERROR -> true
    }

  val isShowingProgress: Boolean =
    when (removeDeviceActionState) {
      RemoveDeviceActionState.SHOW_NOTHING -> false
      RemoveDeviceActionState.SHOW_PROGRESS -> true
      RemoveDeviceActionState.SHOW_ACTION -> false
      RemoveDeviceActionState.SHOW_ERROR -> false
    }

  /**
   * Only SHOW_ERROR sets this, so the error and remove flags are both true in that state.
   */
  val isShowingError: Boolean =
    when (removeDeviceActionState) {
      RemoveDeviceActionState.SHOW_NOTHING -> false
      RemoveDeviceActionState.SHOW_PROGRESS -> false
      RemoveDeviceActionState.SHOW_ACTION -> false
      RemoveDeviceActionState.SHOW_ERROR -> true
    }
}
