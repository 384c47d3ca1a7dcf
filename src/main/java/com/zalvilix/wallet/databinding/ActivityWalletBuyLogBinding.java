/*
 * Binds the views of the activity_wallet_buy_log layout, including a RecyclerView and five log
 * TextViews, to typed, non-null fields. inflate inflates the layout and hands the root to bind.
 * bind finds 13 child views by ID in order and throws a NullPointerException naming the first one
 * that is absent. Only bind reaches the private constructor, so each instance holds every view,
 * and the fields stay fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvilix.wallet.R;

public final class ActivityWalletBuyLogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView btnDateSelect;

    @NonNull
    public final ImageView imageView6;

    /**
     * Typed RecyclerView, so the view under rc_view must be a RecyclerView or a subclass.
     * Otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RecyclerView rcView;

    @NonNull
    public final TextView textView300;

    /**
     * First of five TextViews, tvLog1 to tvLog5, under IDs tv_log_1 to tv_log_5. They are looked
     * up in ascending order, so the lowest-numbered missing one is reported.
     */
    @NonNull
    public final TextView tvLog1;

    @NonNull
    public final TextView tvLog2;

    @NonNull
    public final TextView tvLog3;

    @NonNull
    public final TextView tvLog4;

    @NonNull
    public final TextView tvLog5;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout viewRange;

    /**
     * Private, so instances come only from bind. The argument order there must match these
     * parameters, because several share the types ImageView and TextView.
     */
    private ActivityWalletBuyLogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionbar,
            @NonNull ImageView backButton, @NonNull ImageView btnDateSelect, @NonNull ImageView imageView6,
            @NonNull RecyclerView rcView, @NonNull TextView textView300, @NonNull TextView tvLog1,
            @NonNull TextView tvLog2, @NonNull TextView tvLog3, @NonNull TextView tvLog4, @NonNull TextView tvLog5,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout viewRange) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.backButton = backButton;
        this.btnDateSelect = btnDateSelect;
        this.imageView6 = imageView6;
        this.rcView = rcView;
        this.textView300 = textView300;
        this.tvLog1 = tvLog1;
        this.tvLog2 = tvLog2;
        this.tvLog3 = tvLog3;
        this.tvLog4 = tvLog4;
        this.tvLog5 = tvLog5;
        this.tvTitle = tvTitle;
        this.viewRange = viewRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBuyLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent for parent.addView. The root is attached
     * before bind runs, so it stays in parent even if a required view is missing.
     */
    @NonNull
    public static ActivityWalletBuyLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_buy_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBuyLogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block is left early only by a break, carrying the ID that failed. For example,
        // view_range is the last lookup, so if it alone is missing, all 12 others pass first and
        // the message names view_range. A full pass returns from inside the block.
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

            id = R.id.btn_date_select;
            ImageView btnDateSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnDateSelect == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.rc_view;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.textView300;
            TextView textView300 = ViewBindings.findChildViewById(rootView, id);
            if (textView300 == null) {
                break missingId;
            }

            id = R.id.tv_log_1;
            TextView tvLog1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLog1 == null) {
                break missingId;
            }

            id = R.id.tv_log_2;
            TextView tvLog2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLog2 == null) {
                break missingId;
            }

            id = R.id.tv_log_3;
            TextView tvLog3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLog3 == null) {
                break missingId;
            }

            id = R.id.tv_log_4;
            TextView tvLog4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLog4 == null) {
                break missingId;
            }

            id = R.id.tv_log_5;
            TextView tvLog5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLog5 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_range;
            ConstraintLayout viewRange = ViewBindings.findChildViewById(rootView, id);
            if (viewRange == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all 13 lookups pass, so a root of
            // another type fails here with a ClassCastException.
            return new ActivityWalletBuyLogBinding((ConstraintLayout) rootView, actionbar, backButton, btnDateSelect,
                    imageView6, rcView, textView300, tvLog1, tvLog2, tvLog3, tvLog4, tvLog5, tvTitle, viewRange);
        }
        // Turns the failed ID into its full resource name for the exception message, so the
        // failure shows up here instead of as a null field used later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
