package com.welnemex.android.common.ui.welnemex

/**
 * Shows short messages as toasts; the graph hands one to the sign-in flow.
 */
class ToastUtil
