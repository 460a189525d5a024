/*
 * Holds typed references to the views of the withdraw screen layout, so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which finds each required child by id and
 * builds the object through the private constructor. Every field is final and points into one view
 * tree whose root is a ScrollView. If any required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.bratalia.refine_bang_bang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratalia.refine_bang_bang.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in layoutDiamondGift, so both refer to one
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnWithdraw;

  @NonNull
  public final LinearLayout diaLayout;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView info;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout layoutAdview;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView layoutDiamondGift;

  @NonNull
  public final Spinner spinnerAmount;

  @NonNull
  public final TableLayout tableWithdrawHistory;

  @NonNull
  public final TextView txtDiaCount;

  @NonNull
  public final TextView txtDiaCount2;

  @NonNull
  public final TextView txtDiamondTicCount;

  @NonNull
  public final EditText txtGameid;

  @NonNull
  public final EditText txtZoneid;

  /**
   * Private, so bind is the only caller, and each argument comes from a lookup that bind has
   * already checked for null.
   */
  private ActivityWithdrawBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnWithdraw,
      @NonNull LinearLayout diaLayout, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull ImageView info, @NonNull KonfettiView konfettiView,
      @NonNull LinearLayout layoutAdview, @NonNull ScrollView layoutDiamondGift,
      @NonNull Spinner spinnerAmount, @NonNull TableLayout tableWithdrawHistory,
      @NonNull TextView txtDiaCount, @NonNull TextView txtDiaCount2,
      @NonNull TextView txtDiamondTicCount, @NonNull EditText txtGameid,
      @NonNull EditText txtZoneid) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.diaLayout = diaLayout;
    this.horizontalScroll = horizontalScroll;
    this.info = info;
    this.konfettiView = konfettiView;
    this.layoutAdview = layoutAdview;
    this.layoutDiamondGift = layoutDiamondGift;
    this.spinnerAmount = spinnerAmount;
    this.tableWithdrawHistory = tableWithdrawHistory;
    this.txtDiaCount = txtDiaCount;
    this.txtDiaCount2 = txtDiaCount2;
    this.txtDiamondTicCount = txtDiamondTicCount;
    this.txtGameid = txtGameid;
    this.txtZoneid = txtZoneid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, which bind needs; passing parent still lets the root's layout attributes become
    // layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one not found, e.g. if
   * txt_gameid and txt_zoneid are both absent, only txt_gameid is named in the exception.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding
    // exactly the view that was missing; the block ends in a return, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.btn_withdraw;
      LinearLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.dia_layout;
      LinearLayout diaLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.layout_adview;
      LinearLayout layoutAdview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdview == null) {
        break missingId;
      }

      // No lookup here and id is not updated: the root cast to ScrollView serves as this view, and
      // a root of any other type fails with ClassCastException.
      ScrollView layoutDiamondGift = (ScrollView) rootView;

      id = R.id.spinner_amount;
      Spinner spinnerAmount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAmount == null) {
        break missingId;
      }

      id = R.id.table_withdraw_history;
      TableLayout tableWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (tableWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.txt_dia_count;
      TextView txtDiaCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiaCount == null) {
        break missingId;
      }

      id = R.id.txt_dia_count_2;
      TextView txtDiaCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiaCount2 == null) {
        break missingId;
      }

      id = R.id.txt_diamond_tic_count;
      TextView txtDiamondTicCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondTicCount == null) {
        break missingId;
      }

      id = R.id.txt_gameid;
      EditText txtGameid = ViewBindings.findChildViewById(rootView, id);
      if (txtGameid == null) {
        break missingId;
      }

      id = R.id.txt_zoneid;
      EditText txtZoneid = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneid == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root passes through the same
      // ScrollView cast a second time.
      return new ActivityWithdrawBinding((ScrollView) rootView, btnWithdraw, diaLayout,
          horizontalScroll, info, konfettiView, layoutAdview, layoutDiamondGift, spinnerAmount,
          tableWithdrawHistory, txtDiaCount, txtDiaCount2, txtDiamondTicCount, txtGameid, txtZoneid);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout child instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches only other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
