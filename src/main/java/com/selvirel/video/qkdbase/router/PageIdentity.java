/*
 * Holds the route strings that identify pages for the router: callers pass one of these values,
 * for example ACTIVITY_WIFI_POP to Router.build, and the string itself is the key. Most values
 * start with APP_ROOT_ROUTE. Those that also carry the fragment/ segment start with
 * FRAGMENT_ROUTE_PREFIX, and the rest sit directly under the root. A few constants are not page
 * routes: FRAGMENT_ROUTE_KEY, the three module names and LOGIN_INTERCEPTOR_ROUTE, whose value has
 * no app/ path. Every field is a compile-time String constant, so Java copies the value into each
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 */
package com.selvirel.video.qkdbase.router;

/**
 * 页面标识
 */

public class PageIdentity {

    public static final String FRAGMENT_ROUTE_KEY = "fragment_route";

    /**
     * Written out as a literal instead of being built from APP_ROOT_ROUTE, although its value
     * equals that root followed by fragment/. Editing either constant therefore does not update
     * the other. Each fragment route below is also a full literal, for example VIDEO_FRAGMENT is
     * this prefix followed by video_fragment, so changing the prefix changes none of them. A
     * prefix test on a route separates the two forms by value alone.
     * GOLD_RUSH_FRAGMENT_ENABLE_PERMISSIONS and GOLD_RUSH_FRAGMENT_LOCK_SCREEN contain FRAGMENT in
     * their names but lack the fragment/ segment in their values, so such a test would not match
     * them.
     */
    public static final String FRAGMENT_ROUTE_PREFIX = "qkan://app/fragment/";

    /**
     * A plain module name with no scheme, unlike the page routes. Its value is the same word as
     * the qkdbase segment of this class's package and of the first editor fold below. Lower case
     * and no separators are the form shared with the other two module names.
     */
    public static final String QKD_BASE_MODULE = "qkdbase";

    /**
     * A second module name in the same bare lower-case form as QKD_BASE_MODULE. It is distinct
     * from both other module names, so a lookup keyed on these strings cannot confuse them. No
     * route in this class contains it.
     */
    public static final String QKD_CONTENT_MODULE = "qkdcontent";

    public static final String QKD_USER_MODULE = "qkduser";
    /**
     * App根路径
     */
    public static final String APP_ROOT_ROUTE = "qkan://app/";
    /**
     * App 登录拦截路径
     */
    public static final String LOGIN_INTERCEPTOR_ROUTE = "qkan://appLoginInterceptor";
    //<editor-fold desc="qkdbase">

    /**
     * 首页
     */
    public static final String MAIN = "qkan://app/main";

    /**
     * 首页(别名)
     */
    public static final String MAIN_ALIAS = "qkan://app/main_alias";

    /**
     * 首页--视频
     */
    public static final String MAIN_VIDEO = "qkan://app/main_video";

    /**
     * 首页--小视频
     */
    public static final String MAIN_SMALL_VIDEO = "qkan://app/main_small_video";

    /**
     * 首页--我的
     */
    public static final String MAIN_PERSON = "qkan://app/main_person";

    /**
     * Fragment容器activity
     */
    public static final String FRAGMENT_CONTAINER = "qkan://app/fragment_container";

    /**
     * 视频列表fragment
     */
    public static final String VIDEO_FRAGMENT = "qkan://app/fragment/video_fragment";

    /**
     * 视频列表推荐fragment
     */
    public static final String VIDEO_WONDERFUL_FRAGMENT = "qkan://app/fragment/video_wonderful_fragment";

    /**
     * 精选视频fragment
     */
    public static final String CAREFULLY_VIDEO_FRAGMENT = "qkan://app/fragment/carefully_video_fragment";

    /**
     * 视频详情feed fragment
     */
    public static final String VIDEO_DETAIL_FEED_FRAGMENT = "qkan://app/fragment/video_detail_feed_fragment";

    /**
     * 视频详情fragment
     */
    public static final String VIDEO_DETAIL_FRAGMENT = "qkan://app/fragment/video_detail_fragment";

    /**
     * 清理fragment
     */
    public static final String CLEAN_FRAGMENT = "qkan://app/fragment/clean_fragment";

    /**
     * 视频清理fragment
     */
    public static final String CLEAN_VIDEO_FRAGMENT = "qkan://app/fragment/clean_video_fragment";

    /**
     * 小视频fragment
     */
    public static final String SMALL_VIDEO_FRAGMENT = "qkan://app/fragment/small_video_fragment";

    /**
     * 小视频fragment 2
     */
    public static final String SMALL_VIDEO_FRAGMENT2 = "qkan://app/fragment/small_video_fragment_2";

    /**
     * 小视频fragment ks
     */
    public static final String SMALL_VIDEO_FRAGMENT_KS = "qkan://app/fragment/small_video_fragment_ks";

    /**
     * 帐号绑定手机
     */
    public static final String BIND_TEL_BY_MEMBER = "qkan://app/bind_tel_by_member";
    /**
     * 强制绑定手机
     */
    public static final String FORCE_BIND_TEL = "qkan://app/force_bind_tel";
    /**
     * 个人中心fragment
     */
    public static final String PERSON_FRAGMENT = "qkan://app/fragment/person_fragment";

    /**
     * 个人中心更多fragment
     */
    public static final String PERSON_MORE_FRAGMENT = "qkan://app/fragment/person_more_fragment";

    /**
     * 个人中心为你推荐fragment
     */
    public static final String PERSON_SWTJ_FRAGMENT = "qkan://app/fragment/person_swtj_fragment";

    /**
     * 垃圾检测界面
     */
    public static final String CLEAN = "qkan://app/clean";

    /**
     * 视频垃圾检测界面
     */
    public static final String VIDEO_CLEAN = "qkan://app/video_clean";

    /**
     * 清理微信缓存界面
     */
    public static final String CLEANUP_WECHAT_CACHE = "qkan://app/cleanup_wechat_cache";

    /**
     * 微信清理
     */
    public static final String WECHAT_CLEANUP = "qkan://app/wechat_cleanup";

    /**
     * 大文件清理
     */
    public static final String CLEANUP_BIG_JUNK = "qkan://app/cleanup_big_junk";

    /**
     * 设置昵称和头像
     */
    public static final String SET_NICKNAME_AVATAR = "qkan://app/set_nickname_avatar";

    /**
     * 收藏夹
     */
    public static final String COLLECT = "qkan://app/collect";

    /**
     * 合集详情
     */
    public static final String COLLECTION_DETAIL = "qkan://app/collection_detail";

    /**
     * 离线视频
     */
    public static final String OFFLINE_VIDEO = "qkan://app/offline_video";

    /**
     * 关注用户视频list
     */
    public static final String FOLLOWING_AUTHRS_VIDEO_LIST = "qkan://app/following_authors_video_list";

    /**
     * 我的钱包
     */
    public static final String MY_WALLET = "qkan://app/my_wallet";

    /**
     * 账号登录
     */
    public static final String ACCOUNT_LOGIN = "qkan://app/account_login";

    /**
     * 带绑定确认的登录页面
     */
    public static final String ACCOUNT_DINDING = "qkan://app/account_dinding";

    /**
     * 账号注册
     */
    public static final String ACCOUNT_REGISTER = "qkan://app/account_register";

    /**
     * 订单列表
     */
    public static final String ORDER_LIST = "qkan://app/order_list";

    /**
     * 登录fragment
     */
    public static final String LOGIN_FRAGMENT = "qkan://app/fragment/login_fragment";

    /**
     * 账号绑定
     */
    public static final String BIND_ACCOUNT = "qkan://app/bind_account";

    /**
     * 直播绑定手机
     */
    public static final String BIND_TEL_FOR_LIVE = "qkan://app/bind_tel_for_qtt_live";

    /**
     * 绑定微信
     */
    public static final String BIND_WECHAT = "qkan://app/bind_wechat";

    /**
     * 强制绑定微信号
     */
    public static final String FORCE_BIND_WECHAT = "qkan://app/force_bind_wechat";

    /**
     * 绑定支付宝
     */
    public static final String BIND_ALIPAY = "qkan://app/bind_alipay";

    /**
     * 设置界面
     */
    public static final String SETTING = "qkan://app/setting";

    /**
     * 关于我们
     */
    public static final String ABOUT_US = "qkan://app/about_us";

    /**
     * 账号注销
     */
    public static final String DESTROY_ACCOUNT = "qkan://app/destroy_account";

    /**
     * 账号管理
     */
    public static final String ACCOUNT_SETTING = "qkan://app/account_setting";

    /**
     * 青少年模式首页
     */
    public static final String ADOLESCENT_MODEL_HOME = "qkan://app/adolescent_model_home";

    /**
     * 青少年模式密码
     */
    public static final String ADOLESCENT_MODEL_PASSWORD = "qkan://app/adolescent_model_password";

    /**
     * 搜索
     */
    public static final String SEARCH_MIDDLE = "qkan://app/search_middle";
    /**
     * 搜索内容页面
     */
    public static final String SEARCH_RESULT = "qkan://app/search_result";

    /**
     * 特殊提现
     */
    public static final String SPECIAL_WITHDRAW = "qkan://app/special_withdraw";

    /**
     * 提现
     */
    public static final String WITHDRAW_LAOTIE = "qkan://app/withdraw_laotie";

    /**
     * 现金提现
     */
    public static final String CASH_WITHDRAW_LAOTIE = "qkan://app/cash_withdraw_laotie";

    /**
     * 红包提现
     */
    public static final String RED_PACKET_WITHDRAW = "qkan://app/red_packet_withdraw";

    /**
     * 提现卷提现
     */
    public static final String WITHDRAW_TICKET = "qkan://app/withdraw_ticket";

    /**
     * 超级金币
     */
    public static final String SUPER_COIN = "qkan://app/super_coin";

    /**
     * 明日收益
     */
    public static final String TOMORROW_PROFIT = "qkan://app/tomorrow_profit";

    /**
     * 提现进展
     */
    public static final String WITHDRAW_PROGRESS = "qkan://app/withdraw_progress";

    /**
     * 充电任务
     */
    public static final String CHARGE_TASK = "qkan://app/charge_task";

    /**
     * 领券中心
     */
    public static final String COUPON_CENTER = "qkan://app/coupon_center";

    /**
     * 农历日历
     */
    public static final String ACTIVITY_LUNAR_CALENDAR = "qkan://app/activity_lunar_calendar";

    /**
     * 活动中心
     */
    public static final String ACTIVITY_CENTER_FRAGMENT = "qkan://app/fragment/activity_center";

    /**
     * 创建注册任务群
     */
    public static final String ACTIVITY_REG_CHAT_GROUP = "qkan://app/activity_reg_chat_group";

    /**
     * 注册任务
     */
    public static final String ACTIVITY_REG_CHAT_TASKS = "qkan://app/activity_reg_chat_tasks";

    /**
     * 注册会员fragment
     */
    public static final String REG_VIP_FRAGMENT = "qkan://app/fragment/reg_vip";

    /**
     * 注册提现fragment
     */
    public static final String REG_WITHDRAW_FRAGMENT = "qkan://app/fragment/reg_withdraw";

    /**
     * 红包群列表
     */
    public static final String RED_ENV_GROUP_FRAGMENT = "qkan://app/fragment/red_env_group";

    /**
     * 乐赚红包群列表
     */
    public static final String LE_RED_ENV_GROUP_FRAGMENT = "qkan://app/fragment/le_red_env_group";

    /**
     * 抽红包
     */
    public static final String ACTIVITY_DRAW_RED_ENV = "qkan://app/activity_draw_red_env";

    /**
     * 关注列表
     */
    public static final String FOLLOW_LIST = "qkan://app/follow_list";

    /**
     * 横向小视频fragment
     */
    public static final String HORIZONTAL_SMALL_VIDEO_FRAGMENT = "qkan://app/fragment/horizontal_small_video_fragment";

    /**
     * 跳转到小视频
     */
    public static final String JUMP_SMALL_VIDEO_FEED_TRANSITION_ACTIVITY = "qkan://app/jump_small_video_feed_transition_activity";

    /**
     * 跳转到视频
     */
    public static final String JUMP_VIDEO_FEED_TRANSITION_ACTIVITY = "qkan://app/jump_video_feed_transition_activity";

    /**
     * 红包领取成功界面
     */
    public static final String RED_PACKET_RECEIVED_SUCCESS = "qkan://app/red_packet_received_success";

    /**
     * 乐赚领取成功界面
     */
    public static final String LE_RED_PACKET_RECEIVED_SUCCESS = "qkan://app/le_red_packet_received_success";
    /**
     * 查找通讯录好友
     */
    public static final String CONTACT_LIST = "qkan://app/contact_list";

    /**
     * 重磅活动弹窗
     */
    public static final String MILLION_REWARD_ACTIVITY = "qkan://app/million_reward_activity";

    /**
     * 全屏评论页面
     */
    public static final String FULLSCREEN_COMMENT_ACTIVITY = "qkan://app/fullscreen_comment_activity";

    /**
     * 相关视频页面
     */
    public static final String RELATION_VIDEO_ACTIVITY = "qkan://app/relation_video_activity";

    /**
     * 大额提现页面
     */
    public static final String LARGE_REWARD_WITHDRAW = "qkan://app/large_reward_withdraw";

    /**
     * 申诉
     */
    public static final String GRIEVANCE = "qkan://app/grievance";

    /**
     * 悬浮返回跳转
     */
    public static final String FLOAT_BACK_JUMP = "qkan://app/float_back_jump";
    /**
     * 普通跳转
     */
    public static final String JUMP = "qkan://app/jump";

    /**
     * 过时的Web页面跳转
     */
    @Deprecated
    public static final String webActivity = "qkan://app/web_activity";

    /**
     * 应用管理
     */
    public static final String APP_MANAGEMENT_ACTIVITY = "qkan://app/app_management_activity";

    /**
     * qkdWeb 页面
     */
    public static final String QKD_WEB_FRAGMENT = "qkan://app/fragment/qkd_web_fragment";

    /**
     * H5 Fragment
     */
    public static final String H5_WEB_FRAGMENT = "qkan://app/fragment/h5_web_fragment";

    /**
     * 浏览器首页fragment
     */
    public static final String BROWSER_HOME_FRAGMENT = "qkan://app/fragment/browser_home_fragment";

    /**
     * 日历fragment
     */
    public static final String CALENDAR_FRAGMENT = "qkan://app/fragment/calendar";

    /**
     * 应用商店fragment
     */
    public static final String APP_STORE_FRAGMENT = "qkan://app/fragment/app_store";
    //</editor-fold>

    //<editor-fold desc="weather天气">

    /**
     * 天气主界面
     */
    public static final String ACTIVITY_WEATHER_HOME = "qkan://app/activity_weather_home";

    /**
     * 简易天气界面
     */
    public static final String SIMPLE_WEATHER_FRAGMENT = "qkan://app/fragment/simple_weather_fragment";

    /**
     * 天气主界面容器
     */
    public static final String WEATHER_FRAGMENT_HOME = "qkan://app/fragment/weather_fragment_home";

    /**
     * 天气更多界面
     */
    public static final String WEATHER_FRAGMENT_MORE = "qkan://app/fragment/weather_fragment_more";

    /**
     * 选择城市
     */
    public static final String WEATHER_ACTIVITY_SELECTCITY = "qkan://app/weather_activity_selectcity";

    /**
     * 空气质量
     */
    public static final String WEATHER_ACTIVITY_AQI = "qkan://app/weather_activity_aqi";

    /**
     * 空气质量碎片
     */
    public static final String WEATHER_FRAGMENT_AQI = "qkan://app/fragment/weather_fragment_aqi";

    /**
     * 关注城市
     */
    public static final String WEATHER_ACTIVITY_CONCERNEDCITIES = "qkan://app/weather_activity_concernedcities";

    /**
     * 天气预警
     */
    public static final String WEATHER_ACTIVITY_ALERT = "qkan://app/weather_activity_alert";

    /**
     * 充电界面
     */
    public static final String WEATHER_ACTIVITY_CHARGING = "qkan://app/weather_activity_charging";

    /**
     * wifi后台弹窗
     */
    public static final String ACTIVITY_BACKGROUND_POP_WIFI = "qkan://app/activity_background_pop_wifi";

    /**
     * 红包后台弹窗
     */
    public static final String ACTIVITY_BACKGROUND_POP_RED_ENVELOPE = "qkan://app/activity_background_pop_redenvelope";

    /**
     * wifi弹窗
     */
    public static final String ACTIVITY_WIFI_POP = "qkan://app/activity_wifi_pop";

    /**
     *假装清理弹窗
     */
    public static final String FAKE_CLEAN_ACTIVITY_POP = "qkan://app/fake_clean_activity_pop";

    /**
     *假装清理后台弹窗
     */
    public static final String FAKE_CLEAN_ACTIVITY_BACKGROUND_POP = "qkan://app/fake_clean_activity_background_pop";

    /**
     * 消息盒子
     */
    public static final String MESSAGE_BOX_MANAGER = "qkan://app/message_box_manager";

    /**
     * 消息盒子清空
     */
    public static final String MESSAGE_BOX_CLEAR = "qkan://app/message_box_clear";

    /**
     * 消息发布
     */
    public static final String MESSAGE_POST = "qkan://app/message_post";

    /**
     * 锁屏视频
     */
    public static final String LOCK_SCREEN_VIDEO_ACTIVITY = "qkan://app/lock_screen_video_activity";
    /**
     * 天气
     */
    public static final String CC_WEATHER = "qkan://app/cc_weather";

    //</editor-fold>

    //<editor-fold desc="资讯">

    /**
     * 资讯流fragment
     */
    public static final String NEWS_FEED_FRAGMENT = "qkan://app/fragment/news_feed_fragment";

    //</editor-fold>

    //<editor-fold desc="充电">

    /**
     * 省电
     */
    public static final String SAVE_POWER = "qkan://app/save_power";
    //</editor-fold>

    //<editor-fold desc="WFXGJ wifi小管家">
    /**
     * WFXGJ HomeFragment
     */
    public static final String WFXGJ_HOME_FRAGMENT = "qkan://app/fragment/wfxgj_home_fragment";

    /**
     * WFXGJ CleanFragment
     */
    public static final String WFXGJ_CLEAN_FRAGMENT = "qkan://app/fragment/wfxgj_clean_fragment";

    /**
     * wifi安全检测
     */
    public static final String WIFI_SAFE_CHECK = "qkan://app/wifi_safe_check";

    /**
     * wifi保护
     */
    public static final String WIFI_PROTECTED = "qkan://app/wifi_protected";

    /**
     * wifi加速引导
     */
    public static final String WIFI_SPEED_UP_GUIDE = "qkan://app/wifi_speed_up_guide";

    /**
     * wifi加速
     */
    public static final String WIFI_SPEED_UP = "qkan://app/wifi_speed_up";

    /**
     * 透明页
     */
    public static final String WFXGJ_TRANSLUCENT = "qkan://app/wfxgj_translucent";

    /**
     * wifi小管家设置
     */
    public static final String WFXGJ_SETTINGS = "qkan://app/wfxgj_settings";

    //</editor-fold>

    //<editor-fold desc="短视频跳转">

    /**
     * 原生小视频
     */
    public static final String SMALL_VIDEO_DETAIL = "qkan://app/small_video_detail";

    /**
     * 推送短视频
     */
    public static final String SMALL_VIDEO_DETAIL_FOR_PUSH = "qkan://app/small_video_detail_for_push";

    /**
     * tag视频列表
     */
    public static final String LABEL_VIDEO_LIST = "qkan://app/label_video_list";

    /**
     * 原生长视频
     */
    public static final String VIDEO_DETAIL = "qkan://app/video_detail";

    /**
     * 标签视频fragment
     */
    public static final String FRAGMENT_LABEL_VIDEO = "qkan://app/fragment/fragment_label_video";

    //</editor-fold>

    //<editor-fold desc="音乐/作者">

    /**
     * 音乐
     */
    public static final String MUSIC_FRAGMENT = "qkan://app/fragment/music_fragment";
    /**
     * An activity-level route with no fragment/ segment, unlike MUSIC_FRAGMENT just above it. The
     * music pages therefore use both forms: a prefix test on FRAGMENT_ROUTE_PREFIX matches the
     * list fragment but not this detail page.
     */
    public static final String MUSIC_DETAIL = "qkan://app/music_detail";
    /**
     * Also directly under APP_ROOT_ROUTE with no fragment/ segment, so it addresses an
     * activity-level page in the same form as MUSIC_DETAIL.
     */
    public static final String MUSIC_CATEGORY_FEED = "qkan://app/music_category_feed";
    /**
     * A fragment route, since its value starts with FRAGMENT_ROUTE_PREFIX. It sits in the
     * music/author fold, but its social name prefix matches SOCIAL_ONLINE and the other social
     * routes in the later fold, so a search by fold will not find all social routes together.
     */
    public static final String SOCIAL_FACELIST_FRAGMENT = "qkan://app/fragment/social_facelist_fragment";

    /**
     * 作者个人页
     */
    public static final String AUTHOR_HOME_PAGE = "qkan://app/author_home_page";
    //</editor-fold>

    //<editor-fold desc="其他">

    /**
     * 删除垃圾
     */
    public static final String REMOVE_JUNK = "qkan://app/remove_junk";
    /**
     * 权限列表
     */
    public static final String JUNK_PERMISSIONS = "qkan://app/junk_permissions";

    /**
     * 网络错误页面
     */
    public static final String NETWORK_ERROR = "qkan://app/network_error";
    /**
     * 加速
     */
    public static final String SPEED_UP = "qkan://app/speed_up";

    /**
     * 权限
     */
    public static final String JUNK_PERMISSIONS_GUIDE = "qkan://app/junk_permissions_guide";

    /**
     * cpu降温
     */
    public static final String CPU_COOL = "qkan://app/cpu_cool";

    /**
     * 提醒类广告跳转中间页
     */
    public static final String NOTIFY_AD_JUMP_TRANSITION_ACTIVITY = "qkan://app/notify_ad_jump_transition_activity";

    /**
     * 部落
     */
    public static final String SOCIAL_ONLINE = "qkan://app/social_online";

    /**
     * 部落作者主页
     */
    public static final String SOCIAL_AUTHOR_HOME = "qkan://app/social_author_home";

    /**
     * 部落话题详情
     */
    public static final String SOCIAL_DETAIL = "qkan://app/social_detail";

    /**
     * 部落动态详情
     */
    public static final String SOCIAL_UGC = "qkan://app/social_ugc";

    /**
     * 部落发布跳转
     */
    public static final String SOCIAL_UGC_UPLOAD = "qkan://app/social_ugc_upload";

    /**
     * 上传视频
     */
    public static final String UPLOAD_VIDEO = "qkan://app/upload_video";

    /**
     * 个人中心更多
     */
    public static final String PERSON_MORE = "qkan://app/person_more";
    /**
     * 小说tab页界面
     */
    public static final String NOVEL_TAB_FRAGMENT = "qkan://app/fragment/novel_tab_fragment";
    /**
     * 小说推荐频道fragment
     */
    public static final String NOVEL_FRAGMENT = "qkan://app/fragment/novel_fragment";
    //</editor-fold>

    //<editor-fold desc="推送/支付/网赚">
    /**
     * 推送路由管理
     */
    public static final String PUSH_ROUTER_MANAGER_ACTIVITY = "qkan://app/push_router_manager_activity";
    /**
     * 推送跳转中间页
     */
    public static final String PUSH_JUMP_TRANSITION_ACTIVITY = "qkan://app/push_jump_transition_activity";

    /**
     * 首页通知
     */
    public static final String APP_HOME_NOTIFY_ACTIVITY = "qkan://app/app_home_notify_activity";
    /**
     * APP内的透明背景页容器
     */
    public static final String PUSH_TRANSPARENT_CONTAINER_ACTIVITY = "qkan://app/push_transparent_container_activity";

    /**
     * 红包投放跳转透明容器
     */
    public static final String SHOW_INTERACTION_AD_ACTIVITY = "qkan://app/show_interaction_ad_activity";

    /**
     * 直播充值
     */
    public static final String LIVE_PAY = "qkan://app/live_pay";

    /**
     * 充值
     */
    public static final String PAY = "qkan://app/pay";

    /**
     * 提现
     */
    public static final String GOLD_RUSH_FRAGMENT_WITHDRAW = "qkan://app/fragment/gold_rush_fragment_withdraw";

    /**
     * 领取金币活动界面
     */
    public static final String GOLD_RUSH_FRAGMENT_ACTIVITY = "qkan://app/fragment/gold_rush_fragment_activity";

    /**
     * 首页界面
     */
    public static final String GOLD_RUSH_FRAGMENT_HOME = "qkan://app/fragment/gold_rush_fragment_home";

    /**
     * 网赚界面
     */
    public static final String GOLD_RUSH_FRAGMENT_NET = "qkan://app/fragment/gold_rush_fragment_net";

    /**
     * 开启权限通知
     */
    public static final String GOLD_RUSH_FRAGMENT_ENABLE_PERMISSIONS = "qkan://app/gold_rush_fragment_enable_permissions";

    /**
     * 开启权限通知Activity
     */
    public static final String GOLD_RUSH_ACTIVITY_ENABLE_PERMISSIONS = "qkan://app/gold_rush_activity_enable_permissions";

    /**
     * 锁屏界面
     */
    public static final String GOLD_RUSH_FRAGMENT_LOCK_SCREEN = "qkan://app/gold_rush_fragment_lock_screen";
    //</editor-fold>


}
