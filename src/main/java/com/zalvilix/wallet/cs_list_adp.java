/*
 * Shows support inquiries as collapsible cards in a RecyclerView. Each card has a title, content,
 * optional reply, date and answered state. Rows get top, middle, bottom or single rounded
 * backgrounds by position. A placeholder record flagged empty shows only a message. Tapping a real
 * row flips that record's isExpend flag and rebinds the row through change, which shows or hides
 * its content area and swaps the expand icon. Records are merged by id in add, so adding one with
 * a known id replaces it in place.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.onSingleClickListener;

import java.util.ArrayList;

import org.json.JSONException;

class cs_list_adp
        extends RecyclerView.Adapter<cs_list_adp.ViewHolder>{
    Activity activity;
    /**
     * Backing list in display order; the constructor replaces it with a new empty list.
     */
    private ArrayList<CSItem> Items = new ArrayList<CSItem>();

    /**
     * tv_date is bound to the tv_time view and tv_answer to tv_content2 in the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_date,  tv_title, tv_content, tv_state, tv_answer, tv_empty;
        public ConstraintLayout contentlayout;
        public ImageView iv_icon;
        View view;
        public ConstraintLayout answerLine;

        public ViewHolder(View v) {
            super(v);
            view = v;
            tv_date = v.findViewById(R.id.tv_time);
            tv_empty = v.findViewById(R.id.tv_empty);
            iv_icon = v.findViewById(R.id.iv_icon);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);
            tv_answer = v.findViewById(R.id.tv_content2);
            answerLine = v.findViewById(R.id.answer_line);
            tv_state = v.findViewById(R.id.tv_state);
            contentlayout = v.findViewById(R.id.contentlayout);
        }
    }

    public cs_list_adp(Activity a) {
        Items = new ArrayList<CSItem>();
        activity = a;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onClick(View view, int position);
    }

    @Override
    public cs_list_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_cs_item, parent, false);
        cs_list_adp.ViewHolder vh = new cs_list_adp.ViewHolder(v);
        return vh;
    }

    ;

    public interface ItemMore
    {
        public void onMore(int position);
    }
    Wallet_buy_log_list_adp.ItemMore itemMore;

    @Override
    public void onBindViewHolder(final cs_list_adp.ViewHolder holder, final int position) {
        // Background is chosen by position first; a placeholder row then overrides it with the
        // fully rounded box.
        if (Items.size() == 1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
        } else if (position == 0) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_up);
        } else if (position == Items.size() - 1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_down);
        } else {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_center);
        }
        final CSItem item = Items.get(position);
        if(item.isEmpty) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
            holder.tv_empty.setVisibility(View.VISIBLE);
            // Custom text is set only when item.empty has text; otherwise the text already in the
            // view stays.
            if(!TextUtils.isEmpty(item.empty))
                holder.tv_empty.setText(item.empty);
            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_content.setVisibility(View.INVISIBLE);
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.iv_icon.setVisibility(View.INVISIBLE);
            holder.tv_state.setVisibility(View.INVISIBLE);
            holder.answerLine.setVisibility(View.GONE);
            holder.tv_answer.setVisibility(View.GONE);
        }
        else {
            holder.tv_empty.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.VISIBLE);

            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.answerLine.setVisibility(View.GONE);
            holder.tv_answer.setVisibility(View.GONE);

            // confirmed must be non-null; only "yes" shows the state label, and INVISIBLE keeps
            // its space in the layout.
            if(item.confirmed.equals("yes"))
                holder.tv_state.setVisibility(View.VISIBLE);
            else
                holder.tv_state.setVisibility(View.INVISIBLE);

            // A reply that is blank or the literal text "null" counts as absent.
            if(!TextUtils.isEmpty(item.reply) && !item.reply.equals("null")) {
                holder.tv_answer.setVisibility(View.VISIBLE);
                holder.answerLine.setVisibility(View.VISIBLE);
                holder.tv_answer.setText(item.reply);
            }
            else {
                holder.tv_answer.setVisibility(View.GONE);
                holder.answerLine.setVisibility(View.INVISIBLE);
            }

            // isExpend is kept on the record itself, so the expanded state survives recycling and
            // rebinding.
            if(item.isExpend) {
                holder.contentlayout.setVisibility(View.VISIBLE);
                holder.iv_icon.setImageResource(R.drawable.ic_expand_less_pink_24dp);
            }
            else {
                holder.contentlayout.setVisibility(View.GONE);
                holder.iv_icon.setImageResource(R.drawable.ic_expand_more_pink_24dp);
            }
            // FAQ entries never show a date.
            if(item.isFAQ)
                holder.tv_date.setVisibility(View.GONE);
            else
                holder.tv_date.setVisibility(View.VISIBLE);
        }

        // For non-FAQ entries the date is hidden when the previous row has the same date, so it
        // appears once per run of equal dates; previous dates must be non-null.
        if (!item.isFAQ && position - 1 >= 0) {
            CSItem cur = Items.get(position - 1);
            if (cur != null) {
                if (cur.date.equals(item.date))
                    holder.tv_date.setVisibility(View.INVISIBLE);
            }
        }
        holder.tv_date.setText(item.date);
        holder.tv_title.setText(item.title);
        holder.tv_content.setText(item.content);

        // Flips the flag on the shared record and rebinds only this row through change, using the
        // position captured at bind time.
        holder.view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if(item.isEmpty) return ;
                item.isExpend = !item.isExpend;
                change(position, item);
            }
        });
    }

    ;

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Matching is by id: a new id is appended at the end, and a known id has its record fully
     * replaced by the new one. A full refresh then redraws every row, since background shapes
     * depend on the list size.
     */
    public void add(int position, CSItem item) {
        int index = Find(item);
        if (index == -1) {
            Items.add(Items.size(), item);
        }
        else
        {
            change(index, item);
        }
        notifyDataSetChanged();
    }

    public void change(int position, CSItem item){

        Items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Linear scan using equals on id, so item.id must not be null; returns the first match or -1.
     */
    public int Find(CSItem item) {

        for (int i = 0; i < Items.size(); i++) {
            if (item.id.equals(Items.get(i).id))
                return i;
        }
        return -1;
    }
    /**
     * Returns null for an index at or past the end; a negative index still throws.
     */
    public CSItem GetItem(int index) {
        if (Items.size() <= index) return null;
        return Items.get(index);
    }

    public void Clear() {
        Items.clear();
    }
}
