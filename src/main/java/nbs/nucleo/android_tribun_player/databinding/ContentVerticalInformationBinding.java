/*
 * Wraps the inflated content_vertical_information layout by resolving its ConstraintLayout root
 * and thirteen child views into final fields. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, the only
 * place an instance is built, since the constructor is private.
 */
package nbs.nucleo.android_tribun_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nbs.nucleo.android_tribun_player.R;
import nbs.nucleo.core_player.component.NucleoPipButtonComponent;

public final class ContentVerticalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconBookmark;

  @NonNull
  public final LinearLayout llContentAction;

  @NonNull
  public final LinearLayout llContentInfo;

  @NonNull
  public final NucleoPipButtonComponent pipContentVertical;

  @NonNull
  public final TextView subtitleContent;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView typeContent;

  @NonNull
  public final TextView viewAds;

  @NonNull
  public final FrameLayout viewBookmark;

  @NonNull
  public final FrameLayout viewComment;

  @NonNull
  public final FrameLayout viewPip;

  @NonNull
  public final FrameLayout viewShare;

  private ContentVerticalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconBookmark, @NonNull LinearLayout llContentAction,
      @NonNull LinearLayout llContentInfo, @NonNull NucleoPipButtonComponent pipContentVertical,
      @NonNull TextView subtitleContent, @NonNull TextView titleContent,
      @NonNull TextView tvCommentCount, @NonNull TextView typeContent, @NonNull TextView viewAds,
      @NonNull FrameLayout viewBookmark, @NonNull FrameLayout viewComment,
      @NonNull FrameLayout viewPip, @NonNull FrameLayout viewShare) {
    this.rootView = rootView;
    this.iconBookmark = iconBookmark;
    this.llContentAction = llContentAction;
    this.llContentInfo = llContentInfo;
    this.pipContentVertical = pipContentVertical;
    this.subtitleContent = subtitleContent;
    this.titleContent = titleContent;
    this.tvCommentCount = tvCommentCount;
    this.typeContent = typeContent;
    this.viewAds = viewAds;
    this.viewBookmark = viewBookmark;
    this.viewComment = viewComment;
    this.viewPip = viewPip;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast to ConstraintLayout; it is the top of the layout, not
    // one of the child fields.
    return rootView;
  }

  @NonNull
  public static ContentVerticalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVerticalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching, if
    // asked, happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_vertical_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVerticalInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its search, so a break leaves id naming the missing view. For
    // example, with llContentInfo absent, iconBookmark and llContentAction are found, id is
    // R.id.llContentInfo at the break, and the message names that resource.
    missingId: {
      id = R.id.iconBookmark;
      // The result type comes from the local variable, so a view with this id but another class
      // throws ClassCastException rather than counting as missing.
      AppCompatImageView iconBookmark = ViewBindings.findChildViewById(rootView, id);
      if (iconBookmark == null) {
        break missingId;
      }

      id = R.id.llContentAction;
      LinearLayout llContentAction = ViewBindings.findChildViewById(rootView, id);
      if (llContentAction == null) {
        break missingId;
      }

      id = R.id.llContentInfo;
      LinearLayout llContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContentInfo == null) {
        break missingId;
      }

      id = R.id.pipContentVertical;
      NucleoPipButtonComponent pipContentVertical = ViewBindings.findChildViewById(rootView, id);
      if (pipContentVertical == null) {
        break missingId;
      }

      id = R.id.subtitleContent;
      TextView subtitleContent = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContent == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.typeContent;
      TextView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
        break missingId;
      }

      id = R.id.viewAds;
      TextView viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.viewBookmark;
      FrameLayout viewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (viewBookmark == null) {
        break missingId;
      }

      id = R.id.viewComment;
      FrameLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewPip;
      FrameLayout viewPip = ViewBindings.findChildViewById(rootView, id);
      if (viewPip == null) {
        break missingId;
      }

      id = R.id.viewShare;
      FrameLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ContentVerticalInformationBinding((ConstraintLayout) rootView, iconBookmark,
          llContentAction, llContentInfo, pipContentVertical, subtitleContent, titleContent,
          tvCommentCount, typeContent, viewAds, viewBookmark, viewComment, viewPip, viewShare);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
