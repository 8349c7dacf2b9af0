/*
 * Wraps the selected-photo item, keeping its constraint-layout root, a clear icon and a photo
 * image as final fields. Both inflate overloads read item_selected_photo and pass the root to
 * bind. bind finds the two images by ID, throws if either is absent, and otherwise builds the
 * binding.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemSelectedPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivClear;

  @NonNull
  public final ShapeableImageView ivPhoto;

  private ItemSelectedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivClear, @NonNull ShapeableImageView ivPhoto) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root is created detached and nothing is added to a view tree;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The ID is assigned before each lookup so that on break it names the view just found missing;
    // iv_clear is checked first, so when both are absent only iv_clear is reported.
    missingId: {
      id = R.id.iv_clear;
      ShapeableImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemSelectedPhotoBinding((ConstraintLayout) rootView, ivClear, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
