/*
 * Supplies a new AnimatorFactory, built with its no-argument constructor, each time the binding is
 * requested.
 */
package com.welnemex.grip.module

import com.welnemex.grip.widget.decorator.AnimatorFactory
import dagger.Module
import dagger.Provides

@Module
class DecoratorModule {

    @Provides
    fun provideAnimatorFactory(): AnimatorFactory = AnimatorFactory()
}
