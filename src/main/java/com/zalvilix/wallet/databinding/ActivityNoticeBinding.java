/*
 * Gives the notice popup typed access to its check box, close button and three text views, found
 * in the inflated activity_notice tree. inflate builds the tree and forwards its root to bind, and
 * bind checks each of the five IDs before it calls the private constructor. Because every field is
 * final and set once, a caller can read the views at any time after binding without null checks.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_notice: the popup notice with its "not today" box and close button.
 */
public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCloseBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so bind is the only way to get an instance, and it supplies arguments only after
   * their null checks.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvCloseBtn, @NonNull TextView tvDate, @NonNull TextView tvNote,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCloseBtn = tvCloseBtn;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the detached root wrapped in a binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false. The optional addView
    // below then attaches the view once, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; the first missing view breaks out and is named below.
    int id;
    missingId: {
      id = R.id.checkBox;
      // A view with ID checkBox that is not a CheckBox throws ClassCastException at this
      // assignment, because the generic result is cast here.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_close_btn;
      TextView tvCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityNoticeBinding((LinearLayout) rootView, checkBox, tvCloseBtn, tvDate,
          tvNote, tvSubject);
    }
    // Example: if tv_close_btn is missing, checkBox passes, id becomes R.id.tv_close_btn, and the
    // three later lookups are skipped. The exception therefore names only
    // <package>:id/tv_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
