/*
 * Binds the item_photo layout: a ConstraintLayout root holding a ConstraintLayout Group, a
 * ShapeableImageView and a MaterialTextView. The inflate overloads create the tree and pass it to
 * bind, which resolves group, iv_photo and tv_count in that order. The binding exists only when
 * all three are found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException. The Group is a ConstraintLayout helper whose visibility settings apply to
 * the views it references in the layout.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final MaterialTextView tvCount;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ShapeableImageView ivPhoto, @NonNull MaterialTextView tvCount) {
    this.rootView = rootView;
    this.group = group;
    this.ivPhoto = ivPhoto;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView when asked. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // group is checked first, so a tree missing it reports group even if iv_photo or tv_count
      // are missing as well.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPhotoBinding((ConstraintLayout) rootView, group, ivPhoto, tvCount);
    }
    // Resolves the id whose lookup failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
