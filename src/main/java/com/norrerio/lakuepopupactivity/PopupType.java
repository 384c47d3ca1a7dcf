/*
 * Declares four constants, NORMAL, SELECT, ERROR and IMAGE, with no other state.
 */
package com.norrerio.lakuepopupactivity;

public enum PopupType {
    NORMAL,
    SELECT,
    ERROR,
    IMAGE
}
