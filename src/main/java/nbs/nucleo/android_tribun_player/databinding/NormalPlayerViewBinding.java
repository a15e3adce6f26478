/*
 * Gives typed access to every control of the normal_player_view layout: the player view, play,
 * seek, rewind, forward, full-screen, picture-in-picture and resolution controls, two time labels,
 * a loading indicator, and a replay button, cover image, live-end component, next-video thumbnail
 * and overlay view. Callers either inflate the layout with one of the inflate methods or pass an
 * already inflated tree to bind. Both paths reach bind, which looks up each child by ID in a fixed
 * order and builds the holder only if all eighteen are present. The root must be a FrameLayout,
 * since bind casts it once the lookups succeed.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;
import nbs.nucleo.android_tribun_player.TribunLiveEndComponent;
import nbs.nucleo.android_tribun_player.common.TribunThumbnailNextVideoComponent;
import nbs.nucleo.core_player.NucleoPlayerView;
import nbs.nucleo.core_player.component.NucleoForwardButtonComponent;
import nbs.nucleo.core_player.component.NucleoFullScreenButtonComponent;
import nbs.nucleo.core_player.component.NucleoLoadingBufferComponent;
import nbs.nucleo.core_player.component.NucleoPipButtonComponent;
import nbs.nucleo.core_player.component.NucleoPlayPauseButtonComponent;
import nbs.nucleo.core_player.component.NucleoPlayerSeekBarComponent;
import nbs.nucleo.core_player.component.NucleoRewindButtonComponent;
import nbs.nucleo.core_player.component.NucleoTimeDisplayComponent;
import nbs.nucleo.core_player.component.NucleoVideoResolutionButtonComponent;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * views found at bind time; a new inflation needs a new binding.
 */
public final class NormalPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NucleoFullScreenButtonComponent btnFullScreenNormal;

  @NonNull
  public final AppCompatImageView btnReplay;

  @NonNull
  public final ConstraintLayout controllerContainerNormal;

  /**
   * currentTime and duration share a type and differ only by ID, so a mix-up of the two IDs in the
   * layout would pass bind unnoticed.
   */
  @NonNull
  public final NucleoTimeDisplayComponent currentTime;

  @NonNull
  public final NucleoTimeDisplayComponent duration;

  @NonNull
  public final NucleoForwardButtonComponent forwardButton;

  @NonNull
  public final AppCompatImageView imvCoverEndView;

  @NonNull
  public final TribunLiveEndComponent liveEndView;

  @NonNull
  public final NucleoLoadingBufferComponent loadingComponent;

  @NonNull
  public final NucleoPlayPauseButtonComponent playPauseButton;

  @NonNull
  public final NucleoPlayerView playerViewNormal;

  @NonNull
  public final NucleoRewindButtonComponent rewindButton;

  @NonNull
  public final NucleoPlayerSeekBarComponent seekBar;

  @NonNull
  public final TribunThumbnailNextVideoComponent thumbnailNextVideo;

  @NonNull
  public final AppCompatTextView tvTimeSlash;

  @NonNull
  public final NucleoPipButtonComponent videoPictureInPicture;

  @NonNull
  public final NucleoVideoResolutionButtonComponent videoSettingNormal;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View viewOverlayEnd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NormalPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull NucleoFullScreenButtonComponent btnFullScreenNormal,
      @NonNull AppCompatImageView btnReplay,
      @NonNull ConstraintLayout controllerContainerNormal,
      @NonNull NucleoTimeDisplayComponent currentTime,
      @NonNull NucleoTimeDisplayComponent duration,
      @NonNull NucleoForwardButtonComponent forwardButton,
      @NonNull AppCompatImageView imvCoverEndView, @NonNull TribunLiveEndComponent liveEndView,
      @NonNull NucleoLoadingBufferComponent loadingComponent,
      @NonNull NucleoPlayPauseButtonComponent playPauseButton,
      @NonNull NucleoPlayerView playerViewNormal, @NonNull NucleoRewindButtonComponent rewindButton,
      @NonNull NucleoPlayerSeekBarComponent seekBar,
      @NonNull TribunThumbnailNextVideoComponent thumbnailNextVideo,
      @NonNull AppCompatTextView tvTimeSlash,
      @NonNull NucleoPipButtonComponent videoPictureInPicture,
      @NonNull NucleoVideoResolutionButtonComponent videoSettingNormal,
      @NonNull View viewOverlayEnd) {
    this.rootView = rootView;
    this.btnFullScreenNormal = btnFullScreenNormal;
    this.btnReplay = btnReplay;
    this.controllerContainerNormal = controllerContainerNormal;
    this.currentTime = currentTime;
    this.duration = duration;
    this.forwardButton = forwardButton;
    this.imvCoverEndView = imvCoverEndView;
    this.liveEndView = liveEndView;
    this.loadingComponent = loadingComponent;
    this.playPauseButton = playPauseButton;
    this.playerViewNormal = playerViewNormal;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.thumbnailNextVideo = thumbnailNextVideo;
    this.tvTimeSlash = tvTimeSlash;
    this.videoPictureInPicture = videoPictureInPicture;
    this.videoSettingNormal = videoSettingNormal;
    this.viewOverlayEnd = viewOverlayEnd;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; it is the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NormalPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.normal_player_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, as long as rootView is a FrameLayout and
   * contains every required ID.
   */
  @NonNull
  public static NormalPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this labeled block early, so id then holds the first missing ID in
    // lookup order; for example, if both seekBar and tvTimeSlash are absent, seekBar is reported
    // because its lookup comes first.
    missingId: {
      id = R.id.btnFullScreenNormal;
      // findChildViewById is generic, and its result is cast to the declared local type, so a view
      // of the wrong class under one of these IDs fails with ClassCastException rather than the
      // missing-view exception.
      NucleoFullScreenButtonComponent btnFullScreenNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenNormal == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      AppCompatImageView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.controllerContainerNormal;
      ConstraintLayout controllerContainerNormal = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainerNormal == null) {
        break missingId;
      }

      id = R.id.currentTime;
      NucleoTimeDisplayComponent currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.duration;
      NucleoTimeDisplayComponent duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      NucleoForwardButtonComponent forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.imvCoverEndView;
      AppCompatImageView imvCoverEndView = ViewBindings.findChildViewById(rootView, id);
      if (imvCoverEndView == null) {
        break missingId;
      }

      id = R.id.liveEndView;
      TribunLiveEndComponent liveEndView = ViewBindings.findChildViewById(rootView, id);
      if (liveEndView == null) {
        break missingId;
      }

      id = R.id.loadingComponent;
      NucleoLoadingBufferComponent loadingComponent = ViewBindings.findChildViewById(rootView, id);
      if (loadingComponent == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      NucleoPlayPauseButtonComponent playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playerViewNormal;
      NucleoPlayerView playerViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (playerViewNormal == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      NucleoRewindButtonComponent rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      NucleoPlayerSeekBarComponent seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbnailNextVideo;
      TribunThumbnailNextVideoComponent thumbnailNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailNextVideo == null) {
        break missingId;
      }

      id = R.id.tvTimeSlash;
      AppCompatTextView tvTimeSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlash == null) {
        break missingId;
      }

      id = R.id.videoPictureInPicture;
      NucleoPipButtonComponent videoPictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (videoPictureInPicture == null) {
        break missingId;
      }

      id = R.id.videoSettingNormal;
      NucleoVideoResolutionButtonComponent videoSettingNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingNormal == null) {
        break missingId;
      }

      id = R.id.viewOverlayEnd;
      View viewOverlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayEnd == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type raises
      // ClassCastException only once every child has been found.
      return new NormalPlayerViewBinding((FrameLayout) rootView, btnFullScreenNormal, btnReplay,
          controllerContainerNormal, currentTime, duration, forwardButton, imvCoverEndView,
          liveEndView, loadingComponent, playPauseButton, playerViewNormal, rewindButton, seekBar,
          thumbnailNextVideo, tvTimeSlash, videoPictureInPicture, videoSettingNormal,
          viewOverlayEnd);
    }
    // The message carries the resource name of the missing ID, in the package:id/entry form,
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
