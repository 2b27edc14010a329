package com.pelrimex.lottery;

/** Application resources. */
public final class R {
    public static final class array {

        public static final int algoconfig_tab = 0x7f060003;

        public static final int awardRanking_tab = 0x7f060004;

        public static final int cashRecord_tab = 0x7f060005;

        public static final int expert_detail_tab = 0x7f060006;

        public static final int fragment_luckyfavorite_tab = 0x7f060007;

        public static final int omission_tab = 0x7f060008;

        public static final int thanks_tab = 0x7f060009;
        
        public static final int umeng_fb_contact_key_array = 0x7f060000;

        public static final int umeng_fb_contact_type_array = 0x7f060001;

        public static final int umeng_fb_tabs_title = 0x7f060002;
        
        public static final int umeng_comm_feed_titles = 0x7f06000a;

        public static final int umeng_comm_search_detail_tabs = 0x7f06000b;

        public static final int umeng_comm_topic_detail_tabs = 0x7f06000c;

        public static final int umeng_comm_user_info_tabs = 0x7f06000d;
    }

    public static final class anim {

        public static final int dialog_enter = 0x7f040000;

        public static final int dialog_exit = 0x7f040001;

        public static final int enter_from_left = 0x7f040002;

        public static final int loading_left = 0x7f040003;

        public static final int loading_right = 0x7f040004;

        public static final int lt_page_awardnotify_bg = 0x7f040005;

        public static final int lt_page_awardnotify_light = 0x7f040006;

        public static final int lt_page_awardnotify_trophy = 0x7f040007;

        public static final int no_animation_mockup = 0x7f040008;

        public static final int out_stay = 0x7f040009;

        public static final int slide_in_alpha = 0x7f04000a;

        public static final int slide_in_bottom = 0x7f04000b;

        public static final int slide_in_from_bottom = 0x7f04000c;

        public static final int slide_in_from_top = 0x7f04000d;

        public static final int slide_in_left = 0x7f04000e;

        public static final int slide_in_right = 0x7f04000f;

        public static final int slide_in_top = 0x7f040010;

        public static final int slide_out_alpha = 0x7f040011;

        public static final int slide_out_bottom = 0x7f040012;

        public static final int slide_out_left = 0x7f040013;

        public static final int slide_out_right = 0x7f040014;

        public static final int slide_out_to_bottom = 0x7f040015;

        public static final int slide_out_to_top = 0x7f040016;

        public static final int slide_out_top = 0x7f040017;

        public static final int umeng_comm_image_browser_in = 0x7f040018;

        public static final int umeng_comm_image_browser_out = 0x7f040019;

        public static final int umeng_comm_like = 0x7f04001a;

        public static final int umeng_comm_like_fade = 0x7f04001b;

        public static final int umeng_comm_like_left = 0x7f04001c;

        public static final int umeng_comm_like_show = 0x7f04001d;

        public static final int umeng_comm_out_stay = 0x7f04001e;

        public static final int umeng_comm_scroll_down_show = 0x7f04001f;

        public static final int umeng_comm_scroll_up_hide = 0x7f040020;

        public static final int umeng_comm_shareboard_item_anim = 0x7f040021;

        public static final int umeng_comm_shareboard_layout_animation = 0x7f040022;

        public static final int umeng_comm_slide_in_from_bottom = 0x7f040023;

        public static final int umeng_comm_slide_in_left = 0x7f040024;

        public static final int umeng_comm_slide_in_right = 0x7f040025;

        public static final int umeng_comm_slide_out_left = 0x7f040026;

        public static final int umeng_comm_slide_out_right = 0x7f040027;

        public static final int umeng_comm_slide_out_to_bottom = 0x7f040028;

        public static final int umeng_fb_audio_play_anim = 0x7f040029;

        public static final int umeng_fb_dialog_enter_anim = 0x7f04002a;

        public static final int umeng_fb_dialog_exit_anim = 0x7f04002b;

        public static final int umeng_slide_in_left = 0x7f04002c;

        public static final int umeng_slide_in_right = 0x7f04002d;

        public static final int umeng_slide_out_left = 0x7f04002e;

        public static final int umeng_slide_out_right = 0x7f04002f;

        public static final int umeng_socialize_fade_in = 0x7f040030;

        public static final int umeng_socialize_fade_out = 0x7f040031;

        public static final int umeng_socialize_shareboard_animation_in = 0x7f040032;

        public static final int umeng_socialize_shareboard_animation_out = 0x7f040033;

        public static final int umeng_socialize_slide_in_from_bottom = 0x7f040034;
        
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f040035;
    }

    public static final class attr {

        public static final int animationVelocity = 0x7f010032;

        public static final int backColor = 0x7f010039;

        public static final int ballCountInRow = 0x7f010044;

        public static final int bgColor = 0x7f01003e;

        public static final int debugDraw = 0x7f010005;

        public static final int detail_layout = 0x7f010001;

        public static final int drawablePadding = 0x7f010041;

        public static final int horizentalGap = 0x7f010047;

        public static final int horizontalSpacing = 0x7f010002;

        public static final int imageSrc = 0x7f01003a;

        public static final int imgHeight = 0x7f010040;

        public static final int imgWidth = 0x7f01003f;

        public static final int insetBottom = 0x7f010038;

        public static final int insetLeft = 0x7f010035;

        public static final int insetRight = 0x7f010036;

        public static final int insetTop = 0x7f010037;

        public static final int layout_horizontalSpacing = 0x7f010007;

        public static final int layout_newLine = 0x7f010006;

        public static final int layout_verticalSpacing = 0x7f010008;

        public static final int max = 0x7f01004c;

        public static final int measureFactor = 0x7f010034;

        public static final int multiMode = 0x7f010046;

        public static final int offColor = 0x7f01002f;

        public static final int offDrawable = 0x7f010025;

        public static final int onColor = 0x7f01002e;

        public static final int onDrawable = 0x7f010024;

        public static final int orientation = 0x7f010004;

        public static final int panelColor = 0x7f010043;

        public static final int ptrAdapterViewBackground = 0x7f010019;

        public static final int ptrAnimationStyle = 0x7f010015;

        public static final int ptrDrawable = 0x7f01000f;

        public static final int ptrDrawableBottom = 0x7f01001b;

        public static final int ptrDrawableEnd = 0x7f010011;

        public static final int ptrDrawableStart = 0x7f010010;

        public static final int ptrDrawableTop = 0x7f01001a;

        public static final int ptrHeaderBackground = 0x7f01000a;

        public static final int ptrHeaderSubTextColor = 0x7f01000c;

        public static final int ptrHeaderTextAppearance = 0x7f010013;

        public static final int ptrHeaderTextColor = 0x7f01000b;

        public static final int ptrListViewExtrasEnabled = 0x7f010017;

        public static final int ptrMode = 0x7f01000d;

        public static final int ptrOverScroll = 0x7f010012;

        public static final int ptrRefreshableViewBackground = 0x7f010009;

        public static final int ptrRotateDrawableWhilePulling = 0x7f010018;

        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010016;

        public static final int ptrShowIndicator = 0x7f01000e;

        public static final int ptrSubHeaderTextAppearance = 0x7f010014;

        public static final int radius = 0x7f010033;

        public static final int riv_border_color = 0x7f01001e;

        public static final int riv_border_width = 0x7f01001d;

        public static final int riv_corner_radius = 0x7f01001c;

        public static final int riv_mutate_background = 0x7f01001f;

        public static final int riv_oval = 0x7f010020;

        public static final int riv_tile_mode = 0x7f010021;

        public static final int riv_tile_mode_x = 0x7f010022;

        public static final int riv_tile_mode_y = 0x7f010023;

        public static final int roundColor = 0x7f010049;

        public static final int roundProgressColor = 0x7f01004a;

        public static final int roundWidth = 0x7f01004b;

        public static final int style = 0x7f01004e;

        public static final int target = 0x7f01003d;

        public static final int text = 0x7f01003b;

        public static final int textColor = 0x7f010000;

        public static final int textCount = 0x7f010045;

        public static final int textDesc = 0x7f01003c;

        public static final int textIsDisplayable = 0x7f01004d;

        public static final int textSize = 0x7f010042;

        public static final int thumbColor = 0x7f010030;

        public static final int thumbDrawable = 0x7f010026;

        public static final int thumbPressedColor = 0x7f010031;

        public static final int thumb_height = 0x7f01002d;

        public static final int thumb_margin = 0x7f010027;

        public static final int thumb_marginBottom = 0x7f010029;

        public static final int thumb_marginLeft = 0x7f01002a;

        public static final int thumb_marginRight = 0x7f01002b;

        public static final int thumb_marginTop = 0x7f010028;

        public static final int thumb_width = 0x7f01002c;

        public static final int verticalGap = 0x7f010048;

        public static final int verticalSpacing = 0x7f010003;
    }
    
    public static final class color {

        public static final int achieve_progress_gray = 0x7f080000;

        public static final int achieve_progress_red = 0x7f080001;

        public static final int background_toast = 0x7f080002;

        public static final int bg_base = 0x7f080003;

        public static final int bg_btn_solid = 0x7f080004;

        public static final int bg_caption = 0x7f080005;

        public static final int bg_content = 0x7f080006;

        public static final int bg_navigation = 0x7f080007;

        public static final int bg_press = 0x7f080008;

        public static final int bg_translucent = 0x7f080009;

        public static final int black_bg_translucent = 0x7f08000a;

        public static final int blue_ball = 0x7f08000b;

        public static final int border_btn_black = 0x7f08000c;

        public static final int border_btn_blue = 0x7f08000d;

        public static final int border_btn_gray = 0x7f08000e;

        public static final int border_btn_pink = 0x7f08000f;

        public static final int border_btn_red = 0x7f080010;

        public static final int border_btn_yellow = 0x7f080011;

        public static final int border_common = 0x7f080012;

        public static final int border_tran_white = 0x7f080013;

        public static final int bottom_dialog_item = 0x7f080014;

        public static final int bottom_dialog_item_press = 0x7f080015;

        public static final int bottom_dialog_item_text = 0x7f080016;

        public static final int bt_text_radiobtn_selected_red = 0x7f080017;

        public static final int btn_checked_blue = 0x7f080018;

        public static final int btn_checked_gray = 0x7f080019;

        public static final int btn_checked_pink = 0x7f08001a;

        public static final int btn_checked_red = 0x7f08001b;

        public static final int btn_checked_yellow = 0x7f08001c;

        public static final int btn_common_shadow = 0x7f08001d;

        public static final int btn_disenabled = 0x7f08001e;

        public static final int btn_highlight = 0x7f08001f;

        public static final int btn_highlight_grey = 0x7f080020;

        public static final int btn_highlight_press = 0x7f080021;

        public static final int btn_highlight_selector = 0x7f0800c6;

        public static final int btn_pk_result_selector = 0x7f0800c7;

        public static final int btn_reward_selector = 0x7f0800c8;

        public static final int button_gray_text_selector = 0x7f0800c9;

        public static final int cb_color = 0x7f0800ca;

        public static final int chart_bg_bottom_operationBar = 0x7f080022;

        public static final int choice_count_txt_bg = 0x7f080023;

        public static final int choice_gray_yellow_selector = 0x7f0800cb;

        public static final int choice_rotation_matrix_bg = 0x7f080024;

        public static final int common_color_white = 0x7f080025;

        public static final int common_tab_btn_bg = 0x7f080026;

        public static final int custom_pull_stroke_common = 0x7f080027;

        public static final int custom_pull_stroke_down = 0x7f080028;

        public static final int dialog_btn_normal = 0x7f080029;

        public static final int dialog_btn_pressed = 0x7f08002a;

        public static final int favorite_award_selector = 0x7f0800cc;

        public static final int filter_btn_blue_press = 0x7f08002b;

        public static final int filter_btn_enabled = 0x7f08002c;

        public static final int filter_btn_red_press = 0x7f08002d;

        public static final int forecast_composite_border = 0x7f08002e;

        public static final int forecast_conclude_border = 0x7f08002f;

        public static final int forecast_done_bg = 0x7f080030;

        public static final int forecast_fushi_border = 0x7f080031;

        public static final int forecast_nature_border = 0x7f080032;

        public static final int group_text_light_dark = 0x7f080033;

        public static final int lt_balance_balance_desc_selector = 0x7f0800cd;

        public static final int lt_btn_edt_right_txt_color = 0x7f0800ce;

        public static final int lt_btn_showpublished_selector = 0x7f0800cf;

        public static final int lt_common_btn_press = 0x7f0800d0;

        public static final int lt_common_txt_color_red_select = 0x7f0800d1;

        public static final int lt_dialog_checkbox_text_select = 0x7f0800d2;

        public static final int lt_mylottery_balance_text_selector = 0x7f0800d3;

        public static final int lt_page_mine_bg_text = 0x7f080034;

        public static final int lt_page_mine_bg_text_press = 0x7f080035;

        public static final int lt_title_text_selector = 0x7f0800d4;

        public static final int lt_title_txt_color_yellow_select = 0x7f0800d5;

        public static final int manual_choice_black = 0x7f080036;

        public static final int manual_choice_history_score_end = 0x7f080037;

        public static final int manual_choice_history_score_middle = 0x7f080038;

        public static final int manual_choice_history_score_start = 0x7f080039;

        public static final int manual_choice_white = 0x7f08003a;

        public static final int my1772_progress = 0x7f08003b;

        public static final int my1772_separe_fix = 0x7f08003c;

        public static final int my1772_separe_lock = 0x7f08003d;

        public static final int my1772_separe_unlock = 0x7f08003e;

        public static final int navigation_font = 0x7f0800d6;

        public static final int news_bg_base = 0x7f08003f;

        public static final int news_bg_content = 0x7f080040;

        public static final int news_bg_translucent = 0x7f080041;

        public static final int news_border_common = 0x7f080042;

        public static final int number_blue = 0x7f080043;

        public static final int number_dan = 0x7f080044;

        public static final int number_red = 0x7f080045;

        public static final int promot_text_color = 0x7f080046;

        public static final int property_trend__prime_composite = 0x7f080047;

        public static final int radio_button_selected_color = 0x7f080048;

        public static final int radio_button_unselected_color = 0x7f080049;

        public static final int red_ball = 0x7f08004a;

        public static final int red_ball_hit = 0x7f08004b;

        public static final int rotation_gray = 0x7f08004c;

        public static final int score_txt_selector = 0x7f0800d7;

        public static final int stickHeader_blue_divider = 0x7f08004d;

        public static final int stickyHeader_blue_bg = 0x7f08004e;

        public static final int stickyHeader_red_bg = 0x7f08004f;

        public static final int stickyHeader_red_divider = 0x7f080050;

        public static final int tab_bg = 0x7f080051;

        public static final int tab_btn_border = 0x7f080052;

        public static final int tab_btn_center = 0x7f080053;

        public static final int tab_btn_left_checked = 0x7f080054;

        public static final int tab_btn_left_unchecked = 0x7f080055;

        public static final int tab_btn_line_selected = 0x7f080056;

        public static final int tab_btn_normal = 0x7f080057;

        public static final int tab_btn_right_checked = 0x7f080058;

        public static final int tab_btn_right_unchecked = 0x7f080059;

        public static final int tab_btn_selected = 0x7f08005a;

        public static final int tab_text = 0x7f08005b;

        public static final int table_title_bg = 0x7f08005c;

        public static final int table_title_text = 0x7f08005d;

        public static final int tb_munion_item_force = 0x7f08005e;

        public static final int text_able_disable = 0x7f0800d8;

        public static final int text_blue = 0x7f08005f;

        public static final int text_button_dialog = 0x7f080060;

        public static final int text_button_highlight = 0x7f080061;

        public static final int text_dark = 0x7f080062;

        public static final int text_dark_issue = 0x7f080063;

        public static final int text_dim = 0x7f080064;

        public static final int text_dis_enable = 0x7f080065;

        public static final int text_gray = 0x7f080066;

        public static final int text_green = 0x7f080067;

        public static final int text_grey = 0x7f080068;

        public static final int text_light = 0x7f080069;

        public static final int text_light_gray = 0x7f08006a;

        public static final int text_navigation = 0x7f08006b;

        public static final int text_navigation_checked = 0x7f08006c;

        public static final int text_navigation_normal = 0x7f08006d;

        public static final int text_navigation_press = 0x7f08006e;

        public static final int text_orange = 0x7f08006f;

        public static final int text_red = 0x7f080070;

        public static final int text_right_button = 0x7f080071;

        public static final int text_white = 0x7f080072;

        public static final int text_yellow = 0x7f080073;

        public static final int title_font_color = 0x7f0800d9;

        public static final int title_popup_press = 0x7f080074;

        public static final int title_popup_txt_selector = 0x7f0800da;

        public static final int toggle_gray_black_selector = 0x7f0800db;

        public static final int trans_white = 0x7f080075;

        public static final int trend_manual_choice_bg = 0x7f080076;

        public static final int trend_setting_indicator = 0x7f080077;

        public static final int txt_btn_disenbled = 0x7f080078;

        public static final int txt_btn_solid = 0x7f080079;

        public static final int txt_btn_solid_checked = 0x7f08007a;

        public static final int txt_edt_hint = 0x7f08007b;

        public static final int txt_forecast_news_title = 0x7f08007c;

        public static final int txt_red_dark_selector = 0x7f0800dc;

        public static final int txt_register_selector = 0x7f0800dd;

        public static final int txt_white_grey_selector = 0x7f0800de;

        public static final int umeng_bg_base = 0x7f08007d;

        public static final int umeng_bg_caption = 0x7f08007e;

        public static final int umeng_bg_content = 0x7f08007f;

        public static final int umeng_bg_translucent = 0x7f080080;

        public static final int umeng_comm_clip_image_paint = 0x7f080081;

        public static final int umeng_comm_color_group = 0x7f080082;

        public static final int umeng_comm_comments_bg = 0x7f080083;

        public static final int umeng_comm_divider = 0x7f080084;

        public static final int umeng_comm_edit_bg = 0x7f080085;

        public static final int umeng_comm_feed_layout_bg_color = 0x7f080086;

        public static final int umeng_comm_grid_divider_line = 0x7f080087;

        public static final int umeng_comm_linked_text = 0x7f080088;

        public static final int umeng_comm_list_item_bgcolor = 0x7f080089;

        public static final int umeng_comm_list_item_textcolor = 0x7f08008a;

        public static final int umeng_comm_loction_text_color = 0x7f08008b;

        public static final int umeng_comm_lv_header_color1 = 0x7f08008c;

        public static final int umeng_comm_lv_header_color2 = 0x7f08008d;

        public static final int umeng_comm_lv_header_color3 = 0x7f08008e;

        public static final int umeng_comm_lv_header_color4 = 0x7f08008f;

        public static final int umeng_comm_radio_stroke_color = 0x7f080090;

        public static final int umeng_comm_skip_text_color = 0x7f080091;

        public static final int umeng_comm_text_color_origin = 0x7f080092;

        public static final int umeng_comm_text_default_color = 0x7f080093;

        public static final int umeng_comm_text_friends_list = 0x7f080094;

        public static final int umeng_comm_text_share_content = 0x7f080095;

        public static final int umeng_comm_text_time = 0x7f080096;

        public static final int umeng_comm_text_title = 0x7f080097;

        public static final int umeng_comm_text_topic_light_color = 0x7f080098;

        public static final int umeng_comm_text_ucenter = 0x7f080099;

        public static final int umeng_comm_toogle_color = 0x7f0800df;

        public static final int umeng_comm_topic_tip_bg = 0x7f08009a;

        public static final int umeng_comm_ucenter_bg = 0x7f08009b;

        public static final int umeng_comm_user_center_title_color = 0x7f08009c;

        public static final int umeng_comm_white_color = 0x7f08009d;

        public static final int umeng_comm_wrapper_text_color = 0x7f08009e;

        public static final int umeng_common_border = 0x7f08009f;

        public static final int umeng_common_img_countbg = 0x7f0800a0;

        public static final int umeng_common_red_border = 0x7f0800a1;

        public static final int umeng_community_text = 0x7f0800a2;

        public static final int umeng_comunity_name = 0x7f0800a3;

        public static final int umeng_dialog_btn_pressed = 0x7f0800a4;

        public static final int umeng_fb_audo_dialog_bg = 0x7f0800a5;

        public static final int umeng_fb_background = 0x7f0800a6;

        public static final int umeng_fb_gray = 0x7f0800a7;

        public static final int umeng_fb_lightblue = 0x7f0800a8;

        public static final int umeng_fb_line = 0x7f0800a9;

        public static final int umeng_fb_secondary_text_light = 0x7f0800aa;

        public static final int umeng_fb_tab_bg_pressed = 0x7f0800ab;

        public static final int umeng_fb_white = 0x7f0800ac;

        public static final int umeng_socialize_color_group = 0x7f0800ad;

        public static final int umeng_socialize_comments_bg = 0x7f0800ae;

        public static final int umeng_socialize_divider = 0x7f0800af;

        public static final int umeng_socialize_edit_bg = 0x7f0800b0;

        public static final int umeng_socialize_grid_divider_line = 0x7f0800b1;

        public static final int umeng_socialize_list_item_bgcolor = 0x7f0800b2;

        public static final int umeng_socialize_list_item_textcolor = 0x7f0800b3;

        public static final int umeng_socialize_text_friends_list = 0x7f0800b4;

        public static final int umeng_socialize_text_share_content = 0x7f0800b5;

        public static final int umeng_socialize_text_time = 0x7f0800b6;

        public static final int umeng_socialize_text_title = 0x7f0800b7;

        public static final int umeng_socialize_text_ucenter = 0x7f0800b8;

        public static final int umeng_socialize_ucenter_bg = 0x7f0800b9;

        public static final int umeng_tab_btn_bg = 0x7f0800ba;

        public static final int umeng_tab_btn_border = 0x7f0800bb;

        public static final int umeng_tab_btn_line_selected = 0x7f0800bc;

        public static final int umeng_tab_btn_normal = 0x7f0800bd;

        public static final int umeng_tab_btn_selected = 0x7f0800be;

        public static final int umeng_text_button_dialog = 0x7f0800bf;

        public static final int umeng_text_caption = 0x7f0800c0;

        public static final int umeng_text_dark = 0x7f0800c1;

        public static final int umeng_text_grey = 0x7f0800c2;

        public static final int umeng_text_red = 0x7f0800c3;

        public static final int umeng_text_white = 0x7f0800c4;

        public static final int umeng_topic_detail_toogle_selector = 0x7f0800e0;

        public static final int umeng_user_head_shadow = 0x7f0800c5;
    }
}
