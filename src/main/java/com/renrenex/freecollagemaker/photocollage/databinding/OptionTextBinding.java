/*
 * Binds the option_text layout, which has four buttons under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind finds each button by id and builds the object only after
 * all four are found. btn_background also appears in LayoutOptionsBinding; each binding searches
 * only beneath its own root, so the shared name does not make one layout pick up the other's
 * button.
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
import com.renrenex.freecollagemaker.photocollage.R;

public final class OptionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackground;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnFont;

  @NonNull
  public final MaterialButton btnTextColor;

  private OptionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackground, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnFont, @NonNull MaterialButton btnTextColor) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnEdit = btnEdit;
    this.btnFont = btnFont;
    this.btnTextColor = btnTextColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The buttons are checked in the order btn_background, btn_edit, btn_font, then
    // btn_text_color. The first one absent ends the block, and the later ones are never searched.
    missingId: {
      id = R.id.btn_background;
      MaterialButton btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_font;
      MaterialButton btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btn_text_color;
      MaterialButton btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new OptionTextBinding((ConstraintLayout) rootView, btnBackground, btnEdit, btnFont,
          btnTextColor);
    }
    // The NullPointerException carries the full resource name of the missing button, looked up
    // from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
