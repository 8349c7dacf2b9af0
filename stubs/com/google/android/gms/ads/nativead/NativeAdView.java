// Stand-in for Google Mobile Ads' NativeAdView (not served): a plain FrameLayout that keeps its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private View headlineView, iconView, advertiserView, starRatingView, bodyView, priceView, storeView, callToActionView;
  private MediaView mediaView;
  private NativeAd nativeAd;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) { headlineView = view; }
  public View getHeadlineView() { return headlineView; }
  public void setIconView(View view) { iconView = view; }
  public View getIconView() { return iconView; }
  public void setMediaView(MediaView view) { mediaView = view; }
  public MediaView getMediaView() { return mediaView; }
  public void setAdvertiserView(View view) { advertiserView = view; }
  public View getAdvertiserView() { return advertiserView; }
  public void setStarRatingView(View view) { starRatingView = view; }
  public View getStarRatingView() { return starRatingView; }
  public void setBodyView(View view) { bodyView = view; }
  public View getBodyView() { return bodyView; }
  public void setPriceView(View view) { priceView = view; }
  public View getPriceView() { return priceView; }
  public void setStoreView(View view) { storeView = view; }
  public View getStoreView() { return storeView; }
  public void setCallToActionView(View view) { callToActionView = view; }
  public View getCallToActionView() { return callToActionView; }
  /**
   * Only stores the ad, unlike the Google Mobile Ads view, which registers the ad and its asset
   * views to track impressions and clicks.
   */
  public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
