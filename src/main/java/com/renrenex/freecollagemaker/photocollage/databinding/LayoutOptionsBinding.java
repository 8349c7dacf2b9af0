/*
 * Gives typed access to the ten buttons of the layout_options layout, whose root is a
 * HorizontalScrollView. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up every button by id and calls the private constructor only once all ten are found, so any
 * instance it returns has every field non-null. If a button is absent, bind throws a
 * NullPointerException that names the first missing resource instead of returning a partly filled
 * object.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrenex.freecollagemaker.photocollage.R;

/**
 * Instances come only from bind, which is reached directly or through inflate, because the
 * constructor is private.
 */
public final class LayoutOptionsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MaterialButton btnBackground;

  @NonNull
  public final MaterialButton btnBlur;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnLayout;

  @NonNull
  public final MaterialButton btnMirror;

  @NonNull
  public final MaterialButton btnRatio;

  @NonNull
  public final MaterialButton btnShape;

  @NonNull
  public final MaterialButton btnSpace;

  @NonNull
  public final MaterialButton btnStickers;

  @NonNull
  public final MaterialButton btnText;

  /**
   * This constructor does no checking of its own; it relies on bind having already found every
   * button.
   */
  private LayoutOptionsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButton btnBackground, @NonNull MaterialButton btnBlur,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnLayout,
      @NonNull MaterialButton btnMirror, @NonNull MaterialButton btnRatio,
      @NonNull MaterialButton btnShape, @NonNull MaterialButton btnSpace,
      @NonNull MaterialButton btnStickers, @NonNull MaterialButton btnText) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnBlur = btnBlur;
    this.btnFilter = btnFilter;
    this.btnLayout = btnLayout;
    this.btnMirror = btnMirror;
    this.btnRatio = btnRatio;
    this.btnShape = btnShape;
    this.btnSpace = btnSpace;
    this.btnStickers = btnStickers;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. The parent is
    // still passed so the root gets layout params that suit it. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and each stores its id before searching. If btn_blur and
    // btn_text are both absent, the loop stops at btn_blur and the error names only that one.
    missingId: {
      id = R.id.btn_background;
      // Searches among rootView's descendants for the id; a null result means the layout lacks
      // that view or it has another id.
      MaterialButton btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_blur;
      MaterialButton btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      MaterialButton btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_mirror;
      MaterialButton btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.btn_ratio;
      MaterialButton btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btn_shape;
      MaterialButton btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.btn_space;
      MaterialButton btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      MaterialButton btnStickers = ViewBindings.findChildViewById(rootView, id);
      if (btnStickers == null) {
        break missingId;
      }

      id = R.id.btn_text;
      MaterialButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a HorizontalScrollView,
      // even when every button was found.
      return new LayoutOptionsBinding((HorizontalScrollView) rootView, btnBackground, btnBlur,
          btnFilter, btnLayout, btnMirror, btnRatio, btnShape, btnSpace, btnStickers, btnText);
    }
    // Reached only by a break. getResourceName turns the numeric id held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
