/*
 * Produces a scripted chat feed for the red packet group through one OnSendRegCallBack. A Handler
 * loop alternates TYPE_SHOUQI and TYPE_XINGYUN notices and, at random delays, posts level-up
 * messages with random names. Names come from an in-memory list that is filled on first use from
 * shared preferences or, if nothing is saved, from a bundled asset file. cacheUserNames adds names
 * from open results and saves the list back. Chat messages are stored and read through the red
 * packet message repository, and writes and trims run on background executors.
 */
package com.selvirel.video.comp.reg.manager;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selvirel.api.reg.constants.RegType;
import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.LeRegConfig;
import com.selvirel.sdk.reg.db.IRedPacketMessageRepository;
import com.selvirel.sdk.reg.db.RedPacketMessageRepositoryImpl;
import com.selvirel.sdk.reg.model.RegNamesModel;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.SpUtil;
import com.selvirel.video.qkdbase.util.JSONUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import selvirel.thread.QTThreadFactory;
import selvirel.thread.ThreadPriority;

// 模拟红包消息数据
public class LeRegChatDataManager {

    private static final String TAG_CHAT = "leRegChat";
    private List<RegNamesModel.RegName> names;
    private static final String USER_NAMES_SP_KEY = "reg_user_names";

    // 红包开始loop时间
    public static int shouqiLoopMs = 10000;
    /**
     * Both loop times are static, and startLoop overwrites them from LeRegConfig seconds; for
     * example, a configured 10 becomes 10000 ms.
     */
    public static int xingyunLoopMs = 14000;

    public static final int MSG_SHOUQI = 0x01;
    public static final int MSG_XINGYUN = 0x02;
    public static final int MSG_CONGRATS = 0x03;

    private OnSendRegCallBack callBack;

    /**
     * Built with no Looper argument, so messages run on the thread that first called getInstance
     * and created the singleton.
     */
    @SuppressLint("HandlerLeak") private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Each type message schedules the other, so notices alternate until stopLoop:
                // shouqi after shouqiLoopMs, then xingyun xingyunLoopMs later, and so on.
                case MSG_SHOUQI:
                    if (callBack != null) {
                        callBack.onRegTypeSend(RegType.TYPE_SHOUQI);
                    }
                    handler.sendEmptyMessageDelayed(MSG_XINGYUN, xingyunLoopMs);
                    break;
                case MSG_XINGYUN:
                    if (callBack != null) {
                        callBack.onRegTypeSend(RegType.TYPE_XINGYUN);
                    }
                    handler.sendEmptyMessageDelayed(MSG_SHOUQI, shouqiLoopMs);
                    break;
                case MSG_CONGRATS:
                    if (callBack != null) {
                        callBack.onMessageSend(buildUpgradeMessage());
                    }
                    // The next level-up comes after a random delay. It starts at shouqiLoopMs -
                    // 2000, not below 0, and spans xingyunLoopMs + 6000 values; with 10000 and
                    // 14000 that is 8000 to 27999 ms.
                    int shouqi = Math.max(shouqiLoopMs - 2000, 0);
                    int delay = new Random().nextInt(xingyunLoopMs + 6000) + shouqi;
                    handler.sendEmptyMessageDelayed(MSG_CONGRATS, delay);
                    break;
            }
        }
    };

    private static class Holder {
        private static final LeRegChatDataManager INSTANCE = new LeRegChatDataManager();
    }

    public static LeRegChatDataManager getInstance() {
        return Holder.INSTANCE;
    }

    private IRedPacketMessageRepository repository() {
        return ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class);
    }

    /**
     * Returns a name from the cached list, loading the list on first use. An empty or unparsable
     * source, or any exception, gives a fallback name.
     */
    public String randomName() {
        Random random = new Random();
        try {

            if (names == null || names.isEmpty()) {
                String namesJson = SpUtil.getString(USER_NAMES_SP_KEY, "");

                RegNamesModel namesModel;
                if (TextUtils.isEmpty(namesJson)) {
                    namesModel = loadNamesFromAssets();
                } else {
                    namesModel = JSONUtils.fromJson(namesJson, RegNamesModel.class);
                }

                if (namesModel == null || namesModel.getList() == null || namesModel.getList().isEmpty()) {
                    return randomFallbackName(random);
                }
                names = namesModel.getList();
            }
            int size = names.size();
            // nextInt(size) yields 0 to size - 1, a valid index because the list is non-empty
            // here.
            int index = random.nextInt(size);
            return names.get(index).getName();

        } catch (Throwable e) {
            e.printStackTrace();
            return randomFallbackName(random);
        }
    }

    public String buildUpgradeMessage() {
        // 3-15随机
        int num = new Random().nextInt(13) + 3;
        // The random name and the level are each wrapped in font color tags.
        return String.format("恭喜<font color=\"#FF8E12\">%s</font>等级升级为<font color=\"#FF8E12\">%s</font>级", randomName(), num);
    }

    /**
     * Removes every pending message, which ends both loops; callBack is kept.
     */
    public void stopLoop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pending messages are cleared before new ones are queued, so a second call restarts the loops
     * instead of doubling them.
     */
    public void startLoop(OnSendRegCallBack callBack) {
        // update loop time
        LeRegConfig regConfig = AbTestManager.getInstance().getLeRegConfig();
        if (regConfig != null) {
            shouqiLoopMs = regConfig.getShouqiLoopTime() * 1000;
            xingyunLoopMs = regConfig.getXingyunLoopTime() * 1000;
        }

        handler.removeCallbacksAndMessages(null);
        this.callBack = callBack;
        handler.sendEmptyMessageDelayed(MSG_SHOUQI, shouqiLoopMs);
        int shouqi = Math.max(shouqiLoopMs - 2000, 0);
        int delay = new Random().nextInt(xingyunLoopMs + 6000) + shouqi;
        handler.sendEmptyMessageDelayed(MSG_CONGRATS, delay);
    }

    public List<RedPacketMessageEntity> getChatHistory() {
        // Reads up to 30 CHAT_TYPE_LE messages on the caller's thread, unlike the write methods.
        return repository().getMessagesBefore(0L, RedPacketMessageEntity.CHAT_TYPE_LE, 30);
    }

    /**
     * Saves the entity as given on the NORMAL executor; saveMessage does the same but stamps the
     * current time first.
     */
    public void insertMessage(RedPacketMessageEntity redPacketMessageEntity) {
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> {
            repository().saveMessage(redPacketMessageEntity);
        });
    }

    public void cacheUserNames(List<RegOpenModel.RegOpenUserInfo> names) {
        if (names != null && !names.isEmpty()) {
            // The names saved before are loaded first, so the prefs keep them.
            if (this.names == null) randomName();
            if (this.names == null) this.names = new ArrayList<>();
            // The first entry of each batch is skipped, and every later one is appended,
            // duplicates included.
            boolean skipFirst = true;
            for (RegOpenModel.RegOpenUserInfo name : names) {
                if (skipFirst) {
                    skipFirst = false;
                    continue;
                }
                RegNamesModel.RegName regName = new RegNamesModel.RegName();
                regName.setName(name.getUserName());
                regName.setAvatar(name.getAvatar());
                this.names.add(regName);
            }
            // The list is saved only while it holds fewer than 500 names; beyond that, additions
            // stay only in memory.
            if (this.names.size() < 500) {
                RegNamesModel namesModel = new RegNamesModel();
                namesModel.setList(this.names);
                SpUtil.putString(USER_NAMES_SP_KEY, JSONUtils.toJson(namesModel));
            }
        }
    }

    public void saveMessage(RedPacketMessageEntity redPacketMessageEntity) {
        redPacketMessageEntity.setTimeStamp(System.currentTimeMillis());
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> {
            repository().saveMessage(redPacketMessageEntity);
        });
    }

    /**
     * Reads reg_users.json line by line, joins the lines without separators and parses the result.
     * Any failure returns null, and randomName then uses a fallback name.
     */
    private RegNamesModel loadNamesFromAssets() {
        AssetManager assets = ContextUtil.getContext().getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("reg_users.json")))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return JSONUtils.fromJson(builder.toString(), RegNamesModel.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private String randomFallbackName(Random random) {
        // Produces "用户" followed by a number from 1000000 to 1999998, always seven digits.
        return "用户" + (1000000 + random.nextInt(999999));
    }

    public interface OnSendRegCallBack {

        void onRegTypeSend(RegType regType);

        void onMessageSend(String message);
    }

    /**
     * Runs trimMessages on the IMMEDIATE executor instead of the caller's thread.
     */
    public void clearChatHistory() {
        QTThreadFactory.getExecutor(ThreadPriority.IMMEDIATE).execute(() -> {
            repository().trimMessages(RedPacketMessageEntity.CHAT_TYPE_LE);
        });
    }
}
