package com.welnemex.grip.module.di

import android.app.Application
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
class CoilDi {

    /**
     * Images are loaded through the app's OkHttp client, so they carry the same authentication and
     * certificate settings as the API calls.
     */
    @Singleton
    @Provides
    fun provideImageLoader(application: Application, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(application)
            .okHttpClient(okHttpClient)
            .build()
}
