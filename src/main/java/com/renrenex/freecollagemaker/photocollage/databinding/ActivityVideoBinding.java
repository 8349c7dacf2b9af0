/*
 * Binds the views of the activity_video layout to typed fields: the root as clTop, plus four
 * children looked up by id. The inflate overloads create the layout detached, attach it on
 * request, and pass it to bind. bind stops at the first absent child and throws a
 * NullPointerException with its resource name.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Declared as a FrameLayout, so the view under cl_video must be one, or the implicit cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clVideo;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final SurfaceView surfaceViewFrame;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout clVideo,
      @NonNull ShapeableImageView ivClose, @NonNull SurfaceView surfaceViewFrame,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.ivClose = ivClose;
    this.surfaceViewFrame = surfaceViewFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails at once with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.cl_video;
      FrameLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.surfaceViewFrame;
      SurfaceView surfaceViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewFrame == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root fills both rootView and clTop, so getRoot and clTop are the same view.
      return new ActivityVideoBinding((ConstraintLayout) rootView, clTop, clVideo, ivClose,
          surfaceViewFrame, videoView);
    }
    // For example, with video_view absent, id is R.id.video_view when the block exits, and that
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
