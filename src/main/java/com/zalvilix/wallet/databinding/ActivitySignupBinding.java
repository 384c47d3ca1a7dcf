/*
 * Binds the activity_signup layout to an object that holds its root and 38 required child views as
 * public final fields. These are checkboxes, text inputs, a scroll view, a nested
 * ConstraintLayout, and many text views. The inflate overloads create the view tree and pass it to
 * bind, which looks up every child in a fixed order before calling the private constructor. A
 * single missing child makes bind throw, so no instance ever exists with a null field. getRoot
 * then gives callers the inflated root.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox checkBoxAgree1;

  @NonNull
  public final CheckBox checkBoxAgree2;

  @NonNull
  public final CheckBox checkBoxAgree3;

  @NonNull
  public final CheckBox checkBoxAgree4;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final CheckBox checkBoxEmail;

  @NonNull
  public final CheckBox checkBoxSms;

  /**
   * Typed as AutoCompleteTextView rather than EditText. The view under edit_email must therefore
   * be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AutoCompleteTextView editEmail;

  @NonNull
  public final EditText editEmailAuthNumber;

  @NonNull
  public final EditText editPhone;

  /**
   * Bound from R.id.edit_phone_aut_number; the field name follows that ID's spelling as it stands.
   */
  @NonNull
  public final EditText editPhoneAutNumber;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final EditText editPwCheck;

  @NonNull
  public final EditText editRefCode;

  @NonNull
  public final ImageView imageView6;

  /**
   * A second ConstraintLayout, separate from rootView even though both share a type. Mixing them
   * up when editing compiles without error.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The ScrollView found under scroll_content; like every other field, it is never null once the
   * object exists.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView tvAgree2ViewBtn;

  @NonNull
  public final TextView tvAgree3ViewBtn;

  @NonNull
  public final TextView tvAgree4ViewBtn;

  @NonNull
  public final TextView tvEmailAuthBtn;

  @NonNull
  public final TextView tvEmailAuthCheckBtn;

  @NonNull
  public final TextView tvEmailAuthText;

  @NonNull
  public final TextView tvEmailCheck;

  @NonNull
  public final TextView tvPhoneAuth;

  @NonNull
  public final TextView tvPhoneAuthCheckBtn;

  @NonNull
  public final TextView tvPhoneAuthText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type, 17 of them TextView. Swapping two arguments of the same type
   * still compiles and silently binds the wrong views. Callers must keep the exact parameter order
   * used in bind.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull ImageView backButton,
      @NonNull CheckBox checkBoxAgree1, @NonNull CheckBox checkBoxAgree2,
      @NonNull CheckBox checkBoxAgree3, @NonNull CheckBox checkBoxAgree4,
      @NonNull CheckBox checkBoxAll, @NonNull CheckBox checkBoxEmail,
      @NonNull CheckBox checkBoxSms, @NonNull AutoCompleteTextView editEmail,
      @NonNull EditText editEmailAuthNumber, @NonNull EditText editPhone,
      @NonNull EditText editPhoneAutNumber, @NonNull EditText editPw,
      @NonNull EditText editPwCheck, @NonNull EditText editRefCode, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout layout, @NonNull ScrollView scrollContent,
      @NonNull TextView textView61, @NonNull TextView textView68, @NonNull TextView textView69,
      @NonNull TextView textView70, @NonNull TextView textView85, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull TextView tvAgree2ViewBtn,
      @NonNull TextView tvAgree3ViewBtn, @NonNull TextView tvAgree4ViewBtn,
      @NonNull TextView tvEmailAuthBtn, @NonNull TextView tvEmailAuthCheckBtn,
      @NonNull TextView tvEmailAuthText, @NonNull TextView tvEmailCheck,
      @NonNull TextView tvPhoneAuth, @NonNull TextView tvPhoneAuthCheckBtn,
      @NonNull TextView tvPhoneAuthText, @NonNull TextView tvTitle) {
    // Assignments follow parameter order one to one. Each public field keeps the reference passed
    // in, with no copy.
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.checkBoxAgree1 = checkBoxAgree1;
    this.checkBoxAgree2 = checkBoxAgree2;
    this.checkBoxAgree3 = checkBoxAgree3;
    this.checkBoxAgree4 = checkBoxAgree4;
    this.checkBoxAll = checkBoxAll;
    this.checkBoxEmail = checkBoxEmail;
    this.checkBoxSms = checkBoxSms;
    this.editEmail = editEmail;
    this.editEmailAuthNumber = editEmailAuthNumber;
    this.editPhone = editPhone;
    this.editPhoneAutNumber = editPhoneAutNumber;
    this.editPw = editPw;
    this.editPwCheck = editPwCheck;
    this.editRefCode = editRefCode;
    this.imageView6 = imageView6;
    this.layout = layout;
    this.scrollContent = scrollContent;
    this.textView61 = textView61;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.tvAgree2ViewBtn = tvAgree2ViewBtn;
    this.tvAgree3ViewBtn = tvAgree3ViewBtn;
    this.tvAgree4ViewBtn = tvAgree4ViewBtn;
    this.tvEmailAuthBtn = tvEmailAuthBtn;
    this.tvEmailAuthCheckBtn = tvEmailAuthCheckBtn;
    this.tvEmailAuthText = tvEmailAuthText;
    this.tvEmailCheck = tvEmailCheck;
    this.tvPhoneAuth = tvPhoneAuth;
    this.tvPhoneAuthCheckBtn = tvPhoneAuthCheckBtn;
    this.tvPhoneAuthText = tvPhoneAuthText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater can still apply the parent's layout params. The
    // attach happens only in the next step.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup and breaks out of this block on the first null. After
    // the block, id names exactly the first missing view. The return inside the block is the only
    // way to skip the throw below.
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

      // The checkboxes are checked in the order agree_1 to agree_4, then all, email and sms. If
      // several are missing, only the earliest in this order appears in the message.
      id = R.id.checkBox_agree_1;
      CheckBox checkBoxAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree1 == null) {
        break missingId;
      }

      id = R.id.checkBox_agree_2;
      CheckBox checkBoxAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree2 == null) {
        break missingId;
      }

      id = R.id.checkBox_agree_3;
      CheckBox checkBoxAgree3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree3 == null) {
        break missingId;
      }

      id = R.id.checkBox_agree_4;
      CheckBox checkBoxAgree4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree4 == null) {
        break missingId;
      }

      id = R.id.checkBox_all;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.checkBox_email;
      CheckBox checkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail == null) {
        break missingId;
      }

      id = R.id.checkBox_sms;
      CheckBox checkBoxSms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSms == null) {
        break missingId;
      }

      // The lookup's generic type is inferred from the variable. If the view under edit_email is
      // not an AutoCompleteTextView, a ClassCastException is raised here rather than the
      // NullPointerException below.
      id = R.id.edit_email;
      AutoCompleteTextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_auth_number;
      EditText editEmailAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAuthNumber == null) {
        break missingId;
      }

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

      // Both password inputs, edit_pw and edit_pw_check, are required. A layout variant lacking
      // either one fails binding entirely.
      id = R.id.edit_pw;
      EditText editPw = ViewBindings.findChildViewById(rootView, id);
      if (editPw == null) {
        break missingId;
      }

      id = R.id.edit_pw_check;
      EditText editPwCheck = ViewBindings.findChildViewById(rootView, id);
      if (editPwCheck == null) {
        break missingId;
      }

      id = R.id.edit_ref_code;
      EditText editRefCode = ViewBindings.findChildViewById(rootView, id);
      if (editRefCode == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The ID named layout is looked up like any other child, so this nested ConstraintLayout
      // must exist alongside the root.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Eight text views with numeric IDs are checked in ascending order, 61 to 88. Removing any
      // of them from the layout makes bind throw.
      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields. Adding a view means adding a matching
      // field, constructor parameter, check and argument in the same position.
      id = R.id.tv_agree2_view_btn;
      TextView tvAgree2ViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree2ViewBtn == null) {
        break missingId;
      }

      id = R.id.tv_agree3_view_btn;
      TextView tvAgree3ViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree3ViewBtn == null) {
        break missingId;
      }

      id = R.id.tv_agree4_view_btn;
      TextView tvAgree4ViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree4ViewBtn == null) {
        break missingId;
      }

      id = R.id.tv_email_auth_btn;
      TextView tvEmailAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthBtn == null) {
        break missingId;
      }

      id = R.id.tv_email_auth_check_btn;
      TextView tvEmailAuthCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthCheckBtn == null) {
        break missingId;
      }

      id = R.id.tv_email_auth_text;
      TextView tvEmailAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthText == null) {
        break missingId;
      }

      id = R.id.tv_email_check;
      TextView tvEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCheck == null) {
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

      id = R.id.tv_phone_auth_text;
      TextView tvPhoneAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuthText == null) {
        break missingId;
      }

      // Last check. Only after all 38 lookups succeed does control reach the constructor call.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException. Arguments are listed in the same order as the constructor parameters.
      return new ActivitySignupBinding((ConstraintLayout) rootView, actionbar, backButton,
          checkBoxAgree1, checkBoxAgree2, checkBoxAgree3, checkBoxAgree4, checkBoxAll,
          checkBoxEmail, checkBoxSms, editEmail, editEmailAuthNumber, editPhone, editPhoneAutNumber,
          editPw, editPwCheck, editRefCode, imageView6, layout, scrollContent, textView61,
          textView68, textView69, textView70, textView85, textView86, textView87, textView88,
          tvAgree2ViewBtn, tvAgree3ViewBtn, tvAgree4ViewBtn, tvEmailAuthBtn, tvEmailAuthCheckBtn,
          tvEmailAuthText, tvEmailCheck, tvPhoneAuth, tvPhoneAuthCheckBtn, tvPhoneAuthText,
          tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.zalvilix.wallet:id/edit_pw", not just the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that want to catch it must catch that type. For example, with tv_email_check absent,
    // the message is the fixed prefix followed by that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
