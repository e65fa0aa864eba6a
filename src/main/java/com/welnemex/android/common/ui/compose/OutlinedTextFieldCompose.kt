package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Welnemex Mobile [OutlinedTextField]
 * @param value The input text to be shown in the text field.
 * @param onValueChange The callback that is triggered when the input text changes.
 * @param modifier The [Modifier] to be applied to this text field.
 * @param enabled controls the enabled state.
 * @param readOnly readOnly controls the read-only state.
 * @param fontSize The font size of the content inside the text field.
 * @param textStyle A style configuration for the text.
 * @param label A text to be shown as the label of this text field.
 * @param placeholder A text to be shown as a placeholder when there is no input.
 * @param helperMessage A text to be displayed below the text field for any other information, such as when the text field has no error.
 * @param errorMessage A text to be displayed below the text field for any error when error state is true.
 * @param isError Indicates if the text field's current value is in error. If set to true, the label, border, and trailing icon will be displayed in error color, and [errorMessage] will be shown instead of [helperMessage].
 * @param prefix A text shown before the input; when set, its transformation is used instead of [visualTransformation].
 * @param leadingIcon The leading icon to be displayed at the beginning of the text field container
 * @param trailingIcon The trailing icon to be displayed at the end of the text field container
 * @param visualTransformation Transforms the visual representation of the input [value].
 * @param keyboardOptions Software keyboard options that contains configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called. Note that this IME action may be different from what you specified in [KeyboardOptions.imeAction].
 * @param singleLine when true, the text field is limited to a single line
 * @param maxLines indicates that multiple lines are allowed, in this case, a maximum of [maxLines] lines are allowed.
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this OutlinedTextField. You can create and pass in your own remembered [MutableInteractionSource] if you want to observe [Interaction]s and customize the appearance / behavior of this OutlinedTextField in different [Interaction]s.
 */
@Composable
fun WelnemexOutlinedTextField(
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
    interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
){
    // A non-null prefix always wins, and the caller's visualTransformation is then ignored
    // entirely. Callers that need both must apply them some other way, since passing both keeps
    // only the prefix one.
    val transformation = prefix?.let { standardPrefixTransformation(it) } ?: visualTransformation
    BaseWelnemexOutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        fontSize = fontSize,
        textStyle = textStyle,
        label = label?.let { { Text(label) } },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let { { Icon(painter = it, contentDescription = null, modifier = Modifier.size(24.dp)) } },
        trailingIcon = trailingIcon?.let { { Icon(painter = it, contentDescription = null, modifier = Modifier.size(24.dp)) } },
        helperMessage = helperMessage,
        errorMessage = errorMessage,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
    )
}

/**
 * Welnemex Mobile [OutlinedTextField] optimized for password inputs
 * @param value The input text to be shown in the text field.
 * @param onValueChange The callback that is triggered when the input text changes.
 * @param modifier The [Modifier] to be applied to this text field.
 * @param enabled controls the enabled state.
 * @param readOnly readOnly controls the read-only state.
 * @param fontSize The font size of the content inside the text field.
 * @param textStyle A style configuration for the text.
 * @param label A text to be shown as the label of this text field.
 * @param placeholder A text to be shown as a placeholder when there is no input.
 * @param helperMessage A text to be displayed below the text field for any other information, such as when the text field has no error.
 * @param errorMessage A text to be displayed below the text field for any error when error state is true.
 * @param isError Indicates if the text field's current value is in error. If set to true, the label, border, and trailing icon will be displayed in error color, and [errorMessage] will be shown instead of [helperMessage].
 * @param keyboardOptions Software keyboard options that contains configuration such as [KeyboardType.Password] and [ImeAction].
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called. Note that this IME action may be different from what you specified in [KeyboardOptions.imeAction].
 * @param singleLine when true, the text field is limited to a single line
 * @param maxLines indicates that multiple lines are allowed, in this case, a maximum of [maxLines] lines are allowed.
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this OutlinedTextField. You can create and pass in your own remembered [MutableInteractionSource] if you want to observe [Interaction]s and customize the appearance / behavior of this OutlinedTextField in different [Interaction]s.
 */
@Composable
fun WelnemexPasswordOutlinedTextField(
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
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
) {
    // The field starts masked. remember keeps the toggle only while this call stays in
    // composition, so a configuration change or leaving composition masks it again.
    val (showPassword, setShowPassword) = remember { mutableStateOf(false) }
    // Chosen on every recomposition from showPassword alone. The caller cannot supply its own
    // transformation for this field.
    val transformation =
        if (showPassword) {
            VisualTransformation.None
        } else {
            // Masks every character of value for display only; onValueChange still receives the
            // plain text.
            PasswordVisualTransformation()
        }

    // leadingIcon is always null and trailingIcon is always the visibility toggle, so this variant
    // has no icon parameters. Both remain available through BaseWelnemexOutlinedTextField.
    BaseWelnemexOutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        fontSize = fontSize,
        textStyle = textStyle,
        label = label?.let { { Text(label) } },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = null,
        trailingIcon = {
            IconButton(onClick = remember(setShowPassword, showPassword) { { setShowPassword(!showPassword) } },
                content = {
                    Icon(
                        imageVector = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            ) },
        helperMessage = helperMessage,
        errorMessage = errorMessage,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
    )
}

/**
 * Shared body for both public fields. It takes composable slots rather than strings, so callers
 * needing custom label, placeholder or icon content can use it directly with the same colours and
 * message row.
 */
@Composable
fun BaseWelnemexOutlinedTextField(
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
    interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
) {
    // The column stacks the text field and the optional message row, both aligned to the start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection handle and highlight follow the error state, matching the cursor and border
        // colours below. The highlight is the same hue at 0.4 alpha, so selected text stays
        // readable under it.
        CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(
            handleColor = if (!isError)
                                WelnemexMobileTheme.colors.bodyTextThemeColor
                            else
                                WelnemexMobileTheme.colors.bodyTextAlertColor,
            backgroundColor = if (!isError)
                                WelnemexMobileTheme.colors.bodyTextThemeColor.copy(alpha=0.4f)
                            else
                                WelnemexMobileTheme.colors.bodyTextAlertColor.copy(alpha=0.4f)
        )) {
            // fontSize is written over textStyle, so any font size set inside textStyle never
            // takes effect. For example, textStyle with 20sp and the default fontSize renders at
            // the theme's large16Sp size.
            OutlinedTextField(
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
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    disabledTextColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    backgroundColor = Color.Transparent,
                    cursorColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    errorCursorColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
                    focusedBorderColor = WelnemexMobileTheme.colors.bodyTextThemeColor,
                    unfocusedBorderColor = WelnemexMobileTheme.colors.dividerAlternativeColor,
                    disabledBorderColor = WelnemexMobileTheme.colors.dividerDefaultColor,
                    errorBorderColor = WelnemexMobileTheme.colors.bodyTextAlertColor,
                    leadingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    disabledLeadingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    errorLeadingIconColor = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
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
            )
            // Only one line is ever shown below the field. In error state a null errorMessage
            // shows nothing, and helperMessage is not used as a fallback.
            if (isError) {
                errorMessage?.let {
                    // requiredHeight pins the message row to exactly 16dp whatever the parent
                    // allows. A message that wraps to a second 12sp line gets no extra room.
                    Box(modifier = Modifier
                            .requiredHeight(16.dp)
                            .padding(
                                start = 16.dp,
                                end = 12.dp
                            )) {
                        // Error text uses the alert colour at the small 12sp size. Its end padding
                        // is 12dp, against 16dp for the helper text below.
                        Text(text = it,
                            color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                            fontSize = WelnemexMobileTheme.fontSizes.small12Sp
                        )
                    }

                }
            } else {
                helperMessage?.let {
                    Box(modifier = Modifier
                            .requiredHeight(16.dp)
                            .padding(
                                start = 16.dp,
                                end = 16.dp
                            )) {
                        // Helper text uses the secondary colour so it reads as less prominent than
                        // the alert-coloured error text.
                        Text(text = it,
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
 * Previews render inside WelnemexMobileTheme, because the field reads its colours and font sizes from
 * that theme.
 */
@Preview
@Composable
private fun WelnemexOutlinedTextFieldDefaultPreview() {
    WelnemexMobileTheme {
        Column(
            modifier = Modifier
                .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            PreviewLabel(text = "Default")

            WelnemexOutlinedTextField(
                value = "Hello",
                onValueChange = {},
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                label = "Input",
                placeholder = "Placeholder"
            )
        }
    }
}

@Preview
@Composable
private fun WelnemexOutlinedTextFieldErrorPreview() {
    WelnemexMobileTheme {
        Column(
            modifier = Modifier
                .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With isError true and no errorMessage, this preview shows the error colours but no
            // message row under the field.
            PreviewLabel(text = "Error: True")

            WelnemexOutlinedTextField(
                value = "Hello",
                onValueChange = {},
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                label = "Input",
                placeholder = "Placeholder",
                isError = true
            )
        }
    }
}

@Preview
@Composable
private fun WelnemexOutlinedTextFieldDisabledPreview() {
    WelnemexMobileTheme {
        Column(
            modifier = Modifier
                .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Disabled shows the secondary text colour and the default divider colour for the
            // border.
            PreviewLabel(text = "Disabled")

            WelnemexOutlinedTextField(
                value = "Hello",
                onValueChange = {},
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                label = "Input",
                placeholder = "Placeholder",
                enabled = false
            )
        }
    }
}

@Preview
@Composable
private fun WelnemexOutlinedTextFieldWithIconsPreview() {
    WelnemexMobileTheme {
        Column(
            modifier = Modifier
                .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            PreviewLabel(text = "With Icons")

            // Both icon painters are drawn at 24dp by WelnemexOutlinedTextField, whatever size the
            // drawable itself declares.
            WelnemexOutlinedTextField(
                value = "Hello",
                onValueChange = {},
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                label = "Input",
                placeholder = "Placeholder",
                leadingIcon = painterResource(id = R.drawable.welnemex_ic_lightbulb_24px_outline),
                trailingIcon = painterResource(id = R.drawable.welnemex_ic_option_48px_outline),
            )
        }
    }
}

@Preview
@Composable
private fun WelnemexPasswordOutlinedTextFieldPreview() {
    WelnemexMobileTheme {
        Column(
            modifier = Modifier
                .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PreviewLabel(text = "Password")

            // The preview shows the default masked state. Tapping the trailing icon in interactive
            // preview reveals "Hello".
            WelnemexPasswordOutlinedTextField(
                value = "Hello",
                onValueChange = {},
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                label = "Input",
                placeholder = "Placeholder",
            )
        }
    }
}
