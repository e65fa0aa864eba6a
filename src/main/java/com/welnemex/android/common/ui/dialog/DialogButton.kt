package com.welnemex.android.common.ui.dialog

enum class DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
