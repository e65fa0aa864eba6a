/*
 * Computes the distance between two latitude/longitude points, in kilometers or miles. Every
 * variant ends in Location.distanceBetween, which reports meters. Those meters are divided by 1000
 * to get kilometers, and for miles the kilometers are then multiplied by 0.62137.
 */
package com.welnemex.grip.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class LocationUtil {

    public static double getDistanceBetweenInMiles(
            final double lat1,
            final double lon1,
            final double lat2,
            final double lon2
    ) {
        double kilometers = getDistanceBetweenInKm(lat1, lon1, lat2, lon2);
        return kilometersToMiles(kilometers);
    }

    public static double getDistanceBetweenInKm(
            final double lat1,
            final double lon1,
            final double lat2,
            final double lon2
    ) {
        // A one-element array is enough, because with length 1 Location.distanceBetween fills only
        // index 0, with the distance in meters.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        float meters = results[0];
        return metersToKilometers(meters);
    }

    /**
     * Reading the fields of a null point throws a NullPointerException.
     */
    public static double getDistanceBetweenInKm(LatLng point1, LatLng point2) {
        return getDistanceBetweenInKm(
                point1.latitude,
                point1.longitude,
                point2.latitude,
                point2.longitude);
    }

    public static double getDistanceBetweenInMiles(LatLng point1, LatLng point2) {
        return getDistanceBetweenInMiles(
                point1.latitude,
                point1.longitude,
                point2.latitude,
                point2.longitude);
    }

    private static double metersToKilometers(float meters) {
        // The float division runs before the result widens to double, so precision is float-level.
        // For example, 1609.34 m becomes about 1.60934 km.
        return meters / 1000.0F;
    }

    private static double kilometersToMiles(double kilometers) {
        // Continuing the example, 1.60934 km times 0.62137 is about 1.0000 mile.
        return kilometers * 0.62137;
    }
}
