/*
 * Binds the views of the android11permission layout, whose root is a ScrollView, to typed final
 * fields. Both inflate methods create the tree and forward it to bind. bind finds the seven
 * required children by id in a fixed order. It either returns a fully filled object or throws a
 * NullPointerException naming the first missing id.
 */
package com.bratalia.refine_bang_bang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratalia.refine_bang_bang.R;

public final class Android11permissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Reachable only from bind, so every field is set from a successful lookup and none is null.
   */
  private Android11permissionBinding(@NonNull ScrollView rootView, @NonNull Button agree,
      @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.agree = agree;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Android11permissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Android11permissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind must cast to
    // ScrollView; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.android11permission, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Android11permissionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup sets id first, so a break leaves id naming the missing view; because the block
    // ends in a return, the code after it runs only when a lookup fails.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new Android11permissionBinding((ScrollView) rootView, agree, imageView, imageView3,
          textView3, textView5, textView6, textView7);
    }
    // Resolves the failing id to its resource name, so the message names the layout element rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
