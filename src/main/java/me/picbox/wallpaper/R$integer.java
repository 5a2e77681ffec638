/*
 * Holds constant integer resource identifiers for the Android resource system; code passes one to
 * a resource lookup to read the configured integer value it names.
 */
package me.picbox.wallpaper;

public final class R$integer {
    /**
     * Each field holds an identifier, not the integer value itself, so reading the real number
     * needs a lookup such as Resources.getInteger at runtime.
     */
    public static final int abc_config_activityDefaultDur = 2131361798;
    public static final int abc_config_activityShortDur = 2131361799;
    public static final int abc_max_action_buttons = 2131361795;
    /**
     * Identifiers only need to be distinct from one another; their numeric order carries no
     * meaning.
     */
    public static final int albumwp_column_num = 2131361800;
    public static final int bs_grid_colum = 2131361792;
    public static final int bs_initial_grid_row = 2131361793;
    public static final int bs_initial_list_row = 2131361794;
    public static final int cancel_button_image_alpha = 2131361801;
    public static final int default_type = 2131361802;
    public static final int design_snackbar_text_max_lines = 2131361796;
    public static final int no_limit = 2131361803;
    public static final int status_bar_notification_info_maxnum = 2131361804;
    public static final int wp_column_num = 2131361797;
}
