/*
 * Plain holder for one notice or FAQ list row and its display flags.
 */
package com.zalvilix.wallet;

public class NoticeItem {
    public String id;
    public String title;
    public String date;
    public String content;
    public String empty;
    public boolean isEmpty;
    public boolean isExpend;
    public boolean isFAQ = false;
}
