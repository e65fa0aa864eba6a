/*
 * Builds the settings list's recycler models from a SettingsListViewState. The data and
 * selectedItemType properties are delegated to RebuildProperty and start as null. createModels
 * turns each renderable item into a profile, toggle, plain row or header model, keeping the view
 * state's order. It ends the list with a footer when more than one user is signed in. A row is
 * marked selected when its type matches the dual-pane detail currently shown, and the click and
 * toggle lambdas are handed to the models unchanged.
 */
package com.welnemex.android.settings.view.settingslist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsListHeaderRowBinding
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewState
import com.welnemex.android.settings.view.SettingsDualPaneDetail

class SettingsListController(
    private val settingsItemClickListener: (SettingsListItemType) -> Unit,
    private val settingsToggleListener: (SettingsListItemType.ToggleableItem, Boolean) -> Unit,
) : RecyclerController() {

    /**
     * While null, createModels returns an empty list with no footer, because orEmpty covers the
     * missing items and the takeIf check fails.
     */
    var data: SettingsListViewState? by RebuildProperty(null)
    var selectedItemType: SettingsDualPaneDetail? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<out RecyclerHolder>> =
        buildList {
            // The footer is only shown when more than one user is signed in
            val footerDomainModel = SingleViewEpoxyModel(R.layout.row_settings_list_microcopy_footer)
                .id(FOOTER_DOMAIN)
                .takeIf { data?.hasMultipleSignedInUsers == true }

            // Rows and headers keep the order of itemsToShow.
            addAll(
                data?.itemsToShow?.map {
                    when (it) {
                        is RenderableSettingsListItem.Row -> createItemModel(it)
                        is RenderableSettingsListItem.Header -> createTextHeaderModel(it)
                    }
                }.orEmpty()
            )

            // The footer is built before the rows but added after them, so when present it is
            // always the last model.
            footerDomainModel?.also(::add)
        }

    /**
     * UserProfile gets the profile model, DarkMode gets a toggle, and every other type gets a
     * plain row. Row and toggle ids pair the type's string with a different domain constant.
     */
    private fun createItemModel(
        item: RenderableSettingsListItem.Row
    ): RecyclerModel<*> = when (item.settingsListItemType) {
        // The !! throws if the view state lists a UserProfile row but data or its user is null, so
        // a profile row needs a user.
        SettingsListItemType.UserProfile -> SettingsListUserProfileModel(
            user = data?.user!!,
            isSelected = isDetailType(item.settingsListItemType, selectedItemType),
            settingsItemClickListener = settingsItemClickListener,
        ).id(PROFILE_DOMAIN)

        is SettingsListItemType.ToggleableItem.DarkMode -> ToggleableSettingsListItemModel(
            settingsListItem = item,
            type = item.settingsListItemType as SettingsListItemType.ToggleableItem,
            isToggled = (item.settingsListItemType as SettingsListItemType.ToggleableItem.DarkMode).toggled,
            onToggleListener = settingsToggleListener
        ).id(item.settingsListItemType.toString(), TOGGLEABLE_ITEM_DOMAIN)

        else -> SettingsListItemModel(
            settingsListItem = item,
            isSelected = isDetailType(item.settingsListItemType, selectedItemType),
            settingsItemClickListener = settingsItemClickListener,
        ).id(item.settingsListItemType.toString(), LIST_ITEM_DOMAIN)
    }

    /**
     * The header's id is its title text, so two headers with the same title get the same id.
     */
    private fun createTextHeaderModel(
        headerItem: RenderableSettingsListItem.Header
    ): RecyclerModel<ViewBindingRecyclerHolder<SettingsListHeaderRowBinding>> = SettingsListHeaderModel(
        title = headerItem.title
    ).id(headerItem.title)

    /**
     * Only four row types can be highlighted. For example, a Security row with
     * SettingsDualPaneDetail.Security selected returns true. UserProfile matches either
     * CoreUserProfile or AggUserProfile, and any other type, or a null selection, returns false.
     */
    private fun isDetailType(
        settingsListItemType: SettingsListItemType,
        selectedItemType: SettingsDualPaneDetail?,
    ) = when (settingsListItemType) {
        SettingsListItemType.VersionInfo ->
            selectedItemType is SettingsDualPaneDetail.VersionInfo

        SettingsListItemType.Security ->
            selectedItemType is SettingsDualPaneDetail.Security

        SettingsListItemType.Notifications ->
            selectedItemType is SettingsDualPaneDetail.Notifications

        SettingsListItemType.UserProfile ->
            selectedItemType is SettingsDualPaneDetail.CoreUserProfile ||
                    selectedItemType is SettingsDualPaneDetail.AggUserProfile

        else -> false
    }

    /**
     * These strings go into the model ids, so renaming one changes the id of every model built
     * with it.
     */
    companion object {
        const val PROFILE_DOMAIN = "profile_domain"
        const val LIST_ITEM_DOMAIN = "list_item_domain"
        const val FOOTER_DOMAIN = "footer_domain"
        const val TOGGLEABLE_ITEM_DOMAIN = "toggleable_item_domain"
    }
}
