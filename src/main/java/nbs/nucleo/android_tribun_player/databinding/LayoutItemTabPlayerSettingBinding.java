/*
 * Binds the layout_item_tab_player_setting layout, a LinearLayoutCompat root holding an image view
 * and a text view. Both inflate paths end in bind. bind resolves the two children in order and
 * throws a NullPointerException naming the first absent id.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;

public final class LayoutItemTabPlayerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvTabItem;

  @NonNull
  public final AppCompatTextView tvTabItem;

  private LayoutItemTabPlayerSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvTabItem, @NonNull AppCompatTextView tvTabItem) {
    this.rootView = rootView;
    this.imvTabItem = imvTabItem;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTabPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTabPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_item_tab_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTabPlayerSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing imvTabItem stops the lookup before tvTabItem, so only one missing id is reported
    // even when both are absent.
    missingId: {
      id = R.id.imvTabItem;
      AppCompatImageView imvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (imvTabItem == null) {
        break missingId;
      }

      id = R.id.tvTabItem;
      AppCompatTextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // Requires the passed root to be a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException after both lookups succeed.
      return new LayoutItemTabPlayerSettingBinding((LinearLayoutCompat) rootView, imvTabItem,
          tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
