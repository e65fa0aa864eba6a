/*
 * Supplies the Compose-side values for the default institution theme: each builder method reads
 * app resources through the Compose resource helpers and packs them into one of the shared theme
 * value types. Nothing is cached between calls, so every call reads the resources again against
 * the current configuration and returns a new object. The theme registry pairs this builder with
 * an XML style resource and the name "default", and that registry entry is what stored theme names
 * resolve to.
 */
package com.welnemex.grip.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionColorModes
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionColors
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionDimensions
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionImages
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionStrings
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionVisibilities
import com.welnemex.android.common.ui.welnemex.theme.ComposeWelnemexMobileInstitutionThemeBuilder
import com.welnemex.android.common.ui.toColorModeAttribute
import com.welnemex.android.common.ui.toVisibilityAttribute
import com.welnemex.grip.R

object Default : ComposeWelnemexMobileInstitutionThemeBuilder {

    /**
     * Seven text values read through stringResource, which resolves against the composition's
     * current locale, so a locale-specific values folder can override any of them. The map key and
     * the EULA URL come back as plain strings; nothing here checks or parses them. These string
     * ids use a different name suffix from the _default one used for the colors and dimensions.
     * Look them up by their exact names when editing the resource files.
     */
    @Composable override fun strings(): WelnemexMobileInstitutionStrings = WelnemexMobileInstitutionStrings(
        appName = stringResource(id = R.string.app_name_comenity),
        institutionName = stringResource(id = R.string.institution_name_comenity),
        usernameInputFieldHint = stringResource(id = R.string.username_input_field_hint_comenity),
        eulaConfirmationLabel = stringResource(id = R.string.eula_confirmation_label_comenity),
        eulaConfirmationLinkText = stringResource(id = R.string.eula_confirmation_link_text_comenity),
        eulaConfirmationUrl = stringResource(id = R.string.eula_confirmation_url_comenity),
        googleMapsApiKey = stringResource(id = R.string.google_maps_api_key_comenity),
    )

    /**
     * Five images, each loaded with painterResource, which accepts both vector and bitmap
     * drawables and returns a Painter usable by Image or Icon. The first three ids end in _default
     * like the colors. The notification icon and app icon ids share the differing suffix of the
     * string resources.
     */
    @Composable override fun images(): WelnemexMobileInstitutionImages = WelnemexMobileInstitutionImages(
        fiBackground = painterResource(id = R.drawable.fi_background_default),
        fiLogo = painterResource(id = R.drawable.fi_logo_default),
        fiMenuLogo = painterResource(id = R.drawable.fi_menu_logo_default),
        fiNotificationIcon = painterResource(id = R.drawable.icon_notification_comenity),
        fiIcon = painterResource(id = R.drawable.fi_icon_comenity),
    )

    /**
     * Maps each color slot one to one to a color resource whose name is the slot name in snake
     * case plus _default, for example toolbarTitleColor to toolbar_title_color_default. The hero
     * gradient slots differ in form: heroGradientColor2 reads hero_gradient_colors_2_default, with
     * a plural "colors" and the index as its own segment. Arguments are passed by name, so their
     * order needn't match the constructor. Ids come from the generated R class, so a missing or
     * renamed resource breaks the build rather than failing at runtime. colorResource resolves
     * against the current configuration, so qualified resource folders can supply alternative
     * values.
     */
    @Composable override fun colors(): WelnemexMobileInstitutionColors = WelnemexMobileInstitutionColors(
        accountCardPrimaryAccentColor =
            colorResource(id = R.color.account_card_primary_accent_color_default),
        accountCardPrimaryBackgroundColor =
            colorResource(id = R.color.account_card_primary_background_color_default),
        accountCardPrimaryTextColor =
            colorResource(id = R.color.account_card_primary_text_color_default),
        accountCardSecondaryAccentColor =
            colorResource(id = R.color.account_card_secondary_accent_color_default),
        accountCardSecondaryBackgroundColor =
            colorResource(id = R.color.account_card_secondary_background_color_default),
        accountCardSecondaryTextColor =
            colorResource(id = R.color.account_card_secondary_text_color_default),
        actionCardAccentColor =
            colorResource(id = R.color.action_card_accent_color_default),
        actionCardBackgroundColor =
            colorResource(id = R.color.action_card_background_color_default),
        actionCardTextColor =
            colorResource(id = R.color.action_card_text_color_default),
        androidGestureBarColor =
            colorResource(id = R.color.android_gesture_bar_color_default),
        bodyTextAlertColor =
            colorResource(id = R.color.body_text_alert_color_default),
        bodyTextCompletedColor =
            colorResource(id = R.color.body_text_completed_color_default),
        bodyTextDepositColor =
            colorResource(id = R.color.body_text_deposit_color_default),
        bodyTextHighlightColor =
            colorResource(id = R.color.body_text_highlight_color_default),
        bodyTextPrimaryColor =
            colorResource(id = R.color.body_text_primary_color_default),
        bodyTextRejectedColor =
            colorResource(id = R.color.body_text_rejected_color_default),
        bodyTextSecondaryColor =
            colorResource(id = R.color.body_text_secondary_color_default),
        bodyTextThemeColor =
            colorResource(id = R.color.body_text_theme_color_default),
        cardTitleTextColor =
            colorResource(id = R.color.card_title_text_color_default),
        dashboardPageBackgroundColor =
            colorResource(id = R.color.dashboard_page_background_color_default),
        defaultButtonBorderColor =
            colorResource(id = R.color.default_button_border_color_default),
        defaultButtonBorderDisabledColor =
            colorResource(id = R.color.default_button_border_disabled_color_default),
        defaultButtonBorderFocusedColor =
            colorResource(id = R.color.default_button_border_focused_color_default),
        defaultButtonBorderPressedColor =
            colorResource(id = R.color.default_button_border_pressed_color_default),
        defaultButtonColor =
            colorResource(id = R.color.default_button_color_default),
        defaultButtonDisabledColor =
            colorResource(id = R.color.default_button_disabled_color_default),
        defaultButtonFocusedColor =
            colorResource(id = R.color.default_button_focused_color_default),
        defaultButtonPressedColor =
            colorResource(id = R.color.default_button_pressed_color_default),
        defaultButtonTextColor =
            colorResource(id = R.color.default_button_text_color_default),
        defaultButtonTextDisabledColor =
            colorResource(id = R.color.default_button_text_disabled_color_default),
        defaultButtonTextFocusedColor =
            colorResource(id = R.color.default_button_text_focused_color_default),
        defaultButtonTextPressedColor =
            colorResource(id = R.color.default_button_text_pressed_color_default),
        dividerAlternativeColor =
            colorResource(id = R.color.divider_alternative_color_default),
        dividerDefaultColor =
            colorResource(id = R.color.divider_default_color_default),
        errorBackgroundColor =
            colorResource(id = R.color.error_background_color_default),
        errorTextColor =
            colorResource(id = R.color.error_text_color_default),
        footerBackgroundColor =
            colorResource(id = R.color.footer_background_color_default),
        footerLinkTextColor =
            colorResource(id = R.color.footer_link_text_color_default),
        footerTextColor =
            colorResource(id = R.color.footer_text_color_default),
        heroEmptyCardColor =
            colorResource(id = R.color.hero_empty_card_color_default),
        heroTextColor =
            colorResource(id = R.color.hero_text_color_default),
        indicatorBackgroundColor =
            colorResource(id = R.color.indicator_background_color_default),
        indicatorTextColor =
            colorResource(id = R.color.indicator_text_color_default),
        inlineIconBackgroundColor =
            colorResource(id = R.color.inline_icon_background_color_default),
        inlineIconColor =
            colorResource(id = R.color.inline_icon_color_default),
        linkButtonFocusedColor =
            colorResource(id = R.color.link_button_focused_color_default),
        linkButtonPressedColor =
            colorResource(id = R.color.link_button_pressed_color_default),
        linkButtonTextColor =
            colorResource(id = R.color.link_button_text_color_default),
        linkButtonTextDisabledColor =
            colorResource(id = R.color.link_button_text_disabled_color_default),
        linkButtonTextFocusedColor =
            colorResource(id = R.color.link_button_text_focused_color_default),
        linkButtonTextPressedColor =
            colorResource(id = R.color.link_button_text_pressed_color_default),
        menuBackgroundColor =
            colorResource(id = R.color.menu_background_color_default),
        menuDividerColor =
            colorResource(id = R.color.menu_divider_color_default),
        menuIconBackgroundColor =
            colorResource(id = R.color.menu_icon_background_color_default),
        menuIconBackgroundDisabledColor =
            colorResource(id = R.color.menu_icon_background_disabled_color_default),
        menuIconBackgroundPressedColor =
            colorResource(id = R.color.menu_icon_background_pressed_color_default),
        menuIconBackgroundSelectedColor =
            colorResource(id = R.color.menu_icon_background_selected_color_default),
        menuIconColor =
            colorResource(id = R.color.menu_icon_color_default),
        menuIconDisabledColor =
            colorResource(id = R.color.menu_icon_disabled_color_default),
        menuIconPressedColor =
            colorResource(id = R.color.menu_icon_pressed_color_default),
        menuIconSelectedColor =
            colorResource(id = R.color.menu_icon_selected_color_default),
        menuItemColor =
            colorResource(id = R.color.menu_item_color_default),
        menuItemDisabledColor =
            colorResource(id = R.color.menu_item_disabled_color_default),
        menuItemPressedColor =
            colorResource(id = R.color.menu_item_pressed_color_default),
        menuItemSelectedAccentColor =
            colorResource(id = R.color.menu_item_selected_accent_color_default),
        menuItemSelectedColor =
            colorResource(id = R.color.menu_item_selected_color_default),
        menuTextColor =
            colorResource(id = R.color.menu_text_color_default),
        menuTextDisabledColor =
            colorResource(id = R.color.menu_text_disabled_color_default),
        menuTextPressedColor =
            colorResource(id = R.color.menu_text_pressed_color_default),
        menuTextSelectedColor =
            colorResource(id = R.color.menu_text_selected_color_default),
        navigationBarButtonColor =
            colorResource(id = R.color.navigation_bar_button_color_default),
        navigationBarColor =
            colorResource(id = R.color.navigation_bar_color_default),
        navigationBarTitleColor =
            colorResource(id = R.color.navigation_bar_title_color_default),
        pinDotColor =
            colorResource(id = R.color.pin_dot_color_default),
        primaryButtonColor =
            colorResource(id = R.color.primary_button_color_default),
        primaryButtonDisabledColor =
            colorResource(id = R.color.primary_button_disabled_color_default),
        primaryButtonFocusedColor =
            colorResource(id = R.color.primary_button_focused_color_default),
        primaryButtonPressedColor =
            colorResource(id = R.color.primary_button_pressed_color_default),
        primaryButtonTextColor =
            colorResource(id = R.color.primary_button_text_color_default),
        primaryButtonTextDisabledColor =
            colorResource(id = R.color.primary_button_text_disabled_color_default),
        primaryButtonTextFocusedColor =
            colorResource(id = R.color.primary_button_text_focused_color_default),
        primaryButtonTextPressedColor =
            colorResource(id = R.color.primary_button_text_pressed_color_default),
        primaryContentBackgroundColor =
            colorResource(id = R.color.primary_content_background_color_default),
        primaryThemeBackgroundColor =
            colorResource(id = R.color.primary_theme_background_color_default),
        primaryThemeTextColor =
            colorResource(id = R.color.primary_theme_text_color_default),
        secondaryContentBackgroundColor =
            colorResource(id = R.color.secondary_content_background_color_default),
        secondaryPageBackgroundColor =
            colorResource(id = R.color.secondary_page_background_color_default),
        secondaryThemeBackgroundColor =
            colorResource(id = R.color.secondary_theme_background_color_default),
        secondaryThemeTextColor =
            colorResource(id = R.color.secondary_theme_text_color_default),
        statusBarActionModeColor =
            colorResource(id = R.color.status_bar_action_mode_color_default),
        statusBarColor =
            colorResource(id = R.color.status_bar_color_default),
        toastBackgroundColor =
            colorResource(id = R.color.toast_background_color_default),
        toastTextColor =
            colorResource(id = R.color.toast_text_color_default),
        toggleSwitchActiveColor =
            colorResource(id = R.color.toggle_switch_active_color_default),
        toolbarActionModeButtonColor =
            colorResource(id = R.color.toolbar_action_mode_button_color_default),
        toolbarActionModeColor =
            colorResource(id = R.color.toolbar_action_mode_color_default),
        toolbarActionModeTitleColor =
            colorResource(id = R.color.toolbar_action_mode_title_color_default),
        toolbarButtonColor =
            colorResource(id = R.color.toolbar_button_color_default),
        toolbarColor =
            colorResource(id = R.color.toolbar_color_default),
        toolbarTitleColor =
            colorResource(id = R.color.toolbar_title_color_default),
        heroGradientColor1 =
            colorResource(id = R.color.hero_gradient_colors_1_default),
        heroGradientColor2 =
            colorResource(id = R.color.hero_gradient_colors_2_default),
        heroGradientColor3 =
            colorResource(id = R.color.hero_gradient_colors_3_default),
    )

    /**
     * Color modes are kept as string resources and turned into typed values by
     * toColorModeAttribute, so each of the five modes can be changed in XML without touching this
     * code. The conversion runs on every call. What an unrecognized string produces is decided by
     * that helper, so the resource values must stay within what it accepts.
     */
    @Composable override fun colorModes(): WelnemexMobileInstitutionColorModes = WelnemexMobileInstitutionColorModes(
        androidGestureBarMode = toColorModeAttribute(
            stringResource(id = R.string.android_gesture_bar_mode_default)
        ),
        heroStatusBarMode = toColorModeAttribute(
            stringResource(id = R.string.hero_status_bar_mode_default)
        ),
        statusBarActionMode = toColorModeAttribute(
            stringResource(id = R.string.status_bar_action_mode_default)
        ),
        statusBarMode = toColorModeAttribute(
            stringResource(id = R.string.status_bar_mode_default)
        ),
        statusBarPrimaryBackgroundMode = toColorModeAttribute(
            stringResource(id = R.string.status_bar_primary_background_mode_default)
        ),
    )

    /**
     * Same string-to-typed pattern as the color modes, here through toVisibilityAttribute and with
     * a single entry. The dashboardNavigationBarLogo setting is read from a string resource, not
     * from a bool resource.
     */
    @Composable override fun visibilities(): WelnemexMobileInstitutionVisibilities = WelnemexMobileInstitutionVisibilities(
        dashboardNavigationBarLogo = toVisibilityAttribute(
            stringResource(id = R.string.dashboard_navigation_bar_logo_default)
        ),
    )

    /**
     * dimensionResource returns Dp values already converted from the dimen resources, so the three
     * values can be used directly wherever Compose takes a Dp. They follow the same _default
     * naming as the colors, e.g. buttonCornerRadius from button_corner_radius_default.
     */
    @Composable override fun dimensions(): WelnemexMobileInstitutionDimensions = WelnemexMobileInstitutionDimensions(
        buttonCornerRadius = dimensionResource(id = R.dimen.button_corner_radius_default),
        cardCornerRadius = dimensionResource(id = R.dimen.card_corner_radius_default),
        cardShadow = dimensionResource(id = R.dimen.card_shadow_default)
    )

}
