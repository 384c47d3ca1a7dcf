/*
 * Plain holder for an address, an email and a nickname as public strings.
 */
package com.zalvilix.wallet;

class Liked {
    public String address, email, nickname;
}
