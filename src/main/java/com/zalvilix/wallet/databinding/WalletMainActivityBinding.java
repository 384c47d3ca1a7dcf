/*
 * Builds typed references to the views of layout wallet_main_activity. The inflate overloads
 * create the tree and pass its root to bind, while the drawer binding calls bind directly on an
 * already inflated root. bind finds eighteen child views by ID in a fixed order, stops at the
 * first one that is absent, and only then builds the instance. The instance holds final references
 * only, so it reflects whichever view tree it was bound to and is never re-pointed.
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
 * Binding for layout wallet_main_activity, the wallet page that main_drawer includes as
 * main_include. MainDrawerBinding reaches it through bind(View) on the included root.
 */
public final class WalletMainActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * barcord and qrcode are both ImageViews, each found by the ID of the same name.
   */
  @NonNull
  public final ImageView barcord;

  /**
   * Uses the same ID name as the trade-log binding. Each bind searches only under its own root, so
   * the two lookups do not interfere.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Despite the short name this is a TextView, looked up by R.id.name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrcode;

  /**
   * Only located here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvMoneyPrice;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvReflash;

  @NonNull
  public final TextView tvSecondCoinName;

  /**
   * tvTrade01 to tvTrade03 are three separate fields, found by tv_trade_01 to tv_trade_03
   * respectively.
   */
  @NonNull
  public final TextView tvTrade01;

  @NonNull
  public final TextView tvTrade02;

  @NonNull
  public final TextView tvTrade03;

  @NonNull
  public final TextView tvTradeLog;

  @NonNull
  public final TextView walletAddress;

  /**
   * Private, so only bind can create an instance, and only after all eighteen lookups succeed.
   */
  private WalletMainActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcord,
      @NonNull ImageView imageView6, @NonNull ImageView ivCancel, @NonNull TextView name,
      @NonNull ImageView qrcode, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCopyAddress, @NonNull TextView tvInfo, @NonNull TextView tvMoneyName,
      @NonNull TextView tvMoneyPrice, @NonNull TextView tvMoneySymbol, @NonNull TextView tvReflash,
      @NonNull TextView tvSecondCoinName, @NonNull TextView tvTrade01, @NonNull TextView tvTrade02,
      @NonNull TextView tvTrade03, @NonNull TextView tvTradeLog, @NonNull TextView walletAddress) {
    this.rootView = rootView;
    this.barcord = barcord;
    this.imageView6 = imageView6;
    this.ivCancel = ivCancel;
    this.name = name;
    this.qrcode = qrcode;
    this.recyclerView = recyclerView;
    this.tvCopyAddress = tvCopyAddress;
    this.tvInfo = tvInfo;
    this.tvMoneyName = tvMoneyName;
    this.tvMoneyPrice = tvMoneyPrice;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvReflash = tvReflash;
    this.tvSecondCoinName = tvSecondCoinName;
    this.tvTrade01 = tvTrade01;
    this.tvTrade02 = tvTrade02;
    this.tvTrade03 = tvTrade03;
    this.tvTradeLog = tvTradeLog;
    this.walletAddress = walletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no layout params from a parent; the caller has to attach getRoot.
   */
  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root rather than parent, which bind
    // needs; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.wallet_main_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMainActivityBinding bind(@NonNull View rootView) {
    // Called from MainDrawerBinding.bind with the include's root, whose id is main_include.
    int id;
    // break missingId jumps past the return to the exception code; id still holds the ID that
    // failed, for example R.id.iv_cancel if only the first two ImageViews were found.
    missingId: {
      id = R.id.barcord;
      // The result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of reporting a missing view.
      ImageView barcord = ViewBindings.findChildViewById(rootView, id);
      if (barcord == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money_name;
      TextView tvMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tv_money_price;
      TextView tvMoneyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_reflash;
      TextView tvReflash = ViewBindings.findChildViewById(rootView, id);
      if (tvReflash == null) {
        break missingId;
      }

      id = R.id.tv_second_coin_name;
      TextView tvSecondCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCoinName == null) {
        break missingId;
      }

      id = R.id.tv_trade_01;
      TextView tvTrade01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade01 == null) {
        break missingId;
      }

      id = R.id.tv_trade_02;
      TextView tvTrade02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade02 == null) {
        break missingId;
      }

      id = R.id.tv_trade_03;
      TextView tvTrade03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade03 == null) {
        break missingId;
      }

      id = R.id.tv_trade_log;
      TextView tvTradeLog = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLog == null) {
        break missingId;
      }

      id = R.id.wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the order of the arguments must match
      // the constructor's parameter list.
      return new WalletMainActivityBinding((LinearLayout) rootView, barcord, imageView6, ivCancel,
          name, qrcode, recyclerView, tvCopyAddress, tvInfo, tvMoneyName, tvMoneyPrice,
          tvMoneySymbol, tvReflash, tvSecondCoinName, tvTrade01, tvTrade02, tvTrade03, tvTradeLog,
          walletAddress);
    }
    // The message names the first missing view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
