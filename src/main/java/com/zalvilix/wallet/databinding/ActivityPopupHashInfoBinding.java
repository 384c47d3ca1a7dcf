/*
 * Inflates the layout activity_popup_hash_info and turns the views it needs into typed, final
 * fields. Both inflate overloads end in bind. bind takes the root as bg_layout by a cast, then
 * looks up each child ID in a fixed order. It records the ID being searched in a local, so a
 * failed lookup can be reported by name through a NullPointerException. Because the constructor is
 * private and only bind calls it, an instance exists only when every listed view was found.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_popup_hash_info, the transaction lookup popup. The dimmed root is
 * bg_layout itself.
 */
public final class ActivityPopupHashInfoBinding implements ViewBinding {
  /**
   * Holds the same object as bgLayout; bind passes the cast root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editHash;

  /**
   * The result rows' Group: its visibility is applied to the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvSearchButton;

  @NonNull
  public final TextView tvSearchClose;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityPopupHashInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText editHash, @NonNull Group group, @NonNull TextView tvEmpty,
      @NonNull TextView tvFrom, @NonNull TextView tvHash, @NonNull TextView tvSearchButton,
      @NonNull TextView tvSearchClose, @NonNull TextView tvStatus, @NonNull TextView tvTo,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.editHash = editHash;
    this.group = group;
    this.tvEmpty = tvEmpty;
    this.tvFrom = tvFrom;
    this.tvHash = tvHash;
    this.tvSearchButton = tvSearchButton;
    this.tvSearchClose = tvSearchClose;
    this.tvStatus = tvStatus;
    this.tvTo = tvTo;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  /**
   * Returns the exact view handed to bind, so callers attach or show this, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the XML root, so its layout_*
   * attributes are ignored and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityPopupHashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupHashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params built for parent but leaves it detached. If
    // attachToParent is true and parent is null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_popup_hash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the inflate call never attaches, root is the layout's own root and not parent, which
    // is what bind expects.
    return bind(root);
  }

  @NonNull
  public static ActivityPopupHashInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup and read only after a break, to name the view that was not found.
    int id;
    // A break leaves this block and skips the return, so control falls through to the exception
    // below.
    missingId: {
      // bg_layout is the root view itself, cast rather than searched for.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      // findChildViewById searches inside the root, not the root itself, which is why bg_layout
      // comes from the cast above. That cast throws ClassCastException before any lookup if the
      // root is not a ConstraintLayout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_hash;
      // The looked-up view is assigned to the declared type, so an ID bound to a different view
      // class fails here with ClassCastException rather than a null.
      EditText editHash = ViewBindings.findChildViewById(rootView, id);
      if (editHash == null) {
        break missingId;
      }

      id = R.id.group;
      // A constraint Group is still a View with an ID, so it is found the same way as the visible
      // rows.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_search_close;
      TextView tvSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClose == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast cannot fail here, since the same cast already succeeded for bgLayout.
      return new ActivityPopupHashInfoBinding((ConstraintLayout) rootView, bgLayout, contentLayout,
          editHash, group, tvEmpty, tvFrom, tvHash, tvSearchButton, tvSearchClose, tvStatus, tvTo,
          tvType, tvValue);
    }
    // getResourceName returns package:type/entry, for example com.zalvilix.wallet:id/tv_value when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
