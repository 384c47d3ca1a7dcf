/*
 * Maps the views of the activity_kyc layout onto typed, final fields, so callers reach each one
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by id and then calls the private constructor with all of them at once. bind stops
 * at the first id it cannot find and throws, so a binding object exists only when every listed
 * view is present.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Implements ViewBinding, whose single requirement is getRoot. Because the constructor is private,
 * instances come only from the static factories below.
 */
public final class ActivityKycBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same view that bind receives, cast to ConstraintLayout. It is
   * reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the child found under the matching layout id during bind.
   * findChildViewById returns whatever type the receiving variable asks for, so a view of a
   * different class under that id fails with ClassCastException while bind runs, not later when
   * the field is read.
   */
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkDriveTypeNew;

  @NonNull
  public final CheckBox checkDriveTypeOld;

  @NonNull
  public final ConstraintLayout drivetypelayout;

  @NonNull
  public final AutoCompleteTextView editFirstName;

  @NonNull
  public final AutoCompleteTextView editLastName;

  @NonNull
  public final AutoCompleteTextView editNumber;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Field names are the ids with underscores removed and the next letter capitalised, so layout_1
   * becomes layout1 and sp_license_type2_loc becomes spLicenseType2Loc. Renaming an id in the
   * layout therefore changes the field that callers use.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final Spinner spLicenseType;

  @NonNull
  public final Spinner spLicenseType2Loc;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView tvBackUploadBtn;

  @NonNull
  public final TextView tvCoverUploadBtn;

  @NonNull
  public final TextView tvKycRegBtn;

  @NonNull
  public final TextView tvNumberText;

  @NonNull
  public final TextView tvPhotoText;

  @NonNull
  public final TextView tvPhotoText2;

  @NonNull
  public final TextView tvPhotoText3;

  @NonNull
  public final TextView tvPortraitUploadBtn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull ImageView backButton,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull CheckBox checkBox4, @NonNull CheckBox checkDriveTypeNew,
      @NonNull CheckBox checkDriveTypeOld, @NonNull ConstraintLayout drivetypelayout,
      @NonNull AutoCompleteTextView editFirstName, @NonNull AutoCompleteTextView editLastName,
      @NonNull AutoCompleteTextView editNumber, @NonNull ImageView imageView6,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivPortrait,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ScrollView scrollContent,
      @NonNull Spinner spLicenseType, @NonNull Spinner spLicenseType2Loc,
      @NonNull TextView textView121, @NonNull TextView textView122, @NonNull TextView textView123,
      @NonNull TextView textView124, @NonNull TextView textView125, @NonNull TextView textView126,
      @NonNull TextView textView61, @NonNull TextView textView63, @NonNull TextView textView71,
      @NonNull TextView tvBackUploadBtn, @NonNull TextView tvCoverUploadBtn,
      @NonNull TextView tvKycRegBtn, @NonNull TextView tvNumberText,
      @NonNull TextView tvPhotoText, @NonNull TextView tvPhotoText2,
      @NonNull TextView tvPhotoText3, @NonNull TextView tvPortraitUploadBtn,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkDriveTypeNew = checkDriveTypeNew;
    this.checkDriveTypeOld = checkDriveTypeOld;
    this.drivetypelayout = drivetypelayout;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editNumber = editNumber;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPortrait = ivPortrait;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.scrollContent = scrollContent;
    this.spLicenseType = spLicenseType;
    this.spLicenseType2Loc = spLicenseType2Loc;
    this.textView121 = textView121;
    this.textView122 = textView122;
    this.textView123 = textView123;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView61 = textView61;
    this.textView63 = textView63;
    this.textView71 = textView71;
    this.tvBackUploadBtn = tvBackUploadBtn;
    this.tvCoverUploadBtn = tvCoverUploadBtn;
    this.tvKycRegBtn = tvKycRegBtn;
    this.tvNumberText = tvNumberText;
    this.tvPhotoText = tvPhotoText;
    this.tvPhotoText2 = tvPhotoText2;
    this.tvPhotoText3 = tvPhotoText3;
    this.tvPortraitUploadBtn = tvPortraitUploadBtn;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the very root instance that bind was given, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no container exists yet. It delegates with a null parent and no
   * attachment.
   */
  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters, so
    // the layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_kyc, optionally adds it to parent, and binds the result. When attachToParent
   * is true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from the
    // parent's type while leaving the actual attachment to the next step. Called this way, inflate
    // returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated layout.
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here in the attach case, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as a view inflated elsewhere. Every listed id is
   * mandatory: the first one not found under rootView ends the lookup, and the method throws
   * NullPointerException naming it. rootView itself must be a ConstraintLayout, which is checked
   * only by the cast at the end.
   */
  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block used as a forward jump. Any break skips the constructor call and falls through
    // to the single error path below, rather than throwing separately for each view.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // The result is cast to the type of the variable it is assigned to.
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkDriveTypeNew;
      CheckBox checkDriveTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (checkDriveTypeNew == null) {
        break missingId;
      }

      id = R.id.checkDriveTypeOld;
      CheckBox checkDriveTypeOld = ViewBindings.findChildViewById(rootView, id);
      if (checkDriveTypeOld == null) {
        break missingId;
      }

      id = R.id.drivetypelayout;
      ConstraintLayout drivetypelayout = ViewBindings.findChildViewById(rootView, id);
      if (drivetypelayout == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      AutoCompleteTextView editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      AutoCompleteTextView editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, if both edit_number and tv_status are absent, id equals
      // R.id.edit_number at the break, and the message names that id.
      id = R.id.edit_number;
      AutoCompleteTextView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sp_license_type;
      Spinner spLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (spLicenseType == null) {
        break missingId;
      }

      id = R.id.sp_license_type2_loc;
      Spinner spLicenseType2Loc = ViewBindings.findChildViewById(rootView, id);
      if (spLicenseType2Loc == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.tv_back_upload_btn;
      TextView tvBackUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUploadBtn == null) {
        break missingId;
      }

      id = R.id.tv_cover_upload_btn;
      TextView tvCoverUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverUploadBtn == null) {
        break missingId;
      }

      id = R.id.tv_kyc_reg_btn;
      TextView tvKycRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvKycRegBtn == null) {
        break missingId;
      }

      id = R.id.tv_number_text;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberText == null) {
        break missingId;
      }

      id = R.id.tv_photo_text;
      TextView tvPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_photo_text2;
      TextView tvPhotoText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoText2 == null) {
        break missingId;
      }

      id = R.id.tv_photo_text3;
      TextView tvPhotoText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoText3 == null) {
        break missingId;
      }

      id = R.id.tv_portrait_upload_btn;
      TextView tvPortraitUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitUploadBtn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-id message. Arguments must stay in
      // constructor parameter order.
      return new ActivityKycBinding((ConstraintLayout) rootView, actionbar, backButton, checkBox,
          checkBox2, checkBox3, checkBox4, checkDriveTypeNew, checkDriveTypeOld, drivetypelayout,
          editFirstName, editLastName, editNumber, imageView6, ivBack, ivCover, ivPortrait, layout,
          layout1, layout2, layout3, layout4, layout5, layout6, scrollContent, spLicenseType,
          spLicenseType2Loc, textView121, textView122, textView123, textView124, textView125,
          textView126, textView61, textView63, textView71, tvBackUploadBtn, tvCoverUploadBtn,
          tvKycRegBtn, tvNumberText, tvPhotoText, tvPhotoText2, tvPhotoText3, tvPortraitUploadBtn,
          tvStatus, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the crash message shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, not that an argument was
    // null. Callers that want to recover must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
