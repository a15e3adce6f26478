/*
 * Binds the dialog_video_options layout: a FrameLayout root holding a CardView, a RecyclerView and
 * a TabLayout, which bind looks up in that order. Both inflate variants end in bind, and the
 * private constructor means every instance has all three views present.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import nbs.nucleo.android_tribun_player.R;

public final class DialogVideoOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPlayerSetting;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TabLayout tabPlayerSetting;

  private DialogVideoOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPlayerSetting, @NonNull RecyclerView rvOptions,
      @NonNull TabLayout tabPlayerSetting) {
    this.rootView = rootView;
    this.cvPlayerSetting = cvPlayerSetting;
    this.rvOptions = rvOptions;
    this.tabPlayerSetting = tabPlayerSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If rvOptions is missing, id still holds R.id.rvOptions at the break and the thrown message
    // names it; tabPlayerSetting is then never searched.
    missingId: {
      id = R.id.cvPlayerSetting;
      CardView cvPlayerSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerSetting == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tabPlayerSetting;
      TabLayout tabPlayerSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabPlayerSetting == null) {
        break missingId;
      }

      // The root cast means bind accepts only a FrameLayout root; any other view type throws
      // ClassCastException after all three lookups succeed.
      return new DialogVideoOptionsBinding((FrameLayout) rootView, cvPlayerSetting, rvOptions,
          tabPlayerSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
