/*
 * Binds log rows to the wallet_buy_log_item layout for a RecyclerView. The adapter owns the row
 * list, fills it through add, which keys rows by id, and empties it through Clear.
 * onBindViewHolder picks each row's background from its place in the list so the rows read as one
 * rounded block. It also switches between placeholder text and the full row, hides a date equal to
 * the previous row's, and formats the coin amount and the bank line.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Wallet_buy_log_list_adp extends RecyclerView.Adapter<Wallet_buy_log_list_adp.ViewHolder> {

    Activity activity;

    ItemMore itemMore;
    /**
     * Rows in display order, owned by the adapter; only add, change and Clear modify them.
     */
    private ArrayList<Wallet_buy_log_item> Items;
    private ItemClick itemClick;
    public interface ItemClick {
        void onClick(View view, int position);
    }
    public interface ItemMore {
        void onMore(int position);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
    public Wallet_buy_log_list_adp(Activity activity) {
        Items = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_buy_log_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The background shape depends on position. A lone row is fully rounded; otherwise the
        // first row is rounded on top, the last at the bottom, and the rest are square, so three
        // rows get up, center and down.
        if(Items.size() == 1)
        {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
        }
        else
        {
            if(position==0)
                holder.view.setBackgroundResource(R.drawable.round_box_04_pink_up);
            else if(position == Items.size()-1)
                holder.view.setBackgroundResource(R.drawable.round_box_04_pink_down);
            else
                holder.view.setBackgroundResource(R.drawable.round_box_04_pink_center);
        }

        Wallet_buy_log_item item = Items.get(position);


        // A placeholder row hides the detail views with INVISIBLE and a real row shows them again,
        // because a recycled holder may carry either state.
        if(item.isEmpty)
        {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);

            holder.tv_empty.setText(item.emptyText);

            holder.tv_empty.setVisibility(View.VISIBLE);

            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_time.setVisibility(View.INVISIBLE);
            holder.tv_coin_name.setVisibility(View.INVISIBLE);
            holder.tv_coin_price.setVisibility(View.INVISIBLE);
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.tv_status.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.tv_empty.setVisibility(View.GONE);

            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_coin_name.setVisibility(View.VISIBLE);
            holder.tv_coin_price.setVisibility(View.VISIBLE);
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.tv_status.setVisibility(View.VISIBLE);
        }


        // This runs after the visibility reset above, so a row whose date matches the previous
        // row's keeps its date hidden; several rows from one day show the date only on the first.
        if(position-1>=0){
            Wallet_buy_log_item item2 = Items.get(position-1);

            if(item2==null)
            {

            }
            else {
                if(item2.date.equals(item.date))
                    holder.tv_date.setVisibility(View.INVISIBLE);
            }
        }

        // "complete" is shown green and any other non-empty status except "ready" red. A "ready"
        // or empty status takes the layout's text color back, since the row may be recycled.
        holder.tv_status.setTextColor(activity.getColor(R.color.text_dark));
        if(!TextUtils.isEmpty(item.status) && item.status.equals("complete"))  holder.tv_status.setTextColor(Color.parseColor("#32CD32"));
        else if(!TextUtils.isEmpty(item.status) && !item.status.equals("ready"))  holder.tv_status.setTextColor(Color.parseColor("#B22222"));


        holder.tv_date.setText(item.date);
        holder.tv_time.setText(item.time);
        holder.tv_status.setText(item.status);
        holder.tv_krw.setText(item.krw);
        holder.tv_account.setText(item.bank_account);
        holder.tv_coin_name.setText(item.coinName);

        // The amount is printed with grouping and up to eight decimals, so 1234.50000000 shows as
        // 1,234.5; if AmountSpaceCheck or BigDecimal throws, the raw string is shown instead.
        try {
            BigDecimal coin_qty = new BigDecimal(GlobalLib.AmountSpaceCheck(item.coin));
            DecimalFormat decimalFormat = new DecimalFormat("#,###.########");
            String coin = decimalFormat.format(coin_qty);
            holder.tv_coin_price.setText(coin+" "+item.symbol);

        }
        catch (Exception ex)
        {

            holder.tv_coin_price.setText(item.coin+" "+item.symbol);
        }


        // An active virtual account shows the label plus company_bank, and any other non-empty
        // status shows a fixed text. An empty status hides the line but keeps its space.
        holder.tv_company_bank.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(item.fd_vbank_status))
        {
            holder.tv_company_bank.setVisibility(View.VISIBLE);

            if(item.fd_vbank_status.equals("active")) {
                holder.tv_company_bank.setText(activity.getString(R.string.wallet_text_180) + item.company_bank);
            }
            else {
                holder.tv_company_bank.setText(activity.getString(R.string.wallet_text_248));
            }
        }
        else {
            holder.tv_company_bank.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * The position argument is not read. A row whose id already exists replaces that row through
     * change; otherwise the row is appended. The whole list is redrawn either way.
     */
    public void add(int position, Wallet_buy_log_item item)
    {
        int pos = Find(item);
        if(pos == -1) {
            Items.add(Items.size(), item);
        }
        else
        {
            change(pos, item);
        }

        notifyDataSetChanged();
    }
    public void change(int position, Wallet_buy_log_item item)
    {
        Items.set(position, item);

        notifyItemChanged(position);
    }



    /**
     * Linear search for the first row with an equal id, returning -1 if there is none. The passed
     * item's id must be non-null while the list has rows, because equals is called on it.
     */
    public int Find(Wallet_buy_log_item item)
    {
        for(int i=0; i<Items.size(); i++)
        {
            Wallet_buy_log_item item2 = Items.get(i);

            if(item.id.equals(item2.id))
            {
                return i;
            }
        }

        return -1;
    }


    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public Wallet_buy_log_item GetItem(int position)
    {
        if(Items.size()<=position)
            return null;

        return Items.get(position);
    }






    /**
     * Empties the rows without notifying the RecyclerView; the next add redraws the list.
     */
    public void Clear()
    {
        Items.clear();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        public TextView tv_date, tv_krw, tv_time, tv_coin_name, tv_empty, tv_account, tv_coin_price, tv_status, tv_company_bank;
        public ImageView iv_icon;

        public ViewHolder(View v) {
            super(v);
            this.view=v;
            tv_date = view.findViewById(R.id.tv_date);
            tv_krw = view.findViewById(R.id.tv_krw);
            tv_time = view.findViewById(R.id.tv_time);
            tv_coin_name = view.findViewById(R.id.tv_coin_name);
            tv_empty = view.findViewById(R.id.tv_empty);
            tv_account = view.findViewById(R.id.tv_account);
            tv_coin_price = view.findViewById(R.id.tv_coin_price);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_status = view.findViewById(R.id.tv_status);
            tv_company_bank = view.findViewById(R.id.tv_company_bank);
        }
    }


}
