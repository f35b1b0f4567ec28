/*
 * Receives native ads from the Google Mobile Ads loader for the intro screen and binds each one
 * into the layout's NativeAdView. An ad that arrives when the activity can no longer show it is
 * destroyed. Otherwise it becomes the one ad held in activity.nativeAd, and the ad it replaces is
 * destroyed. Binding registers the asset child views and sets the headline. Each optional asset is
 * filled and shown, or hidden when the ad lacks it, and the ad is attached last. If the layout has
 * no ad_view, the ad stays stored and only an error is logged.
 */
package app.collage.click

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.sellefen.collagic.R
import com.sellefen.collagic.activities.IntroActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * No state is kept here; the held ad lives in the activity's nativeAd field.
 */
class NativeAdBinder(val activity: IntroActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives while the activity is destroyed, finishing or being recreated is not
        // bound or stored; destroy() is called on it instead.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {

            // Returning before the assignment below leaves activity.nativeAd unchanged.
            nativeAd.destroy()
            return
        }

        // Only one ad is held at a time: destroy() is called on the previous one before the new one
        // replaces it.
        val previousNativeAd = activity.nativeAd
        if (previousNativeAd != null) {
            previousNativeAd.destroy()
        }
        // From here on, the activity field holds the only reference kept; a later load destroys it
        // before replacing it.
        activity.nativeAd = nativeAd

        // The ad is stored before this lookup, so a layout without ad_view still keeps the ad in
        // the field.
        val adView = activity.findViewById<NativeAdView>(R.id.ad_view)
        if(adView!=null) {
            // Register the ad asset views.
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


            (adView.headlineView as TextView).text = nativeAd.getHeadline()

            // The other assets are shown only when present.
            if (adView.bodyView == null) {
            } else if (nativeAd.getBody() == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.getBody()
            }

            if (adView.callToActionView == null) {
            } else if (nativeAd.getCallToAction() == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.getCallToAction()
            }

            if (adView.iconView == null) {
            } else if (nativeAd.icon == null) {
                // The icon uses GONE, unlike the other assets, so a missing icon gives up its
                // space in the layout.
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
            }

            if (adView.starRatingView == null) {
            } else if (nativeAd.getStarRating() == null) {
                adView.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.getStarRating()!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }

            if (adView.storeView == null) {
            } else if (nativeAd.getStore() == null) {
                adView.storeView!!.visibility = View.INVISIBLE
            } else {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.getStore()
            }

            if (adView.priceView == null) {
            } else if (nativeAd.getPrice() == null) {
                adView.priceView!!.visibility = View.INVISIBLE
            } else {
                adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.getPrice()
            }

            if (adView.advertiserView == null) {
            } else if (nativeAd.getAdvertiser() == null) {
                adView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                adView.advertiserView!!.visibility = View.VISIBLE
                (adView.advertiserView as TextView).text = nativeAd.getAdvertiser()
            }

            // The ad is attached only after every asset view has been filled.
            adView.nativeAd = nativeAd
            adView.visibility = View.VISIBLE
        }else{
            // On this path the ad is still held in activity.nativeAd, and the view's visibility is
            // left as it was.
            Log.e("NativeAd", "NativeAdView not found in layout")
        }
    }
}
