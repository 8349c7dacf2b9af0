// Stand-in for Google Mobile Ads' AdLoader (not served): no native ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  public static final class Builder {
    private AdListener adListener;

    /**
     * Context and unit id are ignored, unlike Google's builder.
     */
    public Builder(Context context, String adUnitId) {
    }

    /** The listener is never called: no native ad fills. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
