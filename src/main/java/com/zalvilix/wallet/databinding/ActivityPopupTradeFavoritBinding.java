/*
 * Inflates the layout activity_popup_trade_favorit and exposes its list and close view as typed
 * fields. bind casts the root to ConstraintLayout and then looks up rc_list and tv_close in that
 * order. If a lookup fails, bind throws a NullPointerException naming that ID, so no instance is
 * created with a null field.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_popup_trade_favorit, the saved-recipient popup. The dimmed root is
 * bg_layout itself.
 */
public final class ActivityPopupTradeFavoritBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvClose;

  /**
   * The constructor is private and reached only from bind, which passes the same root as both
   * rootView and bgLayout.
   */
  private ActivityPopupTradeFavoritBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull RecyclerView rcList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.rcList = rcList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupTradeFavoritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupTradeFavoritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_popup_trade_favorit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupTradeFavoritBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_layout is the root view itself, cast rather than searched for; it is the same object as
      // getRoot.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout above, so a root of another type throws
      // ClassCastException before this first lookup runs.
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // By this point both lookups returned views, so every field of the new binding is set.
      return new ActivityPopupTradeFavoritBinding((ConstraintLayout) rootView, bgLayout, rcList,
          tvClose);
    }
    // With tv_close missing, for example, id still holds R.id.tv_close, and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
