package com.pelrimex.lottery;

public final class R {
    public static final class styleable {
        public static final int FeedContentView_detail_layout = 0;

        public static final int FlowLayout_LayoutParams_layout_newLine = 0;
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

        public static final int FlowLayout_orientation = 2;
        public static final int FlowLayout_verticalSpacing = 1;
        public static final int FlowLayout_debugDraw = 3;
        public static final int FlowLayout_horizontalSpacing = 0;

        public static final int[] FeedContentView = {2130771969};

        public static final int[] FlowLayout = {2130771970, 2130771971, 2130771972, 2130771973};

        public static final int[] FlowLayout_LayoutParams = {2130771974, 2130771975, 2130771976};

        public static final int[] RoundedImageView = {16843037, 2130771996, 2130771997, 2130771998, 2130771999,
                2130772000, 2130772001, 2130772002, 2130772003};

        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 3;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_mutate_background = 4;
        public static final int RoundedImageView_riv_oval = 5;
        public static final int RoundedImageView_riv_tile_mode = 6;
        public static final int RoundedImageView_riv_tile_mode_x = 7;
        public static final int RoundedImageView_riv_tile_mode_y = 8;

        public static final int[] PullToRefresh = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981,
                2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
                2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995};

        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

        public static final int[] SwitchButton = {2130772004, 2130772005, 2130772006, 2130772007, 2130772008,
                2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024};

        public static final int SwitchButton_animationVelocity = 14;
        public static final int SwitchButton_insetBottom = 20;
        public static final int SwitchButton_insetLeft = 17;
        public static final int SwitchButton_insetRight = 18;
        public static final int SwitchButton_insetTop = 19;
        public static final int SwitchButton_measureFactor = 16;
        public static final int SwitchButton_offColor = 11;
        public static final int SwitchButton_offDrawable = 1;
        public static final int SwitchButton_onColor = 10;
        public static final int SwitchButton_onDrawable = 0;
        public static final int SwitchButton_radius = 15;
        public static final int SwitchButton_thumbColor = 12;
        public static final int SwitchButton_thumbDrawable = 2;
        public static final int SwitchButton_thumbPressedColor = 13;
        public static final int SwitchButton_thumb_height = 9;
        public static final int SwitchButton_thumb_margin = 3;
        public static final int SwitchButton_thumb_marginBottom = 5;
        public static final int SwitchButton_thumb_marginLeft = 6;
        public static final int SwitchButton_thumb_marginRight = 7;
        public static final int SwitchButton_thumb_marginTop = 4;
        public static final int SwitchButton_thumb_width = 8;

        public static final int[] com_os_soft_osssq_components_ForecastScoreTextView = {2130772025};

        public static final int com_os_soft_osssq_components_ForecastScoreTextView_backColor = 0;

        public static final int[] com_os_soft_osssq_components_ItemMenu = {2130771968, 2130772026, 2130772027,
                2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033};

        public static final int com_os_soft_osssq_components_ItemMenu_bgColor = 5;
        public static final int com_os_soft_osssq_components_ItemMenu_drawablePadding = 8;
        public static final int com_os_soft_osssq_components_ItemMenu_imageSrc = 1;
        public static final int com_os_soft_osssq_components_ItemMenu_imgHeight = 7;
        public static final int com_os_soft_osssq_components_ItemMenu_imgWidth = 6;
        public static final int com_os_soft_osssq_components_ItemMenu_target = 4;
        public static final int com_os_soft_osssq_components_ItemMenu_text = 2;
        public static final int com_os_soft_osssq_components_ItemMenu_textColor = 0;
        public static final int com_os_soft_osssq_components_ItemMenu_textDesc = 3;

        public static final int[] com_os_soft_osssq_components_ManualChoicePanel = {2130772034, 2130772035, 2130772036};

        public static final int com_os_soft_osssq_components_ManualChoicePanel_ballCountInRow = 2;
        public static final int com_os_soft_osssq_components_ManualChoicePanel_panelColor = 1;
        public static final int com_os_soft_osssq_components_ManualChoicePanel_textSize = 0;

        public static final int[] com_os_soft_osssq_components_PullDownView = {2130772037};

        public static final int com_os_soft_osssq_components_PullDownView_textCount = 0;

        public static final int[] com_os_soft_osssq_components_ResultBallPanel = {2130771968, 2130772034, 2130772038,
                2130772039, 2130772040};

        public static final int com_os_soft_osssq_components_ResultBallPanel_horizentalGap = 3;
        public static final int com_os_soft_osssq_components_ResultBallPanel_multiMode = 2;
        public static final int com_os_soft_osssq_components_ResultBallPanel_textColor = 0;
        public static final int com_os_soft_osssq_components_ResultBallPanel_textSize = 1;
        public static final int com_os_soft_osssq_components_ResultBallPanel_verticalGap = 4;

        public static final int[] com_os_soft_osssq_components_RoundProgressBar = {2130771968, 2130772034, 2130772041,
                2130772042, 2130772043, 2130772044, 2130772045, 2130772046};

        public static final int com_os_soft_osssq_components_RoundProgressBar_max = 5;
        public static final int com_os_soft_osssq_components_RoundProgressBar_roundColor = 2;
        public static final int com_os_soft_osssq_components_RoundProgressBar_roundProgressColor = 3;
        public static final int com_os_soft_osssq_components_RoundProgressBar_roundWidth = 4;
        public static final int com_os_soft_osssq_components_RoundProgressBar_style = 7;
        public static final int com_os_soft_osssq_components_RoundProgressBar_textColor = 0;
        public static final int com_os_soft_osssq_components_RoundProgressBar_textIsDisplayable = 6;
        public static final int com_os_soft_osssq_components_RoundProgressBar_textSize = 1;
    }

    public static final class style {
        public static final int ACPLDialog = 2131034113;
        public static final int Animation_Activity_Style = 2131034114;
        public static final int AppBaseTheme = 2131034115;
        public static final int AppTheme = 2131034116;
        public static final int AppTheme_Translucent = 2131034117;
        public static final int OSSqBaseTheme = 2131034112;
        public static final int PopupAnimation = 2131034118;
        public static final int Theme_UMDefault = 2131034119;
        public static final int Theme_UMDialog = 2131034120;
        public static final int UmengCheckboxStyle = 2131034121;
        public static final int omission_hotcool_data_hotcool = 2131034122;
        public static final int omission_hotcool_data_omission = 2131034123;
        public static final int popwin_anim_style = 2131034124;
        public static final int post_forecast_radioButton_end = 2131034125;
        public static final int post_forecast_radioButton_middle = 2131034126;
        public static final int post_forecast_radioButton_newline = 2131034127;
        public static final int post_forecast_radioButton_start = 2131034128;
        public static final int promotion_NoTitleBar = 2131034129;
        public static final int umengCustomDialog = 2131034130;
        public static final int umeng_NoTitleBar = 2131034131;
        public static final int umeng_comm_action_dialog_fullscreen = 2131034132;
        public static final int umeng_comm_dialog_fullscreen = 2131034133;
        public static final int umeng_comm_dialog_wrap_content = 2131034134;
        public static final int umeng_comm_image_browser = 2131034135;
        public static final int umeng_comm_segment_radioButton = 2131034136;
        public static final int umeng_comm_share_dialog_style = 2131034137;
        public static final int umeng_fb_image_dialog_anim = 2131034138;
        public static final int umeng_fb_speech_dialog_style = 2131034139;
        public static final int umeng_socialize_action_bar_item_im = 2131034140;
        public static final int umeng_socialize_action_bar_item_tv = 2131034141;
        public static final int umeng_socialize_action_bar_itemlayout = 2131034142;
        public static final int umeng_socialize_dialog_anim_fade = 2131034143;
        public static final int umeng_socialize_dialog_animations = 2131034144;
        public static final int umeng_socialize_divider = 2131034145;
        public static final int umeng_socialize_edit_padding = 2131034146;
        public static final int umeng_socialize_list_item = 2131034147;
        public static final int umeng_socialize_popup_dialog = 2131034148;
        public static final int umeng_socialize_popup_dialog_anim = 2131034149;
        public static final int umeng_socialize_shareboard_animation = 2131034150;
        public static final int umeng_widgets_custom_toggle_btn = 2131034151;
        public static final int widget_local_progress_bar = 2131034152;
        public static final int widght_drawn_notify_text = 2131034153;
        public static final int widght_horizental_divier = 2131034154;
        public static final int widght_radioButton = 2131034155;
        public static final int widght_semicircle_ends_btn = 2131034156;
        public static final int widght_tab_btn = 2131034157;
        public static final int widght_vertical_divier = 2131034158;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131165184;
        public static final int UMBreak_Network = 2131165185;
        public static final int UMDialog_InstallAPK = 2131165186;
        public static final int UMGprsCondition = 2131165187;
        public static final int UMIgnore = 2131165188;
        public static final int UMNewVersion = 2131165189;
        public static final int UMNotNow = 2131165190;
        public static final int UMTargetSize = 2131165191;
        public static final int UMToast_IsUpdating = 2131165192;
        public static final int UMUpdateCheck = 2131165247;
        public static final int UMUpdateContent = 2131165193;
        public static final int UMUpdateNow = 2131165194;
        public static final int UMUpdateSize = 2131165195;
        public static final int UMUpdateTitle = 2131165196;
        public static final int about_business = 2131165248;
        public static final int about_businessEmail = 2131165249;
        public static final int about_market_rating = 2131165250;
        public static final int about_msg_weixin = 2131165251;
        public static final int about_officalWebsite = 2131165252;
        public static final int about_officalWebsiteUrl = 2131165253;
        public static final int about_qqNumber = 2131165254;
        public static final int about_qqNumber1 = 2131165255;
        public static final int about_qqQun = 2131165256;
        public static final int about_qqQun1 = 2131165257;
        public static final int about_rating = 2131165258;
        public static final int about_title = 2131165259;
        public static final int about_version = 2131165260;
        public static final int about_weibo = 2131165261;
        public static final int about_weiboAccount = 2131165262;
        public static final int about_weiboUrl = 2131165263;
        public static final int about_weixinGongGongHao = 2131165264;
        public static final int about_weixinGongGongHaoNumber = 2131165265;
        public static final int achievement = 2131165266;
        public static final int achievementCode_Description_1 = 2131165267;
        public static final int achievementCode_Description_10 = 2131165268;
        public static final int achievementCode_Description_11 = 2131165269;
        public static final int achievementCode_Description_12 = 2131165270;
        public static final int achievementCode_Description_13 = 2131165271;
        public static final int achievementCode_Description_14 = 2131165272;
        public static final int achievementCode_Description_15 = 2131165273;
        public static final int achievementCode_Description_16 = 2131165274;
        public static final int achievementCode_Description_17 = 2131165275;
        public static final int achievementCode_Description_18 = 2131165276;
        public static final int achievementCode_Description_2 = 2131165277;
        public static final int achievementCode_Description_3 = 2131165278;
        public static final int achievementCode_Description_4 = 2131165279;
        public static final int achievementCode_Description_5 = 2131165280;
        public static final int achievementCode_Description_6 = 2131165281;
        public static final int achievementCode_Description_7 = 2131165282;
        public static final int achievementCode_Description_8 = 2131165283;
        public static final int achievementCode_Description_9 = 2131165284;
        public static final int achievementCode_Share_1 = 2131165285;
        public static final int achievementCode_Share_10 = 2131165286;
        public static final int achievementCode_Share_11 = 2131165287;
        public static final int achievementCode_Share_12 = 2131165288;
        public static final int achievementCode_Share_13 = 2131165289;
        public static final int achievementCode_Share_14 = 2131165290;
        public static final int achievementCode_Share_15 = 2131165291;
        public static final int achievementCode_Share_16 = 2131165292;
        public static final int achievementCode_Share_17 = 2131165293;
        public static final int achievementCode_Share_18 = 2131165294;
        public static final int achievementCode_Share_2 = 2131165295;
        public static final int achievementCode_Share_3 = 2131165296;
        public static final int achievementCode_Share_4 = 2131165297;
        public static final int achievementCode_Share_5 = 2131165298;
        public static final int achievementCode_Share_6 = 2131165299;
        public static final int achievementCode_Share_7 = 2131165300;
        public static final int achievementCode_Share_8 = 2131165301;
        public static final int achievementCode_Share_9 = 2131165302;
        public static final int achievementCode_txt_Description_0 = 2131165303;
        public static final int achievementCode_txt_Description_1 = 2131165304;
        public static final int achievementCode_txt_Description_2 = 2131165305;
        public static final int achievementCode_txt_Description_3 = 2131165306;
        public static final int achievementCode_txt_Description_4 = 2131165307;
        public static final int achievementCode_txt_Description_5 = 2131165308;
        public static final int achievementCode_txt_Description_6 = 2131165309;
        public static final int achievement_banner = 2131165310;
        public static final int achievement_txt_unLock = 2131165311;
        public static final int action_forecastParams_suggest = 2131165312;
        public static final int action_forecast_finish = 2131165313;
        public static final int action_forecast_startForecast = 2131165314;
        public static final int action_forecast_suggest = 2131165315;
        public static final int action_histroyInfo = 2131165316;
        public static final int action_histroyInfo_suggest = 2131165317;
        public static final int action_jump = 2131165318;
        public static final int action_lenReYiLou = 2131165319;
        public static final int action_luck_suggest = 2131165320;
        public static final int action_randomball = 2131165321;
        public static final int action_randomball_suggest = 2131165322;
        public static final int algoFilterLeftType_1 = 2131165323;
        public static final int algoFilterLeftType_2 = 2131165324;
        public static final int algoFilterLeftType_3 = 2131165325;
        public static final int algoFilterLeftType_4 = 2131165326;
        public static final int algoFilterLeftType_5 = 2131165327;
        public static final int algoFilterLeftType_6 = 2131165328;
        public static final int algoFilterLeftType_7 = 2131165329;
        public static final int algoFilterOpeartor_1 = 2131165330;
        public static final int algoFilterOpeartor_2 = 2131165331;
        public static final int algoFilterOpeartor_3 = 2131165332;
        public static final int algoFilterOpeartor_4 = 2131165333;
        public static final int algoFilterOpeartor_5 = 2131165334;
        public static final int algo_0 = 2131165335;
        public static final int algo_1 = 2131165336;
        public static final int algo_2 = 2131165337;
        public static final int algoconfig = 2131165338;
        public static final int algoconfig_addFilter = 2131165339;
        public static final int algoconfig_caption_dialog_opeartor_text = 2131165340;
        public static final int algoconfig_caption_dialog_right_three_bi_text = 2131165341;
        public static final int algoconfig_caption_dialog_right_two_bi_text = 2131165342;
        public static final int algoconfig_caption_dialog_text = 2131165343;
        public static final int algoconfig_clearFilter = 2131165344;
        public static final int algoconfig_msg_filter_exists = 2131165345;
        public static final int algoconfig_msg_hezhi_greater = 2131165346;
        public static final int algoconfig_msg_hezhi_less = 2131165347;
        public static final int algoconfig_msg_save_error = 2131165348;
        public static final int algoconfig_params_association = 2131165349;
        public static final int algoconfig_params_crossrate = 2131165350;
        public static final int algoconfig_params_fixrate = 2131165351;
        public static final int algoconfig_params_generation = 2131165352;
        public static final int algoconfig_params_introduction = 2131165353;
        public static final int algoconfig_params_mutaterate = 2131165354;
        public static final int algoconfig_params_type_average = 2131165355;
        public static final int algoconfig_params_type_custom = 2131165356;
        public static final int algoconfig_params_type_default = 2131165357;
        public static final int algoconfig_params_type_maxaward = 2131165358;
        public static final int algoconfig_txtScore = 2131165359;
        public static final int algoconfig_txt_score = 2131165360;
        public static final int alipay_enabled_lab = 2131165361;
        public static final int analysis_1772 = 2131165362;
        public static final int analysis_dantuo = 2131165363;
        public static final int analysis_data = 2131165364;
        public static final int analysis_hotcool = 2131165365;
        public static final int analysis_lucky = 2131165366;
        public static final int analysis_self = 2131165367;
        public static final int analysis_trend = 2131165368;
        public static final int analysis_voice = 2131165369;
        public static final int appRecommand_download = 2131165370;
        public static final int appRecommand_nodata = 2131165371;
        public static final int appRecommand_title = 2131165372;
        public static final int app_name = 2131165373;
        public static final int awardNotify_lab_dan = 2131165374;
        public static final int awardNotify_lab_number = 2131165375;
        public static final int awardNotify_lab_tuo = 2131165376;
        public static final int awardNotify_total_money = 2131165377;
        public static final int awardRanking = 2131165378;
        public static final int awardRanking_award_text = 2131165379;
        public static final int awardRanking_first = 2131165380;
        public static final int awardRanking_forecast_text = 2131165381;
        public static final int awardRanking_myAwardAmountRanking = 2131165382;
        public static final int awardRanking_myAwardCountRanking = 2131165383;
        public static final int awardRanking_myBallHitsRanking = 2131165384;
        public static final int awardRanking_second = 2131165385;
        public static final int awardRanking_third = 2131165386;
        public static final int awardRanking_txt_Ranking = 2131165387;
        public static final int awardRanking_txt_Ranking_Encourage_1 = 2131165388;
        public static final int awardRanking_txt_Ranking_Encourage_2 = 2131165389;
        public static final int awardRanking_txt_Ranking_Encourage_3 = 2131165390;
        public static final int awardRanking_txt_Ranking_Percentage_10 = 2131165391;
        public static final int awardRanking_txt_Ranking_Percentage_20 = 2131165392;
        public static final int awardRanking_txt_Ranking_Percentage_30 = 2131165393;
        public static final int awardRanking_txt_Ranking_Percentage_40 = 2131165394;
        public static final int awardRanking_txt_Ranking_Percentage_50 = 2131165395;
        public static final int awardRanking_txt_Ranking_Percentage_60 = 2131165396;
        public static final int awardRanking_txt_Ranking_Percentage_70 = 2131165397;
        public static final int awardRanking_txt_Ranking_Percentage_80 = 2131165398;
        public static final int awardRanking_txt_Ranking_Percentage_90 = 2131165399;
        public static final int awardRanking_txt_awardCount = 2131165400;
        public static final int awardRanking_txt_award_amount_ranking = 2131165401;
        public static final int awardRanking_txt_ballhits = 2131165402;
        public static final int awardRanking_txt_forecast_amount_ranking = 2131165403;
        public static final int awardRanking_txt_login_prompt = 2131165404;
        public static final int awardRanking_txt_nodata = 2131165405;
        public static final int balance = 2131165406;
        public static final int balance_btn_charge = 2131165407;
        public static final int balance_btn_charge_record = 2131165408;
        public static final int balance_btn_withdrew = 2131165409;
        public static final int balance_desc_dailog_content = 2131165410;
        public static final int balance_dialog_messaage = 2131165411;
        public static final int balance_no_date = 2131165412;
        public static final int balance_txt_balanceDesc = 2131165413;
        public static final int balance_txt_currentBalance = 2131165414;
        public static final int bestow_empty = 2131165415;
        public static final int betRemaind_RemainedTime = 2131165416;
        public static final int betRemaind_defaultTime = 2131165417;
        public static final int betRemaind_introduce = 2131165418;
        public static final int betRemaind_startRemaind = 2131165419;
        public static final int betRemaind_text = 2131165420;
        public static final int betRemaind_title = 2131165421;
        public static final int betSucessDialog_betAgain = 2131165422;
        public static final int betSucessDialog_betRecord = 2131165423;
        public static final int betSucessDialog_content = 2131165424;
        public static final int bindingmobile = 2131165425;
        public static final int bindingmobile_msg_bind_success = 2131165426;
        public static final int bindingmobile_msg_emptyMobile = 2131165427;
        public static final int bindingmobile_msg_emptyVerifyCode = 2131165428;
        public static final int bindingmobile_msg_existMobile = 2131165429;
        public static final int bindingmobile_msg_send_verifyCode = 2131165430;
        public static final int bindingmobile_msg_wrongMobile = 2131165431;
        public static final int btn_cancel = 2131165432;
        public static final int btn_cancel_with_space = 2131165433;
        public static final int btn_ok = 2131165434;
        public static final int btn_ok_with_space = 2131165435;
        public static final int btn_pk_result = 2131165436;
        public static final int btn_share = 2131165437;
        public static final int cart_addNewManualChoice = 2131165438;
    }
}
