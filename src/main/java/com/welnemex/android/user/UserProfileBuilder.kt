/*
 * Loads a profile photo into an ImageView with Coil, applying a lambda that by default
 * circle-crops the image and adds memory-only caching.
 */
package com.welnemex.android.user

import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.welnemex.android.user.usecase.ProfilePhotoInfo

fun ImageRequest.Builder.profilePhotoBuilder(profilePhotoInfo: ProfilePhotoInfo) {
    placeholder(R.drawable.profile_picture_placeholder)
    // Using the same key for the placeholder and the result shows an earlier cached photo while
    // this one loads.
    placeholderMemoryCacheKey(MemoryCache.Key(profilePhotoInfo.memoryCacheKey()))
    memoryCacheKey(MemoryCache.Key(profilePhotoInfo.memoryCacheKey()))
    memoryCachePolicy(CachePolicy.ENABLED)
    diskCachePolicy(CachePolicy.DISABLED)
}

/**
 * Passing a builder replaces the default, so it must call profilePhotoBuilder itself to keep the
 * cache keys.
 */
fun ImageView.load(
    data: ProfilePhotoInfo,
    imageLoader: ImageLoader = Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        transformations(CircleCropTransformation())
        profilePhotoBuilder(data)
    }
): Disposable {

    val requestBuilder = ImageRequest.Builder(context)
        .data(data.profilePhotoUrl())
        .target(this)

    return imageLoader.enqueue(
        requestBuilder
            .apply(builder)
            .build()
    )
}
