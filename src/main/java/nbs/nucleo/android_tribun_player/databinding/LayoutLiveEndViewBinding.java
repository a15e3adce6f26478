/*
 * Binds the two children of the live-end layout, a rewatch button and a description text, to typed
 * fields so callers need no lookups of their own. The layout is inflated straight into a caller's
 * parent, and that parent then becomes this binding's root. bind checks both children and fails on
 * the first one absent.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nbs.nucleo.android_tribun_player.R;

public final class LayoutLiveEndViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnSeeRewatch;

  @NonNull
  public final AppCompatTextView tvLabelDescriptionLive;

  private LayoutLiveEndViewBinding(@NonNull View rootView,
      @NonNull MaterialButton btnSeeRewatch, @NonNull AppCompatTextView tvLabelDescriptionLive) {
    this.rootView = rootView;
    this.btnSeeRewatch = btnSeeRewatch;
    this.tvLabelDescriptionLive = tvLabelDescriptionLive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached, because LayoutInflater.inflate with a non-null root adds the
   * inflated views to parent; no overload here inflates detached.
   */
  @NonNull
  public static LayoutLiveEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an exception
    // naming the argument before inflate could use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_live_end_view, parent);
    // Binding parent rather than an inflated view makes parent the object getRoot() returns, and
    // the lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveEndViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below; the block returns only when both views are found.
    missingId: {
      id = R.id.btnSeeRewatch;
      MaterialButton btnSeeRewatch = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeRewatch == null) {
        break missingId;
      }

      id = R.id.tvLabelDescriptionLive;
      AppCompatTextView tvLabelDescriptionLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDescriptionLive == null) {
        break missingId;
      }

      return new LayoutLiveEndViewBinding(rootView, btnSeeRewatch, tvLabelDescriptionLive);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tvLabelDescriptionLive is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
