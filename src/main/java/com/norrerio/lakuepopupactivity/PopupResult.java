/*
 * Declares four constants, LEFT, CENTER, RIGHT and IMAGE, with no other state.
 */
package com.norrerio.lakuepopupactivity;

public enum PopupResult {
    LEFT,
    CENTER,
    RIGHT,
    IMAGE
}
