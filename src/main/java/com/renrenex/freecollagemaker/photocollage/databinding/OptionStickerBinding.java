/*
 * Binds the option_sticker layout: a color button, a progress bar, a TabLayout, a placeholder
 * TextView and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and passes it
 * to bind. bind looks up the five children in order and builds the object only when all exist.
 * Every view counts as required, however it is shown, so a layout variant missing any of them
 * fails in bind rather than later at use.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.renrenex.freecollagemaker.photocollage.R;

public final class OptionStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnColor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ViewPager2 viewPager;

  private OptionStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnColor, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvPlaceholder,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvPlaceholder = tvPlaceholder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. addView below attaches the root when
    // asked and throws if parent is null.
    View root = inflater.inflate(R.layout.option_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionStickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookup order is btn_color, progress_bar, tab_layout, tv_placeholder, then view_pager. If
    // both tab_layout and view_pager are absent, the message names tab_layout.
    missingId: {
      id = R.id.btn_color;
      MaterialButton btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The result is assigned to the declared type without a check at this point; a view of
      // another class under this id would fail with a ClassCastException rather than this method's
      // NullPointerException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root happens only after all five children are found, so a wrong root type is
      // reported only for otherwise complete layouts.
      return new OptionStickerBinding((ConstraintLayout) rootView, btnColor, progressBar, tabLayout,
          tvPlaceholder, viewPager);
    }
    // The id variable still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
