/*
 * Binds the item_layout2 layout, a ConstraintLayout root with a nested RecyclerView and a title,
 * to two public final fields. Either inflate overload sends the inflated root to bind. bind
 * requires both children and throws naming the first one absent.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView inside this item's own layout, bound from R.id.rv_inner.
   */
  @NonNull
  public final RecyclerView rvInner;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemLayout2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvInner,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvInner = rvInner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no layout params derived from a parent and no attachment.
   */
  @NonNull
  public static ItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added by addView, which requires a non-null parent.
   * Otherwise the parent only shapes layout params.
   */
  @NonNull
  public static ItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_inner;
      RecyclerView rvInner = ViewBindings.findChildViewById(rootView, id);
      if (rvInner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after both
      // lookups succeed.
      return new ItemLayout2Binding((ConstraintLayout) rootView, rvInner, tvTitle);
    }
    // id is R.id.rv_inner or R.id.tv_title, whichever lookup failed first. If both are missing,
    // rv_inner is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
