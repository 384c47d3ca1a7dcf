/*
 * Inflates the layout activity_question and binds its form views to final fields. Both inflate
 * overloads finish in bind. bind looks up nine child IDs in a fixed order and then casts the root
 * to LinearLayout. It stops at the first ID that is not found and throws a NullPointerException
 * naming it, so a binding is built only when the whole form is present.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Binding for layout activity_question: the inquiry form.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox checkBoxAll2;

  @NonNull
  public final EditText editContent;

  /**
   * This is an AutoCompleteTextView, unlike the other edit fields, so the matching layout view
   * must be that class or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView editEmail2;

  @NonNull
  public final EditText editPhone2;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvSendButton;

  @NonNull
  public final TextView tvSetImage;

  /**
   * The constructor is private, so bind is the only path to an instance, and it calls this only
   * when all nine lookups succeed.
   */
  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CheckBox checkBoxAll2, @NonNull EditText editContent,
      @NonNull AutoCompleteTextView editEmail2, @NonNull EditText editPhone2,
      @NonNull EditText editTitle, @NonNull ImageView imageView6, @NonNull TextView tvSendButton,
      @NonNull TextView tvSetImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkBoxAll2 = checkBoxAll2;
    this.editContent = editContent;
    this.editEmail2 = editEmail2;
    this.editPhone2 = editPhone2;
    this.editTitle = editTitle;
    this.imageView6 = imageView6;
    this.tvSendButton = tvSendButton;
    this.tvSetImage = tvSetImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument inflate with no parent and no attach, so the caller must place getRoot
   * into a window or container itself.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives the layout root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; the first missing view breaks out and is named below.
    int id;
    // Each break out of this labeled block skips the return below and reaches the code that
    // throws.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in this order, so if both checkBox_all2 and edit_phone2 are missing, only
      // checkBox_all2 is reported.
      id = R.id.checkBox_all2;
      CheckBox checkBoxAll2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll2 == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_email2;
      // findChildViewById returns the declared type unchecked, so a layout view of a different
      // class throws ClassCastException on this assignment instead of giving null.
      AutoCompleteTextView editEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (editEmail2 == null) {
        break missingId;
      }

      id = R.id.edit_phone2;
      EditText editPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (editPhone2 == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tv_send_button;
      TextView tvSendButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSendButton == null) {
        break missingId;
      }

      id = R.id.tv_set_image;
      TextView tvSetImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityQuestionBinding((LinearLayout) rootView, backButton, checkBoxAll2,
          editContent, editEmail2, editPhone2, editTitle, imageView6, tvSendButton, tvSetImage);
    }
    // getResourceName turns the ID into package:type/entry form, for example
    // com.zalvilix.wallet:id/tv_set_image.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception every time; bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
