// Stand-in for com.commit451:NativeStackBlur (not served): the same stack blur, written in Java.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public final class NativeStackBlur {
  private NativeStackBlur() {
  }

  /** Returns a new bitmap blurred with the given radius in pixels; a radius of 0 or less returns {@code bitmap} itself. */
  public static Bitmap process(Bitmap bitmap, int radius) {
    if (radius <= 0) return bitmap;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    int[] rows = new int[width * height];
    int[] stack = new int[2 * radius + 1];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int y = 0; y < height; y++) blurLine(pixels, rows, y * width, 1, width, radius, stack);
    for (int x = 0; x < width; x++) blurLine(rows, pixels, x, width, height, radius, stack);
    Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    blurred.setPixels(pixels, 0, width, 0, 0, width, height);
    return blurred;
  }

  /**
   * Blurs one row or column ({@code length} pixels from {@code start}, {@code step} apart) of {@code src} into
   * {@code dst}: each channel becomes the average of its neighbours within {@code radius}, weighted
   * {@code radius + 1 - distance} (edges repeat the border pixel). The weighted sum is kept up to date while moving
   * along the line, through the sums of the pixels entering (right half) and leaving (left half, centre included).
   */
  private static void blurLine(int[] src, int[] dst, int start, int step, int length, int radius, int[] stack) {
    int div = 2 * radius + 1;
    int weightSum = (radius + 1) * (radius + 1);
    int last = length - 1;
    int[] sum = new int[4], in = new int[4], out = new int[4];
    for (int i = -radius; i <= radius; i++) {
      int pixel = src[start + Math.min(last, Math.max(i, 0)) * step];
      stack[i + radius] = pixel;
      int weight = radius + 1 - Math.abs(i);
      for (int c = 0; c < 4; c++) {
        int value = (pixel >>> (8 * c)) & 0xff;
        sum[c] += value * weight;
        if (i > 0) in[c] += value;
        else out[c] += value;
      }
    }
    int centre = radius;
    for (int x = 0; x < length; x++) {
      int result = 0;
      for (int c = 0; c < 4; c++) result |= (sum[c] / weightSum) << (8 * c);
      dst[start + x * step] = result;

      int slot = (centre + radius + 1) % div;
      int leaving = stack[slot];
      int entering = src[start + Math.min(x + radius + 1, last) * step];
      stack[slot] = entering;
      centre = (centre + 1) % div;
      int newCentre = stack[centre];
      for (int c = 0; c < 4; c++) {
        sum[c] -= out[c];
        out[c] -= (leaving >>> (8 * c)) & 0xff;
        in[c] += (entering >>> (8 * c)) & 0xff;
        sum[c] += in[c];
        int moving = (newCentre >>> (8 * c)) & 0xff;
        out[c] += moving;
        in[c] -= moving;
      }
    }
  }
}
