package com.welnemex.grip.module

import com.welnemex.grip.activity.BaseActivity
import dagger.Module

/**
 * Module of the activity the [ActivityComponent] is built for.
 */
@Module
class BaseActivityModule(private val activity: BaseActivity)
