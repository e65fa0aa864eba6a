/*
 * What the add-token screen draws: the shown text and whether submit is on.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import com.welnemex.android.common.ui.StringProvider

interface AddNewTokenViewState {
    val value: StringProvider
    val submitEnabled: Boolean
}
