package com.welnemex.zelle.ui.common.extensions

interface MathSyntax {

    /**
     * Map a value from a given range into a new range and clamp the value to that range.
     *
     * @param fromLow le low boundary to the current range
     * @param fromHigh le high boundary to the current range
     * @param toLow le low boundary to the target range
     * @param toHigh le high boundary to the target range
     * @return le value mapped to the new range
     */
    fun Float.mapRange(fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float {
        // Linear mapping: 50 in 0..100 onto 0..1 gives 0.5, and 150 clamps to 1.
        val normal = (this - fromLow) / (fromHigh - fromLow) * (toHigh - toLow) + toLow
        // Clamping assumes toLow <= toHigh.
        return when {
            normal < toLow -> toLow
            normal > toHigh -> toHigh
            else -> normal
        }
    }
}
