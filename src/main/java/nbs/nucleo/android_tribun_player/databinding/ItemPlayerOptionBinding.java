/*
 * Binds the item_player_option layout, a ConstraintLayout with a check image and a text label, so
 * callers reach both without their own id lookups. inflate creates the view and delegates to bind.
 * bind fails with a NullPointerException naming the first id it cannot find.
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

import nbs.nucleo.android_tribun_player.R;

public final class ItemPlayerOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvCheck;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemPlayerOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvCheck, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.item_player_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // imvCheck is searched first, so a view lacking both ids reports imvCheck, not tvLabel.
    missingId: {
      id = R.id.imvCheck;
      AppCompatImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casts the passed view, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemPlayerOptionBinding((ConstraintLayout) rootView, imvCheck, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
