package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkdcontent.view.activity.AuthorHomePageActivity;
import com.selvirel.video.qkdcontent.view.activity.CCWeatherVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.CollectionDetailActivity;
import com.selvirel.video.qkdcontent.view.activity.FollowListActivity;
import com.selvirel.video.qkdcontent.view.activity.FollowingAuthorsVideoListActivity;
import com.selvirel.video.qkdcontent.view.activity.FullscreenCommentActivity;
import com.selvirel.video.qkdcontent.view.activity.LabelVideoListActivity;
import com.selvirel.video.qkdcontent.view.activity.RelationVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailActivity;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailForPushActivity;
import com.selvirel.video.qkdcontent.view.activity.UploadVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.VideoDetailActivity;
import com.selvirel.video.qkdcontent.view.fragment.ActivityCenterFragment;
import com.selvirel.video.qkdcontent.view.fragment.CarefullyVideoSimpleMenuFragment;
import com.selvirel.video.qkdcontent.view.fragment.CleanVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.H5WebFragment;
import com.selvirel.video.qkdcontent.view.fragment.HorizontalSmallVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.LabelVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.NovelWebFragment;
import com.selvirel.video.qkdcontent.view.fragment.SmallVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.SmallVideoFragment2;
import com.selvirel.video.qkdcontent.view.fragment.VideoDetailFeedFragment;
import com.selvirel.video.qkdcontent.view.fragment.VideoDetailFragment;
import com.selvirel.video.qkdcontent.view.fragment.VideoSimpleMenuFragment;
import com.selvirel.video.qkdcontent.view.fragment.WonderfulVideoFeedFragment;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_qkdcontentRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        // Keys are matched as whole strings; a suffix such as _activity or _fragment in a key
        // means nothing to the map itself.
        groupInner.put("qkan://app/fragment/clean_video_fragment", CleanVideoFragment.class);
        groupInner.put("qkan://app/following_authors_video_list", FollowingAuthorsVideoListActivity.class);
        groupInner.put("qkan://app/fragment/video_wonderful_fragment", WonderfulVideoFeedFragment.class);
        // Push traffic has its own small-video detail route and activity, separate from the
        // small_video_detail route further down.
        groupInner.put("qkan://app/small_video_detail_for_push", SmallVideoDetailForPushActivity.class);
        groupInner.put("qkan://app/collection_detail", CollectionDetailActivity.class);
        groupInner.put("qkan://app/fragment/activity_center", ActivityCenterFragment.class);
        groupInner.put("qkan://app/author_home_page", AuthorHomePageActivity.class);
        groupInner.put("qkan://app/fragment/video_detail_fragment", VideoDetailFragment.class);
        groupInner.put("qkan://app/follow_list", FollowListActivity.class);
        groupInner.put("qkan://app/fragment/horizontal_small_video_fragment", HorizontalSmallVideoFragment.class);
        groupInner.put("qkan://app/fullscreen_comment_activity", FullscreenCommentActivity.class);
        groupInner.put("qkan://app/fragment/small_video_fragment", SmallVideoFragment.class);
        groupInner.put("qkan://app/fragment/h5_web_fragment", H5WebFragment.class);
        groupInner.put("qkan://app/fragment/video_detail_feed_fragment", VideoDetailFeedFragment.class);
        groupInner.put("qkan://app/fragment/small_video_fragment_2", SmallVideoFragment2.class);
        // fragment/novel_fragment opens NovelWebFragment, which is distinct from the base table's
        // fragment/novel_tab_fragment route.
        groupInner.put("qkan://app/fragment/novel_fragment", NovelWebFragment.class);
        groupInner.put("qkan://app/upload_video", UploadVideoActivity.class);
        groupInner.put("qkan://app/relation_video_activity", RelationVideoActivity.class);
        groupInner.put("qkan://app/small_video_detail", SmallVideoDetailActivity.class);
        // Keys and class names diverge here: fragment/video_fragment opens
        // VideoSimpleMenuFragment, and small_video_fragment_2 above opens SmallVideoFragment2.
        groupInner.put("qkan://app/fragment/video_fragment", VideoSimpleMenuFragment.class);
        groupInner.put("qkan://app/label_video_list", LabelVideoListActivity.class);
        groupInner.put("qkan://app/fragment/fragment_label_video", LabelVideoFragment.class);
        groupInner.put("qkan://app/cc_weather", CCWeatherVideoActivity.class);
        // video_detail opens the activity, while fragment/video_detail_fragment and
        // fragment/video_detail_feed_fragment open the separate VideoDetailFragment and
        // VideoDetailFeedFragment classes.
        groupInner.put("qkan://app/video_detail", VideoDetailActivity.class);
        groupInner.put("qkan://app/fragment/carefully_video_fragment", CarefullyVideoSimpleMenuFragment.class);
    }
}
