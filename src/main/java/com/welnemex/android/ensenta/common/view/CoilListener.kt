package com.welnemex.android.ensenta.common.view

import coil.request.ImageRequest

/**
 * The listener that keeps [checkImageView]'s overlays in step with its image request.
 */
fun coilListener(
    checkImageView: CheckImageView,
    onEnsentaSessionExpired: () -> Unit,
): ImageRequest.Listener = CheckImageViewCoilListener(checkImageView, onEnsentaSessionExpired)
