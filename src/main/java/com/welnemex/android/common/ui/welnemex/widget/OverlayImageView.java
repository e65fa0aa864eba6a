/*
 * Inflates a root layout holding two ThemableImageViews, then sets each one's drawable and colour
 * from the OverlayImageView attributes. It can only be built with attributes, since neither
 * constructor takes a Context alone.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.welnemex.R;

/**
 * A View with two overlaid {@link ThemableImageView}s. The
 * {@link android.graphics.drawable.Drawable}s and their colors are specified in layout XML.
 */
public class OverlayImageView extends FrameLayout {
    private ThemableImageView mTopImage;
    private ThemableImageView mBottomImage;

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_overlay_image_view_root, this, true);
        mTopImage = findViewById(R.id.top_image);
        mBottomImage = findViewById(R.id.bottom_image);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverlayImageView);
        mTopImage.setImageDrawable(a.getDrawable(R.styleable.OverlayImageView_topImage));
        mBottomImage.setImageDrawable(a.getDrawable(R.styleable.OverlayImageView_bottomImage));
        // A missing colour attribute is passed as Color.TRANSPARENT, and a missing drawable as
        // null.
        mTopImage.setImageColor(a.getColor(R.styleable.OverlayImageView_topImageColor, Color.TRANSPARENT));
        mBottomImage.setImageColor(a.getColor(R.styleable.OverlayImageView_bottomImageColor, Color.TRANSPARENT));
        a.recycle();
    }
}
