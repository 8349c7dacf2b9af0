/*
 * Binds the item_slider layout, a MaterialCardView root holding an image and a title, to two
 * public final fields. The inflate overloads pass the root to bind, which resolves iv and then
 * tv_title, throwing for the first one it cannot find.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The cast in bind needs the layout root to be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemSliderBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView iv,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. attachToParent true adds the root with addView and then needs a
   * non-null parent; otherwise the parent only sets layout params.
   */
  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Both views must be present for the block to reach its return.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSliderBinding((MaterialCardView) rootView, iv, tvTitle);
    }
    // With iv present but no tv_title, id is R.id.tv_title when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
