package com.welnemex.grip.activity.decorator

import android.content.Intent
import android.os.Bundle
import com.welnemex.grip.activity.BaseActivity

/**
 * A piece of behaviour that [BaseActivity] runs alongside its own lifecycle. Each hook is called
 * by the activity at the matching point; a decorator overrides only the hooks it needs.
 */
abstract class ActivityDecorator<T : BaseActivity>(val activity: T) {

    /**
     * The saved state, or the launching intent's extras on a fresh start; null when there are none.
     */
    open fun onActivityRestoreInstanceState(savedInstanceState: Bundle?) = Unit

    open fun onActivitySaveInstanceState(outState: Bundle) = Unit

    open fun onActivityStart() = Unit

    open fun onActivityRestart() = Unit

    open fun onActivityResume() = Unit

    open fun onActivityStartingFragment() = Unit

    open fun onActivityPause() = Unit

    open fun onActivityStop() = Unit

    open fun onActivityDestroy() = Unit

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    open fun onActivityUserLeave() = Unit

    open fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) = Unit
}
