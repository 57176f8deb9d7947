/*
 * Withdraw-page helper reached through one shared instance. It decides whether a chosen withdraw
 * SKU passes its checks, merges server SKU data into the page's item lists, builds highlight and
 * guide overlays over RecyclerView items, and shows the dialogs after a withdraw. Qualification
 * runs from checkWithdrawQualify into one of three private checkers, picked by SKU type. Each
 * failure reports a result code through ReportUtil and shows a tip through showWithdrawTip.
 * mergeSkuItems must run before buildSuccessNames, because it refills qualifiedItemNames, which
 * the shared instance keeps between calls. The result path runs from showWithdrawResultDialog into
 * showCoinDialog, which uses resolveButtonText and decides where a button click leads.
 */
package com.selvirel.video.comp.withdraw.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.norvarel.framework.core.utils.MmkvUtil;
import com.norvarel.framework.router.Router;
import com.norvarel.framework.router.RouterUtil;
import com.selvirel.video.qkdbase.util.JSONUtils;
import com.selvirel.product.ProductUtil;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.model.AbWithdrawModel;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.sdk.video.HighLightEvent;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.util.BitmapUtil;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.DLog;
import com.selvirel.util.ListUtils;
import com.selvirel.util.PublicUtils;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.SpUtil;
import com.selvirel.util.UrlUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.view.adapter.WithdrawGoodsAdapter;
import com.selvirel.video.comp.withdraw.view.dialog.WithdrawSuccessDialog;
import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogManager;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogUtil;
import com.selvirel.video.qkdbase.ad.coin.OnCoinListener;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.manager.NewBieRedWalletManager;
import com.selvirel.video.qkdbase.manager.WithdrawAdManager;
import com.selvirel.video.qkdbase.util.ChangeSizeManager;
import com.selvirel.video.qkdbase.util.PageHelper;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import statistic.report.ReportUtil;

public class WithdrawViewManager {

    public static final String TAG = "WithdrawViewManager";

    /**
     * Holds the names of normal SKUs that passed the view check in the last mergeSkuItems call.
     * That method clears the list at its start, and buildSuccessNames reads it. Every caller
     * shares it through the single instance.
     */
    public List<String> qualifiedItemNames = new ArrayList<>();

    /**
     * The rules are separated by <br> tags, so line breaks appear only when the text is rendered
     * as HTML.
     */
    public String ruleText = "1.每台设备仅限1个账户兑换，立即到账；<br>2.红包金额可在淘宝活动专区购物时，抵扣现金；<br>3.兑换后可在“提现记录”中查看和视频；<br>4.红包有效期自兑换期15天，不可延期、不可取消；<br>5.如有使用问题，请在【意见反馈】中联系客服处理；";
    /**
     * Uses the same <br>-separated format as ruleText.
     */
    public String extraRuleText = "1.每天每个账户，在普通提现外，有1次额外机会，可参与免费提现；<br>2.提现前需要完成任务解锁；<br>3.若在过程中有发现有违规等异常行为，将被取消提现资格；<br>";

    // 提现成功轮播文案
    public String[] successNames = {"1***********6成功提现", "1***********9成功提现", "1***********8成功提现", "abcd成功提现",
            "用户甲成功提现", "用户乙成功提现", "user01成功提现", "用户丙成功提现", "用户丁成功提现", "用户戊成功提现",
            "1***********6成功提现", "1***********3成功提现", "1***********2成功提现", "1***********9成功提现", "1***********4成功提现",
            "用户己成功提现", "用户庚成功提现", "1***********6成功提现", "1***********4成功提现", "1***********9成功提现",
            "1***********2成功提现", "1***********1成功提现", "1***********3成功提现", "1***********5成功提现",
            "用户辛成功提现", "用户壬成功提现", "1***********3成功提现", "1***********1成功提现", "1***********7成功提现"};

    /**
     * Returns the instance held by Holder. The JVM creates it on the first call, and class
     * initialization makes that creation happen only once, even across threads.
     */
    public static WithdrawViewManager getInstance() {
        return Holder.instance;
    }

    /**
     * True only when the stored success count is exactly 1. A count of 0, which is the default
     * when nothing is stored, and any count above 1 both give false.
     */
    public boolean isFirstWithdrawSuccess() {
        return MmkvUtil.getInstance().getInt("key_withdraw_success_times", 0) == 1;
    }

    /**
     * Reads the same MMKV counter as isFirstWithdrawSuccess. Nothing in this class writes the
     * counter.
     */
    public int getSuccessTimes() {
        return MmkvUtil.getInstance().getInt("key_withdraw_success_times", 0);
    }

    /**
     * False only when qc() returns 3. Any other value, including 0, lets withdraw show.
     */
    public boolean shouldShowWithdraw() {
        return AbTestManager.getInstance().qc() != 3;
    }

    /**
     * Bd() == 0 shows a message; any other value shows a dialog on the activity from
     * AppLifeBroker.getInstance().getTopActivity().
     */
    public void showWithdrawTip(String tip) {
        if (AbTestManager.getInstance().Bd() == 0) {
            MsgUtilsWrapper.showToast(tip);
        } else {
            WithdrawFaqDialog dialog = new WithdrawFaqDialog(AppLifeBroker.getInstance().getTopActivity());
            dialog.setData("提示", tip);
            DialogManager.showDialog(AppLifeBroker.getInstance().getTopActivity(), dialog);
        }
    }

    /**
     * 检查是否符合提现资格
     */
    public boolean checkWithdrawQualify(WithdrawSkuModel sku, String skuId, WithdrawBindModel bindModel, WithdrawPayIndexModel payIndexModel, String from) {
        // SKU types are tested in this order, so a SKU flagged both normal and activity goes
        // through checkNormalQualify. A SKU that matches none of the types returns false with no
        // tip and no report.
        boolean isPass = false;
        if (sku.isNormal()) {
            isPass = checkNormalQualify(sku, skuId, bindModel, payIndexModel, from);
        } else if (sku.isActGoods()) {
            isPass = checkLaotieQualify(sku, skuId, from);
        } else if (sku.isActShopping() || sku.isActKa()) {
            isPass = checkActivityQualify(sku, bindModel, skuId, payIndexModel, from);
        }
        return isPass;
    }

    /**
     * 普通类型提现的资格校验, 包含打卡天数、等级等
     */
    private boolean checkNormalQualify(WithdrawSkuModel sku, String skuId, WithdrawBindModel bindModel, WithdrawPayIndexModel payIndexModel, String from) {
        boolean isPass = false;
        // Both branches run the balance, active-day and level checks in the same order. They
        // differ only in the final flag they read (isLaotieQualify here, isWithdrawQualify below)
        // and in the fallback tip chain. For example, 800 coins against sku.getCoins() of 1000
        // stops at the first check and reports result 4.
        if (sku.isExchangeCommit()) {
            // payIndexModel may be null for getAvailableCoins, but the day check right after reads
            // it, so this path needs a non-null payIndexModel.
            int coins = getAvailableCoins(bindModel, payIndexModel);
            if (coins < sku.getCoins()) {
                showWithdrawTip("余额不足，快去赚钱吧");
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("4").setId(skuId).setFrom(from));
            } else if (payIndexModel.getActiveDays() < sku.getNeedDays()) {
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("8").setId(skuId).setFrom(from));
                showWithdrawTip(String.format("连续登录%s天即可提现", sku.getNeedDays()));
            } else {
                // A null Level skips the level test and lets the check go on to the qualify flag.
                Level level = ComponentManager.getInstance().getApi(ITaskApi.class).getLevel();
                if (level != null && level.getVipLevel() < sku.getNeedLevel()) {
                    ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("9").setId(skuId).setFrom(from));
                    showWithdrawTip(String.format("您的当前等级不足，需要达到 %s", sku.getNeedLevel()));
                } else {
                    if (sku.isLaotieQualify()) {
                        isPass = true;
                    } else {
                        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("5").setId(skuId).setFrom(from));
                        // The fallback code-01 tip is shared with checkLaotieQualify and
                        // checkActivityQualify, so the tip alone does not tell which checker
                        // refused.
                        String tip = !TextUtils.isEmpty(sku.getReason()) ? sku.getReason() : "提现服务异常01";
                        showWithdrawTip(tip);
                    }
                }
            }
        } else {
            int coins = getAvailableCoins(bindModel, payIndexModel);
            if (coins < sku.getCoins()) {
                showWithdrawTip("余额不足，快去赚钱吧");
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("4").setId(skuId).setFrom(from));
            } else if (payIndexModel.getActiveDays() < sku.getNeedDays()) {
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("8").setId(skuId).setFrom(from));
                showWithdrawTip(String.format("连续登录%s天即可提现", sku.getNeedDays()));
            } else {
                Level level = ComponentManager.getInstance().getApi(ITaskApi.class).getLevel();
                if (level != null && level.getVipLevel() < sku.getNeedLevel()) {
                    ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("9").setId(skuId).setFrom(from));
                    showWithdrawTip(String.format("您的当前等级不足，需要达到 %s", sku.getNeedLevel()));
                } else {
                    if (sku.isWithdrawQualify()) {
                        isPass = true;
                    } else {
                        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("5").setId(skuId).setFrom(from));
                        if (!TextUtils.isEmpty(sku.getReason())) {
                            showWithdrawTip(sku.getReason());
                        } else {
                            // When the SKU is not qualified, the tip comes from the first
                            // non-empty of these: the SKU's reason, then its cash-quality content,
                            // then payIndexModel's default reason, then a fixed unknown-reason
                            // text.
                            String cashQualityContent = sku.getCashQualityContent();
                            if (!TextUtils.isEmpty(cashQualityContent)) {
                                // String.replace swaps every occurrence of "1000" in the content
                                // for the value of convertCoin(1000).
                                if (cashQualityContent.contains("获得1000以上")) {
                                    showWithdrawTip(cashQualityContent.replace("1000", String.valueOf(AbTestManager.getInstance().convertCoin(1000))));
                                } else {
                                    showWithdrawTip(cashQualityContent);
                                }
                            } else {
                                String defaultReason = payIndexModel.getDefaultReason();
                                if (TextUtils.isEmpty(defaultReason)) {
                                    defaultReason = "未知原因";
                                }
                                showWithdrawTip(defaultReason);
                            }
                        }
                    }
                }
            }
        }
        return isPass;
    }

    /**
     * 提现成功的弹窗
     */
    public void showSuccessDialog(Activity activity) {
        // Builds a new WithdrawSuccessDialog on each call and hands its display to DialogManager.
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(activity);
        DialogManager.showDialog(activity, dialog);
    }

    /**
     * Returns an empty list while qualifiedItemNames is empty. Otherwise it returns exactly
     * successNames.length entries, each made of defaultTip, a name and an item name picked through
     * PublicUtils.randomInt.
     */
    public List<String> buildSuccessNames(@NonNull String defaultTip) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < successNames.length; i++) {
            if (qualifiedItemNames.size() > 0) {
                // This log line draws its own random index, so the logged name can differ from the
                // name added below.
                DLog.i(TAG, "name--" + qualifiedItemNames.get(PublicUtils.randomInt(qualifiedItemNames.size(), 0)));
                result.add(defaultTip +
                        successNames[i] +
                        qualifiedItemNames.get(PublicUtils.randomInt(qualifiedItemNames.size(), 0)));
            }
        }
        return result;
    }

    /**
     * Takes a bitmap snapshot of one laid-out item and adds three views to contentContainer: the
     * snapshot, a text bubble above it and a guide image. pos indexes the layout manager's
     * attached children, not adapter positions. It matches the adapter position only while the
     * first attached child is position 0. Any early return adds nothing.
     */
    public void showItemHighlight(RecyclerView recyclerView, View topBar, Context context, int pos, String text, FrameLayout
            contentContainer) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        // Returns when pos is past the attached children; for example, pos 3 with 3 children stops
        // here.
        int childCount = recyclerView.getLayoutManager().getChildCount();
        if (childCount <= pos) {
            return;
        }
        View childAt = recyclerView.getLayoutManager().getChildAt(pos);
        if (childAt == null) {
            return;
        }
        Rect rect = new Rect();
        // The rect is in root-view coordinates. An item scrolled fully out of view gives an empty
        // rect, and then no overlay is added.
        childAt.getGlobalVisibleRect(rect);
        if (rect.isEmpty()) {
            return;
        }

        Bitmap clipBitmap = null;
        // Any Throwable from the snapshot is caught and printed. A null bitmap then skips the
        // whole overlay.
        try {
            clipBitmap = BitmapUtil.viewToBitmap(childAt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (clipBitmap != null) {
            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rect.width(), rect.height());
            // The snapshot sits over the item at the same size, shifted 1.5dp to the left.
            lp.leftMargin = rect.left - ScreenUtil.dp2px(1.5f);
            lp.topMargin = rect.top;
            imageView.setImageBitmap(clipBitmap);

            TextView textView = new TextView(context);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ScreenUtil.dp2px(197f), ScreenUtil.dp2px(80f));
            // 左中右样式
            int margin = 0;
            // Case 1 places the bubble 45dp left of the item. In the default case the 197dp-wide
            // bubble's right edge falls 40dp short of the screen width (237 − 197).
            switch (pos % 3) {
                case 0:
                    margin = ScreenUtil.dp2px(50f);
                    textView.setBackgroundResource(R.drawable.a3n);
                    break;
                case 1:
                    margin = rect.left - ScreenUtil.dp2px(45f);
                    textView.setBackgroundResource(R.drawable.a3o);
                    break;
                default:
                    margin = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(237f);
                    textView.setBackgroundResource(R.drawable.a3p);
                    break;
            }
            lp1.leftMargin = margin;
            // The 80dp-tall bubble spans from 90dp to 10dp above the item's top edge, which leaves
            // a 10dp gap.
            lp1.topMargin = rect.top - ScreenUtil.dp2px(90f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            textView.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.fq));
            textView.setText(TextUtils.isEmpty(text) ? "完成任务即可提现" : text);

            ImageView guideView = new ImageView(context);
            // The guide image is pinned to the container's bottom-right corner, 80dp from the
            // right and 66dp from the bottom. In showGuideWhenLaidOut's overlay this places it
            // 10dp above the 56dp bottom strip.
            FrameLayout.LayoutParams guideLp = new FrameLayout.LayoutParams(ScreenUtil.dp2px(28f), ScreenUtil.dp2px(54f));
            guideLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            guideLp.rightMargin = ScreenUtil.dp2px(80f);
            guideLp.bottomMargin = ScreenUtil.dp2px(66f);
            guideView.setImageResource(R.drawable.a6q);

            // The order of adding sets the drawing order: snapshot, then bubble, then guide image.
            // Each one draws above the views already in the container.
            contentContainer.addView(imageView, lp);
            contentContainer.addView(textView, lp1);
            contentContainer.addView(guideView, guideLp);
        }
    }

    /**
     * 活动商品提现的资格校验
     */
    private boolean checkLaotieQualify(WithdrawSkuModel sku, String skuId, String from) {
        // Balance is not checked for activity goods; only the two server flags decide. A missing
        // laotie qualification reports result 5, and a missing withdraw qualification reports
        // result 4.
        if (sku.isLaotieQualify()) {
            if (sku.isWithdrawQualify()) {
                return true;
            } else {
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("4").setId(skuId).setFrom(from));
                // The tip comes from the first non-empty of these: the cash-quality content, then
                // the SKU's default reason, then a fixed code-02 text.
                String cashQualityContent = sku.getCashQualityContent();
                if (!TextUtils.isEmpty(cashQualityContent)) {
                    showWithdrawTip(cashQualityContent);
                } else {
                    String message = !TextUtils.isEmpty(sku.getDefaultReason()) ? sku.getDefaultReason() : "提现服务异常02";
                    showWithdrawTip(message);
                }
                return false;
            }
        } else {
            ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("5").setId(skuId).setFrom(from));
            String tip = !TextUtils.isEmpty(sku.getReason()) ? sku.getReason() : "提现服务异常01";
            showWithdrawTip(tip);
            return false;
        }
    }

    /**
     * 活动类（购物、KA）提现的资格校验：余额是否足够，以及是否有资格
     */
    private boolean checkActivityQualify(WithdrawSkuModel sku, WithdrawBindModel bindModel, String skuId, WithdrawPayIndexModel
            payIndexModel, String from) {
        int coins = getAvailableCoins(bindModel, payIndexModel);
        // Coins come from getAvailableCoins, as for normal SKUs. The threshold is the activity
        // price times 10000, so an actPrice of 2 needs at least 20000 coins.
        if (coins < sku.getActPrice() * 10000) {
            showWithdrawTip("余额不足，快去赚钱吧");
            ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("4").setId(skuId).setFrom(from));
        } else {
            // After the balance check only isLaotieQualify decides; isWithdrawQualify is not read
            // here.
            if (sku.isLaotieQualify()) {
                return true;
            } else {
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("2").setResult("5").setId(skuId).setFrom(from));
                String tip = !TextUtils.isEmpty(sku.getReason()) ? sku.getReason() : "提现服务异常01";
                showWithdrawTip(tip);
            }
        }
        return false;
    }

    /**
     * 获取可用金币数
     */
    public int getAvailableCoins(WithdrawBindModel bindModel, WithdrawPayIndexModel payIndexModel) {
        // A pay index with isUseCoins wins even over a larger bind balance: with useCoins set and
        // 500 coins it returns 500 while the bind model holds 900. Otherwise a positive bind
        // balance is cast to int. Zero, negative or null inputs give 0.
        if (payIndexModel != null && payIndexModel.isUseCoins()) {
            return payIndexModel.getCoins();
        }
        if (bindModel != null && bindModel.getCoins() > 0) {
            return (int) bindModel.getCoins();
        }
        return 0;
    }

    /**
     * Builds eight SKUs flagged as test, with ids 50000 to 50007 in price order. Without needCode
     * the 元 character is dropped, so "0.3元" becomes "0.3". Only the first two SKUs get script
     * text.
     */
    public List<WithdrawSkuModel> buildTestSkus(boolean needCode) {
        String[] skus = {"0.3元", "1元", "3元", "5元", "15元", "30元", "50元", "100元"};
        List<WithdrawSkuModel> result = new ArrayList<>();
        for (int i = 0; i < skus.length; i++) {
            WithdrawSkuModel sku = new WithdrawSkuModel();
            sku.setSkuId(50000 + i);
            sku.setTest(true);
            sku.setName(needCode ? skus[i] : skus[i].replace("元", ""));
            if (i == 0) {
                sku.setScriptText("天天领");
            } else if (i == 1) {
                sku.setScriptText("快速提现");
            }
            result.add(sku);
        }
        return result;
    }

    /**
     * Returns a full-size, single-line label meant for a FrameLayout parent; the caller sets the
     * text. The left-top style is white and left-aligned, otherwise the label is brown and
     * centered. Padding is 25 raw pixels per side, because setPadding takes pixels. Long text is
     * cut in the middle.
     */
    public TextView createRuleTextView(boolean isLeftTop, Context context) {
        TextView ruleView = new TextView(context);
        ruleView.setSingleLine();
        ruleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ChangeSizeManager.getInstance().isLargeSize() ? 16 : 15);
        ruleView.setTextColor(Color.parseColor(isLeftTop ? "#FFFFFF" : "#94602D"));
        ruleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        ruleView.setSingleLine();
        ruleView.setGravity(isLeftTop ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT);
        lp.gravity = !isLeftTop ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL;
        ruleView.setLayoutParams(lp);
        ruleView.setPadding(25, 0, 25, 0);
        return ruleView;
    }

    /**
     * 组装结果列表
     * 普通项和激励提现项与后端返回的数据匹配后，分别添加到items和activityItems列表中
     */
    public void mergeSkuItems(WithdrawSkuResponse response, WithdrawPayIndexModel payIndexModel, @NonNull List<WithdrawSkuModel> items, @NonNull List<WithdrawSkuModel> activityItems) {
        // Clearing first means an early return leaves no names, so buildSuccessNames then returns
        // an empty list. items and activityItems are only appended to, so the caller must clear
        // them before a second merge to avoid duplicates.
        qualifiedItemNames.clear();
        // Needs a response with data, a non-null pay index and a non-empty item map. If any of
        // these is missing, both lists stay unchanged.
        if (response == null || ListUtils.isEmpty(response.getData()) || payIndexModel == null) {
            return;
        }
        HashMap<Integer, WithdrawSkuModel> itemMap = response.getItemMap();
        if (itemMap == null || itemMap.size() == 0) {
            return;
        }

        // 处理普通项的数据
        if (payIndexModel.getItems() != null) {
            for (WithdrawSkuModel sku : payIndexModel.getItems()) {
                // Skips entries that are null, lack a positive actId or are hidden.
                if (sku == null || sku.getActId() <= 0 || !sku.isShow()) {
                    continue;
                }
                // Only server entries that pass isViewQualify continue. The local SKU object
                // itself gets the server's coins, qualification, withdraw coins and price and is
                // then added, so the pay index's own items change too.
                WithdrawSkuModel responseSku = itemMap.get(sku.getActId());
                if (responseSku == null || !responseSku.isViewQualify()) {
                    continue;
                }

                qualifiedItemNames.add(sku.getName());
                sku.setCoins(responseSku.getCoins());
                sku.setWithdrawQualify(responseSku.getWithdrawQualify());
                sku.setWithdrawCoins(responseSku.getWithdrawCoins());
                sku.setPrice(responseSku.getPrice());
                //如果具备参与广告页的资格，开始拉取剩余次数
                if (sku.isKaRegister() && WithdrawAdManager.getInstance().needWatchAd(sku)) {
                    sku.setKaRegisterMax(WithdrawAdManager.getInstance().getRemainingAdCount(String.valueOf(sku.getSkuId())));
                }
                sku.setNormal(true);
                items.add(sku);
            }
        }

        // 处理激励提现数据
        if (payIndexModel.getActivityItems() != null) {
            for (WithdrawSkuModel skuModel : payIndexModel.getActivityItems()) {
                if (skuModel == null || skuModel.getActId() <= 0 || !skuModel.isShow()) {
                    continue;
                }
                // There are three outcomes. An unqualified KA item, when keepUnqualifiedAdSkus is
                // false, is dropped if the server has no entry and otherwise kept as the server's
                // entry unchanged. Any other unqualified item is kept as the local SKU. A
                // qualified item becomes the server entry, with the local display and rule fields
                // copied onto it.
                WithdrawSkuModel responseSku = itemMap.get(skuModel.getActId());
                // 没有资格时也可显示该项
                if (responseSku == null || !responseSku.isViewQualify()) {
                    // KA项此时只保留后端返回的数据
                    if (skuModel.isActKa() && !WithdrawAdManager.getInstance().keepUnqualifiedAdSkus()) {
                        if (responseSku == null) {
                            continue;
                        }
                    } else {
                        responseSku = skuModel;
                    }
                } else {
                    // From here on, the server object is the one added, so local fields must be
                    // copied onto it. Any field left out of this list keeps the server's value.
                    responseSku.setSkuId(skuModel.getSkuId());
                    responseSku.setRules(skuModel.getRules());
                    responseSku.setIsShow(skuModel.getIsShow());
                    responseSku.setReason(skuModel.getReason());
                    responseSku.setStartTime(skuModel.getStartTime());
                    responseSku.setEndTime(skuModel.getEndTime());
                    responseSku.setLaotieQualify(skuModel.getLaotieQualify());
                    responseSku.setExchange(skuModel.getExchange());
                    responseSku.setExpired(skuModel.getExpired());
                    responseSku.setDefaultReason(skuModel.getDefaultReason());
                    responseSku.setActPrice(skuModel.getActPrice());
                    responseSku.setOriginalPrice(skuModel.getOriginalPrice());
                    responseSku.setNote(skuModel.getNote());
                    responseSku.setKaAd(skuModel.getKaAd());
                    responseSku.setLtType(skuModel.getLtType());
                    responseSku.setCash(skuModel.getCash());

                    responseSku.setAdNum(skuModel.getAdNum());
                    responseSku.setKaScriptText(skuModel.getKaScriptText());
                    responseSku.setGuideTips(skuModel.getGuideTips());
                    responseSku.setGuideSucTips(skuModel.getGuideSucTips());
                    responseSku.setKaCount(skuModel.getKaCount());
                    responseSku.setRank(skuModel.getRank());
                    responseSku.setNeedCoupons(skuModel.getNeedCoupons());
                    responseSku.setKaHide(skuModel.getKaHide());
                    responseSku.setKaTasks(skuModel.getKaTasks());
                    // Script text is copied only when it is non-empty, so an empty local value
                    // keeps the server's text.
                    if (!TextUtils.isEmpty(skuModel.getScriptText())) {
                        responseSku.setScriptText(skuModel.getScriptText());
                    }
                    responseSku.setKaCash(skuModel.getKaCash());
                    // 如果具备广告资格字段，开始拉取剩余次数
                    if (responseSku.isKaRegister() && WithdrawAdManager.getInstance().needWatchAd(responseSku)) {
                        responseSku.setKaRegisterMax(WithdrawAdManager.getInstance().getRemainingAdCount(String.valueOf(responseSku.getSkuId())));
                    }
                    responseSku.setWithdrawType(skuModel.getWithdrawType());
                }
                // Every added activity item is marked non-normal, including unchanged server
                // entries and local fallbacks. checkWithdrawQualify reads these flags to pick a
                // checker.
                responseSku.setNormal(false);
                activityItems.add(responseSku);
            }

        }
    }

    //<editor-fold desc="高亮引导">

    public interface Listener {
        /**
         * Called only when the bottom strip of the guide overlay is tapped, after the overlay has
         * been removed. A tap anywhere else closes the overlay without this call.
         */
        void onGuideClosed();
    }

    /**
     * Shows the highlight label at most once per id. After showing it, the id is added to showedKA
     * and the whole map is saved as JSON, so shouldShowHighlight refuses that id from then on. The
     * caller's map is changed in place. highlightView must carry FrameLayout.LayoutParams, because
     * they are cast directly.
     */
    public void bindHighlightView(int pos, String text, int id, TextView highlightView, HashMap<String, Object> showedKA, String originType) {
        if (!shouldShowHighlight(text, id, showedKA)) {
            highlightView.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) highlightView.getLayoutParams();
        // 左中右样式
        switch (pos % 3) {
            // pos % 3 cycles through left, center and right; for example, pos 5 gives 2 and takes
            // the right-aligned style.
            case 0:
                layoutParams.gravity = Gravity.LEFT;
                highlightView.setBackgroundResource(R.drawable.a3n);
                break;
            case 1:
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                highlightView.setBackgroundResource(R.drawable.a3o);
                break;
            default:
                layoutParams.gravity = Gravity.RIGHT;
                highlightView.setBackgroundResource(R.drawable.a3p);
                break;
        }
        highlightView.setText(!TextUtils.isEmpty(text) ? text : "完成任务即可提现");
        highlightView.setVisibility(View.VISIBLE);
        showedKA.put(String.valueOf(id), "");
        SpUtil.putString("key_withdraw_high_light_KA", JSONUtils.toJson(showedKA));
        // Action 31 reports the shown text as the result, with originType as the from value.
        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("31").setResult(text).setId(String.valueOf(id)).setFrom(originType));
    }

    /**
     * True only for non-empty text, Sb() other than 0 and 2, and an id not yet in showedKA. For
     * example, Sb() of 1, text present and id 7 absent give true.
     */
    public boolean shouldShowHighlight(String text, int id, HashMap<String, Object> showedKA) {
        return !(TextUtils.isEmpty(text) || AbTestManager.getInstance().Sb() == 0 || AbTestManager.getInstance()
                .Sb() == 2 || showedKA.containsKey(String.valueOf(id)));
    }

    /**
     * Defers the work to recyclerView.post so the items are laid out before their positions are
     * read. The overlay fills android.R.id.content with a colored top cover over all but the
     * bottom 56dp and a transparent 56dp bottom strip, and the item highlight is drawn on top.
     * Nothing shows when shouldScrollTo is false, the content view is missing or it has zero size.
     */
    public void showGuideWhenLaidOut(int pos, String text, int id, RecyclerView recyclerView, Boolean shouldScrollTo, SoftReference<BaseActivity> baseActivitySoftReference, Context
            context, WithdrawGoodsAdapter adapter, String originType, Listener listener) {
        recyclerView.post(() -> {
            if (!shouldScrollTo) {
                return;
            }
            // The activity is read through the soft reference when the runnable runs, not when it
            // is posted.
            ViewGroup contentView = baseActivitySoftReference.get().findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            int width = contentView.getWidth();
            int height = contentView.getHeight();
            if (width > 0 && height > 0) {
                FrameLayout coverLayout = new FrameLayout(context);
                View topCover = new View(context);
                topCover.setBackgroundColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ow));
                FrameLayout.LayoutParams coverLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, ScreenUtil.dp2px(56f));
                coverLp.gravity = Gravity.BOTTOM;
                View bottomCover = new View(context);
                // The top cover's height is the content height minus 56dp, so it meets the bottom
                // strip exactly.
                coverLayout.addView(topCover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        contentView.getHeight() - ScreenUtil.dp2px(56f)));
                coverLayout.addView(bottomCover, coverLp);
                // The highlight views are added after both covers, so they draw over the tinted
                // area.
                WithdrawViewManager.getInstance().showItemHighlight(recyclerView, null, context, pos, text, coverLayout);
                // A tap on any part of the overlay except the bottom strip removes it without
                // calling the listener. The bottom strip has its own handler, which also notifies
                // the listener.
                coverLayout.setOnClickListener(v -> {
                    contentView.removeView(coverLayout);
                });
                bottomCover.setOnClickListener(v -> {
                    contentView.removeView(coverLayout);
                    if (listener != null) {
                        listener.onGuideClosed();
                    }
                });
                // The overlay gets the content view's current pixel size rather than MATCH_PARENT.
                contentView.addView(coverLayout, new ViewGroup.LayoutParams(contentView.getWidth(), contentView
                        .getHeight()));
                // Action 28 is reported only when the overlay was actually added.
                ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("28").setResult(text).setId(String.valueOf(id))
                        .setFrom(originType));
            }
        });
    }

    /**
     * Keeping the instance in a nested class delays its creation until getInstance first loads
     * Holder.
     */
    private static class Holder {

        private static WithdrawViewManager instance = new WithdrawViewManager();
    }
    //</editor-fold>

    public void showWithdrawResultDialog(WithdrawSkuModel model, SoftReference<BaseActivity> baseActivitySoftReference, String sessionId, Context context, String coinText, boolean isKaCash, boolean hasTab, String buttonText, String url, boolean isWx) {
        // Does nothing when the activity is gone or coinText is empty. Otherwise it builds a
        // highlighted message from dialogText, where #@# marks the amount, picks coinMode and the
        // button label, and hands everything to showCoinDialog. Any exception while building or
        // showing is caught and printed.
        Activity activity = null;
        if (baseActivitySoftReference != null) {
            activity = baseActivitySoftReference.get();
        }
        if (activity == null || TextUtils.isEmpty(coinText)) {
            return;
        }

        // coinMode picks the click target in showCoinDialog: 1 is the task flow, 2 the video
        // fragment and 3 the withdraw record page. KA cash always uses 3. Otherwise the AB model
        // may set it, and the intro-test result is used once because setWithdrawIntroPending(false)
        // is called right after. A value of 0 falls back to 1 or 3 through
        // ProductUtil.isWithdrawInBottomTab().
        int coinMode;
        String dialogText = null;
        if (isKaCash) {
            coinMode = 3;
        } else {
            coinMode = 0;
            CoinTask coinTask = ComponentManager.getInstance().getApi(ITaskApi.class).getCurrentTask();
            if (coinTask != null) {
                AbWithdrawModel abWithdrawModel = coinTask.getAbWithdrawModel();
                if (abWithdrawModel != null) {
                    if (abWithdrawModel.isWithdrawIntroTest() && ComponentManager.getInstance().getApi(ITaskApi.class).isWithdrawIntroPending()) {
                        coinMode = abWithdrawModel.getDialogSureDestPage();
                        ComponentManager.getInstance().getApi(ITaskApi.class).setWithdrawIntroPending(false);
                    } else if (abWithdrawModel.isWithdrawApplyResult()) {
                        coinMode = abWithdrawModel.getApplyResultDestPage();
                    }
                    dialogText = abWithdrawModel.getDialogWithdrawResultSure();
                }
            }
            if (coinMode == 0) {
                if (ProductUtil.isWithdrawInBottomTab()) {
                    coinMode = 1;
                } else {
                    coinMode = 3;
                }
            }
            // Without an AB text, the default template carries the #@# placeholder and names the
            // wallet according to isWx.
            if (TextUtils.isEmpty(dialogText)) {
                if (isWx) {
                    dialogText = "已申请提现#@#元到微信账号";
                } else {
                    dialogText = "已申请提现#@#元到支付宝账号";
                }
            }
        }
        // This is reached with a non-positive value only when the AB model supplies a negative
        // destination page. KA cash and the zero fallback always give 1 or 3.
        if (coinMode <= 0) {
            // 错误项
            return;
        }

        // 金额长度 / 分隔符前字符数
        SpannableString msg = null;
        try {
            // Example: the template "已申请提现#@#元到微信账号" with coinText "0.3" splits into two parts,
            // the first five characters long, so colorSpan gets length 3 and offset 5. A template
            // with more than one #@#, or with #@# at the very end, where split drops the empty
            // tail, gives a different part count and falls back to the fixed message below.
            if (!isKaCash && coinText != null && !TextUtils.isEmpty(coinText) && !TextUtils.isEmpty(dialogText) &&
                    dialogText.contains("#@#")) {
                String[] spl = dialogText.split("#@#");
                if (spl.length == 2) {
                    dialogText = dialogText.replace("#@#", coinText);
                    // When isWx is false, any 微信 left in the AB text is switched to 支付宝.
                    if (!isWx) {
                        dialogText = dialogText.replaceAll("微信", "支付宝");
                    }
                    msg = CoinDialogUtil.colorSpan(dialogText, coinText.length(), spl[0].length());
                }
            }
            // The fallback text shows the exchanged amount for KA cash; otherwise it is a fixed
            // message chosen by wallet.
            if (msg == null) {
                msg = new SpannableString(isKaCash ? ("已兑换" + coinText) : (isWx ? "已申请提现一笔钱到微信账号" : "已申请提现一笔钱到支付宝账号"));
            }
            // shownButtonText is sessionId when Sb() is at least 2 and sessionId is present.
            // Otherwise it is a fixed label chosen by KA cash and coinMode.
            String shownButtonText = AbTestManager.getInstance().Sb() >= 2 && !TextUtils.isEmpty(sessionId) ? sessionId
                    : isKaCash ? "查看兑换记录" : coinMode == 1 ? "继续做任务赚钱 " : "继续看视频赚钱";
            // Arguments go by position: this sessionId fills showCoinDialog's parameter named
            // buttonText, and this buttonText fills its parameter named sessionId.
            showCoinDialog(model, activity, coinMode, shownButtonText, isKaCash, msg, sessionId, hasTab, context, buttonText, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the coin-type dialog with task id 99001 and zero coins, attaches the result listener
     * and shows it. coinMode 1 sets the from value to go-task, and any other mode sets it to
     * go-video.
     */
    private void showCoinDialog(WithdrawSkuModel model, Activity activity, int coinMode, String shownButtonText, boolean isKaCash, SpannableString message, String buttonText, boolean hasTab, Context context, String sessionId, String url) {
        String title = "提现成功";
        CoinDialogManager.Builder builder;
        // New-user goods with Xa() == 1 get a fixed "自动签到" button and countdown(3). The countdown
        // and close results act only in this case.
        if (AbTestManager.getInstance().Xa() == 1 && model.isNewUserGoods()) {
            builder = new CoinDialogManager.Builder()
                    .setActivity(activity)
                    .setType(CoinDialogManager.Type.COIN)
                    .setFrom(coinMode == 1 ? CoinDialogFrom.WITHDRAW_GO_TASK : CoinDialogFrom.WITHDRAW_GO_VIDEO)
                    .taskId("99001")
                    .coin(0)
                    .h(false)
                    .countdown(3)
                    .buttonText("自动签到").a(true)
                    .title(new SpannableString(isKaCash ? "兑换成功" : title))
                    .message(message);
        } else {
            // Outside the new-user case there is no countdown, and the label comes from
            // resolveButtonText.
            builder = new CoinDialogManager.Builder()
                    .setActivity(activity)
                    .setType(CoinDialogManager.Type.COIN)
                    .setFrom(coinMode == 1 ? CoinDialogFrom.WITHDRAW_GO_TASK : CoinDialogFrom.WITHDRAW_GO_VIDEO)
                    .taskId("99001")
                    .coin(0)
                    .h(false)
                    .buttonText(resolveButtonText(isKaCash, coinMode, buttonText, sessionId)).a(true)
                    .title(new SpannableString(isKaCash ? "兑换成功" : title))
                    .message(message);
        }
        CoinDialogManager coinDialogManager = builder.build();

        coinDialogManager.setOnCoinListener(new OnCoinListener() {
            @Override
            public void onResult(CoinDialogManager.Result result) {
                if (result == CoinDialogManager.Result.BTN_CLICK_BY_OTHER_TYPE) {
                    // A button click navigates only when Sb() < 2 or buttonText is empty. In case
                    // 1, when ProductUtil.isWithdrawInBottomTab() is true, the event is posted and the
                    // activity stays open.
                    if (AbTestManager.getInstance().Sb() < 2 || TextUtils.isEmpty(buttonText)) {
                        // coinMode 1 without the bottom tab opens url when it is set, otherwise
                        // posts HighLightEvent type 9, and then finishes the activity. Mode 2
                        // opens the main video fragment and finishes the activity. Mode 3 opens
                        // the withdraw record page and leaves the activity open.
                        switch (coinMode) {
                            case 1:
                                if (ProductUtil.isWithdrawInBottomTab()) {
                                    EventBus.getDefault().post(new HighLightEvent().type(14));
                                } else {
                                    if (!TextUtils.isEmpty(url)) {
                                        RouterUtil.openSpecifiedPage(activity, Uri.parse(url));
                                    } else {
                                        EventBus.getDefault().post(new HighLightEvent().type(9));
                                    }
                                    if (activity != null && !activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "qkan://app/fragment/video_fragment");
                                bundle.putBoolean("extra_task_video", true);
                                PageHelper.openMain(ContextUtil.getContext(), bundle);
                                if (activity != null && !activity.isFinishing()) {
                                    activity.finish();
                                }
                                break;
                            case 3:
                                try {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("tab", "exchange");
                                    ApiRequest.WebViewOptions options = new ApiRequest.WebViewOptions();
                                    options.translucentStatusBarEnable = false;
                                    // With hasTab, the record URL gets tab=exchange appended;
                                    // without it, the plain record URL is used.
                                    if (hasTab) {
                                        options.url = UrlUtil.appendParams(H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawRecord(), params);
                                    } else {
                                        options.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawRecord();
                                    }
                                    options.engine = 1;
                                    AppUtils.openWebPage(context, options);
                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                } else if (result == CoinDialogManager.Result.FRONT_DIALOG_CLOSE) {
                    if (AbTestManager.getInstance().Xa() == 1 && model.isNewUserGoods()) {
                        DLog.i("beauty_put_user", "点击弹窗关闭按钮");
                        NewBieRedWalletManager.getInstance().setClosed(true);
                    }
                } else if (result == CoinDialogManager.Result.BTN_CLICK_BY_COUNTDOWN) {
                    if (AbTestManager.getInstance().Xa() == 1 && model.isNewUserGoods()) {
                        DLog.i("beauty_put_user", "提现成功，倒计时结束去自动签到");
                        // The activity is finished before routing, yet the route still uses it as
                        // the starting context. The main page opens on the person tab with the
                        // check-in extra set to 10001.
                        activity.finish();
                        Router.build("qkan://app/main")
                                .with("extra_new_bie_check_in", 10001)
                                .with("type", "person")
                                .go(activity);
                    }
                }
            }
        });
        coinDialogManager.show();
    }

    /**
     * Returns the first that applies: a non-empty sessionId; a fixed label when Sb() is below 2 or
     * buttonText is empty; otherwise buttonText unchanged. For example, an empty sessionId, Sb()
     * of 3 and buttonText "继续" return "继续".
     */
    private String resolveButtonText(boolean isKaCash, int coinMode, String buttonText, String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            buttonText = sessionId;
        } else if (AbTestManager.getInstance().Sb() < 2 || TextUtils.isEmpty(buttonText)) {
            if (isKaCash) {
                buttonText = "查看兑换记录";
            } else if (coinMode == 1) {
                // This label ends with a space, the same as the matching label in
                // showWithdrawResultDialog.
                buttonText = "继续做任务赚钱 ";
            } else {
                buttonText = "继续看视频赚钱";
            }
        }
        return buttonText;
    }

}
