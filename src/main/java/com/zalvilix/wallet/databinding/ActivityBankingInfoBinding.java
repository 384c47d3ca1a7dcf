/*
 * Gives typed access to the eleven views with IDs in activity_banking_info, under a LinearLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up each view
 * in a fixed order and stores them through the private constructor, or throws NullPointerException
 * naming the first missing ID.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_banking_info: bank account form, its buttons and the verification
 * area layout_1.
 */
public final class ActivityBankingInfoBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText editBankAccount;

  @NonNull
  public final EditText editBankAuthText;

  @NonNull
  public final EditText editBankUserName;

  @NonNull
  public final ImageView imageView6;

  /**
   * Comes from ID layout_1, and is the only ConstraintLayout this binding holds.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final Spinner spBanks;

  @NonNull
  public final TextView tvBankAuthCehckBtn;

  @NonNull
  public final TextView tvBankChangeBtn;

  @NonNull
  public final TextView tvBankDelBtn;

  @NonNull
  public final TextView tvBankRegBtn;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityBankingInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText editBankAccount, @NonNull EditText editBankAuthText,
      @NonNull EditText editBankUserName, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout layout1, @NonNull Spinner spBanks,
      @NonNull TextView tvBankAuthCehckBtn, @NonNull TextView tvBankChangeBtn,
      @NonNull TextView tvBankDelBtn, @NonNull TextView tvBankRegBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editBankAccount = editBankAccount;
    this.editBankAuthText = editBankAuthText;
    this.editBankUserName = editBankUserName;
    this.imageView6 = imageView6;
    this.layout1 = layout1;
    this.spBanks = spBanks;
    this.tvBankAuthCehckBtn = tvBankAuthCehckBtn;
    this.tvBankChangeBtn = tvBankChangeBtn;
    this.tvBankDelBtn = tvBankDelBtn;
    this.tvBankRegBtn = tvBankRegBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout params, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives the layout root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_banking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankingInfoBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; the first missing view breaks out and is named below.
    int id;
    missingId: {
      // This order decides which ID is reported when several views are missing.
      id = R.id.backButton;
      // findChildViewById is generic and takes its type from this assignment. A view with this ID
      // but a different class throws ClassCastException here instead of returning null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_bank_account;
      // The same class check applies to EditText: a plain TextView under this ID throws here.
      EditText editBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (editBankAccount == null) {
        break missingId;
      }

      id = R.id.edit_bank_auth_text;
      EditText editBankAuthText = ViewBindings.findChildViewById(rootView, id);
      if (editBankAuthText == null) {
        break missingId;
      }

      id = R.id.edit_bank_user_name;
      EditText editBankUserName = ViewBindings.findChildViewById(rootView, id);
      if (editBankUserName == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The ID layout_1 maps to the field layout1, and the cast to ConstraintLayout is checked on
      // assignment.
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.sp_banks;
      // Only the Spinner's presence and class are checked. The binding sets no adapter or entries
      // on it.
      Spinner spBanks = ViewBindings.findChildViewById(rootView, id);
      if (spBanks == null) {
        break missingId;
      }

      id = R.id.tv_bank_auth_cehck_btn;
      TextView tvBankAuthCehckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAuthCehckBtn == null) {
        break missingId;
      }

      id = R.id.tv_bank_change_btn;
      TextView tvBankChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBankChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_bank_del_btn;
      TextView tvBankDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDelBtn == null) {
        break missingId;
      }

      id = R.id.tv_bank_reg_btn;
      TextView tvBankRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBankRegBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityBankingInfoBinding((LinearLayout) rootView, backButton, editBankAccount,
          editBankAuthText, editBankUserName, imageView6, layout1, spBanks, tvBankAuthCehckBtn,
          tvBankChangeBtn, tvBankDelBtn, tvBankRegBtn);
    }
    // getResourceName gives the full "package:id/name" form, such as
    // "com.zalvilix.wallet:id/sp_banks".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this throw, never in a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
