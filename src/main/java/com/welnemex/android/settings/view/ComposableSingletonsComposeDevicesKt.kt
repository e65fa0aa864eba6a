/*
 * Holds fixed sample content for the devices screen: a filled device list, the progress view and
 * the error view, each stored as a composable lambda in a singleton object so the same instance is
 * reused on every access. The list sample passes DevicesList four registrations and a map that
 * gives each one a different RemoveDeviceActionState, so all four states appear in a single
 * render.
 */
package com.welnemex.android.settings.view

import androidx.compose.runtime.Composable
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.settings.presentation.devices.DevicesViewState
import com.welnemex.android.settings.presentation.devices.RemoveDeviceActionState

internal object `ComposableSingletons$ComposeDevicesKt` {
    val lambda_1: @Composable (() -> Unit) = @Composable {
      // Both callbacks are empty, so taps do nothing here. The entries differ in how many
      // DeviceInfo fields are set: five leading values on the first, only the second on the next,
      // none on the third, and the third and sixth on the last. This shows rows with long text,
      // partial text and no text. Every entry shares the same two timestamps, which differ by
      // 86,400,000.
      DevicesList(
        {},
        {},
        DevicesViewState(
          listOf(
            DeviceRegistration(
              DeviceRegistrationId("1"),
              InstitutionId("1"),
              DeviceId("1"),
              DeviceInfo(
                "Very long name of the device for testing",
                "Google",
                "Android",
                "Pre-sparkles",
                "2.something",
                null,
                null,
                null,
                null,
              ),
              1510864933810,
              1510951333810,
            ),
            DeviceRegistration(
              DeviceRegistrationId("2"),
              InstitutionId("2"),
              DeviceId("2"),
              DeviceInfo(null, "Very long name of the device for testing", null, null, null, null, null, null, null),
              1510864933810,
              1510951333810,
            ),
            DeviceRegistration(
              DeviceRegistrationId("3"),
              InstitutionId("3"),
              DeviceId("3"),
              DeviceInfo(null, null, null, null, null, null, null, null, null),
              1510864933810,
              1510951333810,
            ),
            DeviceRegistration(
              DeviceRegistrationId("4"),
              InstitutionId("4"),
              DeviceId("4"),
              DeviceInfo(null, null, "Mac", null, null, "Chrome", null, null, null),
              1510864933810,
              1510951333810,
            )
          ),
          false,
          false,
          null,
          null,
          mapOf(
            DeviceRegistrationId("1") to RemoveDeviceActionState.SHOW_ACTION,
            DeviceRegistrationId("2") to RemoveDeviceActionState.SHOW_ERROR,
            DeviceRegistrationId("3") to RemoveDeviceActionState.SHOW_PROGRESS,
            DeviceRegistrationId("4") to RemoveDeviceActionState.SHOW_NOTHING,
          ),
        )
      )
    }
    val lambda_2: @Composable (() -> Unit) = @Composable {
      DevicesProgress()
    }
    val lambda_3: @Composable (() -> Unit) = @Composable {
      // The error view gets an empty callback, so any action it triggers has no effect in this
      // sample.
      DevicesError({})
    }
}
