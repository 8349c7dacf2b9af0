/*
 * Binds the option_background_blur layout, a ConstraintLayout whose only bound child is an
 * included seek panel. That panel is exposed as a nested OptionSeekBinding rather than as a bare
 * view. inflate builds the tree and calls bind, which finds the include by id and hands the inner
 * lookups to OptionSeekBinding.bind.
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

import com.renrenex.freecollagemaker.photocollage.R;

public final class OptionBackgroundBlurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OptionSeekBinding includeSeek;

  private OptionBackgroundBlurBinding(@NonNull ConstraintLayout rootView,
      @NonNull OptionSeekBinding includeSeek) {
    this.rootView = rootView;
    this.includeSeek = includeSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBackgroundBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBackgroundBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.option_background_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBackgroundBlurBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_seek;
      // The include's root carries the include_seek id, so it is found here as a plain View and
      // then bound separately.
      View includeSeek = ViewBindings.findChildViewById(rootView, id);
      if (includeSeek == null) {
        break missingId;
      }
      // If the included panel lacks one of its own views, OptionSeekBinding.bind throws a
      // NullPointerException naming that inner id, for example btn_done. The exception propagates
      // out of this method unchanged.
      OptionSeekBinding binding_includeSeek = OptionSeekBinding.bind(includeSeek);

      return new OptionBackgroundBlurBinding((ConstraintLayout) rootView, binding_includeSeek);
    }
    // Only the include_seek lookup can break to here. Errors from inside the nested bind never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
