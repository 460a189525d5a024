/*
 * Holds typed references to the fragment_activity_info layout: a LinearLayout root and eleven
 * children, among them an ad container, text labels, an image button and clickable rows. Instances
 * come only from bind, which is called directly or through either inflate method. bind looks up
 * the eleven ids in declaration order and passes them all to the private constructor. If any id is
 * absent, no instance is made and a NullPointerException names the first missing view.
 */
package com.bratalia.refine_bang_bang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratalia.refine_bang_bang.R;

public final class FragmentActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a FrameLayout, so the layout's adView element must be a FrameLayout or a subclass, or
   * assigning the lookup result in bind fails.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageButton btnChangeLanguage;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout giveFeedback;

  @NonNull
  public final LinearLayout giveFeedbackTel;

  @NonNull
  public final TextView infoTxt1;

  @NonNull
  public final LinearLayout linkFacebook;

  @NonNull
  public final LinearLayout linkTiktok;

  @NonNull
  public final LinearLayout linkYoutube;

  @NonNull
  public final ImageView textLogo;

  /**
   * Private; bind is the only caller, so all twelve references arrive non-null.
   */
  private FragmentActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView appVersion, @NonNull ImageButton btnChangeLanguage, @NonNull TextView copy,
      @NonNull LinearLayout giveFeedback, @NonNull LinearLayout giveFeedbackTel,
      @NonNull TextView infoTxt1, @NonNull LinearLayout linkFacebook,
      @NonNull LinearLayout linkTiktok, @NonNull LinearLayout linkYoutube,
      @NonNull ImageView textLogo) {
    this.rootView = rootView;
    this.adView = adView;
    this.appVersion = appVersion;
    this.btnChangeLanguage = btnChangeLanguage;
    this.copy = copy;
    this.giveFeedback = giveFeedback;
    this.giveFeedbackTel = giveFeedbackTel;
    this.infoTxt1 = infoTxt1;
    this.linkFacebook = linkFacebook;
    this.linkTiktok = linkTiktok;
    this.linkYoutube = linkYoutube;
    this.textLogo = textLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned; a parent, if given, only
    // supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_activity_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and each sets id before searching, so a break leaves the failing
    // id; e.g. with copy absent, id equals R.id.copy and the later ids are never checked.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnChangeLanguage;
      ImageButton btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.give_feedback;
      LinearLayout giveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedback == null) {
        break missingId;
      }

      id = R.id.give_feedback_tel;
      LinearLayout giveFeedbackTel = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedbackTel == null) {
        break missingId;
      }

      id = R.id.info_txt_1;
      TextView infoTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt1 == null) {
        break missingId;
      }

      id = R.id.link_facebook;
      LinearLayout linkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (linkFacebook == null) {
        break missingId;
      }

      id = R.id.link_tiktok;
      LinearLayout linkTiktok = ViewBindings.findChildViewById(rootView, id);
      if (linkTiktok == null) {
        break missingId;
      }

      id = R.id.link_youtube;
      LinearLayout linkYoutube = ViewBindings.findChildViewById(rootView, id);
      if (linkYoutube == null) {
        break missingId;
      }

      id = R.id.textLogo;
      ImageView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentActivityInfoBinding((LinearLayout) rootView, adView, appVersion,
          btnChangeLanguage, copy, giveFeedback, giveFeedbackTel, infoTxt1, linkFacebook,
          linkTiktok, linkYoutube, textLogo);
    }
    // Builds the error from the resource name rather than the raw int, so the message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
