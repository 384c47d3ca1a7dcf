/*
 * Binds the views of the activity_signup_second layout to typed, non-null fields so callers reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up 33 child views by ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Only bind calls the private
 * constructor, so every instance holds all 33 views plus the root, and no field changes after
 * construction. getRoot returns the view that bind received.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * The fields point into the tree returned by getRoot. Inflating again builds a separate tree with
 * its own binding, and the two share no views.
 */
public final class ActivitySignupSecondBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout because bind casts the view it is given. A root of any other type
     * fails in bind with a ClassCastException, but only once all child lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionbar;

    @NonNull
    public final ImageView backButton;

    /**
     * First of eight check boxes, cbFavoriteCoin01 to cbFavoriteCoin08, found under IDs
     * cb_favorite_coin_01 to cb_favorite_coin_08. bind looks them up in ascending order, so when
     * several are absent the error names the lowest-numbered one.
     */
    @NonNull
    public final CheckBox cbFavoriteCoin01;

    @NonNull
    public final CheckBox cbFavoriteCoin02;

    @NonNull
    public final CheckBox cbFavoriteCoin03;

    @NonNull
    public final CheckBox cbFavoriteCoin04;

    @NonNull
    public final CheckBox cbFavoriteCoin05;

    @NonNull
    public final CheckBox cbFavoriteCoin06;

    @NonNull
    public final CheckBox cbFavoriteCoin07;

    @NonNull
    public final CheckBox cbFavoriteCoin08;

    /**
     * First of ten check boxes, cbStyle01 to cbStyle10. They are looked up after all eight
     * favorite-coin boxes, so a missing coin box is reported ahead of any missing style box.
     */
    @NonNull
    public final CheckBox cbStyle01;

    @NonNull
    public final CheckBox cbStyle02;

    @NonNull
    public final CheckBox cbStyle03;

    @NonNull
    public final CheckBox cbStyle04;

    @NonNull
    public final CheckBox cbStyle05;

    @NonNull
    public final CheckBox cbStyle06;

    @NonNull
    public final CheckBox cbStyle07;

    @NonNull
    public final CheckBox cbStyle08;

    @NonNull
    public final CheckBox cbStyle09;

    @NonNull
    public final CheckBox cbStyle10;

    @NonNull
    public final EditText editNickname;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioButton2;

    /**
     * radioGroup is looked up after both radio buttons, and each lookup starts from the root.
     * findChildViewById searches the whole subtree below the root, so the buttons bind wherever
     * they sit, inside the group or elsewhere.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView89;

    @NonNull
    public final TextView textView91;

    @NonNull
    public final TextView textView92;

    @NonNull
    public final TextView textView93;

    @NonNull
    public final TextView textView94;

    @NonNull
    public final TextView tvNicknameAlreadyBtn;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. The parameter order mirrors bind's argument list. Swapping two same-typed arguments
     * there, such as two CheckBoxes, would still compile but would attach the wrong views to the
     * fields.
     */
    private ActivitySignupSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionbar,
            @NonNull ImageView backButton, @NonNull CheckBox cbFavoriteCoin01, @NonNull CheckBox cbFavoriteCoin02,
            @NonNull CheckBox cbFavoriteCoin03, @NonNull CheckBox cbFavoriteCoin04, @NonNull CheckBox cbFavoriteCoin05,
            @NonNull CheckBox cbFavoriteCoin06, @NonNull CheckBox cbFavoriteCoin07, @NonNull CheckBox cbFavoriteCoin08,
            @NonNull CheckBox cbStyle01, @NonNull CheckBox cbStyle02, @NonNull CheckBox cbStyle03,
            @NonNull CheckBox cbStyle04, @NonNull CheckBox cbStyle05, @NonNull CheckBox cbStyle06,
            @NonNull CheckBox cbStyle07, @NonNull CheckBox cbStyle08, @NonNull CheckBox cbStyle09,
            @NonNull CheckBox cbStyle10, @NonNull EditText editNickname, @NonNull ImageView imageView6,
            @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup,
            @NonNull TextView textView11, @NonNull TextView textView89, @NonNull TextView textView91,
            @NonNull TextView textView92, @NonNull TextView textView93, @NonNull TextView textView94,
            @NonNull TextView tvNicknameAlreadyBtn, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.backButton = backButton;
        this.cbFavoriteCoin01 = cbFavoriteCoin01;
        this.cbFavoriteCoin02 = cbFavoriteCoin02;
        this.cbFavoriteCoin03 = cbFavoriteCoin03;
        this.cbFavoriteCoin04 = cbFavoriteCoin04;
        this.cbFavoriteCoin05 = cbFavoriteCoin05;
        this.cbFavoriteCoin06 = cbFavoriteCoin06;
        this.cbFavoriteCoin07 = cbFavoriteCoin07;
        this.cbFavoriteCoin08 = cbFavoriteCoin08;
        this.cbStyle01 = cbStyle01;
        this.cbStyle02 = cbStyle02;
        this.cbStyle03 = cbStyle03;
        this.cbStyle04 = cbStyle04;
        this.cbStyle05 = cbStyle05;
        this.cbStyle06 = cbStyle06;
        this.cbStyle07 = cbStyle07;
        this.cbStyle08 = cbStyle08;
        this.cbStyle09 = cbStyle09;
        this.cbStyle10 = cbStyle10;
        this.editNickname = editNickname;
        this.imageView6 = imageView6;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.textView11 = textView11;
        this.textView89 = textView89;
        this.textView91 = textView91;
        this.textView92 = textView92;
        this.textView93 = textView93;
        this.textView94 = textView94;
        this.tvNicknameAlreadyBtn = tvNicknameAlreadyBtn;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view passed to bind, after its cast. On the inflate paths this is the
     * newly inflated layout root, attached to a parent only if attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a parent and is attached
     * nowhere. The caller has to place getRoot itself.
     */
    @NonNull
    public static ActivitySignupSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it. With
     * parent null and attachToParent true, the call fails with a NullPointerException before bind
     * runs.
     */
    @NonNull
    public static ActivitySignupSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from its XML
        // attributes, while false keeps the inflater from attaching. Attaching inside inflate
        // would make it return the parent instead of the layout root, and bind would then treat
        // the parent as the root.
        View root = inflater.inflate(R.layout.activity_signup_second, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing, the root is already
            // inside parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds these IDs, not only one built by inflate. The view passed
     * in must be a ConstraintLayout, and each ID must be found beneath it; a match on the view
     * itself does not count.
     */
    @NonNull
    public static ActivitySignupSecondBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after the
        // block. A full pass returns from inside the block and never reaches that code.
        missingId: {
            // id is set before each lookup, so after a break it holds the ID that was not found.
            // For example, if cb_style_04 is missing, the eight coin boxes and cb_style_01 to
            // cb_style_03 pass. id then becomes R.id.cb_style_04, the lookup returns null, and the
            // message names cb_style_04.
            id = R.id.actionbar;
            // The type parameter is inferred from the variable, so a view found under this ID but
            // of another type throws a ClassCastException on assignment rather than the
            // missing-view error.
            ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_01;
            CheckBox cbFavoriteCoin01 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin01 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_02;
            CheckBox cbFavoriteCoin02 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin02 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_03;
            CheckBox cbFavoriteCoin03 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin03 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_04;
            CheckBox cbFavoriteCoin04 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin04 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_05;
            CheckBox cbFavoriteCoin05 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin05 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_06;
            CheckBox cbFavoriteCoin06 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin06 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_07;
            CheckBox cbFavoriteCoin07 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin07 == null) {
                break missingId;
            }

            id = R.id.cb_favorite_coin_08;
            CheckBox cbFavoriteCoin08 = ViewBindings.findChildViewById(rootView, id);
            if (cbFavoriteCoin08 == null) {
                break missingId;
            }

            id = R.id.cb_style_01;
            CheckBox cbStyle01 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle01 == null) {
                break missingId;
            }

            id = R.id.cb_style_02;
            CheckBox cbStyle02 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle02 == null) {
                break missingId;
            }

            id = R.id.cb_style_03;
            CheckBox cbStyle03 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle03 == null) {
                break missingId;
            }

            id = R.id.cb_style_04;
            CheckBox cbStyle04 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle04 == null) {
                break missingId;
            }

            id = R.id.cb_style_05;
            CheckBox cbStyle05 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle05 == null) {
                break missingId;
            }

            id = R.id.cb_style_06;
            CheckBox cbStyle06 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle06 == null) {
                break missingId;
            }

            id = R.id.cb_style_07;
            CheckBox cbStyle07 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle07 == null) {
                break missingId;
            }

            id = R.id.cb_style_08;
            CheckBox cbStyle08 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle08 == null) {
                break missingId;
            }

            id = R.id.cb_style_09;
            CheckBox cbStyle09 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle09 == null) {
                break missingId;
            }

            id = R.id.cb_style_10;
            CheckBox cbStyle10 = ViewBindings.findChildViewById(rootView, id);
            if (cbStyle10 == null) {
                break missingId;
            }

            id = R.id.edit_nickname;
            EditText editNickname = ViewBindings.findChildViewById(rootView, id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView89;
            TextView textView89 = ViewBindings.findChildViewById(rootView, id);
            if (textView89 == null) {
                break missingId;
            }

            id = R.id.textView91;
            TextView textView91 = ViewBindings.findChildViewById(rootView, id);
            if (textView91 == null) {
                break missingId;
            }

            id = R.id.textView92;
            TextView textView92 = ViewBindings.findChildViewById(rootView, id);
            if (textView92 == null) {
                break missingId;
            }

            id = R.id.textView93;
            TextView textView93 = ViewBindings.findChildViewById(rootView, id);
            if (textView93 == null) {
                break missingId;
            }

            id = R.id.textView94;
            TextView textView94 = ViewBindings.findChildViewById(rootView, id);
            if (textView94 == null) {
                break missingId;
            }

            id = R.id.tv_nickname_already_btn;
            TextView tvNicknameAlreadyBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameAlreadyBtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all 33 lookups succeed. A root of
            // another type that still holds every ID throws a ClassCastException here, not the
            // missing-view exception.
            return new ActivitySignupSecondBinding((ConstraintLayout) rootView, actionbar, backButton, cbFavoriteCoin01,
                    cbFavoriteCoin02, cbFavoriteCoin03, cbFavoriteCoin04, cbFavoriteCoin05, cbFavoriteCoin06,
                    cbFavoriteCoin07, cbFavoriteCoin08, cbStyle01, cbStyle02, cbStyle03, cbStyle04, cbStyle05,
                    cbStyle06, cbStyle07, cbStyle08, cbStyle09, cbStyle10, editNickname, imageView6, radioButton,
                    radioButton2, radioGroup, textView11, textView89, textView91, textView92, textView93, textView94,
                    tvNicknameAlreadyBtn, tvTitle);
        }
        // getResourceName yields the full form, such as "com.zalvilix.wallet:id/cb_style_03", so the
        // message shows package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
