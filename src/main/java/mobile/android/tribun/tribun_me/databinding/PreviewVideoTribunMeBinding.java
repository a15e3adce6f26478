/*
 * Holds typed references to the views of the preview_video_tribun_me layout: a FrameLayout root
 * holding a player view, seek bar, loading indicator, play/pause image, controller container and
 * overlay. inflate() turns the layout into views and hands the root to bind(). bind() looks up
 * each child by id and builds the binding only if every one is present, and otherwise throws. The
 * root also fills the main field, so main and getRoot() give the same FrameLayout.
 */
package mobile.android.tribun.tribun_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobile.android.tribun.tribun_me.R;

import nbs.nucleo.core_player.NucleoPlayerView;
import nbs.nucleo.core_player.component.NucleoLoadingBufferComponent;
import nbs.nucleo.core_player.component.NucleoPlayerSeekBarComponent;

public final class PreviewVideoTribunMeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout controllerContainerVertical;

  public final AppCompatImageView imvPlayPause;

  public final NucleoLoadingBufferComponent loadingComponent;

  /**
   * Set to the root view itself rather than found by id, so it is the same object that getRoot()
   * returns.
   */
  public final FrameLayout main;

  public final NucleoPlayerView playerView;

  public final NucleoPlayerSeekBarComponent seekBar;

  public final View viewOverlay;

  private PreviewVideoTribunMeBinding(FrameLayout rootView,
      ConstraintLayout controllerContainerVertical,
      AppCompatImageView imvPlayPause,
      NucleoLoadingBufferComponent loadingComponent, FrameLayout main,
      NucleoPlayerView playerView, NucleoPlayerSeekBarComponent seekBar,
      View viewOverlay) {
    this.rootView = rootView;
    this.controllerContainerVertical = controllerContainerVertical;
    this.imvPlayPause = imvPlayPause;
    this.loadingComponent = loadingComponent;
    this.main = main;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.viewOverlay = viewOverlay;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PreviewVideoTribunMeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the root in XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  public static PreviewVideoTribunMeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that addView runs here only when requested. parent must be
    // non-null when attachToParent is true, or the addView call fails.
    View root = inflater.inflate(R.layout.preview_video_tribun_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreviewVideoTribunMeBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: a missing view breaks out with id still holding that view's resource id,
    // which skips the return and reaches the exception below.
    missingId: {
      id = R.id.controllerContainerVertical;
      ConstraintLayout controllerContainerVertical = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainerVertical == null) {
        break missingId;
      }

      id = R.id.imvPlayPause;
      AppCompatImageView imvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imvPlayPause == null) {
        break missingId;
      }

      id = R.id.loadingComponent;
      NucleoLoadingBufferComponent loadingComponent = ViewBindings.findChildViewById(rootView, id);
      if (loadingComponent == null) {
        break missingId;
      }

      // Needs no lookup. rootView is cast directly, which throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.playerView;
      NucleoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      NucleoPlayerSeekBarComponent seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new PreviewVideoTribunMeBinding((FrameLayout) rootView, controllerContainerVertical,
          imvPlayPause, loadingComponent, main, playerView, seekBar, viewOverlay);
    }
    // For example, if seekBar is absent, id is R.id.seekBar, and getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
