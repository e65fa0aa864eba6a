package com.welnemex.grip.util

/**
 * Helpers for the places of the institution locations screen, which the session's util module
 * hands to it.
 */
class PlaceUtil
