/*
 * Builds twenty-four Mirror entries and returns them as a new ArrayList on every call. Each entry
 * pairs a preview drawable (y_mirror_3d_0 to y_mirror_3d_23) with a list of Mirror.Properties and
 * a y_mirror_shape_ drawable. Every Properties holds four integers on a 0 to 100 scale plus an
 * optional flipHorizontal flag, and none sets flipVertical. The first sixteen entries split the
 * range at 50 into two parts, and the last eight split it at 25, 50 and 75 into four. Consecutive
 * entries share shape drawables, so reordering the list changes which previews sit next to the
 * same shape.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Mirror

/**
 * In every Properties here the second value is 0 and the fourth is 100. Each part's third value
 * equals the next part's first (0–50 then 50–100, or 0–25, 25–50, 50–75, 75–100), so the parts
 * cover 0 to 100 on that axis with no gap or overlap.
 */
internal object DataListMirrorList3dClosure : () -> ArrayList<Mirror> {
  /**
   * Entries 0 to 15 form pairs that share one shape drawable, y_mirror_shape_0 through
   * y_mirror_shape_7. The even-numbered entry of each pair flips its 50–100 part and the
   * odd-numbered one flips its 0–50 part. For example, y_mirror_3d_4 flips its second Properties
   * and y_mirror_3d_5 its first, and both use y_mirror_shape_2. A flag left out takes whatever
   * default Mirror.Properties declares.
   */
  override operator fun invoke(): ArrayList<Mirror> {
    // Entries 16 to 19 use y_mirror_shape_8, and entries 20 to 23 repeat the same four flip
    // patterns with y_mirror_shape_9. The four patterns flip parts two and four, then one and
    // three, then three and four, then one and two. So y_mirror_3d_18 and y_mirror_3d_22 both flip
    // their 50–75 and 75–100 parts. Adding an entry to one group without a match in the other
    // breaks this one-to-one pairing.
    return arrayListOf(
      Mirror(R.drawable.y_mirror_3d_0, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_0),
      Mirror(R.drawable.y_mirror_3d_1, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_0),
      Mirror(R.drawable.y_mirror_3d_2, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_1),
      Mirror(R.drawable.y_mirror_3d_3, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        ),
      ), R.drawable.y_mirror_shape_1),
      Mirror(R.drawable.y_mirror_3d_4, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        ),
      ), R.drawable.y_mirror_shape_2),
      Mirror(R.drawable.y_mirror_3d_5, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_2),
      Mirror(R.drawable.y_mirror_3d_6, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_3),
      Mirror(R.drawable.y_mirror_3d_7, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_3),
      Mirror(R.drawable.y_mirror_3d_8, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_4),
      Mirror(R.drawable.y_mirror_3d_9, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_4),
      Mirror(R.drawable.y_mirror_3d_10, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_5),
      Mirror(R.drawable.y_mirror_3d_11, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        ),
      ), R.drawable.y_mirror_shape_5),
      Mirror(R.drawable.y_mirror_3d_12, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        ),
      ), R.drawable.y_mirror_shape_6),
      Mirror(R.drawable.y_mirror_3d_13, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_6),

      Mirror(R.drawable.y_mirror_3d_14, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
          flipHorizontal = true
        ),
      ), R.drawable.y_mirror_shape_7),

      Mirror(R.drawable.y_mirror_3d_15, arrayListOf(
        Mirror.Properties(
          0,
          0,
          50,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          50,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_7),

      Mirror(R.drawable.y_mirror_3d_16, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_8),

      Mirror(R.drawable.y_mirror_3d_17, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_8),

      Mirror(R.drawable.y_mirror_3d_18, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
          flipHorizontal = true,
        )
      ), R.drawable.y_mirror_shape_8),

      Mirror(R.drawable.y_mirror_3d_19, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100
        )
      ), R.drawable.y_mirror_shape_8),

      Mirror(R.drawable.y_mirror_3d_20, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
          flipHorizontal = true
        )
      ), R.drawable.y_mirror_shape_9),

      Mirror(R.drawable.y_mirror_3d_21, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
        )
      ), R.drawable.y_mirror_shape_9),

      Mirror(R.drawable.y_mirror_3d_22, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100,
          flipHorizontal = true,
        )
      ), R.drawable.y_mirror_shape_9),

      Mirror(R.drawable.y_mirror_3d_23, arrayListOf(
        Mirror.Properties(
          0,
          0,
          25,
          100,
          flipHorizontal = true
        ),
        Mirror.Properties(
          25,
          0,
          50,
          100,
          flipHorizontal = true,
        ),
        Mirror.Properties(
          50,
          0,
          75,
          100
        ),
        Mirror.Properties(
          75,
          0,
          100,
          100
        )
      ), R.drawable.y_mirror_shape_9),
    )
  }
}
