/*
 * Binds the android11wait layout, whose root is a LinearLayout, to two typed fields: a Button and
 * an ImageView. Both inflate methods end in bind, which looks up agree and then wait_gif. If
 * either is missing, bind throws a NullPointerException naming the first id it could not find.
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

public final class Android11waitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView waitGif;

  private Android11waitBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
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
  public static Android11waitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Android11waitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root itself is returned; when attachToParent is true,
    // a non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.android11wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Android11waitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If agree is missing, the exception names agree even when wait_gif is missing too, since the
    // lookups stop at the first failure.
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

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new Android11waitBinding((LinearLayout) rootView, agree, waitGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
