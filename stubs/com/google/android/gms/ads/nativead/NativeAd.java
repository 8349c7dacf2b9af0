// Stand-in for Google Mobile Ads' NativeAd (not served). No ad is ever filled here, so nothing creates one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }

  public abstract static class Image {
    @Nullable
    public abstract Drawable getDrawable();
  }

  @Nullable public abstract String getHeadline();
  @Nullable public abstract String getAdvertiser();
  @Nullable public abstract String getBody();
  @Nullable public abstract String getPrice();
  @Nullable public abstract String getStore();
  @Nullable public abstract String getCallToAction();
  @Nullable public abstract MediaContent getMediaContent();
  @Nullable public abstract Image getIcon();
  @Nullable public abstract Double getStarRating();
  public abstract void destroy();
}
