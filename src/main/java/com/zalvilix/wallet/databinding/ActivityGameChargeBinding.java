/*
 * Wraps the activity_game_charge layout and gives typed access to its root ConstraintLayout and 36
 * views beneath it. The inflate methods build the view tree from the layout resource, may add it
 * to a parent, and then pass it to bind. bind looks up every view by id, in the same order as the
 * fields. It creates the object only when every lookup finds a view. If any lookup fails, bind
 * throws instead of returning an object with empty fields.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Instances can only come from bind, because the constructor is private. Any instance that exists
 * therefore holds a non-null reference for every view.
 */
public final class ActivityGameChargeBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to ConstraintLayout. It is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, to a view that bind found under
   * the root. None can be null once the object exists.
   */
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView backButton;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised.
   * For example, edit_exchainge_price becomes editExchaingePrice and tv_trade_01 becomes
   * tvTrade01. The spelling of the id carries into the field, so renaming an id in the layout
   * renames the field.
   */
  @NonNull
  public final EditText editExchaingePrice;

  @NonNull
  public final EditText editExchangePhoneAuth;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvExchangeAuthBtn;

  @NonNull
  public final TextView tvExchangeBtn;

  @NonNull
  public final TextView tvExchangeNumberAuthBtn;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvMoneyName1;

  @NonNull
  public final TextView tvMoneyPrice;

  @NonNull
  public final TextView tvMoneyPrice1;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvMoneySymbol1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalExchaingePrice2;

  @NonNull
  public final TextView tvTrade01;

  @NonNull
  public final TextView tvTrade11;

  @NonNull
  public final ConstraintLayout view03;

  @NonNull
  public final ConstraintLayout view04;

  @NonNull
  public final ConstraintLayout view08;

  /**
   * The constructor only stores its arguments. It does no checks of its own, because bind has
   * already rejected any missing view before calling it.
   */
  private ActivityGameChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull ImageView backButton,
      @NonNull EditText editExchaingePrice, @NonNull EditText editExchangePhoneAuth,
      @NonNull ImageView imageView18, @NonNull ImageView imageView6, @NonNull TextView textView,
      @NonNull TextView textView115, @NonNull TextView textView117, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView54, @NonNull TextView textView56,
      @NonNull TextView textView59, @NonNull TextView textView64, @NonNull TextView textView7,
      @NonNull TextView tvCoinPrice, @NonNull TextView tvExchangeAuthBtn,
      @NonNull TextView tvExchangeBtn, @NonNull TextView tvExchangeNumberAuthBtn,
      @NonNull TextView tvInfo, @NonNull TextView tvMoneyName, @NonNull TextView tvMoneyName1,
      @NonNull TextView tvMoneyPrice, @NonNull TextView tvMoneyPrice1,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvMoneySymbol1, @NonNull TextView tvPhone2,
      @NonNull TextView tvSymbol2, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalExchaingePrice2, @NonNull TextView tvTrade01,
      @NonNull TextView tvTrade11, @NonNull ConstraintLayout view03,
      @NonNull ConstraintLayout view04, @NonNull ConstraintLayout view08) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.editExchaingePrice = editExchaingePrice;
    this.editExchangePhoneAuth = editExchangePhoneAuth;
    this.imageView18 = imageView18;
    this.imageView6 = imageView6;
    this.textView = textView;
    this.textView115 = textView115;
    this.textView117 = textView117;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView59 = textView59;
    this.textView64 = textView64;
    this.textView7 = textView7;
    this.tvCoinPrice = tvCoinPrice;
    this.tvExchangeAuthBtn = tvExchangeAuthBtn;
    this.tvExchangeBtn = tvExchangeBtn;
    this.tvExchangeNumberAuthBtn = tvExchangeNumberAuthBtn;
    this.tvInfo = tvInfo;
    this.tvMoneyName = tvMoneyName;
    this.tvMoneyName1 = tvMoneyName1;
    this.tvMoneyPrice = tvMoneyPrice;
    this.tvMoneyPrice1 = tvMoneyPrice1;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvMoneySymbol1 = tvMoneySymbol1;
    this.tvPhone2 = tvPhone2;
    this.tvSymbol2 = tvSymbol2;
    this.tvTitle = tvTitle;
    this.tvTotalExchaingePrice2 = tvTotalExchaingePrice2;
    this.tvTrade01 = tvTrade01;
    this.tvTrade11 = tvTrade11;
    this.view03 = view03;
    this.view04 = view04;
    this.view08 = view08;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left off. LayoutInflater then uses the parent to build
    // layout parameters, yet still returns the inflated root rather than the parent. The next
    // lines do the attaching by hand so that root always refers to the layout's own top view.
    View root = inflater.inflate(R.layout.activity_game_charge, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws over a missing view, the root
      // stays attached to the parent.
      parent.addView(root);
    }
    // bind does all the id checks, so a layout that lacks any required id fails here, right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityGameChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the throw
    // below. id is left holding the value set just before the failed lookup.
    missingId: {
      // Lookups stop at the first null. If both backButton and view08 were missing, only
      // backButton's id would be reported, and view08 would not be checked.
      id = R.id.actionbar;
      // The view type comes from the local variable. If a view of another class sits at this id,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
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

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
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

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_exchange_auth_btn;
      TextView tvExchangeAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAuthBtn == null) {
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

      id = R.id.tv_money_name1;
      TextView tvMoneyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName1 == null) {
        break missingId;
      }

      id = R.id.tv_money_price;
      TextView tvMoneyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_price1;
      TextView tvMoneyPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol1;
      TextView tvMoneySymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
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

      id = R.id.tv_total_exchainge_price2;
      TextView tvTotalExchaingePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExchaingePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_trade_01;
      TextView tvTrade01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade01 == null) {
        break missingId;
      }

      id = R.id.tv_trade_11;
      TextView tvTrade11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade11 == null) {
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

      id = R.id.view08;
      ConstraintLayout view08 = ViewBindings.findChildViewById(rootView, id);
      if (view08 == null) {
        break missingId;
      }

      // The root is cast only here, after all 36 lookups have passed. A root of the wrong type is
      // therefore reported as a ClassCastException, not as a missing id.
      return new ActivityGameChargeBinding((ConstraintLayout) rootView, actionbar, backButton,
          editExchaingePrice, editExchangePhoneAuth, imageView18, imageView6, textView, textView115,
          textView117, textView12, textView13, textView54, textView56, textView59, textView64,
          textView7, tvCoinPrice, tvExchangeAuthBtn, tvExchangeBtn, tvExchangeNumberAuthBtn, tvInfo,
          tvMoneyName, tvMoneyName1, tvMoneyPrice, tvMoneyPrice1, tvMoneySymbol, tvMoneySymbol1,
          tvPhone2, tvSymbol2, tvTitle, tvTotalExchaingePrice2, tvTrade01, tvTrade11, view03,
          view04, view08);
    }
    // getResourceName gives the full resource name in package:type/entry form. A missing tv_info
    // would be reported as com.zalvilix.wallet:id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never see a null return. The failure surfaces as an unchecked NullPointerException
    // carrying the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
