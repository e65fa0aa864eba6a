package com.welnemex.android.common.ui.recyclerview

import com.airbnb.epoxy.EpoxyHolder

/**
 * Holds the views of one [RecyclerModel]; subclasses find their views in bindView.
 */
abstract class RecyclerHolder : EpoxyHolder()
