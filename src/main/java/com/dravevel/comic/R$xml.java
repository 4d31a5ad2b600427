/*
 * Gives sixteen XML resource ids with type byte 0x11 and entry indices 0x0000 to 0x000f, in name
 * order.
 */
package com.dravevel.comic;

public final class R$xml {
    public static final int admob_file_paths = 0x7f110000;
    public static final int adsuyi_file_paths = 0x7f110001;
    public static final int adsuyi_network_security_config = 0x7f110002;
    public static final int aid_list = 0x7f110003;
    public static final int file_paths = 0x7f110004;
    public static final int file_paths_download = 0x7f110005;
    public static final int ksad_file_paths = 0x7f110006;
    public static final int ksad_wallpaper = 0x7f110007;
    public static final int shortcuts = 0x7f110008;
    /**
     * standalone_badge at 0x0009 comes before its four suffixed variants (0x000a to 0x000d)
     * because a name that is a prefix of another sorts first.
     */
    public static final int standalone_badge = 0x7f110009;
    public static final int standalone_badge_gravity_bottom_end = 0x7f11000a;
    public static final int standalone_badge_gravity_bottom_start = 0x7f11000b;
    public static final int standalone_badge_gravity_top_start = 0x7f11000c;
    public static final int standalone_badge_offset = 0x7f11000d;
    /**
     * tbs_file_paths and then ym_file_paths, the last entry at 0x000f, follow the standalone_
     * names by first letter.
     */
    public static final int tbs_file_paths = 0x7f11000e;
    public static final int ym_file_paths = 0x7f11000f;
}
