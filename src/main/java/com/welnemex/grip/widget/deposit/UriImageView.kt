package com.welnemex.grip.widget.deposit

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the image stored at [uri], such as a captured check; null clears it.
 */
class UriImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var uri: Uri? = null
        set(value) {
            field = value
            // setImageURI(null) would keep the old drawable, so an empty value clears it.
            if (value == null) setImageDrawable(null) else setImageURI(value)
        }
}
