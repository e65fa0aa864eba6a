/*
 * Renders a full-screen sheet for editing one text value: a title row with a close action, a
 * single-line outlined field, a row with an optional description and a length counter, and a save
 * button. The value is held by the caller: each keystroke goes out through onValueChanged and
 * comes back as value on the next recomposition. Both the keyboard Done action and the Save button
 * call the same onValueSaved callback. Focus is requested at most once, when the sheet first
 * enters composition and only if requestFocus is true.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.ach.R
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState

@Composable
fun EditBatchTextEditingSheet(
    label: String,
    description: String?,
    charLimit: Int,
    value: String,
    requestFocus: Boolean,
    onValueChanged: (String) -> Unit,
    onValueSaved: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the same requester survives recompositions and stays tied to the text
        // field below.
        val focusReq = remember { FocusRequester() }
        AchBottomSheetTitleRow(
            title = label, onCloseButtonClicked = onCloseButtonClicked
        )

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 20.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WelnemexOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusReq),
                value = value,
                onValueChange = onValueChanged,
                label = label,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onValueSaved() }),
            )
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    overflow = TextOverflow.Visible,
                    text = if (description != null) {
                        description
                    } else {
                        ""
                    }
                )
                Text(
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    text = "${value.length}/$charLimit"
                )
            }
            // Takes the space left in the column, placing the Save button below it.
            Spacer(modifier = Modifier.weight(1f))
            WelnemexPrimaryButton(
                text = stringResource(R.string.save),
                state = WelnemexPrimaryButtonState.ENABLED,
                onClick = onValueSaved,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The constant null key runs this effect once when the sheet enters composition, after the
        // focusRequester modifier is attached; later changes to requestFocus do not run it again.
        LaunchedEffect(null) {
            if(requestFocus) {
                focusReq.requestFocus()
            }
        }
    }
}

@Preview
@Composable
private fun TextEditingSheetPreview() {
    WelnemexMobileTheme {
        EditBatchTextEditingSheet(
            label = "Company Identification",
            description = "The best description",
            charLimit = 10,
            value = "111aaaaaaaaa",
            onValueChanged = {},
            onValueSaved = {},
            onCloseButtonClicked = {},
            requestFocus = false
        )
    }
}
