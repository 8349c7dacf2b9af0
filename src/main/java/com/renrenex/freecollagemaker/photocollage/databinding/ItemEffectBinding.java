/*
 * Binds the item_effect layout, whose root is a RelativeLayout containing a ShapeableImageView
 * with id iv_effect. Bind looks up only that image view. The root is exposed twice, through
 * getRoot and as rlMain, which are the same object. Inflate builds the tree and delegates to bind.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivEffect;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivEffect, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivEffect = ivEffect;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only iv_effect is searched for, so it is the only id a failure can name.
      id = R.id.iv_effect;
      ShapeableImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      // rlMain needs no lookup because it is the root view itself, cast here and again for
      // rootView. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ItemEffectBinding((RelativeLayout) rootView, ivEffect, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
