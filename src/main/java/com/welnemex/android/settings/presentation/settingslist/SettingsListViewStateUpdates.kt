package com.welnemex.android.settings.presentation.settingslist

/**
 * Takes the rows and user of a newly observed state; whether the profile section shows stays as
 * the screen set it.
 */
fun SettingsListViewState.updateViewStateFrom(newViewState: SettingsListViewState): SettingsListViewState =
    newViewState.copy(profileSectionVisible = profileSectionVisible)

fun SettingsListViewState.removeProfileUpdate(item: SettingsListItemType.RemoveProfile): SettingsListViewState =
    copy(switchUserSettingsState = item.switchUserSettingsState)
