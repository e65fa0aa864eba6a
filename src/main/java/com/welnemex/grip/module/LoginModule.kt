package com.welnemex.grip.module

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.grip.GripApplication
import com.welnemex.grip.fraud.NuDetect
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    fun provideNuDetectManager(application: GripApplication): NuDetectManager = NuDetect(application)
}
