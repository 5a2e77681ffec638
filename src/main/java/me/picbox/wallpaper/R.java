package me.picbox.wallpaper;

public final class R {

    public static final class anim {

        public static final int abc_fade_in = 2130968576;

        public static final int abc_fade_out = 2130968577;

        public static final int abc_grow_fade_in_from_bottom = 2130968578;

        public static final int abc_popup_enter = 2130968579;

        public static final int abc_popup_exit = 2130968580;

        public static final int abc_shrink_fade_out_from_bottom = 2130968581;

        public static final int abc_slide_in_bottom = 2130968582;

        public static final int abc_slide_in_top = 2130968583;

        public static final int abc_slide_out_bottom = 2130968584;

        public static final int abc_slide_out_top = 2130968585;

        public static final int activity_fade_in = 2130968586;

        public static final int activity_fade_out = 2130968587;

        public static final int activity_slide_in = 2130968588;

        public static final int activity_slide_out = 2130968589;

        public static final int bottom_actionbar_out = 2130968590;

        public static final int bottombar_in_animation = 2130968591;

        public static final int bottombar_out_animation = 2130968592;

        public static final int bs_list_item_in = 2130968593;

        public static final int bs_list_layout_anim_in = 2130968594;

        public static final int decelerate_cubic = 2130968595;

        public static final int design_fab_in = 2130968596;

        public static final int design_fab_out = 2130968597;

        public static final int design_snackbar_in = 2130968598;

        public static final int design_snackbar_out = 2130968599;

        public static final int dock_bottom_enter = 2130968600;

        public static final int dock_bottom_exit = 2130968601;

        public static final int fade_in = 2130968602;

        public static final int fade_out = 2130968603;

        public static final int feed_in_animation = 2130968604;

        public static final int feed_in_item_animation = 2130968605;

        public static final int fullview_image_in = 2130968606;

        public static final int fullview_image_out = 2130968607;

        public static final int hlist_item_in = 2130968608;

        public static final int hlist_layout_anim_in = 2130968609;

        public static final int no_anim = 2130968610;

        public static final int popup_enter = 2130968611;

        public static final int popup_exit = 2130968612;

        public static final int push_up_in = 2130968613;

        public static final int scale_with_alpha = 2130968614;

        public static final int slide_bottom_to_top = 2130968615;

        public static final int slide_in_done = 2130968616;

        public static final int slide_in_likes_counter = 2130968617;

        public static final int slide_in_send = 2130968618;

        public static final int slide_out_done = 2130968619;

        public static final int slide_out_likes_counter = 2130968620;

        public static final int slide_out_send = 2130968621;
    }

    public static final class array {

        public static final int FontColorStr = 2131427329;

        public static final int genders = 2131427328;

        public static final int google_colors = 2131427330;

        public static final int test = 2131427331;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131296258;

        public static final int abc_action_bar_embed_tabs_pre_jb = 2131296256;

        public static final int abc_action_bar_expanded_action_views_exclusive = 2131296260;

        public static final int abc_config_actionMenuItemAllCaps = 2131296261;

        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296257;

        public static final int abc_config_closeDialogWhenTouchOutside = 2131296262;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296263;

        public static final int md_is_tablet = 2131296259;
    }

    public static final class dimen {

        public static final int abc_action_bar_content_inset_material = 2131165195;

        public static final int abc_action_bar_default_height_material = 2131165185;

        public static final int abc_action_bar_default_padding_end_material = 2131165196;

        public static final int abc_action_bar_default_padding_start_material = 2131165197;

        public static final int abc_action_bar_icon_vertical_padding_material = 2131165210;

        public static final int abc_action_bar_overflow_padding_end_material = 2131165211;

        public static final int abc_action_bar_overflow_padding_start_material = 2131165212;

        public static final int abc_action_bar_progress_bar_size = 2131165186;

        public static final int abc_action_bar_stacked_max_height = 2131165213;

        public static final int abc_action_bar_stacked_tab_max_width = 2131165214;

        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165215;

        public static final int abc_action_bar_subtitle_top_margin_material = 2131165216;

        public static final int abc_action_button_min_height_material = 2131165217;

        public static final int abc_action_button_min_width_material = 2131165218;

        public static final int abc_action_button_min_width_overflow_material = 2131165219;

        public static final int abc_alert_dialog_button_bar_height = 2131165184;

        public static final int abc_button_inset_horizontal_material = 2131165220;

        public static final int abc_button_inset_vertical_material = 2131165221;

        public static final int abc_button_padding_horizontal_material = 2131165222;

        public static final int abc_button_padding_vertical_material = 2131165223;

        public static final int abc_config_prefDialogWidth = 2131165189;

        public static final int abc_control_corner_material = 2131165224;

        public static final int abc_control_inset_material = 2131165225;

        public static final int abc_control_padding_material = 2131165226;

        public static final int abc_dialog_list_padding_vertical_material = 2131165227;

        public static final int abc_dialog_min_width_major = 2131165228;

        public static final int abc_dialog_min_width_minor = 2131165229;

        public static final int abc_dialog_padding_material = 2131165230;

        public static final int abc_dialog_padding_top_material = 2131165231;

        public static final int abc_disabled_alpha_material_dark = 2131165232;

        public static final int abc_disabled_alpha_material_light = 2131165233;

        public static final int abc_dropdownitem_icon_width = 2131165234;

        public static final int abc_dropdownitem_text_padding_left = 2131165235;

        public static final int abc_dropdownitem_text_padding_right = 2131165236;

        public static final int abc_edit_text_inset_bottom_material = 2131165237;

        public static final int abc_edit_text_inset_horizontal_material = 2131165238;

        public static final int abc_edit_text_inset_top_material = 2131165239;

        public static final int abc_floating_window_z = 2131165240;

        public static final int abc_list_item_padding_horizontal_material = 2131165241;

        public static final int abc_panel_menu_list_width = 2131165242;

        public static final int abc_search_view_preferred_width = 2131165243;

        public static final int abc_search_view_text_min_width = 2131165190;

        public static final int abc_switch_padding = 2131165207;

        public static final int abc_text_size_body_1_material = 2131165244;

        public static final int abc_text_size_body_2_material = 2131165245;

        public static final int abc_text_size_button_material = 2131165246;

        public static final int abc_text_size_caption_material = 2131165247;

        public static final int abc_text_size_display_1_material = 2131165248;

        public static final int abc_text_size_display_2_material = 2131165249;

        public static final int abc_text_size_display_3_material = 2131165250;

        public static final int abc_text_size_display_4_material = 2131165251;

        public static final int abc_text_size_headline_material = 2131165252;

        public static final int abc_text_size_large_material = 2131165253;

        public static final int abc_text_size_medium_material = 2131165254;

        public static final int abc_text_size_menu_material = 2131165255;

        public static final int abc_text_size_small_material = 2131165256;

        public static final int abc_text_size_subhead_material = 2131165257;

        public static final int abc_text_size_subtitle_material_toolbar = 2131165187;

        public static final int abc_text_size_title_material = 2131165258;

        public static final int abc_text_size_title_material_toolbar = 2131165188;

        public static final int album_cover_small_height = 2131165259;

        public static final int album_cover_small_width = 2131165260;

        public static final int album_info_appbarheight = 2131165261;

        public static final int appbarwidth = 2131165262;

        public static final int author_sex_size = 2131165263;

        public static final int bar_length = 2131165264;

        public static final int bar_pointer_halo_radius = 2131165265;

        public static final int bar_pointer_radius = 2131165266;

        public static final int bar_thickness = 2131165267;

        public static final int bottom_image_height = 2131165268;

        public static final int bottom_image_width = 2131165269;

        public static final int bottom_list_height = 2131165270;

        public static final int bs_grid_bottom_padding = 2131165271;

        public static final int bs_grid_left_padding = 2131165272;

        public static final int bs_grid_right_padding = 2131165273;

        public static final int bs_grid_top_padding = 2131165274;

        public static final int cardWidth = 2131165275;

        public static final int cardview_compat_inset_shadow = 2131165276;

        public static final int cardview_default_elevation = 2131165277;

        public static final int cardview_default_radius = 2131165278;

        public static final int carousel_img_height = 2131165279;

        public static final int circular_progress_border = 2131165280;

        public static final int color_center_halo_radius = 2131165281;

        public static final int color_center_radius = 2131165282;

        public static final int color_pointer_halo_radius = 2131165283;

        public static final int color_pointer_radius = 2131165284;

        public static final int color_wheel_radius = 2131165285;

        public static final int color_wheel_thickness = 2131165286;

        public static final int column_line_height = 2131165287;

        public static final int column_line_width = 2131165288;

        public static final int com_facebook_likeboxcountview_border_radius = 2131165289;

        public static final int com_facebook_likeboxcountview_border_width = 2131165290;

        public static final int com_facebook_likeboxcountview_caret_height = 2131165291;

        public static final int com_facebook_likeboxcountview_caret_width = 2131165292;

        public static final int com_facebook_likeboxcountview_text_padding = 2131165293;

        public static final int com_facebook_likeboxcountview_text_size = 2131165294;

        public static final int com_facebook_likeview_edge_padding = 2131165295;

        public static final int com_facebook_likeview_internal_padding = 2131165296;

        public static final int com_facebook_likeview_text_size = 2131165297;

        public static final int com_facebook_profilepictureview_preset_size_large = 2131165298;

        public static final int com_facebook_profilepictureview_preset_size_normal = 2131165299;

        public static final int com_facebook_profilepictureview_preset_size_small = 2131165300;

        public static final int com_facebook_share_button_compound_drawable_padding = 2131165301;

        public static final int com_facebook_share_button_padding_bottom = 2131165302;

        public static final int com_facebook_share_button_padding_left = 2131165303;

        public static final int com_facebook_share_button_padding_right = 2131165304;

        public static final int com_facebook_share_button_padding_top = 2131165305;

        public static final int com_facebook_share_button_text_size = 2131165306;

        public static final int com_facebook_tooltip_horizontal_padding = 2131165307;

        public static final int content_margin_top = 2131165308;

        public static final int content_top = 2131165309;

        public static final int default_gap = 2131165310;

        public static final int design_appbar_elevation = 2131165311;

        public static final int design_fab_border_width = 2131165312;

        public static final int design_fab_content_size = 2131165313;

        public static final int design_fab_elevation = 2131165314;

        public static final int design_fab_size_mini = 2131165315;

        public static final int design_fab_size_normal = 2131165316;

        public static final int design_fab_translation_z_pressed = 2131165317;

        public static final int design_navigation_elevation = 2131165318;

        public static final int design_navigation_icon_padding = 2131165319;

        public static final int design_navigation_icon_size = 2131165320;

        public static final int design_navigation_max_width = 2131165321;

        public static final int design_navigation_padding_bottom = 2131165322;

        public static final int design_navigation_padding_top_default = 2131165209;

        public static final int design_navigation_separator_vertical_padding = 2131165323;

        public static final int design_snackbar_action_inline_max_width = 2131165198;

        public static final int design_snackbar_background_corner_radius = 2131165199;

        public static final int design_snackbar_elevation = 2131165324;

        public static final int design_snackbar_extra_spacing_horizontal = 2131165200;

        public static final int design_snackbar_max_width = 2131165201;

        public static final int design_snackbar_min_width = 2131165202;

        public static final int design_snackbar_padding_horizontal = 2131165325;

        public static final int design_snackbar_padding_vertical = 2131165326;

        public static final int design_snackbar_padding_vertical_2lines = 2131165203;

        public static final int design_snackbar_text_size = 2131165327;

        public static final int design_tab_max_width = 2131165328;

        public static final int design_tab_min_width = 2131165204;

        public static final int dialog_fixed_height_major = 2131165191;

        public static final int dialog_fixed_height_minor = 2131165192;

        public static final int dialog_fixed_width_major = 2131165193;

        public static final int dialog_fixed_width_minor = 2131165194;

        public static final int disabled_alpha_material_dark = 2131165329;

        public static final int disabled_alpha_material_light = 2131165330;

        public static final int dp_20 = 2131165331;

        public static final int elevation = 2131165332;

        public static final int fab_elevation_lollipop = 2131165333;

        public static final int fab_scroll_threshold = 2131165334;

        public static final int fab_shadow_size = 2131165335;

        public static final int fab_size_mini = 2131165336;

        public static final int fab_size_normal = 2131165337;

        public static final int fbtnHeight = 2131165338;

        public static final int fbtnMinWidth = 2131165339;

        public static final int fbtnWidth = 2131165340;

        public static final int feed_icon_size = 2131165341;

        public static final int feed_imageheight = 2131165342;

        public static final int feed_imagewidth = 2131165343;

        public static final int flatbutton_size = 2131165344;

        public static final int grid_item_half_spacing = 2131165345;

        public static final int grid_item_spacing = 2131165346;

        public static final int highlight_alpha_material_colored = 2131165347;

        public static final int highlight_alpha_material_dark = 2131165348;

        public static final int highlight_alpha_material_light = 2131165349;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165350;

        public static final int lwp_item_height = 2131165351;

        public static final int lwp_item_width = 2131165352;

        public static final int margin = 2131165353;

        public static final int material_drawer_account_header_compact = 2131165354;

        public static final int material_drawer_account_header_dropdown = 2131165355;

        public static final int material_drawer_account_header_dropdown_margin_bottom = 2131165356;

        public static final int material_drawer_account_header_height = 2131165357;

        public static final int material_drawer_account_header_height_compact = 2131165358;

        public static final int material_drawer_account_header_horizontal_bottom = 2131165359;

        public static final int material_drawer_account_header_horizontal_top = 2131165360;

        public static final int material_drawer_account_header_secondary = 2131165361;

        public static final int material_drawer_account_header_selected = 2131165362;

        public static final int material_drawer_account_header_text = 2131165363;

        public static final int material_drawer_item_padding = 2131165364;

        public static final int material_drawer_item_primary = 2131165365;

        public static final int material_drawer_item_primary_description = 2131165366;

        public static final int material_drawer_item_primary_icon = 2131165367;

        public static final int material_drawer_item_primary_icon_padding = 2131165368;

        public static final int material_drawer_item_primary_icon_padding_right = 2131165369;

        public static final int material_drawer_item_primary_text = 2131165370;

        public static final int material_drawer_item_profile = 2131165371;

        public static final int material_drawer_item_profile_description = 2131165372;

        public static final int material_drawer_item_profile_icon = 2131165373;

        public static final int material_drawer_item_profile_icon_padding = 2131165374;

        public static final int material_drawer_item_profile_icon_padding_right = 2131165375;

        public static final int material_drawer_item_profile_icon_width = 2131165376;

        public static final int material_drawer_item_profile_setting_icon_padding = 2131165377;

        public static final int material_drawer_item_profile_text = 2131165378;

        public static final int material_drawer_item_secondary = 2131165379;

        public static final int material_drawer_item_secondary_icon = 2131165380;

        public static final int material_drawer_item_secondary_icon_padding = 2131165381;

        public static final int material_drawer_item_secondary_icon_padding_right = 2131165382;

        public static final int material_drawer_item_secondary_text = 2131165383;

        public static final int material_drawer_item_section_text = 2131165384;

        public static final int material_drawer_margin = 2131165385;

        public static final int material_drawer_padding = 2131165386;

        public static final int material_drawer_vertical_padding = 2131165205;

        public static final int material_drawer_width = 2131165387;

        public static final int material_mini_drawer_item = 2131165388;

        public static final int material_mini_drawer_item_badge_text = 2131165389;

        public static final int material_mini_drawer_item_icon = 2131165390;

        public static final int material_mini_drawer_item_icon_padding = 2131165391;

        public static final int material_mini_drawer_item_padding = 2131165392;

        public static final int md_action_corner_radius = 2131165393;

        public static final int md_bg_corner_radius = 2131165394;

        public static final int md_button_frame_vertical_padding = 2131165395;

        public static final int md_button_height = 2131165396;

        public static final int md_button_inset_horizontal = 2131165397;

        public static final int md_button_inset_vertical = 2131165398;

        public static final int md_button_min_width = 2131165399;

        public static final int md_button_padding_frame_side = 2131165400;

        public static final int md_button_padding_horizontal = 2131165401;

        public static final int md_button_padding_horizontal_internalexternal = 2131165402;

        public static final int md_button_padding_vertical = 2131165403;

        public static final int md_button_textpadding_horizontal = 2131165404;

        public static final int md_button_textsize = 2131165405;

        public static final int md_content_padding_bottom = 2131165406;

        public static final int md_content_padding_top = 2131165407;

        public static final int md_content_textsize = 2131165408;

        public static final int md_default_dialog_width = 2131165206;

        public static final int md_dialog_frame_margin = 2131165409;

        public static final int md_divider_height = 2131165410;

        public static final int md_icon_margin = 2131165411;

        public static final int md_icon_max_size = 2131165412;

        public static final int md_listitem_control_margin = 2131165413;

        public static final int md_listitem_height = 2131165414;

        public static final int md_listitem_margin_left = 2131165415;

        public static final int md_listitem_textsize = 2131165416;

        public static final int md_neutral_button_margin = 2131165417;

        public static final int md_notitle_vertical_padding = 2131165418;

        public static final int md_simplelist_icon = 2131165419;

        public static final int md_simplelist_icon_margin = 2131165420;

        public static final int md_simplelistitem_padding_top = 2131165421;

        public static final int md_title_frame_margin_bottom = 2131165422;

        public static final int md_title_textsize = 2131165423;

        public static final int navHandHeight = 2131165424;

        public static final int navWidth = 2131165425;

        public static final int notification_large_icon_height = 2131165426;

        public static final int notification_large_icon_width = 2131165427;

        public static final int notification_subtext_size = 2131165428;

        public static final int padding = 2131165429;

        public static final int small_elevation = 2131165430;

        public static final int small_margin = 2131165431;

        public static final int small_padding = 2131165432;

        public static final int small_small_margin = 2131165433;

        public static final int sp_12 = 2131165434;

        public static final int sp_13 = 2131165435;

        public static final int sp_14 = 2131165436;

        public static final int sp_15 = 2131165437;

        public static final int sp_16 = 2131165438;

        public static final int sp_17 = 2131165439;

        public static final int sp_18 = 2131165440;

        public static final int sp_19 = 2131165441;

        public static final int sp_20 = 2131165442;

        public static final int sp_24 = 2131165443;

        public static final int sp_34 = 2131165444;

        public static final int sp_8 = 2131165445;

        public static final int special_img_size = 2131165446;

        public static final int spinner_image_width = 2131165447;

        public static final int tab_layout_height = 2131165448;

        public static final int tool_bar_top_padding = 2131165208;

        public static final int upload_image_preview_height = 2131165449;

        public static final int upload_image_preview_width = 2131165450;

        public static final int user_avatar_max = 2131165451;

        public static final int user_avatar_min = 2131165452;

        public static final int user_info_appbarheight = 2131165453;

        public static final int wpCateHeight = 2131165454;
    }
}
