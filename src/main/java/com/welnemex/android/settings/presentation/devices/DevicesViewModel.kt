/*
 * Holds the state of a screen that lists registered devices in one live data value and changes it
 * in response to user actions. Loading starts as soon as the view model is created and runs again
 * on retry. Tapping a device opens an info dialog built from its model, OS and app version.
 * Removing a device first marks it as in progress, then deletes it on the IO dispatcher, and
 * either drops it from the list or marks that removal as failed.
 */
package com.welnemex.android.settings.presentation.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.usecase.DeleteDeviceUseCase
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicesViewModel(
  private val devicesViewStateUseCase: DevicesViewStateUseCase,
  private val deleteDeviceUseCase: DeleteDeviceUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {

  /**
   * Starts in the loading state with no devices, dialog or pending removals, so the screen shows
   * progress before the first result arrives.
   */
  val viewState =
    NonNullMutableLiveData(
      DevicesViewState(emptyList(), isLoading = true, isError = false, null, null, emptyMap())
    )
  val navigation = NavigationLiveEvent()

  init {
    getDevices()
  }

  fun onItemClicked(deviceId: DeviceId) {
    // `first` throws if no registration has this id, so the id must come from the list currently
    // shown.
    val device = viewState.value.deviceRegistrations.first { it.deviceId == deviceId }
    viewState.update {
      it.copy(infoDialog = InfoDialogState(device.toDeviceDetails()))
    }
  }

  fun onRetry() {
    getDevices()
  }

  fun onInfoDialogClicked() {
    dismissDialog()
  }

  fun onInfoDialogCancelled() {
    dismissDialog()
  }

  fun onDeviceRemoved(deviceRegistrationId: DeviceRegistrationId) {
    updatePendingRemovalState(deviceRegistrationId, RemoveDeviceActionState.SHOW_PROGRESS)

    // The registration is looked up before the coroutine starts, so it is still at hand to remove
    // from the state once the delete succeeds.
    val device = viewState.value.deviceRegistrations.first { it.deviceRegistrationId == deviceRegistrationId }
    viewModelScope.launch {
      when (withContext(dispatchers.io) { deleteDeviceUseCase.run(deviceRegistrationId) }) {
        is Either.Right -> viewState.update { it.removedDeviceUpdate(device) }
        is Either.Left -> updatePendingRemovalState(deviceRegistrationId, RemoveDeviceActionState.SHOW_ERROR)
      }
    }
  }

  private fun updatePendingRemovalState(deviceRegistrationId: DeviceRegistrationId, newActionState: RemoveDeviceActionState) {
    val previous = viewState.value.pendingRemovalState
    // Map `plus` replaces any earlier entry for the same id, so a retried removal goes from
    // SHOW_ERROR back to SHOW_PROGRESS.
    val updatedPendingRemovals = previous + mapOf(deviceRegistrationId to newActionState)
    viewState.update { it.pendingRemovalUpdate(updatedPendingRemovals) }
  }

  private fun getDevices() {
    // Only the loading flag changes here; the current list stays on screen until the result
    // replaces the whole state.
    viewState.update { it.copy(isLoading = true) }
    viewModelScope.launch {
      viewState.value = withContext(dispatchers.io) { devicesViewStateUseCase.run() }
    }
  }

  private fun dismissDialog() {
    viewState.update { it.dismissDialogUpdate() }
  }

  private fun DeviceRegistration.toDeviceDetails(): String {
    val deviceModel: String? = deviceInfo.model

    val deviceOS: String? = osInformation(deviceInfo.os, deviceInfo.osVersion)
    val appVersionInfo: String? = appVersion(deviceInfo.appVersion)

    // Null parts are left out. For example, model "Pixel", OS "Android", no OS version and app
    // version "2.1" give "Pixel\nAndroid\nApp version: 2.1".
    return listOfNotNull(deviceModel, deviceOS, appVersionInfo).joinToString("\n")
  }

  private fun osInformation(os: String?, osVersion: String?): String? {
    // Uses both parts joined by a space when both exist, otherwise whichever one is present, or
    // null when neither is.
    return if (os != null && osVersion != null) "$os $osVersion"
    else if (os != null) os
    else osVersion
  }

  private fun appVersion(appVersion: String?): String? {
    return appVersion?.let { version -> "App version: $version" }
  }

  class Factory(
    private val devicesViewState: DevicesViewStateUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    /**
     * Captures the dependencies once so the platform can build the view model on demand.
     */
    fun create(): ViewModelProvider.Factory =
      viewModelFactory { DevicesViewModel(devicesViewState, deleteDeviceUseCase, dispatchers) }
  }
}
