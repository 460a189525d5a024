/*
 * Binds the downloadwait layout's LinearLayout root to a Button and an ImageView. inflate produces
 * the tree and passes it to bind, which looks up agree and then wait_gif. bind either returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.bratalia.refine_bang_bang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratalia.refine_bang_bang.R;

public final class DownloadwaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView waitGif;

  private DownloadwaitBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull ImageView waitGif) {
    this.rootView = rootView;
    this.agree = agree;
    this.waitGif = waitGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadwaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; it is added to parent
    // only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.downloadwait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadwaitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is stored before its search, so the code after this block can name whichever lookup
    // failed.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.wait_gif;
      ImageView waitGif = ViewBindings.findChildViewById(rootView, id);
      if (waitGif == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DownloadwaitBinding((LinearLayout) rootView, agree, waitGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
