package com.welnemex.android.common.ui.welnemex

import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.StringProvider

/**
 * What the host activity's toolbar shows for the current screen.
 */
sealed class ToolbarConfiguration(val icon: NavigationIcon) {

    class Standard @JvmOverloads constructor(
        val title: StringProvider,
        val subtitle: StringProvider? = null,
        @DimenRes val elevation: Int = R.dimen.toolbar_elevation,
        navigationIcon: NavigationIcon = NavigationIcon.UpArrow,
    ) : ToolbarConfiguration(navigationIcon)

    /**
     * A toolbar in plain black and white.
     */
    class BlackAndWhite(
        val title: StringProvider,
        val subtitle: String? = null,
        navigationIcon: NavigationIcon = NavigationIcon.UpArrow,
    ) : ToolbarConfiguration(navigationIcon)

    /**
     * A toolbar holding a search field, which starts with [startingQuery].
     */
    class Search(
        val hint: StringProvider,
        navigationIcon: NavigationIcon = NavigationIcon.UpArrow,
        val startingQuery: String = "",
    ) : ToolbarConfiguration(navigationIcon)

    /**
     * A toolbar holding a spinner of the choices in [choiceArrayResId].
     */
    class Spinner(
        @ArrayRes val choiceArrayResId: Int,
        @LayoutRes val itemLayoutResId: Int,
        @LayoutRes val dropdownItemLayoutResId: Int,
        val dropdownListName: String,
        navigationIcon: NavigationIcon = NavigationIcon.UpArrow,
        val initialSelectionPosition: Int = 0,
    ) : ToolbarConfiguration(navigationIcon)

    /**
     * A toolbar drawn over a hero image, opaque by [alpha] (0 to 255) as the content scrolls.
     */
    class AlphaToolbar(
        val title: StringProvider,
        val subtitle: String? = null,
        navigationIcon: NavigationIcon = NavigationIcon.Drawer,
        val alpha: Int = 0,
    ) : ToolbarConfiguration(navigationIcon)

    object HiddenToolbar : ToolbarConfiguration(NavigationIcon.UpArrow)
}
