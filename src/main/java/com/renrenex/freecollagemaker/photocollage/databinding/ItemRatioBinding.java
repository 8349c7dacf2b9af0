/*
 * Binds the item_ratio layout, a RelativeLayout root containing a MaterialButton with id
 * btn_ratio. Bind searches only for that button. rlMain is the root itself, so rlMain and getRoot
 * return the same view. Inflate builds the tree from the resource and hands it to bind.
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

import com.google.android.material.button.MaterialButton;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ItemRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRatio;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemRatioBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRatio,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.btnRatio = btnRatio;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only sets layout params. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_ratio is the only lookup, so a failure always names it.
      id = R.id.btn_ratio;
      MaterialButton btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. A root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ItemRatioBinding((RelativeLayout) rootView, btnRatio, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
