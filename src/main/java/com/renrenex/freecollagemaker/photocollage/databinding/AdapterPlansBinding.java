/*
 * Wraps a view inflated from the adapter_plans layout and exposes four required children,
 * cl3Month, cv3Month, tx3Month and txt3Price, as typed fields. Both inflate overloads inflate
 * without attaching and end in bind. bind looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class AdapterPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl3Month;

  @NonNull
  public final MaterialCardView cv3Month;

  @NonNull
  public final MaterialTextView tx3Month;

  @NonNull
  public final MaterialTextView txt3Price;

  private AdapterPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3Month, @NonNull MaterialCardView cv3Month,
      @NonNull MaterialTextView tx3Month, @NonNull MaterialTextView txt3Price) {
    this.rootView = rootView;
    this.cl3Month = cl3Month;
    this.cv3Month = cv3Month;
    this.tx3Month = tx3Month;
    this.txt3Price = txt3Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater size the root from the parent's layout
    // params, while the return value stays the layout root and not the parent.
    View root = inflater.inflate(R.layout.adapter_plans, parent, false);
    // attachToParent set to true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlansBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl3Month;
      ConstraintLayout cl3Month = ViewBindings.findChildViewById(rootView, id);
      if (cl3Month == null) {
        break missingId;
      }

      id = R.id.cv3Month;
      MaterialCardView cv3Month = ViewBindings.findChildViewById(rootView, id);
      if (cv3Month == null) {
        break missingId;
      }

      id = R.id.tx3Month;
      MaterialTextView tx3Month = ViewBindings.findChildViewById(rootView, id);
      if (tx3Month == null) {
        break missingId;
      }

      id = R.id.txt3Price;
      MaterialTextView txt3Price = ViewBindings.findChildViewById(rootView, id);
      if (txt3Price == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class throws ClassCastException after all
      // four lookups have succeeded.
      return new AdapterPlansBinding((ConstraintLayout) rootView, cl3Month, cv3Month, tx3Month,
          txt3Price);
    }
    // For example, if tx3Month is missing, id equals R.id.tx3Month, txt3Price is never searched,
    // and the message ends with the full resource name of tx3Month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
