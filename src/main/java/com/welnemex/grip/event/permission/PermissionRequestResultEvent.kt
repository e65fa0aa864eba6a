package com.welnemex.grip.event.permission

import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.HashUtils
import com.welnemex.grip.util.permission.PermissionResultStateHandler

/**
 * Event fired when a permission request result is received.
 * Concrete events must be fired so that we know what operation the result of the permission prompt should perform.
 */
abstract class PermissionRequestResultEvent
/**
 * Constructor for the abstract event.
 *
 * @param granted `true` if the permission was granted by the user.
 * @param permanentlyDenied `true` if the permission was denied by the user with the "don't ask again" setting enabled.
 */ (private val granted: Boolean, private val permanentlyDenied: Boolean) : GripBus.GripBusReplayEvent {

    /**
     * Processes the [PermissionResultStateHandler]'s respective callback based on the deviation that may exist between [granted] and [permanentlyDenied].
     *
     * @param stateHandler the handler to send the callback to.
     */
    fun process(stateHandler: PermissionResultStateHandler) {
        // Granted takes precedence: permanentlyDenied is only consulted when granted is false, so
        // exactly one callback fires per call.
        if (granted) {
            stateHandler.onPermissionGranted()
        } else if (permanentlyDenied) {
            stateHandler.onPermissionPermanentlyDenied()
        } else {
            stateHandler.onPermissionDenied()
        }
    }

    override fun toString(): String {
        return "PermissionRequestResultEvent{" +
                "granted=" + granted +
                ", permanentlyDenied=" + permanentlyDenied +
                '}'.toString()
    }

    // Equality checks only the two flags, not the concrete subclass, so different subclasses with
    // the same flags compare equal.
    override fun equals(obj: Any?): Boolean {
        if (obj == null)
            return false

        if (obj !is PermissionRequestResultEvent)
            return false

        val event = obj as PermissionRequestResultEvent?
        return event!!.granted == this.granted && event.permanentlyDenied == this.permanentlyDenied
    }

    // Built from the same two flags that equals compares, so equal events always hash alike.
    override fun hashCode(): Int {
        var hash = 1
        hash += HashUtils.hash(hash, granted)
        hash += HashUtils.hash(hash, permanentlyDenied)
        return hash
    }
}
