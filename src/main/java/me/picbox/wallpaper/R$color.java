/*
 * Defines 540 named int constants under the class name R$color, so other code can refer to each
 * number by name rather than by its raw value. There are no methods and no instance state: every
 * member is a public static final int with a literal initializer, which makes each one a
 * compile-time constant that Java copies into any class reading it at the time that class is
 * compiled. Nothing is computed or looked up at run time. All values share the upper half 0x7f0c
 * and differ only in the lower half, which runs from 0x7f0c0000 to 0x7f0c021b. The fields are
 * listed in character-code order of their names, but their values do not follow that order
 * throughout.
 */
package me.picbox.wallpaper;

/**
 * The class is final, so no subclass can add or shadow constants. No constructor is written, so
 * Java supplies a public no-argument one, but an instance carries nothing because every field is
 * static. Code reads these values as R$color.name, and because they are constant expressions they
 * can appear in switch case labels and annotation arguments. Changing a value here does not reach
 * classes already compiled against the old value, because the number was inlined into them; those
 * classes must be recompiled too.
 */
public final class R$color {
    /**
     * The four names that begin with an uppercase letter sort ahead of every lowercase name, which
     * is why the DeepOrange_ and Pink_ entries come first. Their values, 0x7f0c0004 to 0x7f0c0007,
     * sit just above the four drawer icon entries at 0x7f0c0000 to 0x7f0c0003, not at the front of
     * the range. Their word order also differs, DeepOrange_statusbar_color against
     * Pink_theme_statusbar_color, so a search on one naming pattern misses the other.
     */
    public static final int DeepOrange_statusbar_color = 0x7f0c0004;
    public static final int DeepOrange_theme_color = 0x7f0c0005;
    public static final int Pink_theme_color = 0x7f0c0006;
    public static final int Pink_theme_statusbar_color = 0x7f0c0007;
    /**
     * The abc_ names fall into two numbering runs. The cache hint selector, highlight, primary
     * text, secondary text and plain abc_search_url_text entries take 0x7f0c020a to 0x7f0c0213,
     * above yellow at 0x7f0c0209. abc_input_method_navigation_guard and the three
     * abc_search_url_text_ variants take 0x7f0c0008 to 0x7f0c000b. Because value order does not
     * follow listing order, code must not compare or range-check these ints to infer anything
     * about their names.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c020a;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c020b;
    public static final int abc_color_highlight_material = 0x7f0c020c;
    public static final int abc_input_method_navigation_guard = 0x7f0c0008;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c020d;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c020e;
    public static final int abc_primary_text_material_dark = 0x7f0c020f;
    public static final int abc_primary_text_material_light = 0x7f0c0210;
    /**
     * This field is 0x7f0c0211, while the next three lines, whose names extend it with _normal,
     * _pressed and _selected, are 0x7f0c0009, 0x7f0c000a and 0x7f0c000b. A shared name prefix says
     * nothing about how close the values are.
     */
    public static final int abc_search_url_text = 0x7f0c0211;
    public static final int abc_search_url_text_normal = 0x7f0c0009;
    public static final int abc_search_url_text_pressed = 0x7f0c000a;
    public static final int abc_search_url_text_selected = 0x7f0c000b;
    public static final int abc_secondary_text_material_dark = 0x7f0c0212;
    public static final int abc_secondary_text_material_light = 0x7f0c0213;
    /**
     * The main run starts at 0x7f0c0008 and climbs by exactly one per line in listing order. It
     * skips only the names in the low block 0x0000 to 0x0007 and the high block 0x020a to 0x021b.
     * For example, accent is 0x7f0c000c, accent_material_dark is 0x7f0c000d and
     * accent_material_light is 0x7f0c000e.
     */
    public static final int accent = 0x7f0c000c;
    public static final int accent_material_dark = 0x7f0c000d;
    public static final int accent_material_light = 0x7f0c000e;
    public static final int background_floating_material_dark = 0x7f0c000f;
    public static final int background_floating_material_light = 0x7f0c0010;
    public static final int background_material_dark = 0x7f0c0011;
    public static final int background_material_light = 0x7f0c0012;
    public static final int black_translucent = 0x7f0c0013;
    public static final int blue = 0x7f0c0014;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0018;
    public static final int bright_foreground_material_dark = 0x7f0c0019;
    public static final int bright_foreground_material_light = 0x7f0c001a;
    public static final int bs_dark_divider_color = 0x7f0c001b;
    public static final int bs_divider_color = 0x7f0c001c;
    public static final int button_material_dark = 0x7f0c001d;
    public static final int button_material_light = 0x7f0c001e;
    public static final int cardview_dark_background = 0x7f0c001f;
    public static final int cardview_light_background = 0x7f0c0020;
    public static final int cardview_shadow_end_color = 0x7f0c0021;
    public static final int cardview_shadow_start_color = 0x7f0c0022;
    /**
     * The colorAccent through colorPrimaryLight entries sort after cardview_ and before com_
     * because the third character 'l' (108) comes before 'm' (109). These mixed-case fields are
     * separate from accent and primary elsewhere in the list: colorAccent is 0x7f0c0023, against
     * 0x7f0c000c for accent and 0x7f0c01d3 for primary.
     */
    public static final int colorAccent = 0x7f0c0023;
    public static final int colorPrimary = 0x7f0c0024;
    public static final int colorPrimaryDark = 0x7f0c0025;
    public static final int colorPrimaryLight = 0x7f0c0026;
    /**
     * The thirteen com_ entries take 0x7f0c0027 to 0x7f0c0033 in one unbroken run. The comm_
     * entries follow from 0x7f0c0034 because '_' (95) sorts before 'm' (109).
     */
    public static final int com_facebook_blue = 0x7f0c0027;
    public static final int com_facebook_button_background_color = 0x7f0c0028;
    public static final int com_facebook_button_background_color_disabled = 0x7f0c0029;
    public static final int com_facebook_button_background_color_pressed = 0x7f0c002a;
    public static final int com_facebook_button_like_background_color_selected = 0x7f0c002b;
    public static final int com_facebook_button_login_silver_background_color = 0x7f0c002c;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0c002d;
    public static final int com_facebook_button_send_background_color = 0x7f0c002e;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f0c002f;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f0c0030;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f0c0031;
    public static final int com_facebook_likeview_text_color = 0x7f0c0032;
    public static final int com_facebook_share_button_text_color = 0x7f0c0033;
    public static final int comm_black = 0x7f0c0034;
    public static final int comm_blue = 0x7f0c0035;
    public static final int comm_gray = 0x7f0c0036;
    public static final int comm_red = 0x7f0c0037;
    public static final int comm_white = 0x7f0c0038;
    public static final int dark_gray = 0x7f0c0039;
    public static final int design_fab_shadow_end_color = 0x7f0c003a;
    public static final int design_fab_shadow_mid_color = 0x7f0c003b;
    public static final int design_fab_shadow_start_color = 0x7f0c003c;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c003d;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c003e;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c003f;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c0040;
    public static final int design_snackbar_background_color = 0x7f0c0041;
    public static final int design_textinput_error_color = 0x7f0c0042;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0043;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0044;
    public static final int dim_foreground_material_dark = 0x7f0c0045;
    public static final int dim_foreground_material_light = 0x7f0c0046;
    /**
     * The dsb_ group interleaves two runs. dsb_disabled_color, dsb_progress_color,
     * dsb_ripple_color_focused, dsb_ripple_color_pressed and dsb_track_color take 0x7f0c0047 to
     * 0x7f0c004b, while the three names ending in _list take 0x7f0c0214, 0x7f0c0215 and
     * 0x7f0c0216. A name ending in _list is its own field, not an alias of the shorter name beside
     * it.
     */
    public static final int dsb_disabled_color = 0x7f0c0047;
    public static final int dsb_progress_color = 0x7f0c0048;
    public static final int dsb_progress_color_list = 0x7f0c0214;
    public static final int dsb_ripple_color_focused = 0x7f0c0049;
    public static final int dsb_ripple_color_list = 0x7f0c0215;
    public static final int dsb_ripple_color_pressed = 0x7f0c004a;
    public static final int dsb_track_color = 0x7f0c004b;
    public static final int dsb_track_color_list = 0x7f0c0216;
    public static final int error_red = 0x7f0c004c;
    /**
     * favorite_tint is listed before favorited because '_' (95) is below 'd' (100), yet its value
     * 0x7f0c0217 is far above favorited at 0x7f0c004d. The same split holds for ic_tint at
     * 0x7f0c0218 and like_tint at 0x7f0c0219, against liked at 0x7f0c005a.
     */
    public static final int favorite_tint = 0x7f0c0217;
    public static final int favorited = 0x7f0c004d;
    public static final int foreground_material_dark = 0x7f0c004e;
    public static final int foreground_material_light = 0x7f0c004f;
    public static final int google_color_1 = 0x7f0c0050;
    public static final int google_color_2 = 0x7f0c0051;
    public static final int google_color_3 = 0x7f0c0052;
    public static final int google_color_4 = 0x7f0c0053;
    public static final int green = 0x7f0c0054;
    public static final int highlighted_text_material_dark = 0x7f0c0055;
    public static final int highlighted_text_material_light = 0x7f0c0056;
    public static final int hint_foreground_material_dark = 0x7f0c0057;
    public static final int hint_foreground_material_light = 0x7f0c0058;
    public static final int ic_tint = 0x7f0c0218;
    public static final int light_gray = 0x7f0c0059;
    public static final int like_tint = 0x7f0c0219;
    public static final int liked = 0x7f0c005a;
    public static final int material_blue_500 = 0x7f0c005b;
    public static final int material_blue_grey_800 = 0x7f0c005c;
    public static final int material_blue_grey_900 = 0x7f0c005d;
    public static final int material_blue_grey_950 = 0x7f0c005e;
    public static final int material_deep_teal_200 = 0x7f0c005f;
    public static final int material_deep_teal_500 = 0x7f0c0060;
    /**
     * The material_drawer_ names ending in _icon break out of the run.
     * material_drawer_dark_hint_icon, material_drawer_dark_primary_icon, material_drawer_hint_icon
     * and material_drawer_primary_icon hold 0x7f0c0000 through 0x7f0c0003, the four smallest
     * values in the class. The other drawer names continue the run from 0x7f0c0061 to 0x7f0c0074.
     */
    public static final int material_drawer_accent = 0x7f0c0061;
    public static final int material_drawer_background = 0x7f0c0062;
    public static final int material_drawer_dark_background = 0x7f0c0063;
    public static final int material_drawer_dark_divider = 0x7f0c0064;
    public static final int material_drawer_dark_header_selection_text = 0x7f0c0065;
    public static final int material_drawer_dark_hint_icon = 0x7f0c0000;
    public static final int material_drawer_dark_hint_text = 0x7f0c0066;
    public static final int material_drawer_dark_primary_icon = 0x7f0c0001;
    public static final int material_drawer_dark_primary_text = 0x7f0c0067;
    public static final int material_drawer_dark_secondary_text = 0x7f0c0068;
    public static final int material_drawer_dark_selected = 0x7f0c0069;
    public static final int material_drawer_dark_selected_text = 0x7f0c006a;
    public static final int material_drawer_divider = 0x7f0c006b;
    public static final int material_drawer_header_selection_text = 0x7f0c006c;
    public static final int material_drawer_hint_icon = 0x7f0c0002;
    public static final int material_drawer_hint_text = 0x7f0c006d;
    public static final int material_drawer_primary = 0x7f0c006e;
    public static final int material_drawer_primary_dark = 0x7f0c006f;
    public static final int material_drawer_primary_icon = 0x7f0c0003;
    public static final int material_drawer_primary_light = 0x7f0c0070;
    public static final int material_drawer_primary_text = 0x7f0c0071;
    public static final int material_drawer_secondary_text = 0x7f0c0072;
    public static final int material_drawer_selected = 0x7f0c0073;
    public static final int material_drawer_selected_text = 0x7f0c0074;
    /**
     * material_grey_50 is listed between material_grey_300 and material_grey_600 because names
     * compare as text, and '5' places it after '3'. Its value 0x7f0c0077 follows that listing, not
     * shade order.
     */
    public static final int material_grey_100 = 0x7f0c0075;
    public static final int material_grey_300 = 0x7f0c0076;
    public static final int material_grey_50 = 0x7f0c0077;
    public static final int material_grey_600 = 0x7f0c0078;
    public static final int material_grey_800 = 0x7f0c0079;
    public static final int material_grey_850 = 0x7f0c007a;
    public static final int material_grey_900 = 0x7f0c007b;
    public static final int materialize_accent = 0x7f0c007c;
    public static final int materialize_primary = 0x7f0c007d;
    public static final int materialize_primary_dark = 0x7f0c007e;
    public static final int materialize_primary_light = 0x7f0c007f;
    /**
     * The amber family fills 18 consecutive values, 0x7f0c0080 to 0x7f0c0091, in this order: 100,
     * 200, 300, 400, 50, 500, 600, 700, 800, 900, A100, A200, A400, A700, a100, a200, a400, a700.
     * So md_amber_50 lands on 0x7f0c0084, between 400 and 500. The order comes from digits sorting
     * before uppercase letters and uppercase before lowercase.
     */
    public static final int md_amber_100 = 0x7f0c0080;
    public static final int md_amber_200 = 0x7f0c0081;
    public static final int md_amber_300 = 0x7f0c0082;
    public static final int md_amber_400 = 0x7f0c0083;
    public static final int md_amber_50 = 0x7f0c0084;
    public static final int md_amber_500 = 0x7f0c0085;
    public static final int md_amber_600 = 0x7f0c0086;
    public static final int md_amber_700 = 0x7f0c0087;
    public static final int md_amber_800 = 0x7f0c0088;
    public static final int md_amber_900 = 0x7f0c0089;
    /**
     * md_amber_A100 (0x7f0c008a) and md_amber_a100 (0x7f0c008e) differ only in letter case. Java
     * treats them as separate fields, so using one in place of the other compiles cleanly but
     * gives a value four higher or lower. The same A/a pairing, four apart, repeats in the other
     * 18-entry families below.
     */
    public static final int md_amber_A100 = 0x7f0c008a;
    public static final int md_amber_A200 = 0x7f0c008b;
    public static final int md_amber_A400 = 0x7f0c008c;
    public static final int md_amber_A700 = 0x7f0c008d;
    public static final int md_amber_a100 = 0x7f0c008e;
    public static final int md_amber_a200 = 0x7f0c008f;
    public static final int md_amber_a400 = 0x7f0c0090;
    public static final int md_amber_a700 = 0x7f0c0091;
    /**
     * md_black_1000 and md_white_1000 have no shade siblings. They sit at 0x7f0c0092 and
     * 0x7f0c01c0, wherever their names fall in sort order.
     */
    public static final int md_black_1000 = 0x7f0c0092;
    /**
     * The blue family spans 0x7f0c0093 to 0x7f0c00a4 in the same 18-step pattern. The
     * md_blue_grey_ names follow it rather than mixing in, because the 'a' in md_blue_a700 sorts
     * before 'g'.
     */
    public static final int md_blue_100 = 0x7f0c0093;
    public static final int md_blue_200 = 0x7f0c0094;
    public static final int md_blue_300 = 0x7f0c0095;
    public static final int md_blue_400 = 0x7f0c0096;
    public static final int md_blue_50 = 0x7f0c0097;
    public static final int md_blue_500 = 0x7f0c0098;
    public static final int md_blue_600 = 0x7f0c0099;
    public static final int md_blue_700 = 0x7f0c009a;
    public static final int md_blue_800 = 0x7f0c009b;
    public static final int md_blue_900 = 0x7f0c009c;
    public static final int md_blue_A100 = 0x7f0c009d;
    public static final int md_blue_A200 = 0x7f0c009e;
    public static final int md_blue_A400 = 0x7f0c009f;
    public static final int md_blue_A700 = 0x7f0c00a0;
    public static final int md_blue_a100 = 0x7f0c00a1;
    public static final int md_blue_a200 = 0x7f0c00a2;
    public static final int md_blue_a400 = 0x7f0c00a3;
    public static final int md_blue_a700 = 0x7f0c00a4;
    /**
     * Blue grey, like brown and grey further down, has only the ten shades 50 and 100 to 900. Its
     * run is therefore ten values long, 0x7f0c00a5 to 0x7f0c00ae, with md_blue_grey_50 on
     * 0x7f0c00a9.
     */
    public static final int md_blue_grey_100 = 0x7f0c00a5;
    public static final int md_blue_grey_200 = 0x7f0c00a6;
    public static final int md_blue_grey_300 = 0x7f0c00a7;
    public static final int md_blue_grey_400 = 0x7f0c00a8;
    public static final int md_blue_grey_50 = 0x7f0c00a9;
    public static final int md_blue_grey_500 = 0x7f0c00aa;
    public static final int md_blue_grey_600 = 0x7f0c00ab;
    public static final int md_blue_grey_700 = 0x7f0c00ac;
    public static final int md_blue_grey_800 = 0x7f0c00ad;
    public static final int md_blue_grey_900 = 0x7f0c00ae;
    public static final int md_brown_100 = 0x7f0c00af;
    public static final int md_brown_200 = 0x7f0c00b0;
    public static final int md_brown_300 = 0x7f0c00b1;
    public static final int md_brown_400 = 0x7f0c00b2;
    public static final int md_brown_50 = 0x7f0c00b3;
    public static final int md_brown_500 = 0x7f0c00b4;
    public static final int md_brown_600 = 0x7f0c00b5;
    public static final int md_brown_700 = 0x7f0c00b6;
    public static final int md_brown_800 = 0x7f0c00b7;
    public static final int md_brown_900 = 0x7f0c00b8;
    /**
     * md_btn_selected and md_btn_selected_dark sit between the brown and cyan families at
     * 0x7f0c00b9 and 0x7f0c00ba, since 'bt' follows 'br'. The shorter name sorts first because it
     * is a prefix of the longer one.
     */
    public static final int md_btn_selected = 0x7f0c00b9;
    public static final int md_btn_selected_dark = 0x7f0c00ba;
    public static final int md_cyan_100 = 0x7f0c00bb;
    public static final int md_cyan_200 = 0x7f0c00bc;
    public static final int md_cyan_300 = 0x7f0c00bd;
    public static final int md_cyan_400 = 0x7f0c00be;
    public static final int md_cyan_50 = 0x7f0c00bf;
    public static final int md_cyan_500 = 0x7f0c00c0;
    public static final int md_cyan_600 = 0x7f0c00c1;
    public static final int md_cyan_700 = 0x7f0c00c2;
    public static final int md_cyan_800 = 0x7f0c00c3;
    public static final int md_cyan_900 = 0x7f0c00c4;
    public static final int md_cyan_A100 = 0x7f0c00c5;
    public static final int md_cyan_A200 = 0x7f0c00c6;
    public static final int md_cyan_A400 = 0x7f0c00c7;
    public static final int md_cyan_A700 = 0x7f0c00c8;
    public static final int md_cyan_a100 = 0x7f0c00c9;
    public static final int md_cyan_a200 = 0x7f0c00ca;
    public static final int md_cyan_a400 = 0x7f0c00cb;
    public static final int md_cyan_a700 = 0x7f0c00cc;
    /**
     * The six md_dark_ entries, 0x7f0c00cd to 0x7f0c00d2, have same-suffix md_light_ names spread
     * out below. md_light_background is at 0x7f0c0128, md_light_disabled and md_light_dividers at
     * 0x7f0c013b and 0x7f0c013c, and md_light_primary_icon, md_light_primary_text and
     * md_light_secondary at 0x7f0c014f to 0x7f0c0151. The two sets are not at a fixed offset, so a
     * dark value cannot be turned into its light pair by arithmetic.
     */
    public static final int md_dark_background = 0x7f0c00cd;
    public static final int md_dark_disabled = 0x7f0c00ce;
    public static final int md_dark_dividers = 0x7f0c00cf;
    public static final int md_dark_primary_icon = 0x7f0c00d0;
    public static final int md_dark_primary_text = 0x7f0c00d1;
    public static final int md_dark_secondary = 0x7f0c00d2;
    /**
     * deep_orange takes 0x7f0c00d3 to 0x7f0c00e4 and deep_purple takes 0x7f0c00e5 to 0x7f0c00f6.
     * These md_ fields are separate from the DeepOrange_ entries at the top of the class, which
     * hold other values.
     */
    public static final int md_deep_orange_100 = 0x7f0c00d3;
    public static final int md_deep_orange_200 = 0x7f0c00d4;
    public static final int md_deep_orange_300 = 0x7f0c00d5;
    public static final int md_deep_orange_400 = 0x7f0c00d6;
    public static final int md_deep_orange_50 = 0x7f0c00d7;
    public static final int md_deep_orange_500 = 0x7f0c00d8;
    public static final int md_deep_orange_600 = 0x7f0c00d9;
    public static final int md_deep_orange_700 = 0x7f0c00da;
    public static final int md_deep_orange_800 = 0x7f0c00db;
    public static final int md_deep_orange_900 = 0x7f0c00dc;
    public static final int md_deep_orange_A100 = 0x7f0c00dd;
    public static final int md_deep_orange_A200 = 0x7f0c00de;
    public static final int md_deep_orange_A400 = 0x7f0c00df;
    public static final int md_deep_orange_A700 = 0x7f0c00e0;
    public static final int md_deep_orange_a100 = 0x7f0c00e1;
    public static final int md_deep_orange_a200 = 0x7f0c00e2;
    public static final int md_deep_orange_a400 = 0x7f0c00e3;
    public static final int md_deep_orange_a700 = 0x7f0c00e4;
    public static final int md_deep_purple_100 = 0x7f0c00e5;
    public static final int md_deep_purple_200 = 0x7f0c00e6;
    public static final int md_deep_purple_300 = 0x7f0c00e7;
    public static final int md_deep_purple_400 = 0x7f0c00e8;
    public static final int md_deep_purple_50 = 0x7f0c00e9;
    public static final int md_deep_purple_500 = 0x7f0c00ea;
    public static final int md_deep_purple_600 = 0x7f0c00eb;
    public static final int md_deep_purple_700 = 0x7f0c00ec;
    public static final int md_deep_purple_800 = 0x7f0c00ed;
    public static final int md_deep_purple_900 = 0x7f0c00ee;
    public static final int md_deep_purple_A100 = 0x7f0c00ef;
    public static final int md_deep_purple_A200 = 0x7f0c00f0;
    public static final int md_deep_purple_A400 = 0x7f0c00f1;
    public static final int md_deep_purple_A700 = 0x7f0c00f2;
    public static final int md_deep_purple_a100 = 0x7f0c00f3;
    public static final int md_deep_purple_a200 = 0x7f0c00f4;
    public static final int md_deep_purple_a400 = 0x7f0c00f5;
    public static final int md_deep_purple_a700 = 0x7f0c00f6;
    /**
     * md_divider_black, md_divider_white and md_edittext_error (0x7f0c00f7 to 0x7f0c00f9) sit
     * between the family runs only because their names sort between deep_purple and green.
     */
    public static final int md_divider_black = 0x7f0c00f7;
    public static final int md_divider_white = 0x7f0c00f8;
    public static final int md_edittext_error = 0x7f0c00f9;
    public static final int md_green_100 = 0x7f0c00fa;
    public static final int md_green_200 = 0x7f0c00fb;
    public static final int md_green_300 = 0x7f0c00fc;
    public static final int md_green_400 = 0x7f0c00fd;
    public static final int md_green_50 = 0x7f0c00fe;
    public static final int md_green_500 = 0x7f0c00ff;
    public static final int md_green_600 = 0x7f0c0100;
    public static final int md_green_700 = 0x7f0c0101;
    public static final int md_green_800 = 0x7f0c0102;
    public static final int md_green_900 = 0x7f0c0103;
    public static final int md_green_A100 = 0x7f0c0104;
    public static final int md_green_A200 = 0x7f0c0105;
    public static final int md_green_A400 = 0x7f0c0106;
    public static final int md_green_A700 = 0x7f0c0107;
    public static final int md_green_a100 = 0x7f0c0108;
    public static final int md_green_a200 = 0x7f0c0109;
    public static final int md_green_a400 = 0x7f0c010a;
    public static final int md_green_a700 = 0x7f0c010b;
    /**
     * The grey family is another ten-value run, 0x7f0c010c to 0x7f0c0115, with no A or a shades. A
     * reference to a name such as md_grey_A200 would not compile, because no such field exists.
     */
    public static final int md_grey_100 = 0x7f0c010c;
    public static final int md_grey_200 = 0x7f0c010d;
    public static final int md_grey_300 = 0x7f0c010e;
    public static final int md_grey_400 = 0x7f0c010f;
    public static final int md_grey_50 = 0x7f0c0110;
    public static final int md_grey_500 = 0x7f0c0111;
    public static final int md_grey_600 = 0x7f0c0112;
    public static final int md_grey_700 = 0x7f0c0113;
    public static final int md_grey_800 = 0x7f0c0114;
    public static final int md_grey_900 = 0x7f0c0115;
    public static final int md_indigo_100 = 0x7f0c0116;
    public static final int md_indigo_200 = 0x7f0c0117;
    public static final int md_indigo_300 = 0x7f0c0118;
    public static final int md_indigo_400 = 0x7f0c0119;
    public static final int md_indigo_50 = 0x7f0c011a;
    public static final int md_indigo_500 = 0x7f0c011b;
    public static final int md_indigo_600 = 0x7f0c011c;
    public static final int md_indigo_700 = 0x7f0c011d;
    public static final int md_indigo_800 = 0x7f0c011e;
    public static final int md_indigo_900 = 0x7f0c011f;
    public static final int md_indigo_A100 = 0x7f0c0120;
    public static final int md_indigo_A200 = 0x7f0c0121;
    public static final int md_indigo_A400 = 0x7f0c0122;
    public static final int md_indigo_A700 = 0x7f0c0123;
    public static final int md_indigo_a100 = 0x7f0c0124;
    public static final int md_indigo_a200 = 0x7f0c0125;
    public static final int md_indigo_a400 = 0x7f0c0126;
    public static final int md_indigo_a700 = 0x7f0c0127;
    /**
     * md_light_background sits at 0x7f0c0128, ahead of md_light_blue_, because 'ba' precedes 'bl'.
     * md_light_disabled and md_light_dividers then split the light_blue and light_green runs.
     */
    public static final int md_light_background = 0x7f0c0128;
    public static final int md_light_blue_100 = 0x7f0c0129;
    public static final int md_light_blue_200 = 0x7f0c012a;
    public static final int md_light_blue_300 = 0x7f0c012b;
    public static final int md_light_blue_400 = 0x7f0c012c;
    public static final int md_light_blue_50 = 0x7f0c012d;
    public static final int md_light_blue_500 = 0x7f0c012e;
    public static final int md_light_blue_600 = 0x7f0c012f;
    public static final int md_light_blue_700 = 0x7f0c0130;
    public static final int md_light_blue_800 = 0x7f0c0131;
    public static final int md_light_blue_900 = 0x7f0c0132;
    public static final int md_light_blue_A100 = 0x7f0c0133;
    public static final int md_light_blue_A200 = 0x7f0c0134;
    public static final int md_light_blue_A400 = 0x7f0c0135;
    public static final int md_light_blue_A700 = 0x7f0c0136;
    public static final int md_light_blue_a100 = 0x7f0c0137;
    public static final int md_light_blue_a200 = 0x7f0c0138;
    public static final int md_light_blue_a400 = 0x7f0c0139;
    public static final int md_light_blue_a700 = 0x7f0c013a;
    public static final int md_light_disabled = 0x7f0c013b;
    public static final int md_light_dividers = 0x7f0c013c;
    public static final int md_light_green_100 = 0x7f0c013d;
    public static final int md_light_green_200 = 0x7f0c013e;
    public static final int md_light_green_300 = 0x7f0c013f;
    public static final int md_light_green_400 = 0x7f0c0140;
    public static final int md_light_green_50 = 0x7f0c0141;
    public static final int md_light_green_500 = 0x7f0c0142;
    public static final int md_light_green_600 = 0x7f0c0143;
    public static final int md_light_green_700 = 0x7f0c0144;
    public static final int md_light_green_800 = 0x7f0c0145;
    public static final int md_light_green_900 = 0x7f0c0146;
    public static final int md_light_green_A100 = 0x7f0c0147;
    public static final int md_light_green_A200 = 0x7f0c0148;
    public static final int md_light_green_A400 = 0x7f0c0149;
    public static final int md_light_green_A700 = 0x7f0c014a;
    public static final int md_light_green_a100 = 0x7f0c014b;
    public static final int md_light_green_a200 = 0x7f0c014c;
    public static final int md_light_green_a400 = 0x7f0c014d;
    public static final int md_light_green_a700 = 0x7f0c014e;
    public static final int md_light_primary_icon = 0x7f0c014f;
    public static final int md_light_primary_text = 0x7f0c0150;
    public static final int md_light_secondary = 0x7f0c0151;
    public static final int md_lime_100 = 0x7f0c0152;
    public static final int md_lime_200 = 0x7f0c0153;
    public static final int md_lime_300 = 0x7f0c0154;
    public static final int md_lime_400 = 0x7f0c0155;
    public static final int md_lime_50 = 0x7f0c0156;
    public static final int md_lime_500 = 0x7f0c0157;
    public static final int md_lime_600 = 0x7f0c0158;
    public static final int md_lime_700 = 0x7f0c0159;
    public static final int md_lime_800 = 0x7f0c015a;
    public static final int md_lime_900 = 0x7f0c015b;
    public static final int md_lime_A100 = 0x7f0c015c;
    public static final int md_lime_A200 = 0x7f0c015d;
    public static final int md_lime_A400 = 0x7f0c015e;
    public static final int md_lime_A700 = 0x7f0c015f;
    public static final int md_lime_a100 = 0x7f0c0160;
    public static final int md_lime_a200 = 0x7f0c0161;
    public static final int md_lime_a400 = 0x7f0c0162;
    public static final int md_lime_a700 = 0x7f0c0163;
    /**
     * md_material_blue_600 and md_material_blue_800 (0x7f0c0164 and 0x7f0c0165) are separate from
     * both md_blue_600 (0x7f0c0099) and material_blue_500 (0x7f0c005b). Shared words in the names
     * carry no link between the values.
     */
    public static final int md_material_blue_600 = 0x7f0c0164;
    public static final int md_material_blue_800 = 0x7f0c0165;
    public static final int md_orange_100 = 0x7f0c0166;
    public static final int md_orange_200 = 0x7f0c0167;
    public static final int md_orange_300 = 0x7f0c0168;
    public static final int md_orange_400 = 0x7f0c0169;
    public static final int md_orange_50 = 0x7f0c016a;
    public static final int md_orange_500 = 0x7f0c016b;
    public static final int md_orange_600 = 0x7f0c016c;
    public static final int md_orange_700 = 0x7f0c016d;
    public static final int md_orange_800 = 0x7f0c016e;
    public static final int md_orange_900 = 0x7f0c016f;
    public static final int md_orange_A100 = 0x7f0c0170;
    public static final int md_orange_A200 = 0x7f0c0171;
    public static final int md_orange_A400 = 0x7f0c0172;
    public static final int md_orange_A700 = 0x7f0c0173;
    public static final int md_orange_a100 = 0x7f0c0174;
    public static final int md_orange_a200 = 0x7f0c0175;
    public static final int md_orange_a400 = 0x7f0c0176;
    public static final int md_orange_a700 = 0x7f0c0177;
    public static final int md_pink_100 = 0x7f0c0178;
    public static final int md_pink_200 = 0x7f0c0179;
    public static final int md_pink_300 = 0x7f0c017a;
    public static final int md_pink_400 = 0x7f0c017b;
    public static final int md_pink_50 = 0x7f0c017c;
    public static final int md_pink_500 = 0x7f0c017d;
    public static final int md_pink_600 = 0x7f0c017e;
    public static final int md_pink_700 = 0x7f0c017f;
    public static final int md_pink_800 = 0x7f0c0180;
    public static final int md_pink_900 = 0x7f0c0181;
    public static final int md_pink_A100 = 0x7f0c0182;
    public static final int md_pink_A200 = 0x7f0c0183;
    public static final int md_pink_A400 = 0x7f0c0184;
    public static final int md_pink_A700 = 0x7f0c0185;
    public static final int md_pink_a100 = 0x7f0c0186;
    public static final int md_pink_a200 = 0x7f0c0187;
    public static final int md_pink_a400 = 0x7f0c0188;
    public static final int md_pink_a700 = 0x7f0c0189;
    public static final int md_purple_100 = 0x7f0c018a;
    public static final int md_purple_200 = 0x7f0c018b;
    public static final int md_purple_300 = 0x7f0c018c;
    public static final int md_purple_400 = 0x7f0c018d;
    public static final int md_purple_50 = 0x7f0c018e;
    public static final int md_purple_500 = 0x7f0c018f;
    public static final int md_purple_600 = 0x7f0c0190;
    public static final int md_purple_700 = 0x7f0c0191;
    public static final int md_purple_800 = 0x7f0c0192;
    public static final int md_purple_900 = 0x7f0c0193;
    public static final int md_purple_A100 = 0x7f0c0194;
    public static final int md_purple_A200 = 0x7f0c0195;
    public static final int md_purple_A400 = 0x7f0c0196;
    public static final int md_purple_A700 = 0x7f0c0197;
    public static final int md_purple_a100 = 0x7f0c0198;
    public static final int md_purple_a200 = 0x7f0c0199;
    public static final int md_purple_a400 = 0x7f0c019a;
    public static final int md_purple_a700 = 0x7f0c019b;
    public static final int md_red_100 = 0x7f0c019c;
    public static final int md_red_200 = 0x7f0c019d;
    public static final int md_red_300 = 0x7f0c019e;
    public static final int md_red_400 = 0x7f0c019f;
    public static final int md_red_50 = 0x7f0c01a0;
    public static final int md_red_500 = 0x7f0c01a1;
    public static final int md_red_600 = 0x7f0c01a2;
    public static final int md_red_700 = 0x7f0c01a3;
    public static final int md_red_800 = 0x7f0c01a4;
    public static final int md_red_900 = 0x7f0c01a5;
    public static final int md_red_A100 = 0x7f0c01a6;
    public static final int md_red_A200 = 0x7f0c01a7;
    public static final int md_red_A400 = 0x7f0c01a8;
    public static final int md_red_A700 = 0x7f0c01a9;
    public static final int md_red_a100 = 0x7f0c01aa;
    public static final int md_red_a200 = 0x7f0c01ab;
    public static final int md_red_a400 = 0x7f0c01ac;
    public static final int md_red_a700 = 0x7f0c01ad;
    public static final int md_teal_100 = 0x7f0c01ae;
    public static final int md_teal_200 = 0x7f0c01af;
    public static final int md_teal_300 = 0x7f0c01b0;
    public static final int md_teal_400 = 0x7f0c01b1;
    public static final int md_teal_50 = 0x7f0c01b2;
    public static final int md_teal_500 = 0x7f0c01b3;
    public static final int md_teal_600 = 0x7f0c01b4;
    public static final int md_teal_700 = 0x7f0c01b5;
    public static final int md_teal_800 = 0x7f0c01b6;
    public static final int md_teal_900 = 0x7f0c01b7;
    public static final int md_teal_A100 = 0x7f0c01b8;
    public static final int md_teal_A200 = 0x7f0c01b9;
    public static final int md_teal_A400 = 0x7f0c01ba;
    public static final int md_teal_A700 = 0x7f0c01bb;
    public static final int md_teal_a100 = 0x7f0c01bc;
    public static final int md_teal_a200 = 0x7f0c01bd;
    public static final int md_teal_a400 = 0x7f0c01be;
    public static final int md_teal_a700 = 0x7f0c01bf;
    /**
     * md_white_1000 at 0x7f0c01c0 separates teal from yellow, and yellow then closes the md_ block
     * at 0x7f0c01d2.
     */
    public static final int md_white_1000 = 0x7f0c01c0;
    public static final int md_yellow_100 = 0x7f0c01c1;
    public static final int md_yellow_200 = 0x7f0c01c2;
    public static final int md_yellow_300 = 0x7f0c01c3;
    public static final int md_yellow_400 = 0x7f0c01c4;
    public static final int md_yellow_50 = 0x7f0c01c5;
    public static final int md_yellow_500 = 0x7f0c01c6;
    public static final int md_yellow_600 = 0x7f0c01c7;
    public static final int md_yellow_700 = 0x7f0c01c8;
    public static final int md_yellow_800 = 0x7f0c01c9;
    public static final int md_yellow_900 = 0x7f0c01ca;
    public static final int md_yellow_A100 = 0x7f0c01cb;
    public static final int md_yellow_A200 = 0x7f0c01cc;
    public static final int md_yellow_A400 = 0x7f0c01cd;
    public static final int md_yellow_A700 = 0x7f0c01ce;
    public static final int md_yellow_a100 = 0x7f0c01cf;
    public static final int md_yellow_a200 = 0x7f0c01d0;
    public static final int md_yellow_a400 = 0x7f0c01d1;
    public static final int md_yellow_a700 = 0x7f0c01d2;
    /**
     * primary, primary_dark and primary_light (0x7f0c01d3, 0x7f0c01d4 and 0x7f0c01d7) are distinct
     * from the colorPrimary fields and from the materialize_primary fields. The _material_
     * variants fall between them because primary_dark_material_ names sort after primary_dark and
     * before primary_light.
     */
    public static final int primary = 0x7f0c01d3;
    public static final int primary_dark = 0x7f0c01d4;
    public static final int primary_dark_material_dark = 0x7f0c01d5;
    public static final int primary_dark_material_light = 0x7f0c01d6;
    public static final int primary_light = 0x7f0c01d7;
    public static final int primary_material_dark = 0x7f0c01d8;
    public static final int primary_material_light = 0x7f0c01d9;
    public static final int primary_text_default_material_dark = 0x7f0c01da;
    public static final int primary_text_default_material_light = 0x7f0c01db;
    public static final int primary_text_disabled_material_dark = 0x7f0c01dc;
    public static final int primary_text_disabled_material_light = 0x7f0c01dd;
    /**
     * psts_background_tab_pressed_ripple is at 0x7f0c01df, one above psts_background_tab_pressed,
     * because a name sorts immediately after any shorter name it extends when nothing else falls
     * between them.
     */
    public static final int psts_background_tab_pressed = 0x7f0c01de;
    public static final int psts_background_tab_pressed_ripple = 0x7f0c01df;
    public static final int red = 0x7f0c01e0;
    public static final int ripple_material_dark = 0x7f0c01e1;
    public static final int ripple_material_light = 0x7f0c01e2;
    public static final int secondary_text_default_material_dark = 0x7f0c01e3;
    public static final int secondary_text_default_material_light = 0x7f0c01e4;
    public static final int secondary_text_disabled_material_dark = 0x7f0c01e5;
    public static final int secondary_text_disabled_material_light = 0x7f0c01e6;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c01e7;
    public static final int switch_thumb_disabled_material_light = 0x7f0c01e8;
    /**
     * switch_thumb_material_dark and switch_thumb_material_light hold the two largest values in
     * the class, 0x7f0c021a and 0x7f0c021b. They are listed between the disabled and normal
     * switch_thumb entries, whose values 0x7f0c01e7 to 0x7f0c01ea stay in sequence around them.
     */
    public static final int switch_thumb_material_dark = 0x7f0c021a;
    public static final int switch_thumb_material_light = 0x7f0c021b;
    public static final int switch_thumb_normal_material_dark = 0x7f0c01e9;
    public static final int switch_thumb_normal_material_light = 0x7f0c01ea;
    /**
     * text_color_0 to text_color_3 take 0x7f0c01eb to 0x7f0c01ee, so index n currently equals
     * 0x7f0c01eb + n. Nothing in the class guarantees that offset, so read each field by name.
     */
    public static final int text_color_0 = 0x7f0c01eb;
    public static final int text_color_1 = 0x7f0c01ec;
    public static final int text_color_2 = 0x7f0c01ed;
    public static final int text_color_3 = 0x7f0c01ee;
    /**
     * The theme_ entries run from 0x7f0c01ef to 0x7f0c0207 and are ordered by word, not by
     * position: fifth, first, fourth, second, third. For example, theme_statusbar_color_first is
     * 0x7f0c01ff and theme_statusbar_color_second is 0x7f0c0201, with fourth at 0x7f0c0200 between
     * them, so adding one to a value does not step from first to second.
     */
    public static final int theme_background_black = 0x7f0c01ef;
    public static final int theme_color_black = 0x7f0c01f0;
    public static final int theme_color_fifth = 0x7f0c01f1;
    public static final int theme_color_first = 0x7f0c01f2;
    public static final int theme_color_fourth = 0x7f0c01f3;
    public static final int theme_color_second = 0x7f0c01f4;
    public static final int theme_color_third = 0x7f0c01f5;
    public static final int theme_color_white = 0x7f0c01f6;
    public static final int theme_divider_color_gray = 0x7f0c01f7;
    public static final int theme_divider_color_white = 0x7f0c01f8;
    /**
     * The navigation, statusbar and tabindicator sets each have five members at stride one, and
     * the sets are five apart: theme_navigation_color_primary_first is 0x7f0c01fa,
     * theme_statusbar_color_first is 0x7f0c01ff and theme_tabindicator_color_first is 0x7f0c0204.
     * theme_color_ has seven members because black and white join the five ordinals, so its first
     * is 0x7f0c01f2, eight below 0x7f0c01fa rather than five.
     */
    public static final int theme_navigation_color_primary_fifth = 0x7f0c01f9;
    public static final int theme_navigation_color_primary_first = 0x7f0c01fa;
    public static final int theme_navigation_color_primary_fourth = 0x7f0c01fb;
    public static final int theme_navigation_color_primary_second = 0x7f0c01fc;
    public static final int theme_navigation_color_primary_third = 0x7f0c01fd;
    public static final int theme_statusbar_color_fifth = 0x7f0c01fe;
    public static final int theme_statusbar_color_first = 0x7f0c01ff;
    public static final int theme_statusbar_color_fourth = 0x7f0c0200;
    public static final int theme_statusbar_color_second = 0x7f0c0201;
    public static final int theme_statusbar_color_third = 0x7f0c0202;
    public static final int theme_tabindicator_color_fifth = 0x7f0c0203;
    public static final int theme_tabindicator_color_first = 0x7f0c0204;
    public static final int theme_tabindicator_color_fourth = 0x7f0c0205;
    public static final int theme_tabindicator_color_second = 0x7f0c0206;
    public static final int theme_tabindicator_color_third = 0x7f0c0207;
    /**
     * windowBackground at 0x7f0c0208 and yellow at 0x7f0c0209 end the main run. The eighteen
     * higher values, 0x7f0c020a to 0x7f0c021b, belong to names listed earlier in the class.
     */
    public static final int windowBackground = 0x7f0c0208;
    public static final int yellow = 0x7f0c0209;
}
