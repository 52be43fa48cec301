/*
 * Wraps the activity_play_video layout, whose root must be a RelativeLayout, and exposes its
 * VideoView. Both inflate paths inflate the layout without attaching it, add it to the parent only
 * on request, and then hand it to bind. bind looks up the video view by id and throws if it is
 * absent.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView video;

  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull VideoView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than the
    // parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // findChildViewById searches rootView's descendants and returns null when no view has this id.
    VideoView video = ViewBindings.findChildViewById(rootView, R.id.video);
    if (video == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.video);
      // The message carries the full resource name from getResourceName, so the failure names the
      // id that was not found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a RelativeLayout.
    return new ActivityPlayVideoBinding((RelativeLayout) rootView, video);
  }
}
