/*
 * Holds typed references to the views of the activity_mirror layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * eleven required children by id in a fixed order and builds the instance only when every one is
 * found. The first absent child aborts with a NullPointerException naming its id. The root must be
 * a ConstraintLayout, and it also fills clTop.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;
import com.renrenex.freecollagemaker.photocollage.ui.MirrorImageView;

public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final FrameLayout flOption2;

  @NonNull
  public final FrameLayout flSubOption;

  @NonNull
  public final ShapeableImageView ivMask;

  /**
   * Typed as the app's MirrorImageView, so the view under mirror_image must be that class, or the
   * implicit cast of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final MirrorImageView mirrorImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlStickers;

  private ActivityMirrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flOption, @NonNull FrameLayout flOption2, @NonNull FrameLayout flSubOption,
      @NonNull ShapeableImageView ivMask, @NonNull MirrorImageView mirrorImage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlStickers) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clEdit = clEdit;
    this.clToolbar = clToolbar;
    this.clTop = clTop;
    this.flOption = flOption;
    this.flOption2 = flOption2;
    this.flSubOption = flSubOption;
    this.ivMask = ivMask;
    this.mirrorImage = mirrorImage;
    this.progressBar = progressBar;
    this.rlStickers = rlStickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attaching is
    // done below instead, because inflating with attach set to true returns the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // clTop is not looked up; the root itself is cast and reused, so a root of another class
      // throws ClassCastException here, after the first four lookups have succeeded.
      ConstraintLayout clTop2 = (ConstraintLayout) rootView;

      id = R.id.fl_option;
      FrameLayout flOption = ViewBindings.findChildViewById(rootView, id);
      if (flOption == null) {
        break missingId;
      }

      id = R.id.fl_option_2;
      FrameLayout flOption2 = ViewBindings.findChildViewById(rootView, id);
      if (flOption2 == null) {
        break missingId;
      }

      id = R.id.fl_sub_option;
      FrameLayout flSubOption = ViewBindings.findChildViewById(rootView, id);
      if (flSubOption == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ShapeableImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.mirror_image;
      MirrorImageView mirrorImage = ViewBindings.findChildViewById(rootView, id);
      if (mirrorImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_stickers;
      RelativeLayout rlStickers = ViewBindings.findChildViewById(rootView, id);
      if (rlStickers == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every public field is non-null from here
      // on.
      return new ActivityMirrorBinding((ConstraintLayout) rootView, btnBack, btnNext, clEdit,
          clToolbar, clTop2, flOption, flOption2, flSubOption, ivMask, mirrorImage, progressBar,
          rlStickers);
    }
    // getResourceName gives the full package:type/entry form. For example, if btn_back and
    // btn_next are found but cl_edit is not, id still holds R.id.cl_edit and the message names
    // cl_edit. Only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
