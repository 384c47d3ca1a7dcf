/*
 * Holds exchange log rows in append order and binds each one into a wallet_buy_log_item view. The
 * activity clears the adapter and then adds rows, and each add redraws the whole list. Binding
 * picks a rounded background from the row's place in the list and switches between the no-records
 * text and the normal fields. It also hides a date equal to the row above, colors the status and
 * formats the coin amount.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.GlobalLib;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Wallet_exchange_log_list_adp extends RecyclerView.Adapter<Wallet_exchange_log_list_adp.ViewHolder> {

    /**
     * Rows in display order; add appends to it and change replaces in place.
     */
    private ArrayList<Wallet_exchange_log_item> Items = new ArrayList<>();

    private Wallet_exchange_log_list_adp.ItemClick itemClick;
    public interface ItemClick {
        void onClick(View view, int position);
    }
    public void setItemClick(Wallet_exchange_log_list_adp.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    Wallet_exchange_log_list_adp.ItemMore itemMore;
    public interface ItemMore {
        void onMore( int position);
    }



    /**
     * Used to resolve color resources while binding.
     */
    Activity activity;

    // 생성자에서 액티비티를 전달받음.
    public Wallet_exchange_log_list_adp(Activity activity) {
        Items = new ArrayList<>();
        this.activity = activity;
    }

    // onCreateViewHolder() - 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @NonNull
    @Override
    public Wallet_exchange_log_list_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View View = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_buy_log_item, parent, false);
        Wallet_exchange_log_list_adp.ViewHolder vh = new Wallet_exchange_log_list_adp.ViewHolder(View);
        return vh;
    }

    // onBindViewHolder() - position에 해당하는 데이터를 뷰홀더의 아이템뷰에 표시.
    @Override
    public void onBindViewHolder(@NonNull Wallet_exchange_log_list_adp.ViewHolder holder, int position) {

        // Background by position: a lone row gets a fully rounded box, the first row a rounded
        // top, the last a rounded bottom and rows between a middle piece, so the rows read as one
        // card. With three rows, positions 0, 1 and 2 get up, center and down.
        if(Items.size() == 1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);
        }
        else if(position == 0) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_up);
        }
        else if(position == Items.size()-1) {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_down);
        }
        else {
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink_center);
        }

        Wallet_exchange_log_item item = Items.get(position);
        // 내역 없음 표시
        if(item.isEmpty) {

            // An empty-state row always gets the full box, whatever its position.
            holder.view.setBackgroundResource(R.drawable.round_box_04_pink);

            holder.tv_empty.setText(item.emptyText);
            holder.tv_empty.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the fields' space, so the message sits in a
            // full-height row.
            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_time.setVisibility(View.INVISIBLE);
            holder.tv_coin_name.setVisibility(View.INVISIBLE);
            holder.tv_coin_price.setVisibility(View.INVISIBLE);
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.tv_status.setVisibility(View.INVISIBLE);

        } else {

            // Every field is made visible again because a recycled holder may last have shown an
            // empty-state row.
            holder.tv_empty.setVisibility(View.GONE);

            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_coin_name.setVisibility(View.VISIBLE);
            holder.tv_coin_price.setVisibility(View.VISIBLE);
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.tv_status.setVisibility(View.VISIBLE);

        }

        // 날짜 처리
        if(position-1>=0){
            // Rows are grouped by day: when the row above has the same MM.dd date, this row's date
            // is hidden. This check comes after the visibility reset above, so it overrides it.
            Wallet_exchange_log_item item2 = Items.get(position-1);
            if(item2!=null){
                if(item2.date.equals(item.date)){
                    holder.tv_date.setVisibility(View.INVISIBLE);
                }
            }
        }
        holder.tv_date.setText(item.date);
        holder.tv_time.setText(item.time);


        // "complete" is green and any other non-empty status except "ready" is red. "ready" and
        // empty statuses take the layout's text color back, since the row may be recycled.
        holder.tv_status.setTextColor(activity.getColor(R.color.text_dark));
        if(!TextUtils.isEmpty(item.status)) {
            if (item.status.equals("complete")) {
                holder.tv_status.setTextColor(Color.parseColor("#32CD32"));
            } else if(!item.status.equals("ready")){
                holder.tv_status.setTextColor(Color.parseColor("#B22222"));
            }

        }

        holder.tv_status.setText(item.status);
        holder.tv_krw.setText(item.krw);

        holder.tv_account.setText(item.bank_account);

        holder.tv_coin_name.setText(item.coinName);

        try {
            // The amount is regrouped with up to eight decimals and trailing zeros dropped, so
            // checked text of 1234.50000000 shows as 1,234.5. On any exception, such as text
            // BigDecimal cannot parse, the raw coin text is shown instead.
            BigDecimal trp = new BigDecimal(GlobalLib.AmountSpaceCheck(item.coin));
            String amountMatch = new DecimalFormat("#,###.########").format(trp);
            holder.tv_coin_price.setText(amountMatch + " " + item.symbol);
        } catch (Exception e) {
            holder.tv_coin_price.setText(item.coin+ " " + item.symbol);
        }

    }

    // getItemCount() - 전체 데이터 개수 리턴.
    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * position is not read; the item is always appended and the whole list redrawn.
     */
    public void add(int position, Wallet_exchange_log_item item) {

        Items.add(Items.size(), item);
        notifyDataSetChanged();
    }


    /**
     * Replaces an existing row and redraws only that row.
     */
    public void change(int position, Wallet_exchange_log_item item) {

        Items.set(position, item);
        notifyItemChanged(position);

    }

    /**
     * Returns the index of the first row with an equal id, or -1. The argument's id must not be
     * null; stored rows whose id is null never match.
     */
    public int Find( Wallet_exchange_log_item item){
        for(int i=0;i<this.Items.size();i++){
            if( item.id.equals(this.Items.get(i).id)){
                return i;
            }
        }
        return  -1;
    }
    /**
     * Returns null for an index at or past the end instead of throwing.
     */
    public Wallet_exchange_log_item GetItem( int id){

        if(Items.size()<=id){
            return null;
        }

        return Items.get( id);
    }

    /**
     * Empties the rows without notifying; the caller must follow with add or a notify call before
     * the list redraws.
     */
    public void Clear(){
        Items.clear();

    }

    // 커스텀 뷰홀더
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        public TextView tv_date;
        public TextView tv_krw;
        public TextView tv_time;
        public TextView tv_coin_name;
        public TextView tv_empty;
        public TextView tv_account;
        public TextView tv_coin_price;
        public ImageView iv_icon;
        public TextView tv_status;
        public TextView tv_company_bank;


        public ViewHolder(View itemView) {
            super(itemView) ;

            // 뷰 객체에 대한 참조. (hold strong reference)
            this.view = itemView;

            // Each child view is looked up once here, so binding does no searches.
            tv_date = itemView.findViewById(R.id.tv_date);

            tv_krw = itemView.findViewById(R.id.tv_krw);

            tv_time = itemView.findViewById(R.id.tv_time);

            tv_coin_name = itemView.findViewById(R.id.tv_coin_name);

            tv_empty = itemView.findViewById(R.id.tv_empty);

            tv_account = itemView.findViewById(R.id.tv_account);

            tv_coin_price = itemView.findViewById(R.id.tv_coin_price);

            iv_icon = itemView.findViewById(R.id.iv_icon);

            tv_status = itemView.findViewById(R.id.tv_status);

            tv_company_bank = itemView.findViewById(R.id.tv_company_bank);


        }
    }
}
