// Stand-in for Google Mobile Ads' MediaView (not served): a plain FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
  private MediaContent mediaContent;

  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaContent(MediaContent content) { mediaContent = content; }
  public MediaContent getMediaContent() { return mediaContent; }
  /**
   * The scale type is ignored here. Google Mobile Ads applies it to the shown image.
   */
  public void setImageScaleType(ImageView.ScaleType scaleType) { }
}
