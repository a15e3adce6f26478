/*
 * Binds the vertical player layout, whose FrameLayout root holds the player view, seek bar,
 * loading indicator, play/pause image, rewind and forward areas, an overlay and two nested
 * sections. The nested sections, contentInformation and viewToolbar, are found by ID as plain
 * views and then passed to their own binding classes, so they are exposed as bindings rather than
 * views. Both inflate methods lead to bind, which builds the holder only when every lookup
 * succeeds, including the lookups inside the nested bindings.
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
import nbs.nucleo.core_player.NucleoPlayerView;
import nbs.nucleo.core_player.component.NucleoLoadingBufferComponent;
import nbs.nucleo.core_player.component.NucleoPlayerSeekBarComponent;

public final class VerticalPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding; the section's child views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ContentVerticalInformationBinding contentInformation;

  @NonNull
  public final ConstraintLayout controllerContainerVertical;

  @NonNull
  public final FrameLayout flForward;

  @NonNull
  public final FrameLayout flRewind;

  @NonNull
  public final AppCompatImageView imvPlayPause;

  @NonNull
  public final NucleoLoadingBufferComponent loadingComponent;

  /**
   * Refers to the root itself, not to a child, so main and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final NucleoPlayerView playerView;

  @NonNull
  public final NucleoPlayerSeekBarComponent seekBar;

  @NonNull
  public final View viewForward;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewRewind;

  /**
   * A nested toolbar binding whose four children ToolbarVerticalPlayerBinding.bind already checked
   * when this binding was built.
   */
  @NonNull
  public final ToolbarVerticalPlayerBinding viewToolbar;

  private VerticalPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ContentVerticalInformationBinding contentInformation,
      @NonNull ConstraintLayout controllerContainerVertical, @NonNull FrameLayout flForward,
      @NonNull FrameLayout flRewind, @NonNull AppCompatImageView imvPlayPause,
      @NonNull NucleoLoadingBufferComponent loadingComponent, @NonNull FrameLayout main,
      @NonNull NucleoPlayerView playerView, @NonNull NucleoPlayerSeekBarComponent seekBar,
      @NonNull View viewForward, @NonNull View viewOverlay, @NonNull View viewRewind,
      @NonNull ToolbarVerticalPlayerBinding viewToolbar) {
    this.rootView = rootView;
    this.contentInformation = contentInformation;
    this.controllerContainerVertical = controllerContainerVertical;
    this.flForward = flForward;
    this.flRewind = flRewind;
    this.imvPlayPause = imvPlayPause;
    this.loadingComponent = loadingComponent;
    this.main = main;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.viewForward = viewForward;
    this.viewOverlay = viewOverlay;
    this.viewRewind = viewRewind;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the root is attached below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vertical_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block, and id then names it. Exceptions thrown inside a
    // nested bind are not caught here and surface with that binding's own message.
    missingId: {
      id = R.id.contentInformation;
      View contentInformation = ViewBindings.findChildViewById(rootView, id);
      if (contentInformation == null) {
        break missingId;
      }
      // Binding the section right after its lookup means a missing child inside it stops bind
      // before any of the lookups below run.
      ContentVerticalInformationBinding binding_contentInformation = ContentVerticalInformationBinding.bind(contentInformation);

      id = R.id.controllerContainerVertical;
      ConstraintLayout controllerContainerVertical = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainerVertical == null) {
        break missingId;
      }

      id = R.id.flForward;
      FrameLayout flForward = ViewBindings.findChildViewById(rootView, id);
      if (flForward == null) {
        break missingId;
      }

      id = R.id.flRewind;
      FrameLayout flRewind = ViewBindings.findChildViewById(rootView, id);
      if (flRewind == null) {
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

      // main needs no lookup because it is the root. The cast happens here, so a non-FrameLayout
      // root fails before the later lookups, and id is left unchanged.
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

      id = R.id.viewForward;
      View viewForward = ViewBindings.findChildViewById(rootView, id);
      if (viewForward == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.viewRewind;
      View viewRewind = ViewBindings.findChildViewById(rootView, id);
      if (viewRewind == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // ToolbarVerticalPlayerBinding requires this view to be a ConstraintLayout containing
      // ivIcon, ivSettingVertical, viewBack and viewSettingVideo.
      ToolbarVerticalPlayerBinding binding_viewToolbar = ToolbarVerticalPlayerBinding.bind(viewToolbar);

      // The earlier cast for main has already proven rootView is a FrameLayout, so this second
      // cast cannot fail.
      return new VerticalPlayerViewBinding((FrameLayout) rootView, binding_contentInformation,
          controllerContainerVertical, flForward, flRewind, imvPlayPause, loadingComponent, main,
          playerView, seekBar, viewForward, viewOverlay, viewRewind, binding_viewToolbar);
    }
    // Reached only through a break above, never after a nested bind has thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
