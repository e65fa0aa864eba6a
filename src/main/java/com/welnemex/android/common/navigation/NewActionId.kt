package com.welnemex.android.common.navigation

import android.view.View

/**
 * A new id for a navigation action declared in code. Generated ids never collide with each other
 * or with resource ids.
 */
fun newActionId(): Int = View.generateViewId()
