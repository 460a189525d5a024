/*
 * Maps the dialog_share_and_link layout onto typed final fields for its buttons, its link input,
 * its ad container and its labels, with a LinearLayout as root. Callers get an instance from
 * inflate or by calling bind on an existing root; every path ends in bind, which searches seven
 * ids in a fixed order. Either all seven are found and the private constructor stores them, or the
 * first absent one is reported in a NullPointerException.
 */
package com.bratalia.refine_bang_bang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratalia.refine_bang_bang.R;

public final class DialogShareAndLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnShareNow;

  @NonNull
  public final EditText edtShareLink;

  @NonNull
  public final LinearLayout shareAdContainer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after each of the seven views has been found.
   */
  private DialogShareAndLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull TextView btnShareNow, @NonNull EditText edtShareLink,
      @NonNull LinearLayout shareAdContainer, @NonNull TextView tvError,
      @NonNull TextView tvShareHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnShareNow = btnShareNow;
    this.edtShareLink = edtShareLink;
    this.shareAdContainer = shareAdContainer;
    this.tvError = tvError;
    this.tvShareHint = tvShareHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAndLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAndLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // parent while still returning the layout root.
    View root = inflater.inflate(R.layout.dialog_share_and_link, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAndLinkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The label lets any failed lookup jump straight to the error path below; since id is assigned
    // before each search, it then identifies the missing view.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_share_now;
      TextView btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.edt_share_link;
      EditText edtShareLink = ViewBindings.findChildViewById(rootView, id);
      if (edtShareLink == null) {
        break missingId;
      }

      id = R.id.share_ad_container;
      LinearLayout shareAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new DialogShareAndLinkBinding((LinearLayout) rootView, btnDone, btnShareNow,
          edtShareLink, shareAdContainer, tvError, tvShareHint, tvTitle);
    }
    // Converts the id to its resource name, e.g. a missing tv_error yields a message ending in its
    // full package:id/tv_error name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
