/*
 * A RecyclerView adapter that shows notice rows as one pink rounded box, with each row holding a
 * title, a date and body text that can be expanded. Rows enter through add, which matches them by
 * id, and a tap flips the row's isExpend flag and rebinds only that row through change. Binding
 * picks the box shape from the row's position and hides all views except the empty text for
 * placeholder rows. It also hides a date that repeats the date of the row above.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.onSingleClickListener;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Items is the only state; every position argument and binding index into it.
 */
class Notice_list_adp extends RecyclerView.Adapter<Notice_list_adp.ViewHolder> {
    private ArrayList<NoticeItem> Items = new ArrayList();
    private ItemClick itemClick;
    Activity activity;
    Wallet_buy_log_list_adp.ItemMore itemMore;

    public interface ItemClick {
        void onClick(View view, int position);
    }

    public interface ItemMore {
        void onMore(int position);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public Notice_list_adp(Activity activity) {
        this.Items = new ArrayList<>();
        this.activity = activity;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_notice_item, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The box shape depends on where the row sits: a single row is fully rounded, otherwise
        // the first row is rounded on top, the last on the bottom and the rest square. For
        // example, three rows get up, center and down.
        if (this.Items.size() == 1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
        } else if (position == 0) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_up);
        } else if (position == this.Items.size() - 1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_down);
        } else {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_center);
        }

        NoticeItem item = this.Items.get(position);
        // A placeholder always gets the fully rounded box, whatever its position. Its other views
        // are made INVISIBLE rather than GONE, so they still take up space.
        if (item.isEmpty) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
            holder.tv_empty.setVisibility(View.VISIBLE);

            // If no text is given, tv_empty keeps whatever text it already holds, from the layout
            // or from an earlier binding of this recycled holder.
            if (!TextUtils.isEmpty(item.empty))
                holder.tv_empty.setText(item.empty);

            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_content.setVisibility(View.INVISIBLE);
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.iv_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_empty.setVisibility(View.GONE);

            holder.tv_title.setVisibility(View.VISIBLE);
            holder.iv_icon.setVisibility(View.VISIBLE);

            if (item.isExpend) {
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.iv_icon.setImageResource(R.drawable.ic_expand_less_pink_24dp);
            } else {
                holder.tv_content.setVisibility(View.GONE);
                holder.iv_icon.setImageResource(R.drawable.ic_expand_more_pink_24dp);
            }

            if (item.isFAQ) {
                holder.tv_date.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the visibility above, so it can override VISIBLE. A date equal to the
        // previous row's date (two null dates also count as equal) is hidden but keeps its space,
        // so only the first row of each date shows it. FAQ rows skip this check.
        if (!item.isFAQ) {
            //이전 항목과 검산
            int pre_index = position - 1;
            if (pre_index >= 0) {
                NoticeItem pre_lib = this.Items.get(pre_index);
                if (pre_lib != null && TextUtils.equals(pre_lib.date, item.date))
                    holder.tv_date.setVisibility(View.INVISIBLE);
            }
        }

        holder.tv_date.setText(item.date);
        holder.tv_title.setText(item.title);
        holder.tv_content.setText(item.content);

        // The listener captures this binding's item and position. The flag is flipped on the same
        // object, and change() then rebinds just that row with the new content visibility and
        // icon.
        holder.view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {

                //빈 항목 클릭이면 무시
                if (item.isEmpty) {
                    return;
                }

                item.isExpend = !item.isExpend;

                change(position, item);
            }
        });

    }

    public int getItemCount() {
        return this.Items.size();
    }

    /**
     * The position argument is not used. A new id is always appended at the end, and a known id
     * replaces the row at its current index. The full notifyDataSetChanged is what redraws the box
     * shapes of neighbouring rows, which depend on the list size.
     */
    public void add(int position, NoticeItem item) {
        int i = Find(item);
        if (i == -1) {
            this.Items.add(this.Items.size(), item);
        } else {
            change(i, item);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the changed row is rebound. The position must be a valid index, or set throws
     * IndexOutOfBoundsException.
     */
    public void change(int position, NoticeItem history) {
        this.Items.set(position, history);
        notifyItemChanged(position);
    }

    /**
     * A linear scan that returns the first row with an equal id, or -1. The item's id must not be
     * null, because equals is called on it.
     */
    public int Find(NoticeItem item) {
        for (int i = 0; i < this.Items.size(); i++) {
            if (item.id.equals(this.Items.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for a position at or past the end. A negative position still throws from get.
     */
    public NoticeItem GetItem(int position) {
        if (this.Items.size() <= position) {
            return null;
        }
        return this.Items.get(position);
    }

    /**
     * Caches the row's child views once per holder; the date view is looked up by the id tv_time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        public TextView tv_date;
        public TextView tv_empty;
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.tv_date = view.findViewById(R.id.tv_time);
            this.tv_empty = view.findViewById(R.id.tv_empty);
            this.iv_icon = view.findViewById(R.id.iv_icon);
            this.tv_title = view.findViewById(R.id.tv_title);
            this.tv_content = view.findViewById(R.id.tv_content);
        }
    }


    /**
     * No notification is sent here. Callers follow up with add, whose notifyDataSetChanged
     * refreshes the view.
     */
    public void Clear() {
        this.Items.clear();
    }
}
