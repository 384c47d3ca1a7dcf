/*
 * Maps layout activity_wallet_tutorial onto typed fields: the root LinearLayout, the two text
 * buttons, the checkbox, the dots container and the ViewPager. Callers either inflate, which
 * inflates unattached, optionally adds the root to parent, and then binds, or call bind on an
 * already inflated root. bind searches the five IDs in order and returns a binding only when all
 * are present. A missing one raises a NullPointerException with that ID's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.zalvilix.wallet.R;

/**
 * Holds typed references to the views with IDs in activity_wallet_tutorial. Only bind creates
 * instances, and it returns only after every lookup succeeds, so every public field is non-null.
 */
public final class ActivityWalletTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final CheckBox cbViewHide;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWalletTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnSkip, @NonNull CheckBox cbViewHide, @NonNull LinearLayout layoutDots,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.cbViewHide = cbViewHide;
    this.layoutDots = layoutDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the tutorial's root view and not parent.
    // Parent, if any, still decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_wallet_tutorial, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in the order btn_next, btn_skip, cb_view_hide, layout_dots, view_pager.
    // The first null ends the block with id still holding that view's ID. The cast of rootView to
    // LinearLayout happens only after all five succeed.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cb_view_hide;
      CheckBox cbViewHide = ViewBindings.findChildViewById(rootView, id);
      if (cbViewHide == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityWalletTutorialBinding((LinearLayout) rootView, btnNext, btnSkip,
          cbViewHide, layoutDots, viewPager);
    }
    // Turns the int ID into its resource name for the message. A layout lacking view_pager, for
    // example, reports the name of R.id.view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
