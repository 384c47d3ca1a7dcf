/*
 * Turns the activity_mypage layout into one object of typed view references. Either inflate
 * overload builds the view tree from the layout resource, may add it to a parent, and then passes
 * the root to bind. bind looks up 26 child views by ID in a fixed order and builds an instance
 * only when all of them are found. If any is missing it throws, naming the first missing ID. The
 * root must be a LinearLayout, and every field is final, so an instance never changes after bind
 * returns it.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for layout activity_mypage: the views of the my page screen that Mypage_activity uses.
 */
public final class ActivityMypageBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, kept as a LinearLayout after the cast
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The three CheckBox fields sit apart from the EditText and TextView fields only because the
   * fields follow the order in which bind looks up their IDs.
   */
  @NonNull
  public final CheckBox checkBoxAgree01;

  @NonNull
  public final CheckBox checkBoxEmail2;

  @NonNull
  public final CheckBox checkBoxSms2;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editAddress2;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editNewPw;

  @NonNull
  public final EditText editNewPwCheck;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhoneAutNumber;

  @NonNull
  public final EditText editPostal;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAddressChangeBtn;

  @NonNull
  public final TextView tvAgree4ViewBtn2;

  @NonNull
  public final TextView tvChangePwBtn;

  @NonNull
  public final TextView tvFindPostal;

  @NonNull
  public final TextView tvMarketingBtn;

  @NonNull
  public final TextView tvNickChangeBtn;

  @NonNull
  public final TextView tvPhoneAuth;

  @NonNull
  public final TextView tvPhoneAuthCheckBtn;

  @NonNull
  public final TextView tvPhotoEdit;

  /**
   * Only bind calls this constructor. It takes the root plus 26 views by position, and many
   * neighbouring parameters share a type (ten EditText and ten TextView). Swapping two of them at
   * the call site would still compile but would bind the wrong view to the field.
   */
  private ActivityMypageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CheckBox checkBoxAgree01, @NonNull CheckBox checkBoxEmail2,
      @NonNull CheckBox checkBoxSms2, @NonNull EditText editAddress, @NonNull EditText editAddress2,
      @NonNull EditText editEmail, @NonNull EditText editNewPw, @NonNull EditText editNewPwCheck,
      @NonNull EditText editNickName, @NonNull EditText editPhone,
      @NonNull EditText editPhoneAutNumber, @NonNull EditText editPostal, @NonNull EditText editPw,
      @NonNull ImageView imageView6, @NonNull ImageView ivPhoto, @NonNull TextView textView14,
      @NonNull TextView tvAddressChangeBtn, @NonNull TextView tvAgree4ViewBtn2,
      @NonNull TextView tvChangePwBtn, @NonNull TextView tvFindPostal,
      @NonNull TextView tvMarketingBtn, @NonNull TextView tvNickChangeBtn,
      @NonNull TextView tvPhoneAuth, @NonNull TextView tvPhoneAuthCheckBtn,
      @NonNull TextView tvPhotoEdit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkBoxAgree01 = checkBoxAgree01;
    this.checkBoxEmail2 = checkBoxEmail2;
    this.checkBoxSms2 = checkBoxSms2;
    this.editAddress = editAddress;
    this.editAddress2 = editAddress2;
    this.editEmail = editEmail;
    this.editNewPw = editNewPw;
    this.editNewPwCheck = editNewPwCheck;
    this.editNickName = editNickName;
    this.editPhone = editPhone;
    this.editPhoneAutNumber = editPhoneAutNumber;
    this.editPostal = editPostal;
    this.editPw = editPw;
    this.imageView6 = imageView6;
    this.ivPhoto = ivPhoto;
    this.textView14 = textView14;
    this.tvAddressChangeBtn = tvAddressChangeBtn;
    this.tvAgree4ViewBtn2 = tvAgree4ViewBtn2;
    this.tvChangePwBtn = tvChangePwBtn;
    this.tvFindPostal = tvFindPostal;
    this.tvMarketingBtn = tvMarketingBtn;
    this.tvNickChangeBtn = tvNickChangeBtn;
    this.tvPhoneAuth = tvPhoneAuth;
    this.tvPhoneAuthCheckBtn = tvPhoneAuthCheckBtn;
    this.tvPhotoEdit = tvPhotoEdit;
  }

  /**
   * This narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the usual form for a screen's content view: the root is returned detached, and the
   * caller installs getRoot itself.
   */
  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives the layout root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mypage, parent, false);
    // With attachToParent false, parent is used only to build the root's layout params, so a null
    // parent is allowed there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMypageBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; the first missing view breaks out and is named below.
    int id;
    // Each failed lookup leaves this labeled block at once, so the constructor call at its end
    // runs only when all 26 lookups succeed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException instead of reaching the missing-ID path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The lookup order sets which ID the exception reports. For example, if both edit_email and
      // tv_photo_edit are absent, the break at the edit_email check fires first, and only
      // edit_email is named.
      id = R.id.checkBox_agree_01;
      CheckBox checkBoxAgree01 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree01 == null) {
        break missingId;
      }

      id = R.id.checkBox_email2;
      CheckBox checkBoxEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail2 == null) {
        break missingId;
      }

      id = R.id.checkBox_sms2;
      CheckBox checkBoxSms2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSms2 == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_address2;
      EditText editAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editAddress2 == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_new_pw;
      EditText editNewPw = ViewBindings.findChildViewById(rootView, id);
      if (editNewPw == null) {
        break missingId;
      }

      id = R.id.edit_new_pw_check;
      EditText editNewPwCheck = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwCheck == null) {
        break missingId;
      }

      id = R.id.edit_nick_name;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      // edit_phone and edit_phone_aut_number are separate IDs, so each must exist on its own. Both
      // are required for bind to succeed.
      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_aut_number;
      EditText editPhoneAutNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneAutNumber == null) {
        break missingId;
      }

      id = R.id.edit_postal;
      EditText editPostal = ViewBindings.findChildViewById(rootView, id);
      if (editPostal == null) {
        break missingId;
      }

      id = R.id.edit_pw;
      EditText editPw = ViewBindings.findChildViewById(rootView, id);
      if (editPw == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // ImageView lookups here cover backButton, imageView6 and iv_photo. All three are required,
      // like every other view in this method.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_address_change_btn;
      TextView tvAddressChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_agree4_view_btn2;
      TextView tvAgree4ViewBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree4ViewBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_change_pw_btn;
      TextView tvChangePwBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwBtn == null) {
        break missingId;
      }

      id = R.id.tv_find_postal;
      TextView tvFindPostal = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPostal == null) {
        break missingId;
      }

      id = R.id.tv_marketing_btn;
      TextView tvMarketingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingBtn == null) {
        break missingId;
      }

      id = R.id.tv_nick_change_btn;
      TextView tvNickChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNickChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth;
      TextView tvPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuth == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth_check_btn;
      TextView tvPhoneAuthCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthCheckBtn == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only way to reach the constructor call below.
      id = R.id.tv_photo_edit;
      TextView tvPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityMypageBinding((LinearLayout) rootView, backButton, checkBoxAgree01,
          checkBoxEmail2, checkBoxSms2, editAddress, editAddress2, editEmail, editNewPw,
          editNewPwCheck, editNickName, editPhone, editPhoneAutNumber, editPostal, editPw,
          imageView6, ivPhoto, textView14, tvAddressChangeBtn, tvAgree4ViewBtn2, tvChangePwBtn,
          tvFindPostal, tvMarketingBtn, tvNickChangeBtn, tvPhoneAuth, tvPhoneAuthCheckBtn,
          tvPhotoEdit);
    }
    // Here id still holds the ID whose lookup failed. getResourceName turns it into the
    // package:type/entry form, for example ending in id/edit_postal when that view is missing. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing layout view as a NullPointerException carrying the resource name, not
    // as a null field. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
