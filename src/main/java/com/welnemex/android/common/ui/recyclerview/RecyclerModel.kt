/*
 * Adapts Epoxy's holder-based model so a holder is made without the parent view. It also narrows
 * the return type of Epoxy's chaining setters to RecyclerModel, so a chain of id and span calls
 * keeps this type.
 */
package com.welnemex.android.common.ui.recyclerview

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One row of a [RecyclerController]. The id methods return the model itself, so a model can be
 * given its id where it is built.
 */
abstract class RecyclerModel<H : RecyclerHolder> : EpoxyModelWithHolder<H>() {

    /**
     * Subclasses build their holder here with no parent in hand.
     */
    abstract fun createNewHolder(): H

    /**
     * Final, so the parent Epoxy passes is always dropped and every holder comes from the
     * no-argument form.
     */
    final override fun createNewHolder(parent: ViewParent): H = createNewHolder()

    override fun id(id: Long): RecyclerModel<H> = apply { super.id(id) }

    override fun id(vararg ids: Number?): RecyclerModel<H> = apply { super.id(*ids) }

    override fun id(id1: Long, id2: Long): RecyclerModel<H> = apply { super.id(id1, id2) }

    override fun id(key: CharSequence?): RecyclerModel<H> = apply { super.id(key) }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): RecyclerModel<H> =
        apply { super.id(key, *otherKeys) }

    override fun id(key: CharSequence?, id: Long): RecyclerModel<H> = apply { super.id(key, id) }

    /**
     * Widens Int to Long, so id("row", 3) sets the same id as id("row", 3L).
     */
    fun id(key: CharSequence?, id: Int): RecyclerModel<H> = apply { super.id(key, id.toLong()) }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): RecyclerModel<H> =
        apply { super.spanSizeOverride(spanSizeCallback) }
}
