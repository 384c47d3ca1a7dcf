/*
 * Maps the inflated activity_login tree onto final fields: one CheckBox, two EditTexts and five
 * TextViews. Either inflate overload produces the tree and passes its root to bind. bind looks up
 * all eight IDs in a fixed order and calls the private constructor only when every one is found,
 * so a caller either gets a complete binding or an exception and never a partly filled object. The
 * class keeps no other state.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Holds typed references to the views with IDs in activity_login. Only bind creates instances, and
 * it returns only after every lookup succeeds, so every public field is non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoLogin;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView tvFindEmail;

  @NonNull
  public final TextView tvFindPw;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvSignupButton;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoLogin,
      @NonNull EditText editId, @NonNull EditText editPassword, @NonNull TextView textView67,
      @NonNull TextView tvFindEmail, @NonNull TextView tvFindPw, @NonNull TextView tvLoginButton,
      @NonNull TextView tvSignupButton) {
    this.rootView = rootView;
    this.cbAutoLogin = cbAutoLogin;
    this.editId = editId;
    this.editPassword = editPassword;
    this.textView67 = textView67;
    this.tvFindEmail = tvFindEmail;
    this.tvFindPw = tvFindPw;
    this.tvLoginButton = tvLoginButton;
    this.tvSignupButton = tvSignupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes get no parent LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is a separate addView, so the inflated
    // LinearLayout is what bind receives. addView requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_auto_login;
      // The generic lookup is cast on assignment, so a view with ID cb_auto_login that is not a
      // CheckBox throws ClassCastException here, before the missing-view path can run.
      CheckBox cbAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoLogin == null) {
        break missingId;
      }

      id = R.id.edit_id;
      EditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.tv_find_email;
      TextView tvFindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFindEmail == null) {
        break missingId;
      }

      id = R.id.tv_find_pw;
      TextView tvFindPw = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPw == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all eight views were found.
      id = R.id.tv_signup_button;
      TextView tvSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAutoLogin, editId, editPassword,
          textView67, tvFindEmail, tvFindPw, tvLoginButton, tvSignupButton);
    }
    // Example: if cb_auto_login, edit_id, edit_password, textView67 and tv_find_email are found
    // but tv_find_pw is not, id holds R.id.tv_find_pw, and the message ends in
    // <package>:id/tv_find_pw. Only one missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
