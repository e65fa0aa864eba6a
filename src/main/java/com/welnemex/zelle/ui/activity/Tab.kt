package com.welnemex.zelle.ui.activity

import com.welnemex.zelle.ui.R

/** The activity tabs, in the order they are shown. */
enum class Tab(val title: Int) {
    ALL(R.string.zelle_activity_all),
    SENT(R.string.zelle_activity_sent),
    RECEIVED(R.string.zelle_activity_received),
}
