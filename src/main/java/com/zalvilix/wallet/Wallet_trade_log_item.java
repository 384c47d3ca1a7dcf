/*
 * Holds one transaction-log row as parsed by the log screen; a row with isEmpty set and id "empty"
 * is the no-data placeholder.
 */
package com.zalvilix.wallet;

public class Wallet_trade_log_item
{
    public boolean isEmpty;
    public String date;
    public String time;
    public String id;
    public boolean isAdd;
    public String symbol;
    public String balance;
    public String amount;
    public String note;
    public String txHash;
    public String toAddr;
    public String type;
    public String confirmed;
    public String nick;
}
