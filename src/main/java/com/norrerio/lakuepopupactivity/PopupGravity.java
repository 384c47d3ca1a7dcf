/*
 * Declares three constants, CENTER, RIGHT and LEFT, with no other state.
 */
package com.norrerio.lakuepopupactivity;

public enum PopupGravity {
    CENTER,
    RIGHT,
    LEFT
}
