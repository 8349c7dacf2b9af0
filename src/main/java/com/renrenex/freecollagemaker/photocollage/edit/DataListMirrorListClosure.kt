/*
 * Builds fifteen Mirror entries, y_mirror_thumb_0 to y_mirror_thumb_14, and returns them as a new
 * ArrayList on each call. Each entry has two or four Mirror.Properties on a 0 to 100 scale, and
 * each is built with the Mirror constructor form that takes no third argument.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Mirror

internal object DataListMirrorListClosure : () -> ArrayList<Mirror> {
  override operator fun invoke(): ArrayList<Mirror> {
    // Thumbs 0 and 1 split the first and third values at 50 and flip horizontally. Thumbs 2 and 3
    // split the second and fourth values at 50 and flip vertically. Thumbs 4 to 7 use four
    // quarters whose flags cover all four flip combinations; the unflipped quarter moves from the
    // first Properties in thumb 4 to the fourth in thumb 7. Thumbs 8 and 9 repeat the halves with
    // no flips, thumbs 10 and 11 flip one half both ways, and thumbs 12 to 14 use horizontal flips
    // only.
    return arrayListOf(
      Mirror(R.drawable.y_mirror_thumb_0, arrayListOf(
        Mirror.Properties(0,0,50,100,),
        Mirror.Properties(50,0,100,100, flipHorizontal = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_1, arrayListOf(
        Mirror.Properties(0,0,50,100, flipHorizontal = true),
        Mirror.Properties(50,0,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_2,  arrayListOf(
        Mirror.Properties(0,0,100,50,),
        Mirror.Properties(0,50,100,100, flipVertical = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_3,  arrayListOf(
        Mirror.Properties(0,0,100,50, flipVertical = true),
        Mirror.Properties(0,50,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_4,  arrayListOf(
        Mirror.Properties(0,0,50,50),
        Mirror.Properties(50,0,100,50, flipHorizontal = true),
        Mirror.Properties(0,50,50,100, flipVertical = true),
        Mirror.Properties(50,50,100,100, flipHorizontal = true, flipVertical = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_5,  arrayListOf(
        Mirror.Properties(0,0,50,50, flipHorizontal = true),
        Mirror.Properties(50,0,100,50),
        Mirror.Properties(0,50,50,100, flipHorizontal = true, flipVertical = true),
        Mirror.Properties(50,50,100,100, flipVertical = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_6,  arrayListOf(
        Mirror.Properties(0,0,50,50, flipVertical = true),
        Mirror.Properties(50,0,100,50, flipHorizontal = true, flipVertical = true),
        Mirror.Properties(0,50,50,100),
        Mirror.Properties(50,50,100,100, flipHorizontal = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_7,  arrayListOf(
        Mirror.Properties(0,0,50,50, flipHorizontal = true, flipVertical = true),
        Mirror.Properties(50,0,100,50, flipVertical = true),
        Mirror.Properties(0,50,50,100, flipHorizontal = true),
        Mirror.Properties(50,50,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_8,  arrayListOf(
        Mirror.Properties(0,0,50,100),
        Mirror.Properties(50,0,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_9,  arrayListOf(
        Mirror.Properties(0,0,100,50),
        Mirror.Properties(0,50,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_10,  arrayListOf(
        Mirror.Properties(0,0,50,100),
        Mirror.Properties(50,0,100,100, flipHorizontal = true, flipVertical = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_11,  arrayListOf(
        Mirror.Properties(0,0,100,50),
        Mirror.Properties(0,50,100,100, flipHorizontal = true, flipVertical = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_12,  arrayListOf(
        Mirror.Properties(0,0,50,50),
        Mirror.Properties(50,0,100,50, flipHorizontal = true),
        Mirror.Properties(0,50,50,100),
        Mirror.Properties(50,50,100,100, flipHorizontal = true)
      )),
      Mirror(R.drawable.y_mirror_thumb_13,  arrayListOf(
        Mirror.Properties(0,0,50,50),
        Mirror.Properties(50,0,100,50, flipHorizontal = true),
        Mirror.Properties(0,50,50,100, flipHorizontal = true),
        Mirror.Properties(50,50,100,100)
      )),
      Mirror(R.drawable.y_mirror_thumb_14,  arrayListOf(
        Mirror.Properties(0,0,50,50, flipHorizontal = true),
        Mirror.Properties(50,0,100,50),
        Mirror.Properties(0,50,50,100),
        Mirror.Properties(50,50,100,100, flipHorizontal = true)
      )),
    )
  }
}
