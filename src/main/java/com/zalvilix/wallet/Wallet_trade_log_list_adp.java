/*
 * Binds wallet transaction records to RecyclerView rows. Each row shows the date, time, formatted
 * amount and balance, note, hash and an add or remove icon. Each row's rounded background is
 * chosen by its place in the list (single, first, last or middle), so the rows draw as one joined
 * card; it is pink or gray depending on the record's confirmed flag. A record flagged empty shows
 * only a placeholder text. Records arrive through add, which merges them by id. Taps on the copy,
 * hash-view and check buttons go to the ItemClick callbacks set by setItemClick, along with the
 * row position; a tap on the row itself only shows or hides its hash group.
 */
package com.zalvilix.wallet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;
import com.zalvilix.wallet.common.onSingleClickListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;

public class Wallet_trade_log_list_adp
        extends RecyclerView.Adapter<Wallet_trade_log_list_adp.ViewHolder> {
    /**
     * Backing list in display order; the position handed to the callbacks indexes into it, so
     * GetItem(position) recovers the tapped record.
     */
    private ArrayList<Wallet_trade_log_item> Items = new ArrayList<Wallet_trade_log_item>();
    /**
     * Stay null until setItemClick is called; every click handler checks for null before calling
     * one.
     */
    private ItemClick confirmClick, itemClick, copyClick;

    /**
     * Looks up every child view once when a row is inflated, so binding a recycled row needs no
     * further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_nick, tv_date, tv_time, tv_amount, tv_balance, tv_note, tv_hash,
                tv_copyHash, tv_empty, tv_hash_view,tv_checkBtn;
        public ConstraintLayout hashGroup;
        public ImageView iv_icon;
        View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            tv_date = v.findViewById(R.id.tv_date);
            tv_amount = v.findViewById(R.id.tv_amount);
            tv_time = v.findViewById(R.id.tv_time);
            tv_note = v.findViewById(R.id.tv_note);
            tv_empty = v.findViewById(R.id.tv_empty);
            tv_balance = v.findViewById(R.id.tv_balance);
            iv_icon = v.findViewById(R.id.iv_icon);
            tv_hash = v.findViewById(R.id.tv_hash);
            tv_copyHash = v.findViewById(R.id.tv_copy_hash);
            hashGroup = v.findViewById(R.id.txhash_group);
            tv_hash_view = v.findViewById(R.id.tv_hash_view);
            tv_checkBtn = v.findViewById(R.id.tv_check_btn);
            tv_nick = v.findViewById(R.id.tv_nick);
        }
    }

    /**
     * First callback serves the hash-view button, second the copy button, third the check button.
     */
    public void setItemClick(ItemClick itemClick, ItemClick copyClick, ItemClick confirmClick) {
        this.itemClick = itemClick;
        this.copyClick = copyClick;
        this.confirmClick = confirmClick;
    }

    /**
     * Receives the tapped view and the position of the row it was bound to.
     */
    public interface ItemClick {
        void onClick(View view, int position);
    }

    public void setConfirmClick() {

    }

    @Override
    public Wallet_trade_log_list_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_trade_log_item, parent, false);
        Wallet_trade_log_list_adp.ViewHolder vh = new Wallet_trade_log_list_adp.ViewHolder(v);
        return vh;
    }

    ;

    @Override
    public void onBindViewHolder(final Wallet_trade_log_list_adp.ViewHolder holder, final int position) {
        final Wallet_trade_log_item item = Items.get(position);
        // Holders are reused, so each branch sets the visibility of every view it touches;
        // otherwise a row that once showed a placeholder would keep its fields hidden when rebound
        // to a real record.
        if (item.isEmpty) {
            holder.tv_empty.setVisibility(View.VISIBLE);
            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_time.setVisibility(View.INVISIBLE);
            holder.tv_amount.setVisibility(View.INVISIBLE);
            holder.tv_balance.setVisibility(View.INVISIBLE);
            holder.tv_note.setVisibility(View.INVISIBLE);
            holder.iv_icon.setVisibility(View.INVISIBLE);
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
            holder.tv_nick.setText("");
            holder.tv_checkBtn.setVisibility(View.GONE);
        } else {
            holder.tv_empty.setVisibility(View.GONE);
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_amount.setVisibility(View.VISIBLE);
            holder.tv_balance.setVisibility(View.VISIBLE);
            holder.tv_note.setVisibility(View.VISIBLE);
            holder.iv_icon.setVisibility(View.VISIBLE);
            // Shape by position: a one-item list gets a fully rounded box, index 0 the top shape,
            // the last index the bottom shape and the rest the middle shape; with three items that
            // is up, center, down. The pink variant is used when confirmed equals "no" and the
            // gray one otherwise, so confirmed must not be null.
            if (Items.size() == 1) {
                if (item.confirmed.equals("no"))
                    holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
                else
                    holder.view.setBackgroundResource(R.drawable.round_box_04_gray);
            } else if (position == 0) {
                if (item.confirmed.equals("no"))
                    holder.view.setBackgroundResource(R.drawable.round_box_04_pink_up);
                else
                    holder.view.setBackgroundResource(R.drawable.round_box_04_gray_up);

            } else if (position == Items.size() - 1) {
                if (item.confirmed.equals("no"))
                    holder.view.setBackgroundResource(R.drawable.round_box_04_pink_down);
                else
                    holder.view.setBackgroundResource(R.drawable.round_box_04_gray_down);

            } else {
                if (item.confirmed.equals("no"))
                    holder.view.setBackgroundResource(R.drawable.round_box_04_pink_center);
                else
                    holder.view.setBackgroundResource(R.drawable.round_box_04_gray_center);

            }

            // type must be non-null and is matched against the literal as spelled here. Only these
            // records show a sender nick, with a fixed label used when the nick is blank or the
            // text "null". Only unconfirmed ones show the check button.
            if(item.type.equals("recieve")) {
                if(TextUtils.isEmpty(item.nick) || item.nick.equals("null") )
                    holder.tv_nick.setText("운영자");
                else
                    holder.tv_nick.setText(item.nick);
                holder.tv_nick.setVisibility(View.VISIBLE);

                if(item.confirmed.equals("no"))
                    holder.tv_checkBtn.setVisibility(View.VISIBLE);
                else
                    holder.tv_checkBtn.setVisibility(View.GONE);
            }
            else {
                holder.tv_checkBtn.setVisibility(View.GONE);
                holder.tv_nick.setVisibility(View.GONE);
            }
        }

        // Collapsed on every bind, so an expanded hash group never carries over to another record
        // through a recycled holder.
        holder.hashGroup.setVisibility(View.GONE);
        ;


        // The date is shown only on the first of consecutive rows sharing a date; for dates A, A,
        // B it shows on rows 0 and 2. INVISIBLE keeps the space so the time column stays aligned.
        if (position - 1 >= 0) {
            Wallet_trade_log_item cur = Items.get(position - 1);
            if (cur != null) {
                if (cur.date.equals(item.date))
                    holder.tv_date.setVisibility(View.INVISIBLE);
            }
        }
        holder.tv_date.setText(item.date);
        holder.tv_time.setText(item.time);
        try {
            // Parsed as BigDecimal so large or long-fraction amounts are not rounded through
            // double. The pattern groups thousands and keeps up to ten fraction digits without
            // trailing zeros, so 1234567.5000 becomes 1,234,567.5. Any parse failure falls back to
            // the raw text.
            BigDecimal fv = new BigDecimal(GlobalLib.AmountSpaceCheck(item.amount));
            DecimalFormat formatter = new DecimalFormat("#,###.##########");
            String formattedString = formatter.format(fv);
            holder.tv_amount.setText(formattedString + " " + item.symbol);
        } catch (Exception ex) {
            holder.tv_amount.setText(item.amount + " " + item.symbol);
        }
        try {
            // Same formatting with up to eight fraction digits; DecimalFormat rounds HALF_EVEN, so
            // 0.123456789 shows as 0.12345679.
            BigDecimal fv2 = new BigDecimal(GlobalLib.AmountSpaceCheck(item.balance));
            DecimalFormat formatter2 = new DecimalFormat("#,###.########");
            String formattedString2 = formatter2.format(fv2);
            holder.tv_balance.setText(formattedString2 + " " + item.symbol);
        } catch (Exception ex) {
            holder.tv_balance.setText(item.balance + " " + item.symbol);
        }
        // All spaces are removed from the note, not only leading and trailing ones.
        if (item.note != null)
            holder.tv_note.setText(item.note.replace(" ", ""));
        holder.tv_hash.setText(item.txHash);

        if (item.isAdd)
            holder.iv_icon.setImageResource(R.drawable.ic_add_pink_24dp);
        else
            holder.iv_icon.setImageResource(R.drawable.ic_remove_pink_24dp);

        // Toggles the hash group directly on the view without notifying the adapter; placeholder
        // rows ignore the tap.
        holder.view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (item.isEmpty) return;
                if (holder.hashGroup.getVisibility() == View.GONE)
                    holder.hashGroup.setVisibility(View.VISIBLE);
                else
                    holder.hashGroup.setVisibility(View.GONE);

            }
        });
        // position is captured at bind time and handed back as-is to the callback.
        holder.tv_copyHash.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (copyClick != null)
                    copyClick.onClick(v, position);
            }
        });
        holder.tv_hash_view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (itemClick != null)
                    itemClick.onClick(v, position);

            }
        });
        holder.tv_checkBtn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (confirmClick != null)
                    confirmClick.onClick(v, position);

            }
        });
    }

    ;

    public interface ItemMore
    {
        public void onMore(int position);
    }

    ItemMore itemMore;
    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Matching is by id through Find. A new id is appended at the end of the list. For a known id
     * only amount and balance are copied onto the stored record, and its other fields are kept. A
     * full refresh follows because the neighbours' background shapes depend on the list size.
     */
    public void add(int position, Wallet_trade_log_item item) {
        int index = Find(item);
        if (index == -1) {
            Items.add(Items.size(), item);
        } else {
            Wallet_trade_log_item p = GetItem(index);
            if (p != null) {
                p.amount = item.amount;
                p.balance = item.balance;
                Items.set(index, p);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * position must be within the list; only that row is redrawn.
     */
    public void change(int position, Wallet_trade_log_item item) {
        Items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Linear scan comparing ids with equals, so item.id must not be null; returns the first match
     * or -1.
     */
    public int Find(Wallet_trade_log_item item) {

        for (int i = 0; i < Items.size(); i++) {
            if (item.id.equals(Items.get(i).id))
                return i;
        }
        return -1;
    }

    /**
     * Returns null for an index at or past the end; a negative index still throws.
     */
    public Wallet_trade_log_item GetItem(int index) {
        if (Items.size() <= index) return null;
        return Items.get(index);
    }

    /**
     * The RecyclerView is not notified here; the rows update on the next notify call, such as the
     * full refresh in add.
     */
    public void Clear() {
        Items.clear();
    }
}
