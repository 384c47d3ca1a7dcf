package com.zalvilix.wallet;

/**
 * One list row. When isEmpty is set, only emptyText is shown.
 */
public class Wallet_exchange_log_item {
    String date;             //거래날짜
    String time;
    String status;          //거래상태
    String id;              //거래고유번호

    String coin;             // 거래 코인
    String krw;         // 원화 가치
    String coinName;         // 코인 명칭
    String symbol;

    String bank_account;
    String txhash;
    String username;

    boolean isEmpty;
    String emptyText;


}
