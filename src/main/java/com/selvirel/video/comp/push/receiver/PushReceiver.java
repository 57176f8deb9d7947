/*
 * Turns pass-through push messages into local notifications and notification clicks into
 * navigation, on top of the push SDK's receiver base class. A pass-through message is parsed into
 * a content model and checked against a persisted daily cap. It then gets a time-based
 * notification id, cached by message id, and is reported as received and shown through PushHelper.
 * A later click looks that id up, removes it from the cache, reports the click and routes to the
 * push router activity. The cap lives in a static reference guarded by a static lock and is
 * reloaded from preferences whenever it is null.
 */
package com.selvirel.video.comp.push.receiver;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.innotech.innotechpush.InnotechPushMethod;
import com.innotech.innotechpush.bean.InnotechMessage;
import com.innotech.innotechpush.receiver.PushReciver;
import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.account.model.UserModel;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.StringUtils;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.push.PushComp;
import com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity;
import com.selvirel.video.qkdbase.model.DailyLimitModel;
import com.selvirel.video.qkdbase.model.PushCustomContentModel;
import com.selvirel.video.qkdbase.model.PushModel;
import com.selvirel.video.qkdbase.presenter.IPushRequestPresenter;
import com.selvirel.video.qkdbase.util.PushHelper;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PushReceiver extends PushReciver {


    /**
     * Static, so it is shared by all receiver instances. An entry is written when a pass-through
     * message is handled and is read and removed when the matching click arrives; the key is the
     * content model's id.
     */
    private static ConcurrentHashMap<String, Integer> notifyIdCache = new ConcurrentHashMap<>();

    private Map<String,AtomicInteger> counterMap = new ConcurrentHashMap<>();

    private IPushRequestPresenter presenter;

    private final int pushMode = 1;


    private String channelName;

    private List<String> tagList = new ArrayList<>();

    private String openRegisteKey = "open_registe";
    private String bindAliasKey = "bind_alias";
    private String setTagsKey = "set_tags";


    private static final Object lock = new Object();
    /**
     * Null until the first pass-through message loads the cap from preferences under
     * key_push_limit; resetDailyLimit sets it back to null so the next message reloads it.
     */
    private static AtomicReference<DailyLimitModel> dailyLimitRef = null;

    public static void resetDailyLimit() {
        synchronized (lock) {
            dailyLimitRef = null;
        }
    }

    /**
     * Only logs; messages arriving through this path are not reported or changed here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, InnotechMessage msg, String pushType) {
        Log.e("JF_PUSH", "onNotificationMessageArrived=TYPE=" + pushType);
        logMessage(context, "onNotificationMessageArrived", msg);

    }

    @Override
    public void onNotificationMessageClicked(Context context, InnotechMessage msg, String pushType) {
        Log.e("JF_PUSH", "onNotificationMessageClicked=TYPE=" + pushType);
        logMessage(context, "onNotificationMessageClicked", msg);
        String content = msg.getCustom();
        Log.e("JF_PUSH_SDK_CLICK", "msg=" + content +
                "TYPE=" + pushType
        );
        // Empty payloads, and payloads PushHelper cannot parse, lead to no report and no
        // navigation.
        if (TextUtils.isEmpty(content))
            return;

        PushCustomContentModel model = PushHelper.getInstance().parseMsg(content);
        if (model != null) {
            // Restores the id assigned on receive and then drops the entry, so a second click with
            // the same message id keeps the parsed id. If reading the entry fails, the id becomes
            // -1.
            if (notifyIdCache.containsKey(model.getId())) {
                try {
                    Integer id = notifyIdCache.get(model.getId());
                    if (id != null) {
                        model.setNotificationId(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    model.setNotificationId(-1);
                }
                notifyIdCache.remove(model.getId());
            }

            model.setPushChannelType(pushType);

            Log.e("JF_PUSH_CLICK_PARSE", "推送消息内容：" + model.toString());
            // "1" marks a click report; the receive path sends "0".
            PushHelper.getInstance().onNotificationReport(model, "1");
            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity.
            Router.build("qkan://app/push_router_manager_activity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(PushRouterManagerActivity.buildExtras(model)).go(context);

            InnotechPushMethod.reportTransmitPushJump(context,pushType,model.getInnotechTaskId());
        }
    }

    @Override
    public void onReceiveGuid(Context context, String s) {
        // The base class handles the guid first; then any push tags cached at cold start are
        // reapplied, and an empty tag string is skipped.
        super.onReceiveGuid(context, s);
        String pushTagsStr = ColdStartCacheManager.getInstance().getPushTags();
        if (!TextUtils.isEmpty(pushTagsStr)) {
            PushComp.getInstance().setPushTags(pushTagsStr);
        }
      Log.e("JF_PUSH_ONRECEIVEGUID", "guid=" + s + "--pushTagsStr--" + pushTagsStr);


    }

    @Override
    public void onReceivePassThroughMessage(Context context, InnotechMessage innotechMessage, String pushType) {
        Log.e("JF_PUSH", "onReceivePassThroughMessage=TYPE=" + pushType);
        logMessage(context, "onReceivePassThroughMessage", innotechMessage);
        String content = innotechMessage.getCustom();
        // The cast applies before the modulo, giving an id from 10 to 48 that changes every 10
        // seconds. For example, 1,000,000,000,000 ms gives 100,000,000 % 39 = 22, plus 10 = 32.
        // Messages in the same 10-second window share the id, which is also the PendingIntent
        // request code.
        int notifyId = (int) (System.currentTimeMillis() / 10000) % 39 + 10;
        Log.e("JF_PUSH_SDK_RECEIVEDATA", "msg=" + content + "TYPE=" + pushType
        );
        if (TextUtils.isEmpty(content))
            return;

        PushCustomContentModel model = PushHelper.getInstance().parseMsg(content);
        if (model == null) return;
        synchronized (lock) {
            if (dailyLimitRef == null || dailyLimitRef.get() == null) {
                dailyLimitRef = new AtomicReference<>(DailyLimitModel.getModelFromSp("key_push_limit"));
            }
            // Only operateType 1 messages are capped, and only when the limit is positive. With
            // limit 3 and 3 used, the message is dropped; a limit of 0 drops nothing.
            if (model.getOperateType() == 1
                    && dailyLimitRef.get().getDailyCurrentUsedAmount() >= dailyLimitRef.get().getDailyLimit() && dailyLimitRef.get().getDailyLimit() > 0) {
                return;
            }
        }
        if (model != null) {
            // The id is cached even when the title is empty and no notification is built.
            notifyIdCache.put(model.getId(), notifyId);
            model.setPushChannelType(pushType);
            Log.e("JF_PUSH_RECEIVE_PARSE", "推送消息内容：" + model.toString());
            PushHelper.getInstance().onNotificationReport(model, "0");
            if (!TextUtils.isEmpty(model.getTitle())) {
                UserModel userModel = ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel();
                // The !!nickName!! placeholder becomes the logged-in user's nickname, or the
                // R.string.at text when the user is logged out or the nickname is empty.
                if (ComponentManager.getInstance().getApi(IAccountApi.class).isLoggedIn(userModel)) {
                    model.setTitle(model.getTitle().replace("!!nickName!!", TextUtils.isEmpty(userModel.getNickname()) ? StringUtils.getString(R.string.at) : userModel.getNickname()));
                } else {
                    model.setTitle(model.getTitle().replace("!!nickName!!", StringUtils.getString(R.string.at)));
                }

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(ContextUtil.getContext().getPackageName(), "com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(PushRouterManagerActivity.buildExtras(model));
                // With FLAG_UPDATE_CURRENT, a later message in the same 10-second window updates
                // the extras of the earlier PendingIntent for this component.
                PendingIntent pendingIntent = PendingIntent.getActivity(ContextUtil.getContext(),
                        notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (pendingIntent != null) {
                    PushModel pushModel = PushModel.newInstance();
                    // The description defaults to an empty string and is trimmed; layout 1 selects
                    // the custom notification.
                    pushModel.setNotifyId(notifyId)
                            .setPendingIntent(pendingIntent)
                            .setTitle(model.getTitle())
                            .setText(StringUtils.getOrDefault(model.getDesc(), "").trim())
                            .setImageUrl(model.getBigImage())
                            .setUseCustomNotify(model.getLayout() == 1)
                            .setPlayIcon(model.getPlayIcon())
                            .setOperateType(model.getOperateType());
                    pushModel.setSoundType(model.getSound());
                    PushHelper.getInstance().createNotify(pushModel, model);

                    InnotechPushMethod.reportTransmitPushShow(context,pushType,model.getInnotechTaskId());
                    // Only operateType 1 notifications are counted, and only after one is created.
                    // The null checks cover a resetDailyLimit call made since the check above, and
                    // the new count is saved straight back to preferences.
                    synchronized (lock) {
                        if (model.getOperateType() == 1 && dailyLimitRef != null && dailyLimitRef.get() != null) {
                            dailyLimitRef.get().increaseUsedAmount();
                            dailyLimitRef.get().saveModelToSp("key_push_limit");
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the message fields into one log line tagged with the callback name; message is
     * dereferenced, so it must not be null.
     */
    private void logMessage(Context context, String metodName, InnotechMessage message) {
        String content = message.getContent();
        String details = " ==app== contentStr:" + content +
                " titleStr:" + message.getTitle() +
                " contentStr:" + content +
                " data:" + message.getData() +
                "custom:" + message.getCustom();
        Log.e("JF_PUSH_SDK", "metodName:" + metodName + details);
    }
}
