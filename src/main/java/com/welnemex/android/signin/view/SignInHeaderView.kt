/*
 * Builds a sign-in screen header from an inflated layout holding an up button, title, image and
 * sub text. Each part can be set from custom XML attributes at construction or later through
 * setters. Up clicks go to the listener held in a field, read at click time. The sub text and up
 * button use GONE when absent or disabled, so the header keeps no space for them.
 */
package com.welnemex.android.signin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.widget.ThemableIconImageView
import com.welnemex.android.common.ui.getResourceId
import com.welnemex.android.signin.R

class SignInHeaderView : FrameLayout {
    val navigateUpView: ImageView
    val titleView: TextView
    val headerImage: ThemableIconImageView
    val subTextView: TextView
    private var onNavigateUpListener: (() -> Unit)? = null

    /**
     * Optionally specify the image, title, sub text, up content description
     * and up visibility via custom XML attributes including:
     *
     * - image
     * - title
     * - upContentDescription
     * - subText
     * - upEnabled
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_signin_header, this, true)

        navigateUpView = findViewById(R.id.navigate_up)
        titleView = findViewById(R.id.header_label)
        headerImage = findViewById(R.id.header_image)
        subTextView = findViewById(R.id.header_subtext)

        ViewUtil.ensureViewHitRectForTouchSize(navigateUpView)

        navigateUpView.setOnClickListener {
            onNavigateUpListener?.invoke()
        }

        // Attributes are read only when XML supplied an attribute set, so a view built in code
        // keeps whatever the layout defines.
        attrs?.let { applyAttributes(context, attrs, defStyleAttr) }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // Load the styled attributes and set their properties
        val attrStyled = context.obtainStyledAttributes(attrs, R.styleable.SignInHeaderView, defStyleAttr, 0)
        // These ids are nullable; a null id leaves the matching view as inflated in the steps
        // below.
        val titleResId = attrStyled.getResourceId(R.styleable.SignInHeaderView_title)
        val subTextResId = attrStyled.getResourceId(R.styleable.SignInHeaderView_subText)
        val upContentDescriptionResId = attrStyled.getResourceId(R.styleable.SignInHeaderView_upContentDescription)
        val headerImageResId = attrStyled.getResourceId(R.styleable.SignInHeaderView_image)
        // Defaults to true, so the up button shows unless XML turns it off.
        val upEnabled = attrStyled.getBoolean(R.styleable.SignInHeaderView_upEnabled, true)
        // Recycled once all values are read and before any are used, because a TypedArray must not
        // be accessed after recycle.
        attrStyled.recycle()

        titleResId?.let { titleView.text = context.getString(it) }
        upContentDescriptionResId?.let { navigateUpView.contentDescription = context.getString(it) }
        headerImageResId?.let { headerImage.setImageResource(it) }
        // Unlike the title, content description and image, the sub text is always applied: with no
        // subText attribute it passes null, which hides the sub text view.
        setSubText(subTextResId?.let { context.getString(it) })
        upEnabled.let(::setUpEnabled)
    }

    fun setOnNavigateUpListener(listener: (() -> Unit)?) {
        onNavigateUpListener = listener
    }

    /** Whether the up button shows; the same as [setUpEnabled]. */
    var isUpEnabled: Boolean
        get() = navigateUpView.visibility == View.VISIBLE
        /**
         * The renamed setter avoids a JVM signature clash with the setUpEnabled(Boolean) method
         * below.
         */
        @JvmName("assignUpEnabled")
        set(value) = setUpEnabled(value)

    fun setUpEnabled(enabled: Boolean) {
        navigateUpView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setSubText(subText: String?) {
        if (subText == null) {
            subTextView.visibility = View.GONE
        } else {
            subTextView.visibility = View.VISIBLE
            subTextView.text = subText
        }
    }

    fun setSubTextContentDescription(contentDescription: String?) {
        subTextView.contentDescription = contentDescription
    }
}
