/*
 * Turns the inflated activity_agreement tree into an object with final, typed references to its
 * back button and three text views. The one-argument inflate calls the three-argument inflate,
 * which inflates the layout, attaches it if asked, and passes the root to bind. bind finds each
 * child and then calls the private constructor, so an instance only ever wraps a tree that has
 * already been inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Holds typed references to the views with IDs in activity_agreement. Only bind creates instances,
 * and it returns only after every lookup succeeds, so every public field is non-null.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvService;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView tvMarketing, @NonNull TextView tvPersonal, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvMarketing = tvMarketing;
    this.tvPersonal = tvPersonal;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from a container, so its own
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent without adding
    // the view, so the inflated root, not parent, is what bind receives. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic, so a view that has this ID but another type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityAgreementBinding((LinearLayout) rootView, backButton, tvMarketing,
          tvPersonal, tvService);
    }
    // Example: if backButton and tv_marketing are found but tv_personal is not, id still holds
    // R.id.tv_personal, and the message ends in <package>:id/tv_personal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
