// Stand-in for the NuData NuDetect SDK's listener (com.nds.nudetect, not served by Maven Central):
// register() wraps the activity window's callback and counts the touch, key and focus events of the
// chosen types into NuDetectSDK; unregister() puts the original callback back.
package com.nds.nudetect

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import java.lang.reflect.Proxy
import java.util.EnumSet

class NuDetectListener {

    enum class ListenerType { TOUCH, KEY, FOCUS }

    private var window: Window? = null
    private var original: Window.Callback? = null

    fun register(activity: Activity, types: EnumSet<ListenerType>) {
        unregister()
        val window = activity.window ?: return
        val original = window.callback ?: return
        val sdk = NuDetectSDK.getInstance()
        window.callback = Proxy.newProxyInstance(
            Window.Callback::class.java.classLoader, arrayOf(Window.Callback::class.java)
        ) { _, method, args ->
            val arg = args?.firstOrNull()
            when {
                method.name == "dispatchTouchEvent" && ListenerType.TOUCH in types &&
                    (arg as? MotionEvent)?.actionMasked == MotionEvent.ACTION_DOWN -> sdk.touchEvents++
                method.name == "dispatchKeyEvent" && ListenerType.KEY in types &&
                    (arg as? KeyEvent)?.action == KeyEvent.ACTION_DOWN -> sdk.keyEvents++
                method.name == "onWindowFocusChanged" && ListenerType.FOCUS in types -> sdk.focusChanges++
            }
            if (args == null) method.invoke(original) else method.invoke(original, *args)
        } as Window.Callback
        this.window = window
        this.original = original
    }

    fun unregister() {
        original?.let { window?.callback = it }
        window = null
        original = null
    }
}
