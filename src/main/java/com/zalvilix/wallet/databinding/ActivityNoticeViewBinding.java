/*
 * Gives typed, non-null access to the views of layout activity_notice_view. Both inflate methods
 * inflate the layout unattached, add the root to parent only when asked, then pass it to bind.
 * bind looks up backButton, imageView6, rc_view and tv_reflash in that order and constructs the
 * binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing ID, so a caller never holds a binding with a null field.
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
 * Binding for layout activity_notice_view: the notice list and its reload control.
 */
public final class ActivityNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvReflash;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a view.
   */
  private ActivityNoticeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView imageView6, @NonNull RecyclerView rcView, @NonNull TextView tvReflash) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView6 = imageView6;
    this.rcView = rcView;
    this.tvReflash = tvReflash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_notice_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; the first missing view breaks out and is named below.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches only rootView's descendants, not rootView itself. A root that
      // is not a ViewGroup therefore finds nothing, and backButton is the ID reported missing.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.tv_reflash;
      TextView tvReflash = ViewBindings.findChildViewById(rootView, id);
      if (tvReflash == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityNoticeViewBinding((LinearLayout) rootView, backButton, imageView6, rcView,
          tvReflash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
