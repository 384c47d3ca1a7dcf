/*
 * Inflates the layout activity_wallet_exchange_log and binds its header controls, list and five
 * log labels to final fields. inflate creates the views and bind resolves them. bind walks nine
 * child IDs in order, keeping the current ID in a local. It casts the root to LinearLayout only
 * after every lookup succeeds. The first ID that is not found is named in a NullPointerException,
 * so callers never see a partly filled binding.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_wallet_exchange_log. Fields are final, set once through bind, and
 * never null.
 */
public final class ActivityWalletExchangeLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnDateSelect;

  @NonNull
  public final ImageView imageView6;

  /**
   * The RecyclerView is only looked up here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * The five labels tvLog1 to tvLog5 map to tv_log_1 to tv_log_5 and are looked up in that numeric
   * order.
   */
  @NonNull
  public final TextView tvLog1;

  @NonNull
  public final TextView tvLog2;

  @NonNull
  public final TextView tvLog3;

  @NonNull
  public final TextView tvLog4;

  @NonNull
  public final TextView tvLog5;

  /**
   * Only bind constructs this, passing each view it found, in the same order as the fields.
   */
  private ActivityWalletExchangeLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView btnDateSelect,
      @NonNull ImageView imageView6, @NonNull RecyclerView rcView, @NonNull TextView tvLog1,
      @NonNull TextView tvLog2, @NonNull TextView tvLog3, @NonNull TextView tvLog4,
      @NonNull TextView tvLog5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDateSelect = btnDateSelect;
    this.imageView6 = imageView6;
    this.rcView = rcView;
    this.tvLog1 = tvLog1;
    this.tvLog2 = tvLog2;
    this.tvLog3 = tvLog3;
    this.tvLog4 = tvLog4;
    this.tvLog5 = tvLog5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletExchangeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletExchangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root the layout's own root. Attaching is then done by
    // hand, and it throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_wallet_exchange_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletExchangeLogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that failed.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_date_select;
      ImageView btnDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSelect == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // If the root is not a ViewGroup, findChildViewById finds nothing, so the first lookup
      // already breaks out.
      id = R.id.tv_log_1;
      TextView tvLog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog1 == null) {
        break missingId;
      }

      id = R.id.tv_log_2;
      TextView tvLog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog2 == null) {
        break missingId;
      }

      id = R.id.tv_log_3;
      TextView tvLog3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog3 == null) {
        break missingId;
      }

      id = R.id.tv_log_4;
      TextView tvLog4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog4 == null) {
        break missingId;
      }

      id = R.id.tv_log_5;
      TextView tvLog5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog5 == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all nine lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new ActivityWalletExchangeLogBinding((LinearLayout) rootView, backButton,
          btnDateSelect, imageView6, rcView, tvLog1, tvLog2, tvLog3, tvLog4, tvLog5);
    }
    // A missing view surfaces as a NullPointerException here, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_log_3, the message ends in com.zalvilix.wallet:id/tv_log_3, since the
    // lookups before it succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
