/*
 * Wraps layout_options2, a horizontally scrolling strip of thirteen MaterialButtons kept as public
 * final fields. Either inflate overload reads the layout and passes the root to bind. bind
 * resolves every button by ID and returns a binding only when all thirteen are found. The binding
 * attaches no listeners and holds no state beyond these references.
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

public final class LayoutOptions2Binding implements ViewBinding {
  /**
   * A HorizontalScrollView accepts only one direct child, so the buttons sit deeper in the tree;
   * the lookups in bind search below the root and still reach them.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MaterialButton btnBlur;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEffect;

  @NonNull
  public final MaterialButton btnFill;

  @NonNull
  public final MaterialButton btnFrame;

  @NonNull
  public final MaterialButton btnHorizontal;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnOverlay;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final MaterialButton btnTexture;

  @NonNull
  public final MaterialButton btnVertical;

  @NonNull
  public final MaterialButton btnZoomIn;

  @NonNull
  public final MaterialButton btnZoomOut;

  /**
   * Buttons arrive in alphabetical order of their IDs, which matches the lookup order in bind and
   * the argument list of its return statement; adding a button means extending all three together.
   */
  private LayoutOptions2Binding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButton btnBlur, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnEffect, @NonNull MaterialButton btnFill,
      @NonNull MaterialButton btnFrame, @NonNull MaterialButton btnHorizontal,
      @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnOverlay,
      @NonNull MaterialButton btnRight, @NonNull MaterialButton btnTexture,
      @NonNull MaterialButton btnVertical, @NonNull MaterialButton btnZoomIn,
      @NonNull MaterialButton btnZoomOut) {
    this.rootView = rootView;
    this.btnBlur = btnBlur;
    this.btnDelete = btnDelete;
    this.btnEffect = btnEffect;
    this.btnFill = btnFill;
    this.btnFrame = btnFrame;
    this.btnHorizontal = btnHorizontal;
    this.btnLeft = btnLeft;
    this.btnOverlay = btnOverlay;
    this.btnRight = btnRight;
    this.btnTexture = btnTexture;
    this.btnVertical = btnVertical;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Typed as HorizontalScrollView rather than View, so callers can scroll it without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutOptions2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so its
    // layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attachToRoot true would make inflate return the
    // parent and bind would then cast the parent instead of the scroll view.
    View root = inflater.inflate(R.layout.layout_options2, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptions2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each step stores the ID before its lookup; if btn_zoom_in were missing, the first eleven
    // lookups succeed, the twelfth breaks out, the message names btn_zoom_in, and btn_zoom_out is
    // never looked up.
    missingId: {
      id = R.id.btn_blur;
      MaterialButton btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_effect;
      MaterialButton btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btn_fill;
      MaterialButton btnFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFill == null) {
        break missingId;
      }

      id = R.id.btn_frame;
      MaterialButton btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btn_horizontal;
      MaterialButton btnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnHorizontal == null) {
        break missingId;
      }

      id = R.id.btn_left;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_overlay;
      MaterialButton btnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.btn_right;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_texture;
      MaterialButton btnTexture = ViewBindings.findChildViewById(rootView, id);
      if (btnTexture == null) {
        break missingId;
      }

      id = R.id.btn_vertical;
      MaterialButton btnVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnVertical == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      MaterialButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      MaterialButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // Reached only when all thirteen buttons were found; the cast requires the passed root to be
      // a HorizontalScrollView.
      return new LayoutOptions2Binding((HorizontalScrollView) rootView, btnBlur, btnDelete,
          btnEffect, btnFill, btnFrame, btnHorizontal, btnLeft, btnOverlay, btnRight, btnTexture,
          btnVertical, btnZoomIn, btnZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
