/*
 * Wraps the inflated photo-picking screen layout, holding typed references to its toolbar,
 * spinner, two recycler views, selection container and count text, buttons and banner-ad frame.
 * The inflate overloads create the view tree and hand the root to bind. bind resolves each
 * required child by ID in order and throws on the first one absent, so any returned instance has
 * all fields set.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvSelectedCount;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clSelected,
      @NonNull FrameLayout flBannerAd, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvSelected, @NonNull Spinner spinner,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.clSelected = clSelected;
    this.flBannerAd = flBannerAd;
    this.rvPhotos = rvPhotos;
    this.rvSelected = rvSelected;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // manually on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved so the failure path can report exactly which view was
    // missing.
    int id;
    // Each failed lookup jumps past the return to the code after this block. Lookup stops at the
    // first missing view, so at most one is reported.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_selected;
      ConstraintLayout clSelected = ViewBindings.findChildViewById(rootView, id);
      if (clSelected == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      MaterialTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown instead of the missing-view exception.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, btnClear, btnNext, clSelected,
          flBannerAd, rvPhotos, rvSelected, spinner, toolbar, tvSelectedCount);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing spinner
    // leaves id at R.id.spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
