/*
 * Binds the layout_badge_live layout, a LinearLayoutCompat root with a nested LinearLayoutCompat
 * and a text view, both found by id in bind. inflate produces the view and then delegates, so both
 * paths share the same missing-view failure.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;

public final class LayoutBadgeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLiveBadge;

  @NonNull
  public final AppCompatTextView tvTitlePlayer;

  private LayoutBadgeLiveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLiveBadge, @NonNull AppCompatTextView tvTitlePlayer) {
    this.rootView = rootView;
    this.llLiveBadge = llLiveBadge;
    this.tvTitlePlayer = tvTitlePlayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it has no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; the inflater
    // is always told not to attach.
    View root = inflater.inflate(R.layout.layout_badge_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // llLiveBadge is searched before tvTitlePlayer, so if only tvTitlePlayer is missing, id is
    // R.id.tvTitlePlayer at the break and the message names it.
    missingId: {
      id = R.id.llLiveBadge;
      LinearLayoutCompat llLiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (llLiveBadge == null) {
        break missingId;
      }

      id = R.id.tvTitlePlayer;
      AppCompatTextView tvTitlePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlayer == null) {
        break missingId;
      }

      // llLiveBadge is found among the root's children, so it is a separate view from the root; a
      // root of another type throws ClassCastException.
      return new LayoutBadgeLiveBinding((LinearLayoutCompat) rootView, llLiveBadge, tvTitlePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
