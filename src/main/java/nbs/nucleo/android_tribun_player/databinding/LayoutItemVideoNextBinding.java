/*
 * Binds the layout_item_video_next layout: a ConstraintLayout root with image views imvPlay and
 * imvThumbnail and a text label. inflate builds the view and hands it to bind. bind looks up the
 * three children in order and builds the binding only when all are found.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nbs.nucleo.android_tribun_player.R;

public final class LayoutItemVideoNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvPlay;

  @NonNull
  public final ShapeableImageView imvThumbnail;

  @NonNull
  public final AppCompatTextView tvLabelThumbnail;

  private LayoutItemVideoNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvPlay, @NonNull ShapeableImageView imvThumbnail,
      @NonNull AppCompatTextView tvLabelThumbnail) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.imvThumbnail = imvThumbnail;
    this.tvLabelThumbnail = tvLabelThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoNextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_item_video_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoNextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With imvThumbnail absent, id is R.id.imvThumbnail at the break, the message names it, and
    // tvLabelThumbnail is never searched.
    missingId: {
      id = R.id.imvPlay;
      AppCompatImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      // ShapeableImageView is the cast target, so a view with this id of another class throws
      // ClassCastException instead of being treated as missing.
      ShapeableImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvLabelThumbnail;
      AppCompatTextView tvLabelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThumbnail == null) {
        break missingId;
      }

      return new LayoutItemVideoNextBinding((ConstraintLayout) rootView, imvPlay, imvThumbnail,
          tvLabelThumbnail);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
