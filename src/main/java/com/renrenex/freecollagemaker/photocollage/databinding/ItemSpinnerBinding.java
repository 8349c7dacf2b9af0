/*
 * Wraps an item_spinner row that shows a first image, a count text and a folder-name text, all
 * looked up once when the binding is built. Callers either inflate through one of the overloads,
 * which forward the inflated root to bind, or call bind on an existing view. A missing child stops
 * construction with an exception that names it.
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
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivFirst;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvFolderName;

  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivFirst, @NonNull MaterialTextView tvCount,
      @NonNull MaterialTextView tvFolderName) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.tvCount = tvCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value stays the row root; with true the inflater would
    // return the parent, and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in the order iv_first, tv_count, tv_folder_name and the block exits at the first
    // null, so the views after a failed one are never checked.
    missingId: {
      id = R.id.iv_first;
      ShapeableImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      MaterialTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ItemSpinnerBinding((ConstraintLayout) rootView, ivFirst, tvCount, tvFolderName);
    }
    // getResourceName turns the stored int into a readable package:id/entry name, so the message
    // points at the layout entry, such as tv_count, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
