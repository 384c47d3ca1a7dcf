/*
 * Wraps the activity_image_popup layout. Its root ConstraintLayout is exposed both through getRoot
 * and as the bg field, alongside one ImageView found by the id iv_image. inflate builds the tree
 * and may attach it to a parent before bind runs. bind either returns a fully filled object or
 * throws naming the missing id.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

public final class ActivityImagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView ivImage;

  private ActivityImagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_popup, parent, false);
    // The parent must be non-null whenever attachToParent is true. The view is added before bind
    // checks for iv_image.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is the root itself, cast without any id lookup. A root of another type throws
      // ClassCastException here, before the image lookup.
      ConstraintLayout bg = (ConstraintLayout) rootView;
      // This is the only id check. If iv_image is absent, the exception below names it.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rootView and bg are the same object, so getRoot() and bg return one view.
      return new ActivityImagePopupBinding((ConstraintLayout) rootView, bg, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
