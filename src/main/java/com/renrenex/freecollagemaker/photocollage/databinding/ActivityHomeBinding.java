/*
 * Gives typed, non-null references to 47 views of the activity_home layout so callers can use
 * fields instead of repeated id lookups. Callers start either from an inflate overload, which
 * inflates the layout and then delegates, or from bind with a tree that is already inflated. bind
 * looks up each required id in a fixed order and passes the results to the private constructor,
 * which only stores them. The instance keeps no mutable state of its own, and the views it points
 * to belong to the hierarchy under getRoot. If any required id is absent, binding fails with an
 * exception that names the first missing id.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.renrenex.freecollagemaker.photocollage.R;

/**
 * Implements ViewBinding, so getRoot returns the top view of the layout. Every field is final and
 * is set once in the constructor, so a binding always refers to the same views from creation
 * onward. A new tree needs a new bind call.
 */
public final class ActivityHomeBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot. bind casts it to ConstraintLayout, so the
    * layout's top element must be that type or the cast throws.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The camera, collage, mirror, saved and scrap entries are ConstraintLayout containers, not
    * buttons. A click listener set on one covers its image and text children.
    */
   @NonNull
   public final ConstraintLayout btnCamera;

   @NonNull
   public final ConstraintLayout btnCollage;

   @NonNull
   public final ConstraintLayout btnMirror;

   /**
    * btnRemoveAds and btnShare are the only MaterialButton fields. All other clickable-looking
    * fields are layouts or images.
    */
   @NonNull
   public final MaterialButton btnRemoveAds;

   @NonNull
   public final ConstraintLayout btnSaved;

   @NonNull
   public final ConstraintLayout btnScrap;

   @NonNull
   public final MaterialButton btnShare;

   @NonNull
   public final ConstraintLayout buttonLayout;

   @NonNull
   public final ConstraintLayout clToolbar;

   @NonNull
   public final ConstraintLayout collageLayout;

   @NonNull
   public final FrameLayout flNativeAd;

   @NonNull
   public final AppCompatImageView imgCamera;

   @NonNull
   public final AppCompatImageView imgCollage;

   /**
    * imgCollage1 through imgCollage7 each pair with an imgCollageNLayout RelativeLayout field
    * bound from a matching "_layout" id.
    */
   @NonNull
   public final ShapeableImageView imgCollage1;

   @NonNull
   public final RelativeLayout imgCollage1Layout;

   @NonNull
   public final ShapeableImageView imgCollage2;

   @NonNull
   public final RelativeLayout imgCollage2Layout;

   @NonNull
   public final ShapeableImageView imgCollage3;

   @NonNull
   public final RelativeLayout imgCollage3Layout;

   @NonNull
   public final ShapeableImageView imgCollage4;

   @NonNull
   public final RelativeLayout imgCollage4Layout;

   @NonNull
   public final ShapeableImageView imgCollage5;

   @NonNull
   public final RelativeLayout imgCollage5Layout;

   @NonNull
   public final ShapeableImageView imgCollage6;

   @NonNull
   public final RelativeLayout imgCollage6Layout;

   @NonNull
   public final ShapeableImageView imgCollage7;

   @NonNull
   public final RelativeLayout imgCollage7Layout;

   /**
    * Despite its name, this field has the ShapeableImageView type, not RelativeLayout. It is
    * looked up under img_collage_8_layout, and there is no separate imgCollage8 field.
    */
   @NonNull
   public final ShapeableImageView imgCollage8Layout;

   @NonNull
   public final ShapeableImageView imgLeftFlower;

   @NonNull
   public final AppCompatImageView imgMirror;

   @NonNull
   public final ShapeableImageView imgRightFlower;

   @NonNull
   public final AppCompatImageView imgSave;

   @NonNull
   public final AppCompatImageView imgScrap;

   @NonNull
   public final ShapeableImageView imgTape1;

   @NonNull
   public final ShapeableImageView imgTape2;

   @NonNull
   public final ShapeableImageView imgTape3;

   @NonNull
   public final ShapeableImageView imgTape4;

   /**
    * A plain ImageView, unlike the Material or AppCompat image types used for the other image
    * fields.
    */
   @NonNull
   public final ImageView ivCrossPromotion;

   /**
    * Stored like every other field. Whether it is shown or hidden is left to the code that uses
    * the binding.
    */
   @NonNull
   public final CircularProgressIndicator progressBar;

   /**
    * Bound from the id "scrollView". That id is camelCase, unlike the snake_case ids used for the
    * other fields.
    */
   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final TextView tvAds;

   @NonNull
   public final MaterialTextView txtCamera;

   @NonNull
   public final MaterialTextView txtCollage;

   @NonNull
   public final MaterialTextView txtMirror;

   @NonNull
   public final MaterialTextView txtSave;

   @NonNull
   public final MaterialTextView txtScrap;

   /**
    * Private, so instances come only from bind. The parameter order must match the argument order
    * in bind's constructor call exactly. Several parameters share a type, so a swap would still
    * compile but would attach the wrong views to fields.
    */
   private ActivityHomeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCamera,
      @NonNull ConstraintLayout btnCollage,
      @NonNull ConstraintLayout btnMirror,
      @NonNull MaterialButton btnRemoveAds,
      @NonNull ConstraintLayout btnSaved,
      @NonNull ConstraintLayout btnScrap,
      @NonNull MaterialButton btnShare,
      @NonNull ConstraintLayout buttonLayout,
      @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout collageLayout,
      @NonNull FrameLayout flNativeAd,
      @NonNull AppCompatImageView imgCamera,
      @NonNull AppCompatImageView imgCollage,
      @NonNull ShapeableImageView imgCollage1,
      @NonNull RelativeLayout imgCollage1Layout,
      @NonNull ShapeableImageView imgCollage2,
      @NonNull RelativeLayout imgCollage2Layout,
      @NonNull ShapeableImageView imgCollage3,
      @NonNull RelativeLayout imgCollage3Layout,
      @NonNull ShapeableImageView imgCollage4,
      @NonNull RelativeLayout imgCollage4Layout,
      @NonNull ShapeableImageView imgCollage5,
      @NonNull RelativeLayout imgCollage5Layout,
      @NonNull ShapeableImageView imgCollage6,
      @NonNull RelativeLayout imgCollage6Layout,
      @NonNull ShapeableImageView imgCollage7,
      @NonNull RelativeLayout imgCollage7Layout,
      @NonNull ShapeableImageView imgCollage8Layout,
      @NonNull ShapeableImageView imgLeftFlower,
      @NonNull AppCompatImageView imgMirror,
      @NonNull ShapeableImageView imgRightFlower,
      @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgScrap,
      @NonNull ShapeableImageView imgTape1,
      @NonNull ShapeableImageView imgTape2,
      @NonNull ShapeableImageView imgTape3,
      @NonNull ShapeableImageView imgTape4,
      @NonNull ImageView ivCrossPromotion,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAds,
      @NonNull MaterialTextView txtCamera,
      @NonNull MaterialTextView txtCollage,
      @NonNull MaterialTextView txtMirror,
      @NonNull MaterialTextView txtSave,
      @NonNull MaterialTextView txtScrap
  ) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which returns
    // before reaching this constructor if any lookup was null.
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCollage = btnCollage;
    this.btnMirror = btnMirror;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSaved = btnSaved;
    this.btnScrap = btnScrap;
    this.btnShare = btnShare;
    this.buttonLayout = buttonLayout;
    this.clToolbar = clToolbar;
    this.collageLayout = collageLayout;
    this.flNativeAd = flNativeAd;
    this.imgCamera = imgCamera;
    this.imgCollage = imgCollage;
    this.imgCollage1 = imgCollage1;
    this.imgCollage1Layout = imgCollage1Layout;
    this.imgCollage2 = imgCollage2;
    this.imgCollage2Layout = imgCollage2Layout;
    this.imgCollage3 = imgCollage3;
    this.imgCollage3Layout = imgCollage3Layout;
    this.imgCollage4 = imgCollage4;
    this.imgCollage4Layout = imgCollage4Layout;
    this.imgCollage5 = imgCollage5;
    this.imgCollage5Layout = imgCollage5Layout;
    this.imgCollage6 = imgCollage6;
    this.imgCollage6Layout = imgCollage6Layout;
    this.imgCollage7 = imgCollage7;
    this.imgCollage7Layout = imgCollage7Layout;
    this.imgCollage8Layout = imgCollage8Layout;
    this.imgLeftFlower = imgLeftFlower;
    this.imgMirror = imgMirror;
    this.imgRightFlower = imgRightFlower;
    this.imgSave = imgSave;
    this.imgScrap = imgScrap;
    this.imgTape1 = imgTape1;
    this.imgTape2 = imgTape2;
    this.imgTape3 = imgTape3;
    this.imgTape4 = imgTape4;
    this.ivCrossPromotion = ivCrossPromotion;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAds = tvAds;
    this.txtCamera = txtCamera;
    this.txtCollage = txtCollage;
    this.txtMirror = txtMirror;
    this.txtSave = txtSave;
    this.txtScrap = txtScrap;
  }

  /**
   * Returns the stored root view, typed as ConstraintLayout rather than View, so callers can use
   * it directly, for example as an activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a free-standing tree with no parent. It passes null and false, so the
   * inflated root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   * When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. That way inflate returns the
    // layout's own root rather than parent, which bind needs. Passing parent still lets
    // LayoutInflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching by hand after inflation gives the same result as attachToRoot true, while keeping
    // root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the views are already in parent when the fields are
    // resolved.
    return bind(root);
  }

  /**
   * Resolves every field from rootView in declaration order and stops at the first id that is
   * missing. It does not inflate anything, so the tree passed in must already contain all 47 ids
   * under a ConstraintLayout root.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, ready for the error message.
    int id;
    // A labeled block used as an early exit. Each failed lookup breaks out to the error path
    // below, so the return inside is reached only when all lookups succeed.
    missingId: {
      // id is assigned before each lookup. This is what lets the shared error path report exactly
      // which id was missing.
      id = R.id.btn_camera;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
      // result is cast to the type of the variable it is assigned to, so a view of the wrong type
      // under this id would fail with a cast error rather than a null.
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_collage;
      ConstraintLayout btnCollage = ViewBindings.findChildViewById(rootView, id);
      if (btnCollage == null) {
        break missingId;
      }

      id = R.id.btn_mirror;
      ConstraintLayout btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_saved;
      ConstraintLayout btnSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.btn_scrap;
      ConstraintLayout btnScrap = ViewBindings.findChildViewById(rootView, id);
      if (btnScrap == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.collage_layout;
      ConstraintLayout collageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collageLayout == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.img_camera;
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_collage;
      AppCompatImageView imgCollage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage == null) {
        break missingId;
      }

      // The numbered collage images and their "_layout" containers are checked alternately: 1,
      // 1_layout, 2, 2_layout, and so on through 7. For example, if img_collage_3_layout is
      // missing, img_collage_3 is still found first, then the break reports img_collage_3_layout.
      id = R.id.img_collage_1;
      ShapeableImageView imgCollage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage1 == null) {
        break missingId;
      }

      id = R.id.img_collage_1_layout;
      RelativeLayout imgCollage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage1Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_2;
      ShapeableImageView imgCollage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage2 == null) {
        break missingId;
      }

      id = R.id.img_collage_2_layout;
      RelativeLayout imgCollage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage2Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_3;
      ShapeableImageView imgCollage3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage3 == null) {
        break missingId;
      }

      id = R.id.img_collage_3_layout;
      RelativeLayout imgCollage3Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage3Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_4;
      ShapeableImageView imgCollage4 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage4 == null) {
        break missingId;
      }

      id = R.id.img_collage_4_layout;
      RelativeLayout imgCollage4Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage4Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_5;
      ShapeableImageView imgCollage5 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage5 == null) {
        break missingId;
      }

      id = R.id.img_collage_5_layout;
      RelativeLayout imgCollage5Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage5Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_6;
      ShapeableImageView imgCollage6 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage6 == null) {
        break missingId;
      }

      id = R.id.img_collage_6_layout;
      RelativeLayout imgCollage6Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage6Layout == null) {
        break missingId;
      }

      id = R.id.img_collage_7;
      ShapeableImageView imgCollage7 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage7 == null) {
        break missingId;
      }

      id = R.id.img_collage_7_layout;
      RelativeLayout imgCollage7Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage7Layout == null) {
        break missingId;
      }

      // Only the "_layout" id is looked up for the eighth collage slot, and it is read as a
      // ShapeableImageView.
      id = R.id.img_collage_8_layout;
      ShapeableImageView imgCollage8Layout = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage8Layout == null) {
        break missingId;
      }

      id = R.id.img_left_flower;
      ShapeableImageView imgLeftFlower = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftFlower == null) {
        break missingId;
      }

      id = R.id.img_mirror;
      AppCompatImageView imgMirror = ViewBindings.findChildViewById(rootView, id);
      if (imgMirror == null) {
        break missingId;
      }

      id = R.id.img_right_flower;
      ShapeableImageView imgRightFlower = ViewBindings.findChildViewById(rootView, id);
      if (imgRightFlower == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_scrap;
      AppCompatImageView imgScrap = ViewBindings.findChildViewById(rootView, id);
      if (imgScrap == null) {
        break missingId;
      }

      id = R.id.img_tape1;
      ShapeableImageView imgTape1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTape1 == null) {
        break missingId;
      }

      id = R.id.img_tape2;
      ShapeableImageView imgTape2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTape2 == null) {
        break missingId;
      }

      id = R.id.img_tape3;
      ShapeableImageView imgTape3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTape3 == null) {
        break missingId;
      }

      // When several ids are missing, only the first in this order is reported. For example, if
      // img_tape2 and img_tape4 are both absent, the message names img_tape2 and img_tape4 is
      // never looked up.
      id = R.id.img_tape4;
      ShapeableImageView imgTape4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTape4 == null) {
        break missingId;
      }

      id = R.id.iv_cross_promotion;
      ImageView ivCrossPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromotion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses the camelCase id R.id.scrollView, which must match the id as declared in the layout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      MaterialTextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_collage;
      MaterialTextView txtCollage = ViewBindings.findChildViewById(rootView, id);
      if (txtCollage == null) {
        break missingId;
      }

      id = R.id.txt_mirror;
      MaterialTextView txtMirror = ViewBindings.findChildViewById(rootView, id);
      if (txtMirror == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_scrap;
      MaterialTextView txtScrap = ViewBindings.findChildViewById(rootView, id);
      if (txtScrap == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all child lookups have
      // passed. A wrong root type therefore fails with a ClassCastException rather than the
      // missing-id message.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnCamera, btnCollage, btnMirror,
          btnRemoveAds, btnSaved, btnScrap, btnShare, buttonLayout, clToolbar, collageLayout,
          flNativeAd, imgCamera, imgCollage, imgCollage1, imgCollage1Layout, imgCollage2,
          imgCollage2Layout, imgCollage3, imgCollage3Layout, imgCollage4, imgCollage4Layout,
          imgCollage5, imgCollage5Layout, imgCollage6, imgCollage6Layout, imgCollage7,
          imgCollage7Layout, imgCollage8Layout, imgLeftFlower, imgMirror, imgRightFlower, imgSave,
          imgScrap, imgTape1, imgTape2, imgTape3, imgTape4, ivCrossPromotion, progressBar,
          scrollView, toolbar, tvAds, txtCamera, txtCollage, txtMirror, txtSave, txtScrap);
    }
    // Reached only through a break. getResourceName turns the numeric id kept in id into its full
    // resource name, so the message is readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view that could not be found. Callers
    // get no partial binding, because nothing was constructed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
