/*
 * Binds the activity_how_to_use layout to eight public final fields. Its CoordinatorLayout root
 * holds an app bar, three CardView entries, three ShapeableImageView images and a toolbar. inflate
 * produces the root and hands it to bind. bind resolves each child id in declaration order and
 * either builds the binding or throws naming the first id not found.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ActivityHowToUseBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts to CoordinatorLayout only after every child lookup has
   * passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * collage1 is read from R.id.collage_1, while collage2 and collage3 use ids without the
   * underscore. The field names therefore do not follow a single pattern from the ids.
   */
  @NonNull
  public final CardView collage1;

  @NonNull
  public final CardView collage2;

  @NonNull
  public final CardView collage3;

  /**
   * Three images, which bind checks as iv, iv2, iv3 in that order after the three cards.
   */
  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityHowToUseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView collage1, @NonNull CardView collage2,
      @NonNull CardView collage3, @NonNull ShapeableImageView iv, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collage1 = collage1;
    this.collage2 = collage2;
    this.collage3 = collage3;
    this.iv = iv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent for layout params.
   */
  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and the parent only supplies layout params. addView runs only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any check skips to the exception code. For example, if only collage3 is
    // missing, the first three checks pass and id is left at R.id.collage3.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collage_1;
      CardView collage1 = ViewBindings.findChildViewById(rootView, id);
      if (collage1 == null) {
        break missingId;
      }

      id = R.id.collage2;
      CardView collage2 = ViewBindings.findChildViewById(rootView, id);
      if (collage2 == null) {
        break missingId;
      }

      id = R.id.collage3;
      CardView collage3 = ViewBindings.findChildViewById(rootView, id);
      if (collage3 == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nine arguments must follow the constructor order. The three CardView parameters, and
      // likewise the three image parameters, could be swapped without a compile error.
      return new ActivityHowToUseBinding((CoordinatorLayout) rootView, appBar, collage1, collage2,
          collage3, iv, iv2, iv3, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
