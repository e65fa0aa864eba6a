package com.welnemex.conversations.camera

import android.content.Context

/**
 * The device camera that the camera screen binds for its own scope. The capture itself runs through
 * the layout's camera view; this handle only carries the context the camera was opened in.
 */
class Camera(val context: Context)
