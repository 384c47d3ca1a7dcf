/*
 * Backs a list of Liked entries, each row showing a label string, a colon and the entry's email.
 * Rows are appended by add, replaced by change and located by address through Find. A tap anywhere
 * on a row passes the row view and its bind-time position to the listener set through
 * setItemClick.
 */
package com.zalvilix.wallet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvilix.wallet.common.onSingleClickListener;

import java.util.ArrayList;

import org.json.JSONException;

public class Wallet_trade_favorit_list_adp extends RecyclerView.Adapter<Wallet_trade_favorit_list_adp.ViewHolder> {

    private ArrayList<Liked> Items = new ArrayList<>();



    private Wallet_trade_favorit_list_adp.ItemClick itemClick;
    public interface ItemClick {
        void onClick(View view, int position);
    }
    public void setItemClick(Wallet_trade_favorit_list_adp.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    Wallet_trade_favorit_list_adp.ItemMore itemMore;
    public interface ItemMore {
        void onMore( int position);
    }



    Activity activity;

    // 생성자에서 액티비티를 전달받음.
    public Wallet_trade_favorit_list_adp(Activity activity) {
        Items = new ArrayList<>();
        this.activity = activity;
    }

    // onCreateViewHolder() - 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @NonNull
    @Override
    public Wallet_trade_favorit_list_adp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View View = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_trade_favorit, parent, false);
        Wallet_trade_favorit_list_adp.ViewHolder vh = new Wallet_trade_favorit_list_adp.ViewHolder(View);
        return vh;
    }

    // onBindViewHolder() - position에 해당하는 데이터를 뷰홀더의 아이템뷰에 표시.
    @Override
    public void onBindViewHolder(@NonNull Wallet_trade_favorit_list_adp.ViewHolder holder, int position) {


        Liked item = Items.get(position);

        holder.tv_data.setText(activity.getString(R.string.wallet_text_39) + " : " + item.email);



        // A new listener is set on every bind and replaces the one a recycled holder carried, so
        // the reported position matches the row now shown.
        holder.view.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws JSONException {
                if (itemClick != null) {
                    itemClick.onClick(holder.view, position);
                }
            }
        });
    }

    // getItemCount() - 전체 데이터 개수 리턴.
    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void add(int position, Liked item) {

        // position is not read; the entry is appended and the whole list redrawn.
        Items.add(Items.size(), item);
        notifyDataSetChanged();
    }


    public void change(int position, Liked item) {

        // Replaces an existing entry and redraws only that row.
        Items.set(position, item);
        notifyItemChanged(position);

    }

    /**
     * Matches on address, not email, and returns the first index or -1.
     */
    public int Find( Liked item){
        for(int i=0;i<this.Items.size();i++){
            if( item.address.equals(this.Items.get(i).address)){
                return i;
            }
        }
        return  -1;
    }
    public Liked GetItem( int id){

        // Returns null for an index at or past the end instead of throwing.
        if(Items.size()<=id){
            return null;
        }

        return Items.get( id);
    }

    public void Clear(){
        // No notify here; the caller must trigger the redraw.
        Items.clear();

    }

    // 커스텀 뷰홀더
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        public TextView tv_data;



        public ViewHolder(View itemView) {
            super(itemView) ;

            // 뷰 객체에 대한 참조. (hold strong reference)
            this.view = itemView;

            tv_data = itemView.findViewById(R.id.tv_data);

        }
    }
}
