/*
 * Binds the vertical player's toolbar layout, which holds an icon, a video-resolution button and
 * two FrameLayout areas under a ConstraintLayout root. The binding can be inflated on its own, or
 * bind can be applied to a view already present in another tree; VerticalPlayerViewBinding reaches
 * its toolbar the second way.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;
import nbs.nucleo.core_player.component.NucleoVideoResolutionButtonComponent;

public final class ToolbarVerticalPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final NucleoVideoResolutionButtonComponent ivSettingVertical;

  @NonNull
  public final FrameLayout viewBack;

  @NonNull
  public final FrameLayout viewSettingVideo;

  private ToolbarVerticalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon,
      @NonNull NucleoVideoResolutionButtonComponent ivSettingVertical,
      @NonNull FrameLayout viewBack, @NonNull FrameLayout viewSettingVideo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSettingVertical = ivSettingVertical;
    this.viewBack = viewBack;
    this.viewSettingVideo = viewSettingVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ToolbarVerticalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVerticalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the root is
    // attached in the next step only when asked.
    View root = inflater.inflate(R.layout.toolbar_vertical_player, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVerticalPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The four IDs are checked in declaration order; the first absent one ends the block and is
    // the one reported.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingVertical;
      NucleoVideoResolutionButtonComponent ivSettingVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVertical == null) {
        break missingId;
      }

      id = R.id.viewBack;
      FrameLayout viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewSettingVideo;
      FrameLayout viewSettingVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingVideo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException when bind is given a root of
      // another type, even if all four children were found.
      return new ToolbarVerticalPlayerBinding((ConstraintLayout) rootView, ivIcon,
          ivSettingVertical, viewBack, viewSettingVideo);
    }
    // The error text is built from the resource name, so an absent viewBack is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
