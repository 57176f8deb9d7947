/*
 * Builds a bottom-bar tab whose labels, text colour, icon and status-bar flag are picked by the
 * exact route string it is given, while the category is only passed on to the superclass.
 */
package com.selvirel.flavor.bottombar;

import com.selvirel.video.qkdbase.widget.bottomtab.CustomBottomTab;
import com.yx.hanhan.lqhb.R;

public class BottomTab extends CustomBottomTab {
    public BottomTab(String category, String route) {
        super(category, route);
        // Set before the switch, so every tab gets size 13, even one whose route matches no case.
        setTextSize(13.0F);
        // A String switch compares with equals, so only exact routes match, and a null route
        // throws NullPointerException. An unknown route sets no labels or icon and keeps the
        // superclass defaults.
        switch (route) {
            case "qkan://app/fragment/video_fragment":
                setUnSelectedText("精彩视频");
                setSelectedText("精彩视频");
                // Every case uses the same colour selector, so tabs differ only in labels, icon
                // and the status-bar flag.
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_media);
                // Only the video, music, carefully and novel routes set the status-bar flag; the
                // other routes leave the superclass value.
                setStatusBarVisible(true);
                break;
            case "qkan://app/fragment/music_fragment":
                setUnSelectedText("音乐");
                setSelectedText("音乐");
                setColorRes(R.drawable.bottom_tab_text_color);
                // Music reuses the same icon as the video route.
                setIconRes(R.drawable.ic_tab_media);
                setStatusBarVisible(true);
                break;
            case "qkan://app/fragment/small_video_fragment_2":
                setUnSelectedText("看视频");
                // The small-video and carefully tabs show a different label when selected than
                // when unselected, so their text changes on selection.
                setSelectedText("刷新");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_small_video);
                break;
            case "qkan://app/fragment/carefully_video_fragment":
                setUnSelectedText("精选");
                setSelectedText("刷新");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_carefully);
                setStatusBarVisible(true);
                break;
            case "qkan://app/fragment/novel_tab_fragment":
                setUnSelectedText("小说");
                setSelectedText("小说");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_novel);
                setStatusBarVisible(true);
                break;
            // BottomTabProvider's default list creates this route under the category "le_reg".
            case "qkan://app/fragment/le_red_env_group":
                setUnSelectedText("首页");
                setSelectedText("首页");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_home);
                break;
            case "qkan://app/fragment/activity_center":
                setUnSelectedText("活动中心");
                setSelectedText("活动中心");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_activity_center);
                break;
            case "qkan://app/fragment/reg_vip":
                setUnSelectedText("会员");
                setSelectedText("会员");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_vip);
                break;
            case "qkan://app/fragment/reg_withdraw":
                setUnSelectedText("提现");
                setSelectedText("提现");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_withdraw);
                break;
            // BottomTabProvider uses this route or person_more_fragment for the "person" category,
            // depending on whether welfare is enabled.
            case "qkan://app/fragment/person_fragment":
                setUnSelectedText("福利");
                setSelectedText("福利");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_welfare);
                break;
            case "qkan://app/fragment/person_more_fragment":
                setUnSelectedText("我的");
                setSelectedText("我的");
                setColorRes(R.drawable.bottom_tab_text_color);
                setIconRes(R.drawable.ic_tab_mine);
                break;
        }
    }
}
