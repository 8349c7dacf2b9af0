/*
 * Binds the activity_home2 layout to sixteen public final fields. Its CoordinatorLayout root holds
 * an app bar, a native-ad container, four preset images, a list, a toolbar, a top container, four
 * text views and three CustomCollageOptionView options. Both inflate overloads feed the inflated
 * root into bind. bind looks the views up one by one in declaration order and either returns a
 * fully filled binding or throws for the first absent id. Instances cannot change once built.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;
import com.renrenex.freecollagemaker.photocollage.custom_views.CustomCollageOptionView;

public final class ActivityHome2Binding implements ViewBinding {
  /**
   * Returned by getRoot(). The cast to CoordinatorLayout in bind happens only after all sixteen
   * lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout flNativeAd;

  /**
   * The four preset images are looked up in the order cloudy, diamond, dual heart, heart, so when
   * several are missing the exception names the earliest of these.
   */
  @NonNull
  public final ShapeableImageView ivPresetCloudy;

  @NonNull
  public final ShapeableImageView ivPresetDiamond;

  @NonNull
  public final ShapeableImageView ivPresetDualHeart;

  @NonNull
  public final ShapeableImageView ivPresetHeart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Text views are bound after top_container. A layout missing both tv_see_all_cp and
   * tv_see_my_collage reports tv_see_all_cp, since that one is checked first.
   */
  @NonNull
  public final MaterialTextView tvCollagePresets;

  @NonNull
  public final MaterialTextView tvScrapBookPreset;

  @NonNull
  public final MaterialTextView tvSeeAllCp;

  @NonNull
  public final MaterialTextView tvSeeMyCollage;

  /**
   * These three fields are typed as CustomCollageOptionView while the lookup result is generic. A
   * view of another class under v_collage therefore fails with ClassCastException at the
   * assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final CustomCollageOptionView vCollage;

  @NonNull
  public final CustomCollageOptionView vMirror;

  @NonNull
  public final CustomCollageOptionView vSnapShot;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every parameter in
   * the same order as the fields.
   */
  private ActivityHome2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout flNativeAd, @NonNull ShapeableImageView ivPresetCloudy,
      @NonNull ShapeableImageView ivPresetDiamond, @NonNull ShapeableImageView ivPresetDualHeart,
      @NonNull ShapeableImageView ivPresetHeart, @NonNull RecyclerView rv,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout topContainer,
      @NonNull MaterialTextView tvCollagePresets, @NonNull MaterialTextView tvScrapBookPreset,
      @NonNull MaterialTextView tvSeeAllCp, @NonNull MaterialTextView tvSeeMyCollage,
      @NonNull CustomCollageOptionView vCollage, @NonNull CustomCollageOptionView vMirror,
      @NonNull CustomCollageOptionView vSnapShot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flNativeAd = flNativeAd;
    this.ivPresetCloudy = ivPresetCloudy;
    this.ivPresetDiamond = ivPresetDiamond;
    this.ivPresetDualHeart = ivPresetDualHeart;
    this.ivPresetHeart = ivPresetHeart;
    this.rv = rv;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvCollagePresets = tvCollagePresets;
    this.tvScrapBookPreset = tvScrapBookPreset;
    this.tvSeeAllCp = tvSeeAllCp;
    this.tvSeeMyCollage = tvSeeMyCollage;
    this.vCollage = vCollage;
    this.vMirror = vMirror;
    this.vSnapShot = vSnapShot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps the returned view the layout
   * root rather than the parent. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from activity_home2 or an equivalent tree. The sixteen lookups run in
   * a fixed order and stop at the first null.
   */
  @NonNull
  public static ActivityHome2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the code after it, skipping the constructor
    // call. Only a pass through all sixteen checks reaches the return inside the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.iv_preset_cloudy;
      ShapeableImageView ivPresetCloudy = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetCloudy == null) {
        break missingId;
      }

      id = R.id.iv_preset_diamond;
      ShapeableImageView ivPresetDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetDiamond == null) {
        break missingId;
      }

      id = R.id.iv_preset_dual_heart;
      ShapeableImageView ivPresetDualHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetDualHeart == null) {
        break missingId;
      }

      id = R.id.iv_preset_heart;
      ShapeableImageView ivPresetHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetHeart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_collage_presets;
      MaterialTextView tvCollagePresets = ViewBindings.findChildViewById(rootView, id);
      if (tvCollagePresets == null) {
        break missingId;
      }

      id = R.id.tv_scrap_book_preset;
      MaterialTextView tvScrapBookPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvScrapBookPreset == null) {
        break missingId;
      }

      id = R.id.tv_see_all_cp;
      MaterialTextView tvSeeAllCp = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCp == null) {
        break missingId;
      }

      id = R.id.tv_see_my_collage;
      MaterialTextView tvSeeMyCollage = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMyCollage == null) {
        break missingId;
      }

      id = R.id.v_collage;
      CustomCollageOptionView vCollage = ViewBindings.findChildViewById(rootView, id);
      if (vCollage == null) {
        break missingId;
      }

      id = R.id.v_mirror;
      CustomCollageOptionView vMirror = ViewBindings.findChildViewById(rootView, id);
      if (vMirror == null) {
        break missingId;
      }

      id = R.id.v_snap_shot;
      CustomCollageOptionView vSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (vSnapShot == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityHome2Binding((CoordinatorLayout) rootView, appbar, flNativeAd,
          ivPresetCloudy, ivPresetDiamond, ivPresetDualHeart, ivPresetHeart, rv, toolbar,
          topContainer, tvCollagePresets, tvScrapBookPreset, tvSeeAllCp, tvSeeMyCollage, vCollage,
          vMirror, vSnapShot);
    }
    // Turns the id of the failed lookup into its resource name. With appbar found but fl_native_ad
    // absent, id is R.id.fl_native_ad here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
