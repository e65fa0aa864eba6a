package com.welnemex.grip.util

/**
 * The places search's helper, handed to the locations screen by the session graph.
 */
class PlaceUtil
