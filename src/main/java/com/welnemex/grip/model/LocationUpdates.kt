package com.welnemex.grip.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import arrow.core.Option

/**
 * Hands [onLocation] the device's most recent known location, or none when location permission
 * is missing or no provider knows one yet.
 */
@SuppressLint("MissingPermission")
fun observeLocationUpdates(context: Context, onLocation: (Option<Location>) -> Unit) {
    val granted = listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    val location = if (granted && manager != null) {
        manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    } else {
        null
    }
    onLocation(Option.fromNullable(location))
}
