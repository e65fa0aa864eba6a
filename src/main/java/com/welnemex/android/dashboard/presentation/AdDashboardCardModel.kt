/*
 * Recycler row for a loaded ad. The holder looks up the image view once in bindView. Each bind
 * loads the ad image into it with Coil and sets a click that passes the ad's url and clickthrough
 * token to adClickListener.
 */
package com.welnemex.android.dashboard.presentation

import android.view.View
import android.widget.ImageView
import coil.load
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardAd

/**
 * The ad card: the ad's image, which opens the ad's link and reports the click with its token.
 */
data class AdDashboardCardModel(
    val ad: DashboardAd,
    val adClickListener: (url: String, token: String?) -> Unit,
) : RecyclerModel<AdDashboardCardModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.card_ad

    override fun bind(holder: Holder) {
        holder.image.load(ad.imageUrl)
        // A new handler is set on every bind, capturing this model's url and token, so a reused
        // holder reports the ad it now shows.
        holder.image.setOnSingleClickListener { adClickListener(ad.url, ad.clickthroughToken) }
    }

    class Holder : RecyclerHolder() {
        lateinit var image: ImageView

        override fun bindView(itemView: View) {
            image = itemView.findViewById(R.id.ad_image)
        }
    }
}
