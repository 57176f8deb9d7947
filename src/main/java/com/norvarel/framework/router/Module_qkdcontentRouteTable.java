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

    /**
     * Adds this module's routes to the shared map. Keys containing "/fragment/" map to Fragment
     * classes, and the other keys map to activities.
     */
    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/fragment/clean_video_fragment", com.selvirel.video.qkdcontent.view.fragment.CleanVideoFragment.class);
        groupInner.put("qkan://app/following_authors_video_list", com.selvirel.video.qkdcontent.view.activity.FollowingAuthorsVideoListActivity.class);
        groupInner.put("qkan://app/fragment/video_wonderful_fragment", com.selvirel.video.qkdcontent.view.fragment.WonderfulVideoFeedFragment.class);
        // small_video_detail_for_push and small_video_detail map to two different activity
        // classes.
        groupInner.put("qkan://app/small_video_detail_for_push", com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailForPushActivity.class);
        groupInner.put("qkan://app/collection_detail", com.selvirel.video.qkdcontent.view.activity.CollectionDetailActivity.class);
        groupInner.put("qkan://app/fragment/activity_center", com.selvirel.video.qkdcontent.view.fragment.ActivityCenterFragment.class);
        groupInner.put("qkan://app/author_home_page", com.selvirel.video.qkdcontent.view.activity.AuthorHomePageActivity.class);
        groupInner.put("qkan://app/fragment/video_detail_fragment", com.selvirel.video.qkdcontent.view.fragment.VideoDetailFragment.class);
        groupInner.put("qkan://app/follow_list", com.selvirel.video.qkdcontent.view.activity.FollowListActivity.class);
        groupInner.put("qkan://app/fragment/horizontal_small_video_fragment", com.selvirel.video.qkdcontent.view.fragment.HorizontalSmallVideoFragment.class);
        groupInner.put("qkan://app/fullscreen_comment_activity", com.selvirel.video.qkdcontent.view.activity.FullscreenCommentActivity.class);
        groupInner.put("qkan://app/fragment/small_video_fragment", com.selvirel.video.qkdcontent.view.fragment.SmallVideoFragment.class);
        // h5_web_fragment maps to H5WebFragment, which is a different class from the one behind
        // qkd_web_fragment.
        groupInner.put("qkan://app/fragment/h5_web_fragment", com.selvirel.video.qkdcontent.view.fragment.H5WebFragment.class);
        groupInner.put("qkan://app/fragment/video_detail_feed_fragment", com.selvirel.video.qkdcontent.view.fragment.VideoDetailFeedFragment.class);
        // small_video_fragment_2 maps to SmallVideoFragment2, which is a separate class from the
        // one behind small_video_fragment.
        groupInner.put("qkan://app/fragment/small_video_fragment_2", com.selvirel.video.qkdcontent.view.fragment.SmallVideoFragment2.class);
        // novel_fragment maps to NovelWebFragment, which is separate from the novel_tab_fragment
        // route.
        groupInner.put("qkan://app/fragment/novel_fragment", com.selvirel.video.qkdcontent.view.fragment.NovelWebFragment.class);
        groupInner.put("qkan://app/upload_video", com.selvirel.video.qkdcontent.view.activity.UploadVideoActivity.class);
        groupInner.put("qkan://app/relation_video_activity", com.selvirel.video.qkdcontent.view.activity.RelationVideoActivity.class);
        groupInner.put("qkan://app/small_video_detail", com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailActivity.class);
        // The key video_fragment maps to VideoSimpleMenuFragment, so the key does not follow the
        // class name. When renaming, search by the key string.
        groupInner.put("qkan://app/fragment/video_fragment", com.selvirel.video.qkdcontent.view.fragment.VideoSimpleMenuFragment.class);
        groupInner.put("qkan://app/label_video_list", com.selvirel.video.qkdcontent.view.activity.LabelVideoListActivity.class);
        groupInner.put("qkan://app/fragment/fragment_label_video", com.selvirel.video.qkdcontent.view.fragment.LabelVideoFragment.class);
        groupInner.put("qkan://app/cc_weather", com.selvirel.video.qkdcontent.view.activity.CCWeatherVideoActivity.class);
        groupInner.put("qkan://app/video_detail", com.selvirel.video.qkdcontent.view.activity.VideoDetailActivity.class);
        // carefully_video_fragment maps to CarefullyVideoSimpleMenuFragment, so again the key and
        // the class name differ.
        groupInner.put("qkan://app/fragment/carefully_video_fragment", com.selvirel.video.qkdcontent.view.fragment.CarefullyVideoSimpleMenuFragment.class);
    }
}
