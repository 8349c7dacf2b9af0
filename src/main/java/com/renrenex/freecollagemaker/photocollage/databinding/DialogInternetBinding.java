/*
 * Binds the dialog_internet layout. Inflate creates the view tree from the resource, and bind
 * resolves three MaterialTextView children by id (btn_ok, tv_size_compressed, tv_wow) under a
 * ConstraintLayout root. A binding is built only when all three are found; otherwise bind throws,
 * naming the first absent id. btnOk is typed as a MaterialTextView, so code using it gets text
 * view methods, not button ones.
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

import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class DialogInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnOk;

  @NonNull
  public final MaterialTextView tvSizeCompressed;

  @NonNull
  public final MaterialTextView tvWow;

  private DialogInternetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnOk,
      @NonNull MaterialTextView tvSizeCompressed, @NonNull MaterialTextView tvWow) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvSizeCompressed = tvSizeCompressed;
    this.tvWow = tvWow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that addView below is the single attach step. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several are absent.
      // btn_ok is reported before tv_size_compressed and tv_wow.
      id = R.id.btn_ok;
      MaterialTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_size_compressed;
      MaterialTextView tvSizeCompressed = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeCompressed == null) {
        break missingId;
      }

      id = R.id.tv_wow;
      MaterialTextView tvWow = ViewBindings.findChildViewById(rootView, id);
      if (tvWow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInternetBinding((ConstraintLayout) rootView, btnOk, tvSizeCompressed, tvWow);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
