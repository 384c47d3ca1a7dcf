/*
 * Wraps the views of the activity_sign_out layout in one object, so callers reach each child
 * through a field instead of looking it up by ID. Both inflate overloads build the view tree and
 * pass it to bind. bind finds eight required children under the root and hands them, with the
 * root, to the private constructor. If any child is missing, bind throws instead of returning a
 * partial object, so once an instance exists every public field is non-null.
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

public final class ActivitySignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText editCurPw;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSignOutBtn;

  @NonNull
  public final TextView tvTitle;

  private ActivitySignOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull ImageView backButton,
      @NonNull EditText editCurPw, @NonNull ImageView imageView6, @NonNull TextView textView55,
      @NonNull TextView textView9, @NonNull TextView tvSignOutBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.editCurPw = editCurPw;
    this.imageView6 = imageView6;
    this.textView55 = textView55;
    this.textView9 = textView9;
    this.tvSignOutBtn = tvSignOutBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use the parent's layout
    // params while the next step decides whether to attach. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. When a check fails and breaks out of the
    // labeled block, id still holds the view that was not found. Checks run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.actionbar;
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_cur_pw;
      EditText editCurPw = ViewBindings.findChildViewById(rootView, id);
      if (editCurPw == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_sign_out_btn;
      TextView tvSignOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOutBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySignOutBinding((ConstraintLayout) rootView, actionbar, backButton,
          editCurPw, imageView6, textView55, textView9, tvSignOutBtn, tvTitle);
    }
    // Reached only through a break. For example, if edit_cur_pw is absent, id holds
    // R.id.edit_cur_pw and that ID's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
