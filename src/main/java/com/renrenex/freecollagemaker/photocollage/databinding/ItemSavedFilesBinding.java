/*
 * Wraps an inflated saved-file card and holds references to its open button, share button and
 * thumbnail image, so callers look each view up only once. Either inflate overload reads the
 * item_saved_files layout and hands its root to bind. bind finds the three children and builds the
 * binding, and it can also be called alone on a view inflated elsewhere. The fields never change
 * after construction.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemSavedFilesBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; bind casts the given view to this type, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ShapeableImageView ivThumb;

  private ItemSavedFilesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnOpen, @NonNull MaterialButton btnShare,
      @NonNull ShapeableImageView ivThumb) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the card itself rather than the parent,
    // which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_saved_files, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedFilesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_open;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemSavedFilesBinding((MaterialCardView) rootView, btnOpen, btnShare, ivThumb);
    }
    // id still holds the lookup that failed: with btn_open and btn_share present but iv_thumb
    // absent, the message ends with the resource name of iv_thumb in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
