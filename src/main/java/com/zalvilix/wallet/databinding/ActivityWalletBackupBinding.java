/*
 * Binds the views of the activity_wallet_backup layout to typed, non-null fields. The inflate
 * overloads inflate the layout and pass its root to bind, and bind finds 14 child views by ID in a
 * fixed order. At the first view that is absent, bind throws a NullPointerException naming it. The
 * private constructor is reached only from bind, so every instance holds all 14 views and the
 * root, and the fields never change.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

/**
 * Two ConstraintLayouts are involved besides the root: actionbar and layout, both found by ID
 * beneath the root held in rootView.
 */
public final class ActivityWalletBackupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionbar;

    @NonNull
    public final ImageView backButton;

    /**
     * Both editBankUserName fields are typed TextView, so a TextView or any subclass of it under
     * these IDs is accepted. A view of another type throws a ClassCastException on assignment in
     * bind.
     */
    @NonNull
    public final TextView editBankUserName;

    @NonNull
    public final TextView editBankUserName2;

    @NonNull
    public final ImageView imageView6;

    /**
     * A child found by the ID layout, separate from rootView; getRoot returns rootView, never this
     * view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView tvMyWalletAddr;

    @NonNull
    public final TextView tvMyWalletKey;

    @NonNull
    public final TextView tvMyWalletKeyCopy;

    @NonNull
    public final TextView tvMyWalletKeyView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after checking each view for null. The argument
     * order in bind must match these parameters, because several share the type TextView.
     */
    private ActivityWalletBackupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionbar,
            @NonNull ImageView backButton, @NonNull TextView editBankUserName, @NonNull TextView editBankUserName2,
            @NonNull ImageView imageView6, @NonNull ConstraintLayout layout, @NonNull TextView textView61,
            @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView tvMyWalletAddr,
            @NonNull TextView tvMyWalletKey, @NonNull TextView tvMyWalletKeyCopy, @NonNull TextView tvMyWalletKeyView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.backButton = backButton;
        this.editBankUserName = editBankUserName;
        this.editBankUserName2 = editBankUserName2;
        this.imageView6 = imageView6;
        this.layout = layout;
        this.textView61 = textView61;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.tvMyWalletAddr = tvMyWalletAddr;
        this.tvMyWalletKey = tvMyWalletKey;
        this.tvMyWalletKeyCopy = tvMyWalletKeyCopy;
        this.tvMyWalletKeyView = tvMyWalletKeyView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called on it. The root
     * is added before bind runs, so it stays attached even when bind throws.
     */
    @NonNull
    public static ActivityWalletBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while false keeps the inflater from attaching. With
        // true, the inflater would return the parent rather than the layout root passed to bind.
        View root = inflater.inflate(R.layout.activity_wallet_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBackupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, and a null result breaks out with that id intact. For
        // example, if tv_my_wallet_key_copy is absent, the eleven lookups before it pass and the
        // message names tv_my_wallet_key_copy. This holds even if tv_title, looked up later, is
        // missing as well.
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

            id = R.id.edit_bank_user_name;
            TextView editBankUserName = ViewBindings.findChildViewById(rootView, id);
            if (editBankUserName == null) {
                break missingId;
            }

            id = R.id.edit_bank_user_name2;
            TextView editBankUserName2 = ViewBindings.findChildViewById(rootView, id);
            if (editBankUserName2 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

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

            id = R.id.tv_my_wallet_addr;
            TextView tvMyWalletAddr = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletAddr == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet_key;
            TextView tvMyWalletKey = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletKey == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet_key_copy;
            TextView tvMyWalletKeyCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletKeyCopy == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet_key_view;
            TextView tvMyWalletKeyView = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletKeyView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all 14 lookups pass, so a root of
            // another type fails here with a ClassCastException.
            return new ActivityWalletBackupBinding((ConstraintLayout) rootView, actionbar, backButton,
                    editBankUserName, editBankUserName2, imageView6, layout, textView61, textView68, textView69,
                    tvMyWalletAddr, tvMyWalletKey, tvMyWalletKeyCopy, tvMyWalletKeyView, tvTitle);
        }
        // The message carries the full resource name, such as
        // "com.zalvilix.wallet:id/tv_my_wallet_key". The failure surfaces as a NullPointerException
        // instead of a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
