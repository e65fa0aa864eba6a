package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Implementation of the Material Design Filled TextField
 *
 * - Used to house the set of possible text-field customizations in a single composable
 *
 * @param value: The text to display in the text field.
 * @param onValueChange: Lambda that should set the value of the text field to the provided it.
 * @param modifier: A [Modifier] that adds additional decoration or behavior to the text field.
 * @param enabled: Controls the enabled state of the text field. When false...
 *      - The text field will neither handle input events nor draw as enabled
 * @param readOnly: Whether the text field should be read-only.
 *      - When true the text cannot be modified however a user can focus it and copy text to the clipboard.
 * @param fontSize: Font size of the input text. It overrides the font size of [textStyle].
 * @param textStyle: Style configuration for text content that's displayed in the editor.
 * @param label: Optional label to be displayed inside the text field container.
 *      - To create a label with custom text style, use [BaseWelnemexFilledTextField]
 * @param placeholder: Optional placeholder to be displayed when the text field is focused and the input text is empty.
 *      - To create a placeholder with custom text style, use [BaseWelnemexFilledTextField]
 * @param leadingIcon: Optional leading icon [Painter], drawn at 24dp
 * @param trailingIcon: Optional trailing icon [Painter], drawn at 24dp
 * @param isError: Indicates if the text field's current value is in error. If set to true,
 *      - the label, bottom indicator and icons will be displayed in error color
 *      - [errorMessage] is shown below the text field instead of [helperMessage]
 * @param helperMessage: Optional message to be displayed below the text field container in the secondary text color.
 *      - This message is only shown when [isError] is false
 * @param errorMessage: Optional message to be displayed below the text field container in the alert text color.
 *      - This message is only shown when [isError] is true
 * @param visualTransformation: Transforms the visual representation of the input.
 *      - Typically required for total visual manipulation of inputs, such as changing characters or symbols
 *      - For prefixes, it is recommended to use [prefix] instead
 * @param prefix: Text to be displayed before user input begins. Required for proper prefix formatting such as "https://"
 *      - When set, it replaces [visualTransformation]
 * @param keyboardOptions: Software keyboard options that contain configuration such as [KeyboardType]
 *      and [ImeAction].
 * @param keyboardActions: When the input service emits an IME action, the corresponding callback
 *      is called.
 * @param singleLine: When set to true, this text field becomes a single horizontally scrolling
 *      text field instead of wrapping onto multiple lines.
 * @param maxLines: The maximum height in terms of maximum number of visible lines.
 *      This parameter is ignored when [singleLine] is true.
 * @param interactionSource: the [MutableInteractionSource] representing the stream of
 *      [Interaction]s for this text field. You can create and pass in your own remembered
 *      instance to observe [Interaction]s and customize the appearance / behavior of this text
 *      field in different states.
 */
@Composable
fun WelnemexFilledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontSize: TextUnit = WelnemexMobileTheme.fontSizes.large16Sp,
    textStyle: TextStyle = TextStyle(),
    label: String? = null,
    placeholder: String? = null,
    helperMessage: String? = null,
    errorMessage: String? = null,
    isError: Boolean = false,
    prefix: String? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // When prefix is non-null, its transformation replaces visualTransformation entirely, so the
    // two cannot be combined through this wrapper. A caller needing both should use
    // BaseWelnemexFilledTextField with a combined transformation.
    BaseWelnemexFilledTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        fontSize = fontSize,
        textStyle = textStyle,
        label = label?.let { { Text(text = label) } },
        placeholder = placeholder?.let { { Text(text = it) } },
        leadingIcon = leadingIcon?.let {
            {
                // A null contentDescription means accessibility services do not announce this
                // icon. The 24dp size is fixed here, so a painter of any intrinsic size is scaled
                // to 24dp.
                Icon(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        trailingIcon = trailingIcon?.let {
            {
                // Same as the leading icon: not announced by accessibility services and always
                // drawn at 24dp.
                Icon(
                    painter = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        helperMessage = helperMessage,
        errorMessage = errorMessage,
        isError = isError,
        visualTransformation = prefix?.let { standardPrefixTransformation(it) } ?: visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource
    )
}

/**
 * Implementation of the Material Design Filled TextField.
 *
 * For use when advanced customization of the text field content is desired. Otherwise, use the
 * custom [WelnemexFilledTextField] composable.
 *
 * [WelnemexFilledTextField] has default font styling. If an override font style is to be supplied, [fontSize]
 * should be used instead of textStyle.fontSize.
 *
 * @param value: The text to display in the text field.
 * @param onValueChange: Lambda that should set the value of the text field to the provided it.
 * @param modifier: A [Modifier] that adds additional decoration or behavior to the text field.
 * @param enabled: Controls the enabled state of the text field. When false...
 *      - The text field will neither handle input events nor draw as enabled
 * @param readOnly: Whether the text field should be read-only.
 *      - When true the text cannot be modified however a user can focus it and copy text to the clipboard.
 * @param fontSize: Font size of the input text. It overrides the font size of [textStyle].
 * @param textStyle: Style configuration for text content that's displayed in the editor.
 * @param label: Optional label to be displayed inside the text field container.
 *      -The custom text style should be used directly wrapped inside the [Text].
 * @param placeholder: Optional placeholder to be displayed when the text field is focused and the input text is empty.
 *      -The custom text style should be used directly wrapped inside the [Text].
 * @param leadingIcon: Optional leading icon composable
 * @param trailingIcon: Optional trailing icon composable
 * @param isError: Indicates if the text field's current value is in error. If set to true,
 *      - the label, bottom indicator and icons will be displayed in error color
 *      - [errorMessage] is shown below the text field instead of [helperMessage]
 * @param helperMessage: Optional message to be displayed below the text field container in the secondary text color.
 *      - This message is only shown when [isError] is false
 * @param errorMessage: Optional message to be displayed below the text field container in the alert text color.
 *      - This message is only shown when [isError] is true
 * @param visualTransformation: Transforms the visual representation of the input.
 *      - Typically required for total visual manipulation of inputs, such as changing characters or symbols
 *      - For prefixes, use [standardPrefixTransformation] method to create a proper prefix-formatting wrapper and pass it into this parameter
 * @param keyboardOptions: Software keyboard options that contain configuration such as [KeyboardType]
 *      and [ImeAction].
 * @param keyboardActions: When the input service emits an IME action, the corresponding callback
 *      is called.
 * @param singleLine: When set to true, this text field becomes a single horizontally scrolling
 *      text field instead of wrapping onto multiple lines.
 * @param maxLines: The maximum height in terms of maximum number of visible lines.
 *      This parameter is ignored when [singleLine] is true.
 * @param interactionSource: the [MutableInteractionSource] representing the stream of
 *      [Interaction]s for this text field. You can create and pass in your own remembered
 *      instance to observe [Interaction]s and customize the appearance / behavior of this text
 *      field in different states.
 */
@Composable
fun BaseWelnemexFilledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontSize: TextUnit = WelnemexMobileTheme.fontSizes.large16Sp,
    textStyle: TextStyle = TextStyle(),
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    helperMessage: String? = null,
    errorMessage: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The caller's modifier is applied to this Column only and the TextField fills its width, so a
    // modifier such as fillMaxWidth in the previews sizes both the container and the field.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection colors follow the error state, so the handle and highlight turn to the alert
        // color together with the indicator and label.
        val selectionColor = if (isError.not()) {
            WelnemexMobileTheme.colors.bodyTextThemeColor
        } else {
            WelnemexMobileTheme.colors.bodyTextAlertColor
        }

        // The handle uses the full color, while the highlight behind selected text uses the same
        // color at 40% alpha so the selected characters stay readable.
        val customTextSelectionColors = TextSelectionColors(
            handleColor = selectionColor,
            backgroundColor = selectionColor.copy(alpha = 0.4f)
        )

        // These selection colors apply only to the TextField and message inside this provider.
        // They override any LocalTextSelectionColors set higher in the tree.
        CompositionLocalProvider(
            LocalTextSelectionColors provides customTextSelectionColors
        ) {
            // fontSize always replaces textStyle.fontSize. Because fontSize has a non-null
            // default, a font size set only inside textStyle never takes effect.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle.copy(fontSize = fontSize),
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.getWelnemexFilledTextFieldColors()
            )

            // Exactly one message slot is considered. With isError true and errorMessage null,
            // nothing is shown below the field; helperMessage is not used as a fallback.
            if (isError) {
                if (errorMessage != null) {
                    // requiredHeight keeps the row at 16dp even if the parent offers less or more
                    // height. That fits one line of 12sp text, so a longer message that wraps gets
                    // no extra room. The 16dp side padding lines the message up with the field's
                    // inner text.
                    Box(
                        modifier = Modifier
                            .requiredHeight(16.dp)
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = errorMessage,
                            color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                            fontSize = WelnemexMobileTheme.fontSizes.small12Sp
                        )
                    }
                }
            } else {
                // The helper text appears only while isError is false, so switching into error
                // hides it even when errorMessage is null.
                if (helperMessage != null) {
                    Box(
                        modifier = Modifier
                            .requiredHeight(16.dp)
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = helperMessage,
                            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                            fontSize = WelnemexMobileTheme.fontSizes.small12Sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Error colors take precedence over the focused and unfocused colors whenever isError is true. The
 * disabled icon and placeholder colors equal their enabled counterparts, so icons do not dim when
 * the field is disabled; only the text and indicator change. The cursor switches to the alert
 * color in error, in line with the selection colors in BaseWelnemexFilledTextField.
 */
@Composable
fun TextFieldDefaults.getWelnemexFilledTextFieldColors(): TextFieldColors =
    textFieldColors(
        textColor = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        disabledTextColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        backgroundColor = WelnemexMobileTheme.colors.secondaryContentBackgroundColor,
        cursorColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
        errorCursorColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
        focusedIndicatorColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
        unfocusedIndicatorColor = WelnemexMobileTheme.colors.dividerAlternativeColor,
        disabledIndicatorColor = WelnemexMobileTheme.colors.dividerDefaultColor,
        errorIndicatorColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
        leadingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        disabledLeadingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        errorLeadingIconColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
        trailingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        disabledTrailingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        errorTrailingIconColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
        focusedLabelColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
        unfocusedLabelColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        disabledLabelColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        errorLabelColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
        placeholderColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        disabledPlaceholderColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor
    )

/** Default preview of [WelnemexFilledTextField] **/
@Preview
@Composable
private fun WelnemexFilledTextFieldDefaultPreview() {
    // Previews must be wrapped in WelnemexMobileTheme because every color and font size above is read
    // from it.
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            // The state is remembered so typing in interactive preview updates value through
            // onValueChange; without it each recomposition would reset the text.
            var text =
                remember { mutableStateOf("Hello, This is sample Welnemex Filled Text Field") }
            WelnemexFilledTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Default",
                helperMessage = "Support text"
            )
        }
    }
}

/** Empty and error preview of [WelnemexFilledTextField] **/
@Preview
@Composable
private fun WelnemexFilledTextFieldErrorPreview() {
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            // Empty text with isError true shows the label in the alert color and the errorMessage
            // below, with no helper text.
            var text = remember { mutableStateOf("") }
            WelnemexFilledTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Error",
                errorMessage = "Support text",
                isError = true
            )
        }
    }
}

/** Disabled preview of [WelnemexFilledTextField] **/
@Preview
@Composable
private fun WelnemexFilledTextFieldDisabledPreview() {
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            // This longer text shows how a disabled field looks with content that overflows the
            // width, using the disabled text and indicator colors.
            var text =
                remember { mutableStateOf("This is some long text that requires scrolling") }
            WelnemexFilledTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Non Editable",
                helperMessage = "Support text",
                enabled = false
            )
        }
    }
}

/** Customization preview of [WelnemexFilledTextField] **/
@Preview
@Composable
private fun WelnemexFilledTextFieldWithIconsPreview() {
    WelnemexMobileTheme {
        Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
            // Both icons are passed as painters, so the wrapper draws them at 24dp with no content
            // description.
            var text = remember { mutableStateOf("222 222") }
            WelnemexFilledTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Routing Number",
                helperMessage = "Support text",
                leadingIcon = painterResource(R.drawable.ic_arrow_downward_24),
                trailingIcon = painterResource(R.drawable.ic_arrow_upward_24)
            )
        }
    }
}
