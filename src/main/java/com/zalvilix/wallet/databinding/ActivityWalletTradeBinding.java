/*
 * Wraps the views of R.layout.activity_wallet_trade in one object, so callers reach each child
 * through a typed final field instead of repeating id lookups. Control runs one way: the
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * hands its root to bind. bind looks up every child by id and then calls the private constructor,
 * and it can also be called on its own for a root inflated elsewhere. Construction is all or
 * nothing: the first id not found under the root ends bind with a NullPointerException naming that
 * id, so a partly filled binding never exists. Once built, the object holds only final references,
 * and it sets no adapter, listener or text on any view.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Implements ViewBinding, whose only required method is getRoot. Everything else here is the field
 * list, the private constructor and the static factories that fill it.
 */
public final class ActivityWalletTradeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout at the end of bind, and it is never checked by id like the children are.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final and is set from one successful lookup in bind, so it
   * cannot be null while the binding exists. Adding, removing or retyping one means changing three
   * places in step: the field, the constructor parameter and its assignment, and the lookup and
   * argument in bind.
   */
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView backButton;

  /**
   * buyType02 and buyType03 are held as ConstraintLayout, so bind accepts only a ConstraintLayout,
   * or a subclass of it, under those ids. Any other view class there fails with ClassCastException
   * at the local assignment in bind, not with the missing-id error.
   */
  @NonNull
  public final ConstraintLayout buyType02;

  @NonNull
  public final ConstraintLayout buyType03;

  /**
   * The only CheckBox in the binding. Its checked state is read from or written to the live view
   * through this reference. The binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox cbExchangeAccountCheck;

  /**
   * The EditText fields are checked against EditText when bind assigns them. A plain TextView in
   * the layout under one of these ids would therefore fail in bind, even though both classes share
   * most of their text methods.
   */
  @NonNull
  public final EditText editExchaingePrice;

  @NonNull
  public final EditText editExchangePhoneAuth;

  @NonNull
  public final EditText editLatest;

  @NonNull
  public final EditText editSendAddress;

  @NonNull
  public final EditText editSendBuyprice;

  @NonNull
  public final EditText editSendPhoneAuth;

  @NonNull
  public final EditText editSendPrice;

  /**
   * Typed TextView, unlike the EditText fields around it. The lookup for edit_send_virtual_bank
   * succeeds whether the layout holds a TextView or an EditText there, since EditText extends
   * TextView, but callers only see TextView methods through this field.
   */
  @NonNull
  public final TextView editSendVirtualBank;

  @NonNull
  public final EditText editVbankRealname;

  /**
   * The ImageView fields are ordered by name as strings, which puts imageView18 before imageView6.
   * bind checks them in the same order, so that order decides which id the error names when both
   * are absent.
   */
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBuyPriceCheck;

  @NonNull
  public final ImageView ivHelp01;

  @NonNull
  public final ImageView ivHelp02;

  @NonNull
  public final ImageView ivHelp03;

  @NonNull
  public final ImageView ivHelp04;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The only Spinner. bind checks R.id.spinner against Spinner, and the binding supplies no
   * adapter or selection for it.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * The numbered TextView fields keep the names of their ids and follow string order. For example,
   * textView115 comes before textView12, and textView5 comes after textView48. A new one should be
   * placed by the same rule to keep fields, parameters and lookups aligned.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * From here the tv-prefixed TextView fields follow, again in name order. Each is filled from the
   * id spelled in snake case in bind, for example tv_addr_title for tvAddrTitle and tv_phone_2 for
   * tvPhone2.
   */
  @NonNull
  public final TextView tvAddrTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyBtn;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCurPoint;

  @NonNull
  public final TextView tvExchangeAuthBtn;

  @NonNull
  public final TextView tvExchangeBank;

  @NonNull
  public final TextView tvExchangeBtn;

  @NonNull
  public final TextView tvExchangeNumberAuthBtn;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFee2;

  @NonNull
  public final TextView tvFindEmailAdressBtn;

  @NonNull
  public final TextView tvLatestEnableBtn;

  @NonNull
  public final TextView tvMoveTradeLog;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvQrcodeScanBtn;

  @NonNull
  public final TextView tvSendAuthBtn;

  @NonNull
  public final TextView tvSendAuthNumberCheckBtn;

  @NonNull
  public final TextView tvSendButton;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalExchaingePrice;

  @NonNull
  public final TextView tvTotalExchaingePrice2;

  @NonNull
  public final TextView tvTradeFavorit;

  @NonNull
  public final TextView tvTradeReflash;

  @NonNull
  public final TextView tvVbankBtn;

  @NonNull
  public final TextView vbank01;

  /**
   * The ConstraintLayout fields at the end are named exactly after their ids, view through view08.
   * Like the rest, each must be a ConstraintLayout or subclass in the layout for bind's assignment
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ConstraintLayout view03;

  @NonNull
  public final ConstraintLayout view04;

  @NonNull
  public final ConstraintLayout view05;

  @NonNull
  public final ConstraintLayout view06;

  @NonNull
  public final ConstraintLayout view07;

  @NonNull
  public final ConstraintLayout view08;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow the field order,
   * and many adjacent ones share the type TextView. Swapping two arguments in bind's call would
   * still compile and would wire the wrong views to those fields without any error.
   */
  private ActivityWalletTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buyType02, @NonNull ConstraintLayout buyType03,
      @NonNull CheckBox cbExchangeAccountCheck, @NonNull EditText editExchaingePrice,
      @NonNull EditText editExchangePhoneAuth, @NonNull EditText editLatest,
      @NonNull EditText editSendAddress, @NonNull EditText editSendBuyprice,
      @NonNull EditText editSendPhoneAuth, @NonNull EditText editSendPrice,
      @NonNull TextView editSendVirtualBank, @NonNull EditText editVbankRealname,
      @NonNull ImageView imageView18, @NonNull ImageView imageView6,
      @NonNull ImageView ivBuyPriceCheck, @NonNull ImageView ivHelp01,
      @NonNull ImageView ivHelp02, @NonNull ImageView ivHelp03, @NonNull ImageView ivHelp04,
      @NonNull ImageView ivQrcode, @NonNull Spinner spinner, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView115, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView47, @NonNull TextView textView48, @NonNull TextView textView5,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView52,
      @NonNull TextView textView54, @NonNull TextView textView56, @NonNull TextView textView58,
      @NonNull TextView textView6, @NonNull TextView textView60, @NonNull TextView textView62,
      @NonNull TextView textView64, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvAddrTitle, @NonNull TextView tvAddress, @NonNull TextView tvBuyBtn,
      @NonNull TextView tvCoinPrice, @NonNull TextView tvCopyAddress,
      @NonNull TextView tvCurPoint, @NonNull TextView tvExchangeAuthBtn,
      @NonNull TextView tvExchangeBank, @NonNull TextView tvExchangeBtn,
      @NonNull TextView tvExchangeNumberAuthBtn, @NonNull TextView tvFee, @NonNull TextView tvFee2,
      @NonNull TextView tvFindEmailAdressBtn, @NonNull TextView tvLatestEnableBtn,
      @NonNull TextView tvMoveTradeLog, @NonNull TextView tvPhone, @NonNull TextView tvPhone2,
      @NonNull TextView tvQrcodeScanBtn, @NonNull TextView tvSendAuthBtn,
      @NonNull TextView tvSendAuthNumberCheckBtn, @NonNull TextView tvSendButton,
      @NonNull TextView tvSymbol2, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalExchaingePrice, @NonNull TextView tvTotalExchaingePrice2,
      @NonNull TextView tvTradeFavorit, @NonNull TextView tvTradeReflash,
      @NonNull TextView tvVbankBtn, @NonNull TextView vbank01, @NonNull ConstraintLayout view,
      @NonNull ConstraintLayout view03, @NonNull ConstraintLayout view04,
      @NonNull ConstraintLayout view05, @NonNull ConstraintLayout view06,
      @NonNull ConstraintLayout view07, @NonNull ConstraintLayout view08) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, which
    // only reaches the constructor after every lookup returned a view.
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.buyType02 = buyType02;
    this.buyType03 = buyType03;
    this.cbExchangeAccountCheck = cbExchangeAccountCheck;
    this.editExchaingePrice = editExchaingePrice;
    this.editExchangePhoneAuth = editExchangePhoneAuth;
    this.editLatest = editLatest;
    this.editSendAddress = editSendAddress;
    this.editSendBuyprice = editSendBuyprice;
    this.editSendPhoneAuth = editSendPhoneAuth;
    this.editSendPrice = editSendPrice;
    this.editSendVirtualBank = editSendVirtualBank;
    this.editVbankRealname = editVbankRealname;
    this.imageView18 = imageView18;
    this.imageView6 = imageView6;
    this.ivBuyPriceCheck = ivBuyPriceCheck;
    this.ivHelp01 = ivHelp01;
    this.ivHelp02 = ivHelp02;
    this.ivHelp03 = ivHelp03;
    this.ivHelp04 = ivHelp04;
    this.ivQrcode = ivQrcode;
    this.spinner = spinner;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView115 = textView115;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView5 = textView5;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.textView6 = textView6;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAddrTitle = tvAddrTitle;
    this.tvAddress = tvAddress;
    this.tvBuyBtn = tvBuyBtn;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCurPoint = tvCurPoint;
    this.tvExchangeAuthBtn = tvExchangeAuthBtn;
    this.tvExchangeBank = tvExchangeBank;
    this.tvExchangeBtn = tvExchangeBtn;
    this.tvExchangeNumberAuthBtn = tvExchangeNumberAuthBtn;
    this.tvFee = tvFee;
    this.tvFee2 = tvFee2;
    this.tvFindEmailAdressBtn = tvFindEmailAdressBtn;
    this.tvLatestEnableBtn = tvLatestEnableBtn;
    this.tvMoveTradeLog = tvMoveTradeLog;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
    this.tvQrcodeScanBtn = tvQrcodeScanBtn;
    this.tvSendAuthBtn = tvSendAuthBtn;
    this.tvSendAuthNumberCheckBtn = tvSendAuthNumberCheckBtn;
    this.tvSendButton = tvSendButton;
    this.tvSymbol2 = tvSymbol2;
    this.tvTitle = tvTitle;
    this.tvTotalExchaingePrice = tvTotalExchaingePrice;
    this.tvTotalExchaingePrice2 = tvTotalExchaingePrice2;
    this.tvTradeFavorit = tvTradeFavorit;
    this.tvTradeReflash = tvTradeReflash;
    this.tvVbankBtn = tvVbankBtn;
    this.vbank01 = vbank01;
    this.view = view;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
    this.view07 = view07;
    this.view08 = view08;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With no parent, the inflater has no parent type from
   * which to build layout params for the root, so the root's own layout attributes are not turned
   * into params here.
   */
  @NonNull
  public static ActivityWalletTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent, while the call still returns the layout's own root. Passing true would make inflate
    // return the parent instead, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.activity_wallet_trade, parent, false);
    // Attaching by hand after inflation keeps the root reference intact, so the same view is both
    // added to parent and passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException from a missing id or ClassCastException from a wrong view class in
    // bind passes straight through to the inflate caller. Nothing in this class catches it.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTradeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // A labeled block gives one shared failure exit without nesting many if statements. id is
    // declared outside the block because the code after it must read id, while the view locals go
    // out of scope when the block ends.
    missingId: {
      // id is always assigned before its lookup. When a lookup returns null, the break leaves id
      // holding exactly the id that failed, and every earlier lookup is known to have succeeded.
      id = R.id.actionbar;
      // The local's declared type fixes the type of the generic lookup. The assignment casts the
      // found view to ConstraintLayout, so an actionbar of another class fails here with
      // ClassCastException.
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Ids are spelled as in the layout, so buyType02 is looked up under R.id.buy_type_02.
      // Renaming an id in the layout without changing this line makes R.id.buy_type_02
      // unresolvable, and the class no longer compiles.
      id = R.id.buy_type_02;
      ConstraintLayout buyType02 = ViewBindings.findChildViewById(rootView, id);
      if (buyType02 == null) {
        break missingId;
      }

      id = R.id.buy_type_03;
      ConstraintLayout buyType03 = ViewBindings.findChildViewById(rootView, id);
      if (buyType03 == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. For example, if both
      // cb_exchange_account_check and view05 are absent, bind breaks here. The error names only
      // cb_exchange_account_check, and view05 is never looked up in that call.
      id = R.id.cb_exchange_account_check;
      CheckBox cbExchangeAccountCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbExchangeAccountCheck == null) {
        break missingId;
      }

      id = R.id.edit_exchainge_price;
      EditText editExchaingePrice = ViewBindings.findChildViewById(rootView, id);
      if (editExchaingePrice == null) {
        break missingId;
      }

      id = R.id.edit_exchange_phone_auth;
      EditText editExchangePhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (editExchangePhoneAuth == null) {
        break missingId;
      }

      id = R.id.edit_latest;
      EditText editLatest = ViewBindings.findChildViewById(rootView, id);
      if (editLatest == null) {
        break missingId;
      }

      id = R.id.edit_send_address;
      EditText editSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (editSendAddress == null) {
        break missingId;
      }

      id = R.id.edit_send_buyprice;
      EditText editSendBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (editSendBuyprice == null) {
        break missingId;
      }

      id = R.id.edit_send_phone_auth;
      EditText editSendPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (editSendPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edit_send_price;
      EditText editSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (editSendPrice == null) {
        break missingId;
      }

      // This local is a TextView, matching the field, so the lookup accepts either a TextView or
      // an EditText under edit_send_virtual_bank.
      id = R.id.edit_send_virtual_bank;
      TextView editSendVirtualBank = ViewBindings.findChildViewById(rootView, id);
      if (editSendVirtualBank == null) {
        break missingId;
      }

      id = R.id.edit_vbank_realname;
      EditText editVbankRealname = ViewBindings.findChildViewById(rootView, id);
      if (editVbankRealname == null) {
        break missingId;
      }

      // imageView18 is checked before imageView6 because the order is by name as strings. This
      // order has no effect on the result when both views exist.
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_buy_price_check;
      ImageView ivBuyPriceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyPriceCheck == null) {
        break missingId;
      }

      id = R.id.iv_help_01;
      ImageView ivHelp01 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp01 == null) {
        break missingId;
      }

      id = R.id.iv_help_02;
      ImageView ivHelp02 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp02 == null) {
        break missingId;
      }

      id = R.id.iv_help_03;
      ImageView ivHelp03 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp03 == null) {
        break missingId;
      }

      id = R.id.iv_help_04;
      ImageView ivHelp04 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp04 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Checked against Spinner. A view of another class under this id fails at this assignment
      // before any later lookup runs.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // textView115 sits between textView10 and textView12 in string order. A maintainer inserting
      // a numbered field must keep this order in the field list, constructor and call, or the
      // alignment between them becomes harder to check.
      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_addr_title;
      TextView tvAddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_btn;
      TextView tvBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBtn == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_cur_point;
      TextView tvCurPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPoint == null) {
        break missingId;
      }

      id = R.id.tv_exchange_auth_btn;
      TextView tvExchangeAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAuthBtn == null) {
        break missingId;
      }

      id = R.id.tv_exchange_bank;
      TextView tvExchangeBank = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBank == null) {
        break missingId;
      }

      id = R.id.tv_exchange_btn;
      TextView tvExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_exchange_number_auth_btn;
      TextView tvExchangeNumberAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNumberAuthBtn == null) {
        break missingId;
      }

      // tv_fee and tv_fee2 are separate ids with separate fields. Each must be present, and the
      // absence of either one alone is enough to abort bind.
      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee2;
      TextView tvFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFee2 == null) {
        break missingId;
      }

      id = R.id.tv_find_email_adress_btn;
      TextView tvFindEmailAdressBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFindEmailAdressBtn == null) {
        break missingId;
      }

      id = R.id.tv_latest_enable_btn;
      TextView tvLatestEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestEnableBtn == null) {
        break missingId;
      }

      id = R.id.tv_move_trade_log;
      TextView tvMoveTradeLog = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTradeLog == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The field tvPhone2 is looked up under tv_phone_2, with an underscore before the digit,
      // unlike tv_fee2 above. The id string has to be copied exactly from the layout rather than
      // derived from the field name.
      id = R.id.tv_phone_2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_scan_btn;
      TextView tvQrcodeScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeScanBtn == null) {
        break missingId;
      }

      id = R.id.tv_send_auth_btn;
      TextView tvSendAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuthBtn == null) {
        break missingId;
      }

      id = R.id.tv_send_auth_number_check_btn;
      TextView tvSendAuthNumberCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuthNumberCheckBtn == null) {
        break missingId;
      }

      id = R.id.tv_send_button;
      TextView tvSendButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSendButton == null) {
        break missingId;
      }

      id = R.id.tv_symbol2;
      TextView tvSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_exchainge_price;
      TextView tvTotalExchaingePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExchaingePrice == null) {
        break missingId;
      }

      id = R.id.tv_total_exchainge_price2;
      TextView tvTotalExchaingePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExchaingePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_trade_favorit;
      TextView tvTradeFavorit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFavorit == null) {
        break missingId;
      }

      id = R.id.tv_trade_reflash;
      TextView tvTradeReflash = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeReflash == null) {
        break missingId;
      }

      id = R.id.tv_vbank_btn;
      TextView tvVbankBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVbankBtn == null) {
        break missingId;
      }

      id = R.id.vbank01;
      TextView vbank01 = ViewBindings.findChildViewById(rootView, id);
      if (vbank01 == null) {
        break missingId;
      }

      // The ConstraintLayout lookups at the end follow the same rule as the rest. A missing view
      // here still throws only after every earlier lookup has succeeded.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view03;
      ConstraintLayout view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view04;
      ConstraintLayout view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view05;
      ConstraintLayout view05 = ViewBindings.findChildViewById(rootView, id);
      if (view05 == null) {
        break missingId;
      }

      id = R.id.view06;
      ConstraintLayout view06 = ViewBindings.findChildViewById(rootView, id);
      if (view06 == null) {
        break missingId;
      }

      id = R.id.view07;
      ConstraintLayout view07 = ViewBindings.findChildViewById(rootView, id);
      if (view07 == null) {
        break missingId;
      }

      // Last lookup. Reaching the code after this check means every id was found, so all locals
      // passed to the constructor are non-null.
      id = R.id.view08;
      ConstraintLayout view08 = ViewBindings.findChildViewById(rootView, id);
      if (view08 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed. A root of
      // another class with every id present therefore fails here with ClassCastException, while a
      // root missing an id reports the missing id first.
      return new ActivityWalletTradeBinding((ConstraintLayout) rootView, actionbar, backButton,
          buyType02, buyType03, cbExchangeAccountCheck, editExchaingePrice, editExchangePhoneAuth,
          editLatest, editSendAddress, editSendBuyprice, editSendPhoneAuth, editSendPrice,
          editSendVirtualBank, editVbankRealname, imageView18, imageView6, ivBuyPriceCheck,
          ivHelp01, ivHelp02, ivHelp03, ivHelp04, ivQrcode, spinner, textView, textView10,
          textView115, textView12, textView13, textView24, textView25, textView47, textView48,
          textView5, textView50, textView51, textView52, textView54, textView56, textView58,
          textView6, textView60, textView62, textView64, textView7, textView8, tvAddrTitle,
          tvAddress, tvBuyBtn, tvCoinPrice, tvCopyAddress, tvCurPoint, tvExchangeAuthBtn,
          tvExchangeBank, tvExchangeBtn, tvExchangeNumberAuthBtn, tvFee, tvFee2,
          tvFindEmailAdressBtn, tvLatestEnableBtn, tvMoveTradeLog, tvPhone, tvPhone2,
          tvQrcodeScanBtn, tvSendAuthBtn, tvSendAuthNumberCheckBtn, tvSendButton, tvSymbol2,
          tvTitle, tvTotalExchaingePrice, tvTotalExchaingePrice2, tvTradeFavorit, tvTradeReflash,
          tvVbankBtn, vbank01, view, view03, view04, view05, view06, view07, view08);
    }
    // Reached only through a break. getResourceName turns the numeric id back into a name of the
    // form package:type/entry, for example one ending in id/tv_fee, so the message is readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // promise on bind. The message joins the fixed prefix and the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
