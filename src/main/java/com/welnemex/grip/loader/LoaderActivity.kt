package com.welnemex.grip.loader

/**
 * An activity that hands out loader ids to the loaders of its screens.
 */
interface LoaderActivity {
    /**
     * The same id for the same loader class for as long as the activity lives, across recreation.
     */
    fun getLoaderId(clazz: Class<*>): Int
}
