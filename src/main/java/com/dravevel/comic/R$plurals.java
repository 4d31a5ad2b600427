/*
 * Holds one plurals resource id: type byte 0x0d, entry index zero.
 */
package com.dravevel.comic;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f0d0000;
}
