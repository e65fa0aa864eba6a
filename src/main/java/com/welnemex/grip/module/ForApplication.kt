package com.welnemex.grip.module

import javax.inject.Qualifier

/**
 * Marks the application's own [android.content.Context], as opposed to an activity's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
