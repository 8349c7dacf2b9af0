/*
 * Holds typed references to the views of the bottom_sheet_iap layout, which has a ConstraintLayout
 * root with a purchase button and two text views. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. Bind looks up each required child by id and either
 * returns a new binding or throws, naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a binding always refers to the tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class BottomSheetIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final MaterialTextView tvPremiumDesc;

  @NonNull
  public final MaterialTextView tvPremiumTitle;

  private BottomSheetIapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPurchase, @NonNull MaterialTextView tvPremiumDesc,
      @NonNull MaterialTextView tvPremiumTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.tvPremiumDesc = tvPremiumDesc;
    this.tvPremiumTitle = tvPremiumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. False is always
    // passed so that attaching happens once, below, through addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.tv_premium_desc;
      MaterialTextView tvPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDesc == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      MaterialTextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException instead of the NullPointerException below.
      return new BottomSheetIapBinding((ConstraintLayout) rootView, btnPurchase, tvPremiumDesc,
          tvPremiumTitle);
    }
    // getResourceName turns the id left by the last lookup into its full resource name. For
    // example, if tv_premium_desc and tv_premium_title are both absent, the checks stop at
    // tv_premium_desc and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
