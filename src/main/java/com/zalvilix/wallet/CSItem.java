/*
 * Holds one support list entry's text fields and display flags; the constructor only sets isFAQ to
 * false.
 */
package com.zalvilix.wallet;

public class CSItem {
    public String id, title, content;
    public String date, confirmed, reply;
    public boolean isEmpty;
    public boolean isExpend, isFAQ;
    public String empty;

    public CSItem()
    {
        isFAQ=false;
    }
}
