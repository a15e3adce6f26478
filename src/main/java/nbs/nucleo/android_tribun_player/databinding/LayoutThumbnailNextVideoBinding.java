/*
 * Binds the next-video thumbnail layout, a LinearLayoutCompat and a label text, to typed fields.
 * Like the live-end binding, it inflates straight into a caller's parent and then binds that
 * parent, so the parent itself is the root.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;

public final class LayoutThumbnailNextVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llNextVideo;

  @NonNull
  public final AppCompatTextView tvLabelNext;

  private LayoutThumbnailNextVideoBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llNextVideo, @NonNull AppCompatTextView tvLabelNext) {
    this.rootView = rootView;
    this.llNextVideo = llNextVideo;
    this.tvLabelNext = tvLabelNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches, because inflate with a non-null root adds the layout's views to parent; there
   * is no way here to inflate detached.
   */
  @NonNull
  public static LayoutThumbnailNextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so null is checked explicitly and reported with the argument
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_thumbnail_next_video, parent);
    // The result's getRoot() is parent, and both lookups search everything under parent, not only
    // the views just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutThumbnailNextVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Both IDs must be found; the first null result breaks to the throw, so if llNextVideo is
    // absent, tvLabelNext is never looked up.
    missingId: {
      id = R.id.llNextVideo;
      LinearLayoutCompat llNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNextVideo == null) {
        break missingId;
      }

      id = R.id.tvLabelNext;
      AppCompatTextView tvLabelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNext == null) {
        break missingId;
      }

      return new LayoutThumbnailNextVideoBinding(rootView, llNextVideo, tvLabelNext);
    }
    // The integer ID is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
