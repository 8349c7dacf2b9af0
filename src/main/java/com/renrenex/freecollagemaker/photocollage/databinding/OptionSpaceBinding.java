/*
 * Binds the option_space layout: three buttons, a constraint Group and an included seek panel
 * under a ConstraintLayout root. inflate builds the tree and calls bind. bind finds the buttons
 * and the group, then binds the include through OptionSeekBinding.bind. An instance therefore also
 * carries a complete nested binding, and any missing view, at either level, ends in a
 * NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.renrenex.freecollagemaker.photocollage.R;

public final class OptionSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCorner;

  @NonNull
  public final MaterialButton btnPadding;

  @NonNull
  public final MaterialButton btnSpace;

  @NonNull
  public final Group groupButtons;

  @NonNull
  public final OptionSeekBinding includeSeek;

  private OptionSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCorner, @NonNull MaterialButton btnPadding,
      @NonNull MaterialButton btnSpace, @NonNull Group groupButtons,
      @NonNull OptionSeekBinding includeSeek) {
    this.rootView = rootView;
    this.btnCorner = btnCorner;
    this.btnPadding = btnPadding;
    this.btnSpace = btnSpace;
    this.groupButtons = groupButtons;
    this.includeSeek = includeSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches through addView only if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.option_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSpaceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The four direct children are checked before include_seek. A missing button is reported
    // before any problem inside the included panel is even looked at.
    missingId: {
      id = R.id.btn_corner;
      MaterialButton btnCorner = ViewBindings.findChildViewById(rootView, id);
      if (btnCorner == null) {
        break missingId;
      }

      id = R.id.btn_padding;
      MaterialButton btnPadding = ViewBindings.findChildViewById(rootView, id);
      if (btnPadding == null) {
        break missingId;
      }

      id = R.id.btn_space;
      MaterialButton btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.group_buttons;
      Group groupButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupButtons == null) {
        break missingId;
      }

      id = R.id.include_seek;
      // The include's own root is found by the include_seek id and then bound as a separate
      // layout.
      View includeSeek = ViewBindings.findChildViewById(rootView, id);
      if (includeSeek == null) {
        break missingId;
      }
      // A view missing inside the included panel throws from OptionSeekBinding.bind, naming that
      // inner id rather than include_seek.
      OptionSeekBinding binding_includeSeek = OptionSeekBinding.bind(includeSeek);

      // The root cast throws ClassCastException if the view is not a ConstraintLayout. This
      // happens only after all five lookups have succeeded.
      return new OptionSpaceBinding((ConstraintLayout) rootView, btnCorner, btnPadding, btnSpace,
          groupButtons, binding_includeSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
