/*
 * One tab header: its title and whether it is the selected tab.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider

data class ActivityTab(
    val title: StringProvider,
    val selected: Boolean,
)
