/*
 * Collects string constants used as keys across the SDK; the class has no state and no methods,
 * only public static final String fields. Most values are the constant name in lower case, and
 * some drop the "key_" start. The fields named ..._PREFIX end in an underscore so a suffix can be
 * appended to give one key per item. Each field is a compile-time constant, so its literal is
 * copied into every class that uses it, and the literal, not the field name, is what a lookup
 * matches.
 */
package com.selvirel.sdk.config;

/**
 * Every field is a compile-time constant inlined by javac. A changed value reaches a class that
 * reads it only after that class is recompiled; an old build keeps the old text.
 */
public class BaseSPKey {
    /**
     * Values are compared as exact, case-sensitive text. Editing a value, even only its case,
     * points every caller at a different entry and leaves whatever was saved under the old text
     * unreachable.
     */
    public static final String KEY_HAS_LOGIN = "key_has_login";
    public static final String KEY_IS_FIRST_START = "key_is_first_start";
    public static final String KEY_IS_AUTO_START_HAD = "key_is_auto_start_had";
    public static final String KEY_ALOW_ARGUMENT_SRCRET = "key_alow_argument_srcret";
    /**
     * The crash count, the safe-mode crash count and EXTAR_RESTART_CRASH_COUNT further down are
     * three different literals. Each counter is therefore read and written on its own, and
     * resetting one leaves the others as they are.
     */
    public static final String KEY_CRASH_COUNT = "key_crash_count";
    public static final String KEY_SAFE_MODE_CRASH_COUNT = "key_safe_mode_crash_count";
    public static final String KEY_LAST_REMOVE_JUNK_TIME = "key_last_remove_junk_time";

    /**
     * The four KEY_WX_ values share the "key_wx_" start but are separate exact keys, so the token,
     * unionid, sex and openid entries can each be present or absent independently.
     */
    public static final String KEY_WX_ACCESS_TOKEN = "key_wx_access_token";
    public static final String KEY_WX_UNIONID = "key_wx_unionid";
    public static final String KEY_WX_SEX = "key_wx_sex";
    public static final String KEY_WX_OPENID = "key_wx_openid";

    /**
     * The value ends in an underscore so a suffix can follow: KEY_TEMP_AVATAR_PREFIX + "1001"
     * gives "key_temp_avatar_1001", one key per suffix. No fixed value in this class begins with
     * this text, so a composed key cannot coincide with another constant here.
     */
    public static final String KEY_TEMP_AVATAR_PREFIX = "key_temp_avatar_";

    /**
     * Member info, user token, telephone and member id are four separate literals, so each is
     * written and read under its own key.
     */
    public static final String KEY_MEMBER_INFO = "key_member_info";
    public static final String KEY_USER_TOKEN = "key_user_token";
    public static final String KEY_TELPHONE = "key_telphone";
    public static final String KEY_USER_MEMBER_ID = "key_user_member_id";
    /**
     * The first and last check-in timestamps, the last check-in status and the H5 check-in
     * timestamp are four distinct keys, so the H5 value is tracked apart from the other check-in
     * entries.
     */
    public static final String KEY_USER_FIRST_CHECKIN_TIMESTAMP = "key_user_first_checkin_timestamp";
    public static final String KEY_USER_LAST_CHECKIN_TIMESTAMP = "key_user_last_checkin_timestamp";
    public static final String KEY_USER_LAST_CHECKIN_STATUS = "key_user_last_checkin_status";
    public static final String KEY_USER_LAST_H5_CHECKIN_TIMESTAMP = "key_user_last_h5_checkin_timestamp";
    public static final String KEY_ICON_CONFIG = "key_icon_config";
    public static final String KEY_APP_ICON_CONFIG = "key_app_icon_config";
    public static final String KEY_BIND_ACCOUNT_TIPS = "key_bind_account_tips";
    public static final String KEY_WOOL_RED_WALLET_TIMESTAMP = "key_wool_red_wallet_timestamp";
    /**
     * The author and video coin lists use different literals, so each list has its own entry. The
     * reg float tip time and count on the following lines are likewise two keys, not one.
     */
    public static final String KEY_AUTHOR_COIN_LIST = "key_author_coin_list";
    public static final String KEY_VIDEO_COIN_LIST = "key_video_coin_list";
    public static final String KEY_REG_FLOAT_TIP_TIME = "key_reg_float_tip_time";
    public static final String KEY_REG_FLOAT_TIP_COUNT = "key_reg_float_tip_count";
    public static final String KEY_REG_NOTIFY_MSG_COUNT = "key_reg_notify_msg_count";
    public static final String KEY_HAS_CLICK_PUSH_SETTING = "key_has_click_push_setting";

    public static final String KEY_WITHDRAW_HIGH_LIGHT = "key_withdraw_high_light";
    /**
     * All three withdraw high-light values begin with "key_withdraw_high_light" but are exact
     * keys. This one ends in upper-case "KA" while the KA_TASK one uses lower-case "ka", so
     * "key_withdraw_high_light_KA" is not the leading part of "key_withdraw_high_light_ka_task".
     */
    public static final String KEY_WITHDRAW_HIGH_LIGHT_KA = "key_withdraw_high_light_KA";
    public static final String KEY_WITHDRAW_HIGH_LIGHT_KA_TASK = "key_withdraw_high_light_ka_task";
    public static final String KEY_WITHDRAW_RANK_KA_KEY = "key_withdraw_rank_ka_key";
    public static final String KEY_WITHDRAW_REG_TAB_FIRST = "key_withdraw_reg_tab_first";
    public static final String KEY_WITHDRAW_REG_TAB_INTRO_COUNT = "key_withdraw_reg_tab_intro_count";
    public static final String KEY_JJRL_WITHDRAW = "key_jjrl_withdraw";

    /**
     * KEY_KA_RE's value is the leading part of KEY_KA_RE_FN's value; they stay two keys only
     * because lookups match the whole string.
     */
    public static final String KEY_KA_RE = "key_ka_re";
    public static final String KEY_KA_RE_FN = "key_ka_re_fn";
    public static final String KEY_KA_LOCAL_TAG = "key_ka_local_tag";
    public static final String KEY_KA_LOCAL_EXCHANGE_ID = "key_ka_local_exchange_id";
    public static final String KEY_KA_DATE = "key_ka_date";
    public static final String KEY_SHOW_KA_NUM = "key_show_ka_num";
    public static final String KEY_RE_LAST_TASK_TIME = "key_re_last_task_time";

    public static final String KEY_PUSH_LIMIT = "key_push_limit";
    /**
     * Appending a suffix gives one entry per suffix, e.g. KEY_FAKE_PUSH_LIMIT_PREFIX + "7" yields
     * "key_fake_push_limit_7". KEY_PUSH_LIMIT just above is "key_push_limit" and shares only
     * "key_" with it, so the fixed and composed entries stay apart.
     */
    public static final String KEY_FAKE_PUSH_LIMIT_PREFIX = "key_fake_push_limit_";

    public static final String KEY_LOCK_SCREEN_LIMIT = "key_lock_screen_limit";
    public static final String KEY_INSERT_SHOT_AD_COUNT = "key_insert_shot_ad_count";
    /**
     * Another suffix prefix: + "3" gives "key_bxm_welfare_center_interaction_daily_show_3". No
     * other value here starts with this text, so composed keys do not clash with the counters that
     * follow.
     */
    public static final String KEY_BXM_WELFARE_CENTER_INTERACTION_DAILY_SHOW_PREFIX = "key_bxm_welfare_center_interaction_daily_show_";
    public static final String KEY_COMMON_REWARD_AD_COUNT = "key_common_reward_ad_count";
    public static final String KEY_PIV_REWARD_AD_COUNT = "key_piv_reward_ad_count";
    /**
     * The CPC RE ad count and date are separate keys with no link between them in this class; any
     * pairing is up to the code that reads them.
     */
    public static final String KEY_CPC_RE_AD_COUNT = "key_cpc_re_ad_count";
    public static final String KEY_CPC_RE_AD_DATE = "key_cpc_re_ad_date";
    public static final String KEY_SPLASH_LOOP_COUNT = "key_splash_loop_count";

    public static final String KEY_IS_GUEST_MODEL_ENABLE = "key_is_guest_model_enable";

    public static final String KEY_QTT_KEEP_ALIVE_CONFIG = "key_qtt_keep_alive_config";
    public static final String KEY_NOTIFY_AD_CLICK = "key_notify_ad_click";
    /**
     * The two APP_BACK_TOMORROW_COIN values differ by "_today_coin" inserted before "_timestamp".
     * Neither is a leading part of the other, so both can be held at once.
     */
    public static final String KEY_APP_BACK_TOMORROW_COIN_TIMESTAMP = "key_app_back_tomorrow_coin_timestamp";
    public static final String KEY_APP_BACK_TOMORROW_COIN_TODAY_COIN_TIMESTAMP = "key_app_back_tomorrow_coin_today_coin_timestamp";
    public static final String KEY_TASK_CENTER_TOMORROW_COIN_TIMESTAMP = "key_task_center_tomorrow_coin_timestamp";
    public static final String KEY_COIN_ROBBERY_TODAY_SHOW = "key_coin_robbery_today_show";
    public static final String KEY_COIN_DIALOG_FRONT_COUNT = "key_coin_dialog_front_count";
    public static final String KEY_COIN_DIALOG_LAST_COUNT = "key_coin_dialog_last_count";
    public static final String KEY_COIN_DIALOG_REWARD_SPECIAL = "key_coin_dialog_reward_special";
    public static final String KEY_COIN_DIALOG_AD_DATE = "key_coin_dialog_ad_date";
    public static final String KEY_APP_COIN_COMPENSATE = "key_app_coin_compensate";
    public static final String KEY_NEWBIE_OPEN_DETAIL_BACK = "key_newbie_open_detail_back";
    public static final String KEY_SHARE_CONFIG = "key_share_config";
    public static final String KEY_LAST_OPEN_TIME = "key_last_open_time";
    public static final String KEY_NEWBIE_DIALOG_FIRST_SHOW = "key_newbie_dialog_first_show";
    public static final String KEY_CASH_CHECK_IN_TIMESTAMP = "key_cash_check_in_timestamp";

    public static final String KEY_LOCK_SCREEN_BUBBLE_CLICK = "key_lock_screen_bubble_click";
    public static final String KEY_COLD_START_MODEL = "key_cold_start_model";
    /**
     * The charge privilege state and its four time values (start, end, add-score end, cold-down
     * end) are five independent keys, so a reader sees only what was last written to each one.
     */
    public static final String KEY_CHARGE_PRIVILEGE_STATE = "key_charge_privilege_state";
    public static final String KEY_CHARGE_PRIVILEGE_START_TIME = "key_charge_privilege_start_time";
    public static final String KEY_CHARGE_PRIVILEGE_END_TIME = "key_charge_privilege_end_time";
    public static final String KEY_CHARGE_PRIVILEGE_ADD_SCORE_END_TIME = "key_charge_privilege_add_score_end_time";
    public static final String KEY_CHARGE_PRIVILEGE_COLD_DOWN_END_TIME = "key_charge_privilege_cold_down_end_time";
    public static final String KEY_CHARGE_DURATION = "key_charge_duration";
    public static final String KEY_CHARGE_SCORE = "key_charge_score";
    public static final String KEY_CHARGE_10W_SCORE = "key_charge_10w_score";
    public static final String KEY_TODAY_SCORE_TO_COIN = "key_today_score_to_coin";

    /**
     * General and calendar permission checks use separate keys, so writing one does not change the
     * other.
     */
    public static final String KEY_IS_CHECK_PERMISSION = "key_is_check_permission";
    public static final String KEY_IS_CHECK_CALENDAR_PERMISSION = "key_is_check_calendar_permission";
    public static final String KEY_SHOULD_SHOW_PERMISSION_ALERT = "key_should_show_permission_alert";
    public static final String KEY_NEED_UPLOAD_IDENTITY_CODE = "key_need_upload_identity_code";
    public static final String KEY_IS_SHOW_VIP_DIALOG = "key_is_show_vip_dialog";

    public static final String KEY_QTT_LIVE_TOKEN = "key_qtt_live_token";
    public static final String KEY_QTT_LIVE_MEMBERID = "key_qtt_live_memberId";
    /**
     * This value, the read-timer position values and the lock-screen group further down have no
     * "key_" start. The literal as written is the key, so adding the usual start would address a
     * different entry.
     */
    public static final String EXTAR_RESTART_CRASH_COUNT = "extar_restart_crash_count";

    /**
     * Positions are kept as separate X and Y keys. The read timer has a landscape pair besides its
     * plain pair, and the battery, pet and container bubbles each have one X/Y pair.
     */
    public static final String READ_TIMER_POSITION_X = "read_timer_position_x";
    public static final String READ_TIMER_POSITION_Y = "read_timer_position_y";
    public static final String READ_TIMER_POSITION_X_LANDSCAPE = "read_timer_position_x_landscape";
    public static final String READ_TIMER_POSITION_Y_LANDSCAPE = "read_timer_position_y_landscape";
    public static final String KEY_BATTERY_BUBBLE_POSITION_X = "key_battery_bubble_position_x";
    public static final String KEY_BATTERY_BUBBLE_POSITION_Y = "key_battery_bubble_position_y";
    public static final String KEY_PET_BUBBLE_POSITION_X = "key_pet_bubble_position_x";
    public static final String KEY_PET_BUBBLE_POSITION_Y = "key_pet_bubble_position_y";
    public static final String KEY_CONTAINER_BUBBLE_POSITION_X = "key_container_bubble_position_x";
    public static final String KEY_CONTAINER_BUBBLE_POSITION_Y = "key_container_bubble_position_y";
    public static final String KEY_APP_TIMER_SCALE_RATIO = "key_app_timer_scale_ratio";
    /**
     * The no-WiFi keys come in plain and video variants with distinct literals.
     * "key_play_no_wifi_next" and "key_video_play_no_wifi_next" differ from their start onward, so
     * they never collide.
     */
    public static final String KEY_NO_WIFI_NOTICE_ALWAYS = "key_no_wifi_notice_always";
    public static final String KEY_VIDEO_PLAY_NO_WIFI_NEXT = "key_video_play_no_wifi_next";
    public static final String KEY_PLAY_NO_WIFI_NEXT = "key_play_no_wifi_next";
    public static final String KEY_VIDEO_PLAY_NO_WIFI_NOTICE_ALWAYS = "key_video_play_no_wifi_notice_always";

    public static final String KEY_VIDEO_GET_LIST_SIZE_CURDAY = "key_video_get_list_size_curday";
    public static final String KEY_VIDEO_DATE = "key_video_date";
    public static final String KEY_VIDEO_AUTO_REFRESH = "key_video_auto_refresh";
    public static final String KEY_VIDEO_LIST_FIRST = "key_video_list_first";
    public static final String KEY_CACHE_VIDEO_LIST_CONTENT = "key_cache_video_list_content";
    public static final String KEY_WIFI_COIN_BALL_POSITION = "key_wifi_coin_ball_position";
    public static final String KEY_WIFI_RUBBISH_CLEAN_CLICK_TIME = "key_wifi_rubbish_clean_click_time";
    public static final String KEY_WIFI_WECHAT_CLEAN_CLICK_TIME = "key_wifi_wechat_clean_click_time";
    public static final String KEY_WIFI_XGJ_WALLPAPER_GUIDE_TIME = "key_wifi_xgj_wallpaper_guide_time";
    /**
     * The value is "shu_meng_id": it has no "key_" start and is spelled differently from the field
     * name. This literal, not the name, is what has to stay unchanged.
     */
    public static final String KEY_SHOU_MENG_ID = "shu_meng_id";

    //Redpacket
    public static final String KEY_TIMER_TASK_FIRST_DONE = "key_timer_task_first_done";
    /**
     * The timer group mixes start, done, guide and tip keys. The guest-login start config, the
     * unlogin start config and the unlogin done config are three separate entries.
     */
    public static final String KEY_TIMER_GUEST_LOGIN_START_CONFIG = "key_timer_guest_login_start_config";
    public static final String KEY_TIMER_TASK_MODEL = "key_timer_task_model";
    public static final String KEY_TIMER_GOLD_GUIDE = "key_timer_gold_guide";
    public static final String KEY_TIMER_EXT_VIDEO_GUIDE = "key_timer_ext_video_guide";
    public static final String KEY_TIMER_TASK_TODAY_DONE = "key_timer_task_today_done";
    /**
     * The value is the upper-case identifier itself rather than the lower-case form its neighbours
     * use. With exact matching, "key_timer_red_packet_tip" would be a different entry.
     */
    public static final String KEY_TIMER_RED_PACKET_TIP = "KEY_TIMER_RED_PACKET_TIP";
    public static final String KEY_TIMER_TIP_TOMORROW_COIN_TIMESTAMP = "key_timer_tip_tomorrow_coin_timestamp";
    public static final String KEY_TIMER_WATCHED_TOO_LONG_TIPS_CONFIG = "key_timer_watched_too_long_tips_config";
    public static final String KEY_TIMER_FULL_SCREEN_TIP = "key_timer_full_screen_tip";
    public static final String KEY_TIMER_UNLOGIN_START_CONFIG = "key_timer_unlogin_start_config";
    public static final String KEY_SHOW_LOGIN_COUNT = "key_show_login_count";
    public static final String KEY_LOGIN_TIP = "key_login_tip";
    /**
     * KEY_IS_USER_CRYPTO_SP extends this value with "_sp", and KEY_IS_FAKE_USER_CRYPTO inserts
     * "fake_"; all three are distinct exact keys.
     */
    public static final String KEY_IS_USER_CRYPTO = "key_is_user_crypto";
    public static final String KEY_IS_USER_CRYPTO_SP = "key_is_user_crypto_sp";
    public static final String KEY_IS_FAKE_USER_CRYPTO = "key_is_fake_user_crypto";
    public static final String KEY_TIMER_UNLOGIN_DONE_CONFIG = "key_timer_unlogin_done_config";
    /**
     * The show, plain and click egg-timer guide tips configs are three keys with different starts,
     * so each state is stored separately.
     */
    public static final String KEY_SHOW_EGG_TIMER_GUIDE_TIPS_CONFIG = "key_show_egg_timer_guide_tips_config";
    public static final String KEY_EGG_TIMER_GUIDE_TIPS_CONFIG = "key_egg_timer_guide_tips_config";
    public static final String KEY_CLICK_EGG_TIMER_GUIDE_TIPS_CONFIG = "key_click_egg_timer_guide_tips_config";
    /**
     * "lock_screen" is the leading part of the next three values. They are distinct under
     * whole-string matching, but a lookup by prefix would match all four.
     */
    public static final String LOCK_SCREEN = "lock_screen";
    public static final String LOCK_SCREEN_TIP = "lock_screen_tip";
    public static final String LOCK_SCREEN_FLAG = "lock_screen_flag";
    public static final String LOCK_SCREEN_GOTO_SETTING = "lock_screen_goto_setting";
    public static final String KEY_RPG_REWARD_COUNT = "key_rpg_reward_count";
    public static final String KEY_TREASURE_BOX_ROUND = "key_treasure_box_round";
    public static final String KEY_CARDS_TASK_ROUND = "key_cards_task_round";
    public static final String KEY_CARDS_LAST_ID = "key_cards_last_id";
    /**
     * KEY_HOUR_TASK_FINISH further down is "key_hour_task_finish", the leading part of this value;
     * the millis key and the plain finish key are separate entries.
     */
    public static final String KEY_HOUR_TASK_FINISH_MILLIS = "key_hour_task_finish_millis";
    public static final String KEY_APP_HOME_NOTIFY_CONFIG = "key_app_home_notify_config";
    public static final String KEY_APP_INNER_NOTIFY_TIMESTAMP = "key_app_inner_notify_timestamp";
    public static final String KEY_APP_INNER_NOTIFY_MODEL = "key_app_inner_notify_model";
    public static final String KEY_APP_USE_TIME = "key_app_use_time";

    /**
     * The operation notify model and its three timestamps (no VV, startup alert, after watch) are
     * four keys, so each timestamp can be updated without touching the model entry.
     */
    public static final String KEY_OPERATION_NOTIFY_MODEL = "key_operation_notify_model";
    public static final String KEY_OPERATION_NOTIFY_NO_VV_TIMESTAMP = "key_operation_notify_no_vv_timestamp";
    public static final String KEY_OPERATION_NOTIFY_STARTUP_ALERT_TIMESTAMP = "key_operation_notify_startup_alert_timestamp";
    public static final String KEY_OPERATION_NOTIFY_AFTER_WATCH_TIMESTAMP = "key_operation_notify_after_watch_timestamp";

    public static final String KEY_SHOW_NEW_BIE_RED_WALLET_COUNT = "key_show_new_bie_red_wallet_count";
    public static final String KEY_MESSAGE_BOX_BLACK_LIST = "key_message_box_black_list";
    public static final String KEY_WIFI_HOME_NET_GUIDE_COMPLETED = "key_wifi_home_net_guide_completed";
    public static final String KEY_WIFI_NET_GUIDE_COMPLETED = "key_wifi_net_guide_completed";
    public static final String KEY_DIALOG_MARK_TIME = "key_dialog_mark_time";
    /**
     * The current exg size and the daily total size are separate keys under "key_clean_", as are
     * the save power guide flag and the install date that follow.
     */
    public static final String KEY_CLEAN_EXG_CURT_SIZE = "key_clean_exg_curt_size";
    public static final String KEY_CLEAN_DAILY_TOTAL_SIZE = "key_clean_daily_total_size";
    public static final String KEY_CLEAN_SAVE_POWER_GUIDE = "key_clean_save_power_guide";
    public static final String KEY_CLEAN_APP_INSTALL_DATE = "key_clean_app_install_date";
    public static final String KEY_SHOW_CHARGE_PRE_INTRO_COUNT = "key_show_charge_pre_intro_count";
    public static final String KEY_WALLPAPER_HAS_SHOW = "key_wallpaper_has_show";
    public static final String KEY_CLOSE_CLEAN_TIP = "key_close_clean_tip";
    /**
     * The adolescent model flag, password and check period are three independent keys, and
     * KEY_HAS_SHOW_ADOLESCENT_MODEL below is a fourth.
     */
    public static final String KEY_IS_ADOLESCENT_MODEL_ON = "key_is_adolescent_model_on";
    public static final String KEY_ADOLESCENT_MODEL_PASSWORD = "key_adolescent_model_password";
    public static final String KEY_ADOLESCENT_MODEL_CHECKOU_PEROID = "key_adolescent_model_checkou_peroid";
    /**
     * The billboard and the tool tip each have a dismiss-id key and a show-date key; only the tool
     * tip has a further has-close key.
     */
    public static final String KEY_TOP_BILLBOARD_DISMISS_ID = "key_top_billboard_dismiss_id";
    public static final String KEY_TOP_BILLBOARD_SHOW_DATE = "key_top_billboard_show_date";
    public static final String KEY_TOP_TOOL_TIP_DISMISS_ID = "key_top_tool_tip_dismiss_id";
    public static final String KEY_TOP_TOOL_TIP_SHOW_DATE = "key_top_tool_tip_show_date";
    public static final String KEY_TOP_TOOL_TIP_HAS_CLOSE = "key_top_tool_tip_has_close";
    public static final String KEY_HAS_SHOW_ADOLESCENT_MODEL = "key_has_show_adolescent_model";
    public static final String KEY_WITHDRAW_BTN_SCALE = "key_withdraw_btn_scale";
    public static final String KEY_SMALL_VIDEO_LIKE_GUIDE = "key_small_video_like_guide";
    public static final String KEY_CHECK_IN_PULL_LIVE = "key_check_in_pull_live";
    /**
     * The three fake size values (junk, video junk, wechat cache) are distinct keys. None begins
     * with KEY_FAKE_PUSH_LIMIT_PREFIX, so they cannot collide with its composed keys.
     */
    public static final String KEY_FAKE_JUNK_SIZE = "key_fake_junk_size";
    public static final String KEY_FAKE_VIDEO_JUNK_SIZE = "key_fake_video_junk_size";
    public static final String KEY_FAKE_WECHAT_CACHE_SIZE = "key_fake_wechat_cache_size";
    public static final String KEY_VOLUME_TOO_SMALL_DATES = "key_volume_too_small_dates";
    public static final String KEY_IS_TEST_DEVICE = "key_is_test_device";
    public static final String KEY_TEST_QAPP_WEB_URL = "key_test_qapp_web_url";
    public static final String KEY_TEST_FEED_LIVE = "key_test_feed_live";
    public static final String KEY_IS_USE_TRACKER_CACHE = "key_is_use_tracker_cache";
    public static final String KEY_CAREFULLY_MENU_LIST = "key_carefully_menu_list";
    public static final String KEY_CAREFULLY_LAST_VISIT_MENU_ID = "key_carefully_last_visit_menu_id";
    /**
     * Works like the other suffix prefixes: + "12" gives "key_carefully_red_dot_menu_id_12".
     * KEY_CAREFULLY_LAST_VISIT_MENU_ID just above is one fixed key that does not begin with this
     * prefix, so a composed red-dot key never equals it.
     */
    public static final String KEY_CAREFULLY_RED_DOT_MENU_ID_PREFIX = "key_carefully_red_dot_menu_id_";
    /**
     * Both prefixes end in an underscore. KEY_KING_KONG_LABEL_PREFIX + "5" is
     * "key_king_kong_label_5" and KEY_SUB_CHANNEL_PAGE_PREFIX + "5" is "key_sub_channel_page_5",
     * so the same suffix yields different keys for the two families.
     */
    public static final String KEY_KING_KONG_LABEL_PREFIX = "key_king_kong_label_";
    public static final String KEY_SUB_CHANNEL_PAGE_PREFIX = "key_sub_channel_page_";
    public static final String KEY_PAY_PLATFROM = "key_pay_platfrom";
    public static final String KEY_SUPER_LINK_STATUS = "key_super_link_status";
    public static final String KEY_TRAFFIC_RED_PACKET = "key_traffic_red_packet";
    public static final String KEY_APP_COMMENT_FLAG = "key_app_comment_flag";

    /**
     * The general, pay and login app ids each have their own literal, so all three can be held at
     * once and reading one never returns another.
     */
    public static final String KEY_WX_APP_ID = "key_wx_app_id";          // 微信appId
    public static final String KEY_WX_PAY_APP_ID = "key_wx_pay_app_id";   // 微信支付appId
    public static final String KEY_LOGIN_WX_APP_ID = "key_login_wx_app_id";   // 微信登录appId

    public static final String KEY_HOUR_TASK_FINISH = "key_hour_task_finish";
    public static final String KEY_WX_SHARE_INFO_LIST = "key_wx_share_info_list";

    public static final String KEY_USED_EMOJI_LIST = "key_used_emoji_list";

    //wfxgj
    public static final String KEY_WFXGJ_IS_FAST_TOOLS_ENABLE = "key_wfxgj_is_fast_tools_enable";
    /**
     * The three KEY_WFXGJ_ values share "key_wfxgj_" and are independent: two enable flags and one
     * recent-use entry.
     */
    public static final String KEY_WFXGJ_IS_NOTICE_MANAGE_ENABLE = "key_wfxgj_is_notice_manage_enable";
    public static final String KEY_WFXGJ_RECENT_USE_FUNCTION = "key_wfxgj_recent_use_function";

    //share news
    public static final String KEY_SHARE_NEWS_WAY = "key_share_news_way";

    //config
    public static final String KEY_CONFIG_SHARE_PLATFROM = "key_config_share_platfrom";
    public static final String KEY_CONFIG_SHARE_GUEST = "key_config_share_guest";
    public static final String KEY_CONFIG_AB_TEST_CONFIG = "key_config_ab_test_config";
    public static final String KEY_CONFIG_SHARE_BEAUTIFUL_ICONS = "key_config_share_beautiful_icons";
    public static final String KEY_CONFIG_DOMAIN_CONFIG = "key_config_domain_config";

    //version
    public static final String KEY_VERSION_IGNORE_GRAY = "key_version_ignore_gray";
    /**
     * The gray and operate ignore keys are separate, so setting one leaves the other unchanged;
     * the user-clicked key is a third entry.
     */
    public static final String KEY_VERSION_IGNORE_OPERATE = "key_version_ignore_operate";
    public static final String KEY_VERSION_USER_CLICKED = "key_version_user_clicked";

    //social
    public static final String KEY_SOCIAL_KEY_TASK_MODEL = "key_social_key_task_model";
    /**
     * KEY_SOCIAL_KEY_TASK_MODEL and KEY_SOCIAL_KEY_MODEL differ by "_task", and bind inviter has a
     * separate time key. All seven social values begin with "key_social_".
     */
    public static final String KEY_SOCIAL_KEY_MODEL = "key_social_key_model";
    public static final String KEY_SOCIAL_BIND_INVITER = "key_social_bind_inviter";
    public static final String KEY_SOCIAL_BIND_INVITER_TIME = "key_social_bind_inviter_time";
    public static final String KEY_SOCIAL_SHOW_PLAZA_RED_DOT = "key_social_show_plaza_red_dot";
    public static final String KEY_SOCIAL_FAKE_USER_MODEL = "key_social_fake_user_model";
    public static final String KEY_SOCIAL_IM_CHANGE_DIALOG = "key_social_im_change_dialog";

    //float window
    public static final String KEY_FLOAT_WINDOW_BACK_TIP_POINT = "key_float_window_back_tip_point";
    public static final String KEY_FLOAT_WINDOW_BACK_TIP_ENABLE = "key_float_window_back_tip_enable";

    //cold start ab test config
    public static final String KEY_COLD_START_LK_CONFIG = "key_cold_start_lk_config";
    /**
     * The eleven values in this group begin with "key_cold_start_" and are distinct.
     * KEY_COLD_START_ABGROUP is the leading part of KEY_COLD_START_ABGROUP_AD, so those two differ
     * only under whole-string matching.
     */
    public static final String KEY_COLD_START_ABGROUP = "key_cold_start_abgroup";
    public static final String KEY_COLD_START_ABGROUP_AD = "key_cold_start_abgroup_ad";
    public static final String KEY_COLD_START_PUSH_CONFIG = "key_cold_start_push_config";
    public static final String KEY_COLD_START_CLIENT_RESOURCE = "key_cold_start_client_resource";
    public static final String KEY_COLD_START_HOBBY_CONFIG = "key_cold_start_hobby_config"; // 偏好设置数据
    public static final String KEY_COLD_START_REPORT_OPTIMIZE = "key_cold_start_report_optimize"; // 上报优化
    public static final String KEY_COLD_START_PRELOAD_CPC_ONCE = "key_cold_start_preload_cpc_once"; // 冷启动预加载
    public static final String KEY_COLD_START_REGISTER_TIME = "key_cold_start_register_time"; // 冷启动注册时间
    /**
     * Config version and data version are separate keys, so one can be written without changing
     * the other.
     */
    public static final String KEY_COLD_START_CONFIG_VERSION = "key_cold_start_config_version"; // 冷启动配置版本
    public static final String KEY_COLD_START_DATA_VERSION = "key_cold_start_data_version"; // 冷启动数据版本

    //thirdparty push
    public static final String KEY_OPPO_PUSH_ALERT_FLAG = "key_oppo_push_alert_flag";
    public static final String KEY_BOTTOM_VIDEO_PLAY_CPC = "key_bottom_video_play_cpc";

    public static final String KEY_MIGU_CL_URL = "key_migu_cl_url";
    public static final String KEY_MIGU_ZL_URL = "key_migu_zl_url";
    public static final String KEY_AAC_PATH = "key_aac_path";                   // 音频文件

    public static final String KEY_QTT_LOCK_SCREEN_CONFIG = "key_qtt_lock_screen_config"; //锁屏
    public static final String KEY_HOUR_TASK_EXTRA_REMIND = "key_hour_task_extra_remind";
    public static final String KEY_SHOULD_SHOW_NOTIFY_ALERT_IN_IM = "key_should_show_notify_alert_in_im";
    /**
     * Each app-back value ends in "_timestamp" or "_index" and is its own key. The plain
     * KEY_APP_BACK_TIMESTAMP is not a leading part of the others, since theirs continue with other
     * words before "_timestamp".
     */
    public static final String KEY_APP_BACK_VIDEO_RECOM_TIMESTAMP = "key_app_back_video_recom_timestamp";
    public static final String KEY_APP_BACK_VIDEO_RECOM_INDEX = "key_app_back_video_recom_index";
    public static final String KEY_APP_BACK_WITHDRAW_TIMESTAMP = "key_app_back_withdraw_timestamp";
    public static final String KEY_APP_BACK_TIMESTAMP = "key_app_back_timestamp";
    public static final String KEY_APP_BACK_NEWBIE_TIMESTAMP = "key_app_back_newbie_timestamp";

    /**
     * The app-used and app-page timestamps are split per topic (interest, newbie, withdraw,
     * charge), with a separate first-charge timestamp, giving seven independent keys.
     */
    public static final String KEY_APP_USED_INTEREST_TIMESTAMP = "key_app_used_interest_timestamp";
    public static final String KEY_APP_PAGE_INTEREST_TIMESTAMP = "key_app_page_interest_timestamp";
    public static final String KEY_APP_USED_NEWBIE_TIMESTAMP = "key_app_used_newbie_timestamp";
    public static final String KEY_APP_USED_WITHDRAW_TIMESTAMP = "key_app_used_withdraw_timestamp";
    public static final String KEY_APP_USED_CHARGE_TIMESTAMP = "key_app_used_charge_timestamp";
    public static final String KEY_APP_FIRST_CHARGE_TIMESTAMP = "key_app_first_charge_timestamp";
    public static final String KEY_APP_PAGE_CHARGE_TIMESTAMP = "key_app_page_charge_timestamp";

    //sp
    public static final String KEY_SP_OPTIMIZING = "key_sp_optimizing";
    public static final String KEY_SP_APM_STATUS = "key_sp_apm_status";
    public static final String KEY_SP_NETWORK_STATUS = "key_sp_network_status";
    public static final String KEY_SP_PAGE_STATUS = "key_sp_page_status";
    public static final String KEY_SP_SYNC_INFO_ALERT = "key_sp_sync_info_alert";

    /**
     * Each intro guide or red dot has its own key, so writing one does not touch any other; the
     * novel add-book-shelf flag and its count are two separate entries.
     */
    public static final String KEY_WITHDRAW_FIRST_SHOW = "key_withdraw_first_show";
    public static final String KEY_INTRO_WITHDRAW_FIRST = "key_intro_withdraw_first";
    public static final String KEY_INTRO_WITHDRAW_COMBO_CLICK = "key_intro_withdraw_combo_click";
    public static final String KEY_INTRO_PERSON_BANNER = "key_intro_person_banner";
    public static final String KEY_INTRO_PERSON_TASK = "key_intro_person_task";
    public static final String KEY_INTRO_VIDEO_LIST = "key_intro_video_list";
    public static final String KEY_INTRO_VIDEO_LIST_RECOMMEND = "key_intro_video_list_recommend";
    public static final String KEY_INTRO_SMALL_VIDEO_SCROLL = "key_intro_small_video_scroll";
    public static final String KEY_INTRO_MAIN_CHANNEL_ALBUM = "key_intro_main_channel_album";
    public static final String KEY_INTRO_MAIN_PERSON_TAB = "key_intro_main_person_tab";
    public static final String KEY_INTRO_MAIN_RED_DOT = "key_intro_main_red_dot";
    public static final String KEY_INTRO_MAIN_RED_DAY = "key_intro_main_red_day";
    public static final String KEY_INTRO_MAIN_RED_REFRESH = "key_intro_main_red_refresh";
    public static final String KEY_INTRO_LIVE_RED_DOT_SHOW_HOUR = "key_intro_live_red_dot_show_hour";
    public static final String KEY_INTRO_MAIN_CHANNEL_DEEP_NIGHT = "key_intro_main_channel_deep_night";
    public static final String KEY_INTRO_OFFLINE_VIDEO_ME = "key_intro_offline_video_me";
    public static final String KEY_INTRO_LIVE_GUIDE_SHOWED = "key_intro_live_guide_showed";
    public static final String KEY_INTRO_OFFLINE_VIDEO_RED_DOT = "key_intro_offline_video_red_dot";
    public static final String KEY_INTRO_OFFLINE_VIDEO_SHARE_RED_DOT = "key_intro_offline_video_share_red_dot";
    public static final String KEY_INTRO_SOCIAL_GUIDE_SHOWED = "key_intro_social_guide_showed";
    public static final String KEY_INTRO_SOCIAL_GUIDE_SHOWED_NEW = "key_intro_social_guide_showed_new";
    public static final String KEY_INTRO_SMALL_RED_DOT_SHOWED = "key_intro_small_red_dot_showed";
    public static final String KEY_INTRO_NOVEL_ADD_BOOK_SHELF = "key_intro_novel_add_book_shelf";
    public static final String KEY_INTRO_NOVEL_ADD_BOOK_SHELF_COUNT = "key_intro_novel_add_book_shelf_count";
    public static final String KEY_INTRO_GUIDE_IM_RED_DOT = "key_intro_guide_im_red_dot";
    public static final String KEY_INTRO_GUIDE_IM_USER_KEY = "key_intro_guide_im_user_key";
    public static final String KEY_INTRO_GUIDE_IM_AUTO_REPLY = "key_intro_guide_im_auto_reply";
    public static final String KEY_INTRO_GUIDE_IM_PUSH_PERMISSION = "key_intro_guide_im_push_permission";
    public static final String KEY_INTRO_GUIDE_LIVE_TOP = "key_intro_guide_live_top";
    public static final String KEY_INTRO_GUIDE_LIVE_BOTTOM = "key_intro_guide_live_bottom";
    /**
     * The weather video tab red dot, the video tab red dot and the video tab show count are three
     * keys. "key_video_tab_red_dot" is not a leading part of the weather one, which starts with
     * "key_weather_".
     */
    public static final String KEY_WEATHER_VIDEO_TAB_RED_DOT = "key_weather_video_tab_red_dot";
    public static final String KEY_VIDEO_TAB_RED_DOT = "key_video_tab_red_dot";
    public static final String KEY_VIDEO_TAB_SHOW_COUNT = "key_video_tab_show_count";

    public static final String KEY_SMALL_AUTO_PLAY_LIMIT = "key_small_auto_play_limit";

    //引导优化
    public static final String KEY_SEND_PRESUPPOSE_COMMENT_GUIDE = "key_send_presuppose_comment_guide";
    public static final String KEY_TASK_HORIZON_CARDS_BOX_GUIDE = "key_task_horizon_cards_box_guide";
    public static final String KEY_COMMENT_REWARD_GUIDE_COUNT = "key_comment_reward_guide_count";
    public static final String KEY_DOUBLE_CLICK_GUIDE = "key_double_click_guide";
    public static final String KEY_FULL_SCREEN_BTN_GUIDE = "key_full_screen_btn_guide";
    public static final String KEY_TASK_GUIDE_HOUR = "key_task_guide_hour";
    /**
     * The pull live flag is paired with a _DATE key whose value extends this one, so the two are
     * separate entries despite the shared leading text.
     */
    public static final String KEY_GUIDE_PERSON_AD_MENU_PULL_LIVE = "key_guide_person_ad_menu_pull_live";
    public static final String KEY_GUIDE_PERSON_AD_MENU_PULL_LIVE_DATE = "key_guide_person_ad_menu_pull_live_date";

    //首页新手任务阶梯
    public static final String KEY_NU_WD_TASK_ONE_SHOW = "key_nu_wd_task_one_show";
    /**
     * The one and two show keys differ only in that word, so each stage's flag is stored apart
     * from the other and from the shared time key.
     */
    public static final String KEY_NU_WD_TASK_TWO_SHOW = "key_nu_wd_task_two_show";
    public static final String KEY_NU_WD_TASK_TIME = "key_nu_wd_task_time";

    public static final String KEY_LAST_LIVE_ON_STATUS = "key_last_live_on_status";
    public static final String KEY_LAST_CLEAN_CACHE_TIME = "key_last_clean_cache_time";
}
