/*
 * Holds one log row as display-ready strings, or a placeholder row showing only emptyText when
 * isEmpty is set.
 */
package com.zalvilix.wallet;

public class Wallet_buy_log_item {

    String symbol;
    String coinName;
    String coin;
    String krw;
    String username;
    String status;
    String date;
    String id;
    String bank_account;
    String txhash;

    boolean isEmpty;
    String emptyText;
    String time;

    String company_bank;
    String fd_vbank_status;


}
