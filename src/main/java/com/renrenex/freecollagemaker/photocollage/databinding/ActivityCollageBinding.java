/*
 * Wraps the inflated collage-editing screen layout, holding typed references to its buttons,
 * containers, swap image views, progress bar and sticker area. Either inflate method builds the
 * view tree from the layout resource and passes the root to bind. bind looks up each required
 * child by ID in a fixed order and builds the instance only when every lookup succeeds. Callers
 * read the public final fields and get the root from getRoot.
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

public final class ActivityCollageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * This is the same object as rootView: bind casts the root itself rather than searching for a
   * child with its own ID.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final FrameLayout flOption2;

  @NonNull
  public final FrameLayout flSubOption;

  @NonNull
  public final ShapeableImageView ivSwap1;

  @NonNull
  public final ShapeableImageView ivSwap2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlStickers;

  @NonNull
  public final View swapView1;

  @NonNull
  public final View swapView2;

  /**
   * Private, so only bind creates instances, and only after every view below has been found
   * non-null.
   */
  private ActivityCollageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clImages, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flOption,
      @NonNull FrameLayout flOption2, @NonNull FrameLayout flSubOption,
      @NonNull ShapeableImageView ivSwap1, @NonNull ShapeableImageView ivSwap2,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlStickers,
      @NonNull View swapView1, @NonNull View swapView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clEdit = clEdit;
    this.clImages = clImages;
    this.clToolbar = clToolbar;
    this.clTop = clTop;
    this.flOption = flOption;
    this.flOption2 = flOption2;
    this.flSubOption = flSubOption;
    this.ivSwap1 = ivSwap1;
    this.ivSwap2 = ivSwap2;
    this.progressBar = progressBar;
    this.rlStickers = rlStickers;
    this.swapView1 = swapView1;
    this.swapView2 = swapView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so the caller
    // must place getRoot() somewhere, for example as the activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params to the root. Attaching
    // is done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollageBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so if the block is left early it names the view that
    // came back null.
    int id;
    // Any missing view breaks out of this labeled block to the error path below. The return
    // statement at its end is reached only when all fourteen child lookups succeed.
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

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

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

      id = R.id.iv_swap_1;
      ShapeableImageView ivSwap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap1 == null) {
        break missingId;
      }

      id = R.id.iv_swap_2;
      ShapeableImageView ivSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap2 == null) {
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

      id = R.id.swap_view_1;
      View swapView1 = ViewBindings.findChildViewById(rootView, id);
      if (swapView1 == null) {
        break missingId;
      }

      id = R.id.swap_view_2;
      View swapView2 = ViewBindings.findChildViewById(rootView, id);
      if (swapView2 == null) {
        break missingId;
      }

      return new ActivityCollageBinding((ConstraintLayout) rootView, btnBack, btnNext, clEdit,
          clImages, clToolbar, clTop, flOption, flOption2, flSubOption, ivSwap1, ivSwap2,
          progressBar, rlStickers, swapView1, swapView2);
    }
    // Example: if btn_back is present but btn_next is absent, id still equals R.id.btn_next, so
    // the exception names that resource. Later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
