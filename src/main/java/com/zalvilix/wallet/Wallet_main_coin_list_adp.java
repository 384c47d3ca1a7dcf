/*
 * Backs the main screen's coin list with one row per ContractData. add works as an upsert keyed on
 * fd_symbol: a new symbol is appended, and a known one has only its value, point and fd_price
 * refreshed, so repeated loads don't duplicate rows. Each row shows the name, the upper-case
 * symbol, point, a currency-formatted value and an HTML block of usable and locked amounts. Its
 * trade button reports the row's position to the listener set through setItemClick.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.onSingleClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;

public class Wallet_main_coin_list_adp extends RecyclerView.Adapter<Wallet_main_coin_list_adp.ViewHolder> {

    private ArrayList<ContractData> Items = new ArrayList<>();

    private Wallet_main_coin_list_adp.ItemClick itemClick;
    public interface ItemClick {
        void onClick(View view, int position);
    }
    public void setItemClick(Wallet_main_coin_list_adp.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    Wallet_main_coin_list_adp.ItemMore itemMore;
    public interface ItemMore {
        void onMore( int position);
    }



    Activity activity;

    // 생성자에서 액티비티를 전달받음.
    public Wallet_main_coin_list_adp(Activity activity) {
        Items = new ArrayList<>();
        this.activity = activity;
    }

    // onCreateViewHolder() - 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @NonNull
    @Override
    public Wallet_main_coin_list_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View View = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_list_item, parent, false);
        Wallet_main_coin_list_adp.ViewHolder vh = new Wallet_main_coin_list_adp.ViewHolder(View);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Wallet_main_coin_list_adp.ViewHolder holder, int position) {
        // Only the last row shows tv_line; both branches set visibility because holders are
        // recycled.
        if(position != Items.size()-1) holder.tv_line.setVisibility(View.INVISIBLE);
        else holder.tv_line.setVisibility(View.VISIBLE);
        // fd_name goes through Html.fromHtml, so markup in it is rendered, not shown as text.
        holder.tv_name.setText(Html.fromHtml((Items.get(position).fd_name)));
        holder.tv_symbol.setText(Items.get(position).fd_symbol.toUpperCase());
        // The value pattern groups thousands and appends a space and the currency suffix: 50000
        // shows as 50,000 followed by that suffix.
        DecimalFormat format = new DecimalFormat("#,### " + activity.getString(R.string.wallet_text_35));

        holder.tv_point.setText(Items.get(position).point);
        holder.tv_value.setText(format.format(Items.get(position).value));
        // Two lines: the usable amount in blue, then the lockup amount, each followed by fd_symbol
        // as stored.
        holder.tv_info.setText(Html.fromHtml("사용가능 : <font color=#0000CD>"
                + Items.get(position).usage + "</font> " + Items.get(position).fd_symbol + "<br>락업 : "
                + Items.get(position).lockup + " " +Items.get(position).fd_symbol));
        holder.tv_trade_btn.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                // Sends the position captured at bind time; with no listener set, the tap does
                // nothing.
                if (itemClick != null) {
                    itemClick.onClick(v , position);
                }
            }
        });

    }

    // getItemCount() - 전체 데이터 개수 리턴.
    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void add(int position, ContractData item) {
        // A known symbol keeps its stored object, and only value, point and fd_price are copied
        // onto it, so fields such as usage and lockup keep their earlier values. position is not
        // read.
        int id = Find(item);
        if(id == -1 ) {
            Items.add(Items.size(), item);

        } else {
            ContractData existedItem = Items.get(id);
            existedItem.value = item.value;
            existedItem.point = item.point;
            existedItem.fd_price = item.fd_price;
            Items.set(id, existedItem);

        }

        notifyDataSetChanged();
    }


    public void change(int position, ContractData item) {

        Items.set(position, item);

        notifyItemChanged(position);

    }

    /**
     * Returns the index of the first row with an equal fd_symbol, or -1; the comparison is
     * case-sensitive.
     */
    public int Find( ContractData item){
        for(int i=0;i<this.Items.size();i++){
            if( item.fd_symbol.equals(this.Items.get(i).fd_symbol)){
                return i;
            }
        }
        return  -1;
    }
    public ContractData GetItem( int id){

        // Returns null for an index at or past the end instead of throwing.
        if(Items.size()<=id){
            return null;
        }

        return Items.get( id);
    }

    public void Clear(){
        // Does not notify the adapter; a later add or notify call triggers the redraw.
        Items.clear();

    }

    // 커스텀 뷰홀더
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        public TextView tv_name;
        public TextView tv_symbol;
        public TextView tv_point;
        public TextView tv_value;
        public TextView tv_trade_btn;
        public TextView tv_line;
        public TextView tv_info;

        public ViewHolder(View itemView) {
            super(itemView) ;

            // 뷰 객체에 대한 참조. (hold strong reference)
            this.view = itemView;

            tv_name = itemView.findViewById(R.id.tv_coin_name);
            tv_symbol = itemView.findViewById(R.id.tv_coin_symbol);

            tv_point = itemView.findViewById(R.id.tv_coin_value);

            tv_value = itemView.findViewById(R.id.tv_value_2);

            tv_trade_btn = itemView.findViewById(R.id.tv_trade_btn);
            tv_line = itemView.findViewById(R.id.tv_line);

            tv_info = itemView.findViewById(R.id.tv_info);

        }
    }
}
