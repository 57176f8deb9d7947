/*
 * Runs a withdraw tab. It loads the account binding, the pay index and the sku list through a
 * WithdrawPresenter, then shows the coin balance in a head view and the skus in a three-column
 * grid. A commit tap goes through startWithdraw and then through the gates in checkWithdrawAllowed
 * (login, data, qualification, tasks or ads). From there it opens a rank page, submits a shopping
 * exchange, or goes through handleBindAndWithdraw (phone, wallet binding, reward ad, Alipay hint)
 * to a presenter submit. Presenter callbacks then report success or failure, and a success
 * triggers a reload. selectedSku and selectedIndex come from onItemSelected, isWxSelected comes
 * from the two tabs, and isVisibleToUser is kept by the lifecycle methods so event handlers only
 * reload while the tab is shown.
 */
package com.selvirel.video.comp.withdraw.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.norvarel.framework.annotation.Route;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.MmkvUtil;
import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.account.model.MemberInfo;
import com.selvirel.api.account.model.UserModel;
import com.selvirel.api.account.presenter.IAccountPresenter;
import com.selvirel.api.account.view.AccountViewWrapper;
import com.selvirel.api.account.view.IAccountView;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.product.ProductUtil;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.AdListModel2;
import com.selvirel.sdk.event.LocalEvent;
import com.selvirel.sdk.user.model.ExtraCoinResponse;
import com.selvirel.sdk.user.model.TaskProgressModel;
import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.norvarel.framework.core.utils.AppUtil;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.DLog;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LogMonitorToMUtil;
import com.selvirel.util.LogMonitorUtil;
import com.selvirel.util.NumberUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.SpUtil;
import com.selvirel.util.StringUtils;
import com.selvirel.util.anim.SimpleAnimationListener;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.manager.WithdrawViewManager;
import com.selvirel.video.comp.withdraw.presenter.IWithdrawPresenter;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.WithdrawViewWrapper;
import com.selvirel.video.comp.withdraw.view.adapter.RegWithdrawGoodsAdapter;
import com.selvirel.video.comp.withdraw.view.widget.NoScrollRecyclerView;
import com.selvirel.video.comp.withdraw.view.widget.RegWithdrawHeadVew;
import com.selvirel.video.comp.withdraw.view.widget.WithdrawTaskChainView;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogManager;
import com.selvirel.video.qkdbase.ad.coin.OnCoinListener;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.config.OS;
import com.selvirel.video.qkdbase.event.DialogShowStateEvent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;
import com.selvirel.video.qkdbase.event.TaskStatusEvent;
import com.selvirel.video.qkdbase.event.WithdrawSuccessEvent;
import com.selvirel.video.qkdbase.manager.NewBieRedWalletManager;
import com.selvirel.video.qkdbase.manager.WithdrawAdManager;
import com.selvirel.video.qkdbase.manager.withdraw.TaskProgressListener;
import com.selvirel.video.qkdbase.manager.withdraw.WithdrawTaskManager;
import com.selvirel.video.qkdbase.manager.withdraw.WithdrawTaskUtil;
import com.selvirel.video.qkdbase.util.MainTabIntroManager;
import com.selvirel.video.qkdbase.widget.dialog.CrashCatchGridManager;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawDoubleDialog;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawTipAlipayDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.AppCommentAlertDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistic.report.ReportUtil;

/**
 * Registered for the router under this path; the listener interface lets the goods adapter report
 * grid selections back through onItemSelected.
 */
@Route("qkan://app/fragment/reg_withdraw")
public class RegTabWithdrawFragment extends BaseFragment implements RegWithdrawGoodsAdapter.OnItemActionListener {

    /**
     * Overlay that receives the temporary hand image added by playGuideAnimation; the animation is
     * skipped while it has zero size.
     */
    FrameLayout animContainer;
    RegWithdrawHeadVew headView;

    public NoScrollRecyclerView goodsRecyclerView;

    /**
     * Tip row prompting the user to bind; its visibility follows updateBindView and a logout event
     * forces it visible.
     */
    TextView bindTipView;
    TextView bindStatusView;
    /**
     * Main withdraw button; its text and enabled state are written by setCommitState,
     * updateCommitButton and refreshTaskProgress, and bindProgress receives it too.
     */
    TextView commitButton;
    private View wxTab;
    private View alipayTab;

    /**
     * These three views are handed to WithdrawTaskManager.bindProgress for task skus;
     * resetTaskChain hides the chain view for other skus.
     */
    WithdrawTaskChainView taskChainView;
    FrameLayout rewardLayout;
    FrameLayout progressLayout;


    /**
     * Shown only by refreshTaskProgress for skus that need consecutive login days; every new
     * selection hides it again.
     */
    TextView loginDaysTipView;

    /**
     * Created in initData, so it is null while initView runs; most callers check for null before
     * use.
     */
    protected IWithdrawPresenter presenter;
    protected RegWithdrawGoodsAdapter goodsAdapter;
    /**
     * Set by onItemSelected and replaced by the fresh model after a load when the remembered index
     * holds a task sku; many flows read it at callback time rather than capturing it.
     */
    protected WithdrawSkuModel selectedSku;
    /**
     * Makes the "24" show report go out once per fragment instance, on the first successful load.
     */
    private boolean hasReportedShow;
    /**
     * Last pay index from a successful load; reloadIfNeeded treats null or a zero RMB balance as
     * not loaded yet.
     */
    private WithdrawPayIndexModel payIndex;
    private IAccountPresenter accountPresenter;
    private IAccountView accountView;
    private MemberInfo memberInfo;
    /**
     * Guards refreshMemberInfo against overlapping requests; every exit path of the accountView
     * callbacks clears it.
     */
    private boolean loadingMemberInfo;
    /**
     * Kept by onResume, onPause, onHiddenChanged, setUserVisibleHint and onDestroyView, and read
     * by onDialogShowStateEvent to ignore events while hidden.
     */
    private boolean isVisibleToUser;

    /**
     * onActivityResult refreshes bind info for this code without checking the result code.
     */
    private final int REQUEST_REFRESH = 2004;
    /**
     * Used for phone binding, WeChat binding and the bind tip row; its result may trigger the
     * newbie reward ad in onActivityResult.
     */
    private final int REQUEST_BIND_ACCOUNT = 2005;
    /**
     * Used only when Alipay is selected in handleBindAndWithdraw; its result refreshes bind info
     * only on RESULT_OK.
     */
    private final int REQUEST_BIND_ALIPAY = 2006;

    /**
     * Grid position remembered across reloads and passed to setDataAndSelect; 0 selects the first
     * item on the first load.
     */
    protected int selectedIndex = 0;
    /**
     * Source tag attached to every withdraw report; initData sets it again to the same value.
     */
    protected String reportFrom = "18";
    protected int tabType = 0;

    /**
     * true means WeChat is the payout wallet; only the two tab listeners flip it, each only when
     * the value actually changes.
     */
    private boolean isWxSelected = true;
    /**
     * Read once when the fragment is constructed, so a later A/B config change does not affect
     * this instance.
     */
    private boolean alipaySupported = AbTestManager.getInstance().isAlipayWithdrawEnabled();
    /**
     * Index of a grid item that resetTaskChain may remove; resetTaskChain treats 0 as nothing
     * pending and resets it to 0 after a removal.
     */
    private int pendingRemoveIndex = 0;
    private String logTag = RegTabWithdrawFragment.class.getSimpleName();

    /**
     * Returns true when the flow must stop and false when the withdraw may proceed. Each failed
     * gate shows its own toast, report or dialog before returning true.
     */
    private boolean checkWithdrawAllowed(final String skuId){

        // ensureLogin has already opened the login page when it returns false.
        if (!ensureLogin()) {
            return true;
        }
        // startWithdraw passes an empty id for test skus, so a test sku stops here with an error
        // toast.
        if (TextUtils.isEmpty(skuId)) {
            MsgUtilsWrapper.showToast("提现数据异常00");
            return true;
        }

        DLog.d("WithdrawPresenter", "coinSkuId:" + skuId);
        /**
         * 提现日志上报
         */
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("2")
                .setResult("0")
                .setId(skuId).setFrom(reportFrom));
        // The "0" and "1" reports are sent together on every pass. Later gates add "2" or "3" on
        // missing data, "7" after an ad, and "6" when every gate passes.
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("2")
                .setResult("1")
                .setId(skuId).setFrom(reportFrom));

        if (selectedSku == null || presenter == null) {
            MsgUtilsWrapper.showToast("提现数据异常01");
            ReportUtil.reportWithdraw(ReportInfo.newInstance()
                    .setAction("2")
                    .setResult("2")
                    .setId(skuId).setFrom(reportFrom));
            return true;
        }
        // Both models come from the presenter's last load; before a load completes either may be
        // null and the next branch stops the flow.
        WithdrawBindModel bindModel = presenter.getBindModel();
        WithdrawPayIndexModel payIndexModel = presenter.getPayIndexModel();

        if (bindModel == null || payIndexModel == null) {
            MsgUtilsWrapper.showToast(bindModel == null?"提现数据异常02":"提现数据异常03");
            ReportUtil.reportWithdraw(ReportInfo.newInstance()
                    .setAction("2")
                    .setResult("3")
                    .setId(skuId).setFrom(reportFrom));
            return true;
        }
        // Qualification is decided by WithdrawViewManager; it is expected to give its own
        // feedback, since nothing is shown here on false.
        if (!WithdrawViewManager.getInstance().checkWithdrawQualify(selectedSku, skuId, bindModel, payIndexModel, reportFrom)) {
            return true;
        }
        // Task skus whose task UI is not hidden (kaHide 0) need the task chain in STATE_FINISHED.
        // Every other sku is checked for an ad gate instead.
        if (selectedSku.isTasks() && selectedSku.getKaHide() == 0) {
            if (WithdrawTaskManager.getInstance().getState() != WithdrawTaskManager.STATE_FINISHED) {
                WithdrawTaskManager.getInstance().showUnfinishedTip();
                return true;
            }
        } else if (WithdrawAdManager.getInstance().needAd(selectedSku, true)) {
            // The ad path always returns true, so watching the ad never submits in the same tap.
            // The callback refreshes the button label and grid to show the new ad progress, and
            // the user taps again.
            WithdrawAdManager.getInstance().showAd(getActivity(), selectedSku, new WithdrawAdManager.OnAdResultListener() {
                @Override
                public void onAdResult(String adSkuId, int requestCount, boolean isFirstLoad) {
                    updateCommitButton();
                    if (goodsAdapter != null) {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    ReportUtil.reportWithdraw(ReportInfo.newInstance()
                            .setAction("2")
                            .setResult("7")
                            .setId(skuId)
                            .setFrom(reportFrom));
                }

                @Override
                public void onAdFailed() {
                    MsgUtilsWrapper.showToast("很遗憾任务未完成~");
                }

                @Override
                public void onShowAdFailed() {
                }

            });
            return true;
        }
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("2")
                .setResult("6")
                .setId(skuId).setFrom(reportFrom));
        return false;
    }

    /**
     * Checks prerequisites in a fixed order: phone bound, then the selected wallet bound, then the
     * reward-ad dialog, then the Alipay hint, and only then submits. Each unmet step opens its
     * screen or dialog and returns.
     */
    private void handleBindAndWithdraw(String skuId) {
        WithdrawBindModel bindModel = presenter != null ? presenter.getBindModel() : null;
        if (bindModel == null) {
            return;
        }
        // 未绑定手机号
        if (bindModel.getIsBindTel() == 0) {
            // Bind type 2 is used for the phone, 1 for WeChat and 3 for Alipay; the result comes
            // back through onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putInt("extra_bind_account_type", 2);
            bundle.putInt("extra_bind_account_from", 2);
            ComponentManager.getInstance().getApi(IAccountApi.class).toBindAccount(bundle, REQUEST_BIND_ACCOUNT, RegTabWithdrawFragment.this);
            return;
        }
        // Only the currently selected wallet must be bound; an unbound Alipay does not block a
        // WeChat withdraw.
        boolean invalidWechat = isWxSelected && bindModel.getIsBindWx() == 0;
        boolean invalidAlipay = !isWxSelected && bindModel.getIsBindAlipay() == 0;
        // 未绑定微信或支付宝
        if (invalidWechat || invalidAlipay) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_bind_account_type", isWxSelected ? 1 : 3);
            bundle.putInt("extra_bind_account_from", 2);
            ComponentManager.getInstance().getApi(IAccountApi.class).toBindAccount(bundle, isWxSelected ? REQUEST_BIND_ACCOUNT : REQUEST_BIND_ALIPAY, RegTabWithdrawFragment.this);
            return;
        }
        // prepareNewbieWithdraw returns true after it has opened the reward-ad dialog, which
        // submits on its own, so this method must not also submit.
        if (selectedSku == null || prepareNewbieWithdraw()) {
            return;
        }
        // 选择微信且金额少于300时提示更换成支付宝
        if (alipaySupported && isWxSelected && selectedSku.getPrice() < 300) {
            WithdrawTipAlipayDialog.showWithdrawTipAlipayDialog(getActivity(), new BaseDialog.BaseDialogCallBack() {
                @Override
                public void confirm() {
                    if (null != alipayTab) {
                        alipayTab.performClick();
                    }
                    handleBindAndWithdraw(skuId);
                }

                @Override
                public void cancel() {
                    // 什么都不做
                }
            });
            return;
        }
        submitWithdraw(skuId);
    }

    /**
     * Shows loading first; showFailDialog or handleWithdrawSuccess hides it when the presenter
     * answers. Plain skus call withdraw with the model's sku id. Exchange-commit or act-ka skus
     * call exchangeWithdraw with an order id from the task manager for task skus, or from the ad
     * manager otherwise.
     */
    private void submitWithdraw(String skuId) {
        showLoading();
        if (!(selectedSku.isExchangeCommit() || selectedSku.isActKa())) {
            presenter.withdraw("" + selectedSku.getSkuId());
            return;
        }
        String orderId;
        if (selectedSku.isTasks()) {
            orderId = WithdrawTaskManager.getInstance().getOrderId(skuId);
        } else {
            orderId = WithdrawAdManager.getInstance().getOrderId(skuId);
        }
        // The last argument is true when Alipay is the selected wallet.
        presenter.exchangeWithdraw(skuId, orderId, selectedSku.getKaRegisterId(), selectedSku.isNormal(), !isWxSelected);
    }

    /**
     * Uses isLoginValid, while startWithdraw and other callers use isLogin; on failure it opens
     * the login page and returns false.
     */
    private boolean ensureLogin() {
        if (!ComponentManager.getInstance().getApi(IAccountApi.class).isLoginValid()) {
            gotoLogin();
            return false;
        }
        return true;
    }

    /**
     * Shopping skus skip the binding checks and exchange with no order id or register id.
     */
    private void submitShoppingWithdraw(String skuId) {
        if (null == presenter) {
            return;
        }
        showLoading();
        presenter.exchangeWithdraw(skuId, null, null, false, !isWxSelected);
    }

    private void reloadIfNeeded() {
        // Example: after a dialog closes while payIndex.getCoinsRmb() is 0, and no load is running
        // and the user is logged in, the data is requested again. A nonzero balance means data
        // already loaded and nothing happens.
        if ((payIndex == null || payIndex.getCoinsRmb() == 0) && !isLoading() && ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
            requestData();
        }
    }

    /**
     * Checks the NEWBIE_WITHDRAW plot; onActivityResult uses this to decide on the post-binding
     * reward ad.
     */
    private boolean hasNewbieAd() {
        AdListModel2 listModel = ComponentManager.getInstance().getApi(IAdQkdApi.class).getAdListModel(AdPlot.NEWBIE_WITHDRAW);
        return listModel != null && listModel.isAdUseable()
                && listModel.getAdList() != null && !listModel.getAdList().isEmpty();
    }

    /**
     * Checks the REWARD_WITHDRAW plot rather than the newbie plot, and returns whether the dialog
     * was opened.
     */
    private boolean prepareNewbieWithdraw() {
        AdListModel2 listModel = ComponentManager.getInstance().getApi(IAdQkdApi.class).getAdListModel(AdPlot.REWARD_WITHDRAW);
        boolean has = listModel != null && listModel.isAdUseable()
                && listModel.getAdList() != null && !listModel.getAdList().isEmpty();
        if (has) {
            // The ad dialog shows only the reward ad. On success it submits through submitWithdraw,
            // as handleBindAndWithdraw does.
            CoinDialogManager manager = new CoinDialogManager.Builder()
                    .setActivity(activityRef.get())
                    .setType(CoinDialogManager.Type.REWARD_AD)
                    .setFrom(CoinDialogFrom.WITHDRAW_REWARD)
                    .setOnlyRewardAd(true)
                    .build();
            manager.setOnCoinListener(new OnCoinListener() {
                @Override
                public void onResult(CoinDialogManager.Result result) {
                    switch (result) {
                        case ONLY_REWARD_AD_SUCCESS:
                            // Reads selectedSku when the ad finishes, so a selection changed while
                            // the ad played is what gets submitted.
                            submitWithdraw("" + selectedSku.getSkuId());
                            break;
                        case REWARD_AD_FAILED:
                            MsgUtilsWrapper.showToast("申请提现失败");
                            break;
                    }
                }
            });
            manager.show();
        }
        return has;
    }

    /**
     * Resets the presenter's state before opening login with source "83"; it needs presenter to be
     * already created.
     */
    private void gotoLogin() {
        presenter.reset();
        Bundle data = new Bundle();
        data.putString("from", "83");
        ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(data);
    }

    /**
     * Disables the button with its default loading text before loading; onLoadDataSuccess
     * re-enables it.
     */
    private void requestData() {
        setCommitState(false, null);
        showLoading("数据加载中...", true);
        if (null != presenter) {
            presenter.loadData();
        }
    }

    private void initEmptyView() {
        // The parent is passed only to get correct layout params; the view is not attached here
        // and the adapter shows it when the list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.sc, (ViewGroup) goodsRecyclerView.getParent(), false);
        TextView haveMoreView = emptyView.findViewById(R.id.atf);
        haveMoreView.setVisibility(View.GONE);
        goodsAdapter.setEmptyView(emptyView);
    }

    /**
     * Returns false for every tip.
     */
    @Override
    public boolean onShowTips(String tips, int tipsIconId) {
        return false;
    }

    private void refreshMemberInfo() {
        // Skips the request when one is running, or when the user is logged in and member info is
        // already cached; a logged-out user triggers a request each time.
        if (!loadingMemberInfo && !(ComponentManager.getInstance().getApi(IAccountApi.class).isLogin() && memberInfo != null)) {
            loadingMemberInfo = true;
            accountPresenter.getMemberInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fe;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 提现成功处理
     *
     * @param toastText
     */
    private void handleWithdrawSuccess(@NonNull String toastText) {
        // The order here is: count the success, drop the loading state, then disable the button
        // and reload so the balance and sku list reflect the payout.
        increaseWithdrawSuccessTimes();
        hideLoading();
        setCommitState(false, null);
        if (null != presenter) {
            showLoading("数据加载中...", true);
            presenter.loadData();
        }
        // 快速提现时发送本地事件
        if (selectedSku != null) {
            // Only skus scripted as quick withdraw post the local event of type 11.
            if (TextUtils.equals(selectedSku.getScriptText(), "快速提现")) {
                EventBus.getDefault().post(new LocalEvent().type(11));
            }
        }
        if (selectedSku != null && selectedSku.isTasks()) {
            // Task skus tell the task manager which sku succeeded and send report 2095 with
            // position "5".
            WithdrawTaskManager.getInstance().onWithdrawSuccess(selectedSku.getSkuId());
        }
        if (selectedSku != null && selectedSku.isTasks()) {
            ReportUtil.newReport(2095)
                    .put("position", "5")
                    .put("type", WithdrawTaskUtil.getTaskType(selectedSku))
                    .put("id", String.valueOf(selectedSku.getSkuId()))
                    .report();
        }

        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("17")
                .setId(selectedSku != null ? ("" + selectedSku.getSkuId()) : "")
                .setFrom(reportFrom));

        // With this A/B switch on, task skus stop here and get no result dialog, no toast and no
        // comment dialog.
        if (AbTestManager.getInstance().skipTaskLocalWithdraw() && null != selectedSku && selectedSku.isTasks()) {
            return;
        }
        if (null != selectedSku) {
            String amount;
            // Act-ka skus show their cash string unchanged and replace the toast text with the
            // withdraw-success text.
            if (selectedSku.isActKa()) {
                amount = selectedSku.getCash();
                submitWithdraw(selectedSku, amount, false, false,isWxSelected);
                toastText = "提现成功";
            } else {
                // Example: an empty cash and priceCoins 3000 give 3000 / 10000f = 0.3, formatted
                // to two decimals by NumberUtil. A cash of "1.5" is used instead whenever it
                // parses above zero.
                float cash = !TextUtils.isEmpty(selectedSku.getCash()) ? Float.parseFloat(selectedSku.getCash()) : 0.0f;
                amount = NumberUtil.formatDecimal(cash > 0.0f ? cash : selectedSku.getPriceCoins() / 10000f, 2);
                submitWithdraw(selectedSku, amount, false, false,isWxSelected);
            }
            // Lets the ad manager clear or advance its per-sku ad state after the payout.
            WithdrawAdManager.getInstance().onWithdrawSuccess(String.valueOf(selectedSku.getSkuId()));
        }
        MsgUtilsWrapper.showToast(toastText);
        showAppCommentDialog();
    }

    /**
     * Hides the head view when the task API reports extra coins above zero; showCoinAmount makes
     * it visible again after a load.
     */
    private void updateExtraCoinView() {
        Typeface.createFromAsset(ContextUtil.getContext().getAssets(), "DIN-Bold.otf");
        ExtraCoinResponse.ExtraCoinModel extraCoinModel = ComponentManager.getInstance().getApi(ITaskApi.class).getExtraCoinModel();
        if(extraCoinModel != null && extraCoinModel.getExtraCoin() > 0) {
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
        }
    }

    private void updateBindView(WithdrawBindModel model) {
        if(model == null) {
            return;
        }
        if(bindTipView != null) {
            // The tip hides only when the selected wallet is bound. Example: Alipay selected with
            // isBindAlipay 1 hides it, but if Alipay is not supported the tip stays visible.
            bindTipView.setVisibility((isWxSelected && model.getIsBindWx() == 1) || (alipaySupported && !isWxSelected && model.getIsBindAlipay() == 1) ? View.GONE : View.VISIBLE);
        }
        // WeChat always shows a status line, either the nickname or a not-bound message. Alipay
        // shows one only when bound, using a placeholder when the nickname is empty.
        if(isWxSelected) {
            bindStatusView.setVisibility(View.VISIBLE);
            if (model.getIsBindWx() == 1) {
                bindStatusView.setText(StringUtils.getString(R.string.h0, new Object[]{model.getWxNickname()}));
            } else {
                bindStatusView.setText("您还未绑定微信账号");
            }
        } else {
            if (alipaySupported && model.getIsBindAlipay() == 1) {
                bindStatusView.setVisibility(View.VISIBLE);
                bindStatusView.setText(StringUtils.getString(R.string.gt, new Object[]{TextUtils.isEmpty(model.getAlipayNickname())?"未知昵称":model.getAlipayNickname() }));
            } else {
                bindStatusView.setVisibility(View.GONE);
            }
        }
        // Tab selection state mirrors isWxSelected, and the Alipay tab is hidden entirely when not
        // supported.
        wxTab.setSelected(isWxSelected);
        alipayTab.setSelected(!isWxSelected);
        alipayTab.setVisibility(alipaySupported ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the app-comment dialog only for skus whose priceCoins lies within the A/B min and max
     * inclusive, only when the feature is on, and at most once per app version per 15 days.
     */
    private void showAppCommentDialog() {
        if (selectedSku.getPriceCoins() < AbTestManager.getInstance().getAppCommentMinCoins() || selectedSku.getPriceCoins() > AbTestManager.getInstance().getAppCommentMaxCoins()) {
            return;
        }
        if (!AbTestManager.getInstance().isAppCommentEnabled()) {
            return;
        }
        // The flag is stored as versionCode-millis, written at the end of this method after the
        // dialog is shown.
        String flag = SpUtil.getString("key_app_comment_flag", "");
        try {
            // 同一版本15天内不重复弹出
            if (!TextUtils.isEmpty(flag) && flag.contains("-")) {
                String[] flags = flag.split("-");
                int versionCode = Integer.valueOf(flags[0]);
                long timeDiff = System.currentTimeMillis() - Long.valueOf(flags[1]);
                // 15 days is 1,296,000,000 ms. Example: a flag saved under the current version 10
                // days ago returns here, while a flag from another version or older than 15 days
                // falls through. Malformed flags throw, are caught, and also fall through to
                // showing the dialog.
                if (versionCode == AppUtil.getAppVersion() && timeDiff <= 15L * 24 * 60 * 60 * 1000) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppCommentAlertDialog appCommentAlertDialog = new AppCommentAlertDialog(activityRef.get());
        appCommentAlertDialog.setTitleContent(selectedSku.getName());
        // Confirm opens the app store, ignoring fast double taps; cancel opens the FAQ page
        // instead.
        appCommentAlertDialog.setmConfirmListener(p -> {
            if (!ClickUtil.isFastDoubleClick()) {
                OS.openAppStore(activityRef.get());
                ReportUtil.reportAppComment(ReportInfo.newInstance().setAction("2"));
            }
        });

        appCommentAlertDialog.setmCancelListener(p -> {
            ApiRequest.WebViewOptions webViewOptions = new ApiRequest.WebViewOptions();
            webViewOptions.translucentStatusBarEnable = false;
            webViewOptions.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappUserFaq();
            webViewOptions.engine = 1;
            AppUtils.openWebPage(getContext(), webViewOptions);
            ReportUtil.reportAppComment(ReportInfo.newInstance().setAction("3"));
        });

        // Report actions: 0 shown, 1 close button, 2 confirm, 3 cancel button, 4 dialog dismissed.
        appCommentAlertDialog.setmCloseListener(p -> {
            ReportUtil.reportAppComment(ReportInfo.newInstance().setAction("1"));
        });

        appCommentAlertDialog.setmOnCancelListener(dialog -> {
            ReportUtil.reportAppComment(ReportInfo.newInstance().setAction("4"));
        });

        DialogManager.showDialog(activityRef.get(), appCommentAlertDialog);
        ReportUtil.reportAppComment(ReportInfo.newInstance().setAction("0"));
        SpUtil.putString("key_app_comment_flag", AppUtil.getAppVersion() + "-" + System.currentTimeMillis());
    }

    private void resetTaskChain() {
        // Removes the pending item only when its index is nonzero and inside the current data,
        // then clears it; the chain view is hidden either way.
        if (pendingRemoveIndex < goodsAdapter.getData().size() && pendingRemoveIndex != 0) {
            goodsAdapter.remove(pendingRemoveIndex);
            pendingRemoveIndex = 0;
            goodsAdapter.notifyDataSetChanged();
        }
        taskChainView.setVisibility(View.GONE);
    }

    private void refreshTaskProgress() {
        // Test skus map to an empty id, which never matches the ids below.
        String skuId = selectedSku != null && !selectedSku.isTest() ? String.valueOf(selectedSku.getSkuId()) : "";
        // For four hard-coded sku ids in a matching package, not enough active days blocks the
        // task UI. Example: needDays 7 with activeDays 3 shows the 7-day tip and restores the
        // normal button text.
        if (ProductUtil.isPackageMatch() && (TextUtils.equals(skuId, "510511") || TextUtils.equals(skuId, "510507") || TextUtils.equals(skuId, "510508") || TextUtils.equals(skuId, "510512")) && presenter.getPayIndexModel().getActiveDays() < selectedSku.getNeedDays()) {

            loginDaysTipView.setText(String.format("该商品需连续登录%s天即可提现", selectedSku.getNeedDays()));
            loginDaysTipView.setVisibility(View.VISIBLE);
            commitButton.setText("立即提现");
            return;
        }

        TaskProgressModel progressModel = new TaskProgressModel();
        // Binds live progress into the reward and progress layouts and the button; the listener
        // runs per progress update.
        WithdrawTaskManager.getInstance().bindProgress(selectedSku, progressModel, rewardLayout, progressLayout, commitButton, new TaskProgressListener() {
            @Override
            public void onProgress(TaskProgressModel model) {
                LogMonitorUtil.log("large_reward", model.toString());
                // A sku with doubleFlag 0 but frozen days keeps the chain hidden; otherwise the
                // chain shows the latest model.
                if (selectedSku.getDoubleFlag() == 0 && selectedSku.getDoubleFrozenDay() > 0) {
                    taskChainView.setVisibility(View.GONE);
                    return;
                }
                taskChainView.setVisibility(View.VISIBLE);
                taskChainView.setData(model, selectedSku);
            }
        });
    }

    public void onBindAccountClick(View view) {
        // Ignores repeat taps on the same view within 400 ms; onWithdrawClick and the H5 entries
        // use the same debounce.
        if (ClickUtil.isFastDoubleClick(view.getId(), 400L)) {
            return;
        }
        if (!ensureLogin()) {
            return;
        }
        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("1").setFrom(reportFrom));
        Bundle bundle = new Bundle();
        bundle.putInt("extra_bind_account_type", isWxSelected ? 1 : 3);
        bundle.putInt("extra_bind_account_from", 2);
        // Uses REQUEST_BIND_ACCOUNT even when binding Alipay (type 3), so the result is handled by
        // the bind-account branch of onActivityResult.
        ComponentManager.getInstance().getApi(IAccountApi.class).toBindAccount(bundle, REQUEST_BIND_ACCOUNT, RegTabWithdrawFragment.this);
    }

    public void onWithdrawClick(View view) {
        if (ClickUtil.isFastDoubleClick(view.getId(), 400L)) {
            return;
        }
        startWithdraw(null);
    }

    /**
     * extraSkuId is the sku id that has already passed the double-reward dialog; the commit button
     * passes null.
     */
    public void startWithdraw(final String extraSkuId) {
        if (!ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
            gotoLogin();
            return;
        }
        if (null == selectedSku) {
            MsgUtilsWrapper.showToast("请先选中提现商品");
            return;
        }

        // Sent once per attempt, before any sku-specific gate, with id and result "-1".
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("2")
                .setResult("-1")
                .setId("-1").setFrom(reportFrom));
        String skuId = this.selectedSku != null && !this.selectedSku.isTest() ? String.valueOf(this.selectedSku.getSkuId()) : "";

        if (selectedSku.isNewUserGoods()) {
            DLog.i("beauty_put_user", "开始提现新人专享商品");
        }

        // Skus scripted for the red-packet group send users who are not qualified to the main page
        // with type "reg" instead of withdrawing.
        if (selectedSku.getScriptText() != null && selectedSku.getScriptText().contains("红包群")) {
            DLog.i(this.logTag, "红包群提现");
            if (!this.selectedSku.isLaotieQualify()) {
                Router.build("qkan://app/main").with("type", "reg").go(getContext());
                return;
            }
        }
        // 翻倍商品先弹出确认框，取消后以当前商品id重新进入
        if (this.selectedSku.getDoubleFlag() > 1 && !skuId.equals(extraSkuId)) {
            // Example: doubleFlag 2 and sku "123" with extraSkuId null opens the dialog. Cancel
            // calls startWithdraw("123"), which now matches and continues the normal flow. Confirm
            // only sends occupyWithdraw and stops this flow.
            WithdrawDoubleDialog.showWithdrawDoubleDialog(this.getActivity(),
                    this.selectedSku.getDoubleFlag(), this.selectedSku.getDoubleFrozenDay(),
                    new BaseDialog.BaseDialogCallBack() {
                        @Override
                        public void cancel() {
                            RegTabWithdrawFragment.this.startWithdraw(skuId);
                        }

                        @Override
                        public void confirm() {
                            QkdApi.getUserApi().occupyWithdraw(skuId).send();
                        }
                    }, skuId);
            return;
        }

        // true from the gate check means a toast, dialog, ad or login page has taken over.
        if (checkWithdrawAllowed(skuId)) {
            return;
        }

        // Rank skus open the progress page with the sku id and skip binding checks here.
        if (selectedSku.isNeedRank()) {
            DLog.i(logTag, "此商品为排名商品，进入提现排名页面");
            Router.build("qkan://app/withdraw_progress").with("sku_id", "" + selectedSku.getSkuId()).go(hostContext);
        } else {
            DLog.i(logTag, "非排名商品，正常提现");
            if (selectedSku.isActShopping()) {
                submitShoppingWithdraw(skuId);
            } else {
                handleBindAndWithdraw(skuId);
            }
        }
    }

    /**
     * Opens the coin-detail H5 page after debounce and login checks, reporting action "21";
     * onRecordClick does the same for the record page with action "14".
     */
    public void onCoinDetailClick(View view) {
        if (ClickUtil.isFastDoubleClick(view.getId(), 400L)) {
            return;
        }
        if (!ensureLogin()) {
            return;
        }
        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("21").setFrom(reportFrom));
        ApiRequest.WebViewOptions webViewOptions = new ApiRequest.WebViewOptions();
        webViewOptions.translucentStatusBarEnable = false;
        webViewOptions.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawCoinDetail();
        webViewOptions.engine = 1;
        AppUtils.openWebPage(getContext(), webViewOptions);
    }

    public void onRecordClick(View view) {
        if (ClickUtil.isFastDoubleClick(view.getId(), 400L)) {
            return;
        }
        if (!ensureLogin()) {
            return;
        }
        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("14").setFrom(reportFrom));
        ApiRequest.WebViewOptions webViewOptions = new ApiRequest.WebViewOptions();
        webViewOptions.translucentStatusBarEnable = false;
        webViewOptions.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawRecord();
        webViewOptions.engine = 1;
        AppUtils.openWebPage(getContext(), webViewOptions);
    }

    protected void showCoinAmount(@NonNull String coinAmount) {
        if (headView == null) {
            return;
        }
        // Forces the head view visible, undoing the hide from updateExtraCoinView once real or
        // guide amounts arrive.
        if (headView.getVisibility() != View.VISIBLE) {
            headView.setVisibility(View.VISIBLE);
        }
        headView.setData(coinAmount);
    }

    protected void playGuideAnimation() {
        // The static flag is cleared before anything else, so the guide plays at most once even
        // when later checks abort it.
        if (MainTabIntroManager.showWithdrawGuide) {
            MainTabIntroManager.showWithdrawGuide = false;

            // Posting waits for the grid to lay out, so the view holders and sizes read below
            // exist.
            goodsRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (null == goodsAdapter || goodsAdapter.getData() == null) {
                        return;
                    }
                    int index = -1;
                    // Targets the first sku scripted as quick withdraw; without one nothing
                    // animates.
                    for (int i = 0; i < goodsAdapter.getData().size(); ++i) {
                        if (TextUtils.equals(goodsAdapter.getData().get(i).getScriptText(), "快速提现")) {
                            index = i;
                            break;
                        }
                    }
                    if (index < 0) {
                        return;
                    }
                    final RegWithdrawGoodsAdapter.GoodsViewHolder holder = (RegWithdrawGoodsAdapter.GoodsViewHolder) goodsRecyclerView.findViewHolderForLayoutPosition(index);
                    if (null == holder) {
                        return;
                    }
                    // An item or overlay with zero size is not laid out yet, so placing the hand
                    // image would be meaningless.
                    if (holder.itemView.getWidth() <= 0 || holder.itemView.getHeight() <= 0) {
                        return;
                    }
                    if (animContainer == null || animContainer.getWidth() <= 0 || animContainer.getHeight() <= 0) {
                        return;
                    }
                    ImageView view = new ImageView(getContext());
                    view.setImageResource(R.drawable.a6k);
                    animContainer.addView(view);
                    view.getLayoutParams().width = ScreenUtil.dp2px(56f);
                    view.getLayoutParams().height = ScreenUtil.dp2px(56f);
                    // Centers the image on the item's column, using index % 3 for the three-span
                    // grid. Example: index 4 is column 1, so x = left + 1.5 × item width, assuming
                    // equal-width items.
                    view.setX((float) (goodsRecyclerView.getLeft() + holder.itemView.getWidth() * ((index % 3) + 0.5)));
                    view.setY(holder.itemView.getHeight() >> 1);
                    view.setLayoutParams(view.getLayoutParams());

                    // Slides from a 10 dp offset back to its place for 1000 ms, reversing, with
                    // repeat count 3, so four passes of about four seconds before the view removes
                    // itself.
                    Animation animation = new TranslateAnimation(ScreenUtil.dp2px(10f), 0, ScreenUtil.dp2px(10f), 0);
                    animation.setDuration(1000);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(3);
                    animation.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    });
                    view.startAnimation(animation);

                }
            });
        }
    }

    protected void showLoginGuideState() {
        // For logged-out users: an enabled button that routes to login through startWithdraw, a
        // sample amount of "100", test skus and the guide animation.
        setCommitState(true, null);
        showCoinAmount("100");
        if (null != goodsAdapter) {
            // Test skus yield an empty sku id in startWithdraw.
            goodsAdapter.setNewData(WithdrawViewManager.getInstance().buildTestSkus(false));
        }
        playGuideAnimation();
    }

    public void startHeadFlipping() {
        if (null != headView) {
            headView.startFlipping();
        }
    }

    public void stopHeadFlipping() {
        if (null != headView) {
            headView.stopFlipping();
        }
    }

    @Override
    protected void initData() {
        // The presenter callbacks below drive the screen; onLoadDataSuccess is the only path that
        // re-enables the commit button after requestData disables it.
        reportFrom = "18";
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabType = arguments.getInt("type", 0);
        }
        presenter = new WithdrawPresenter(new WithdrawViewWrapper(this) {
            @Override
            public void onReload() {
                requestData();
            }

            @Override
            public void onWithdrawFailed(String errorMsg, int errorCode) {
                showFailDialog("申请提现失败", errorMsg);
            }

            @Override
            public void onLoadDataSuccess(WithdrawBindModel bindModel, WithdrawPayIndexModel indexModel, WithdrawSkuResponse response) {
                // Any missing piece keeps the button disabled with a wait message, checked in the
                // order bind model, index model, sku response.
                if (null == bindModel || null == indexModel || null == response) {
                    String detail = bindModel == null
                            ? "正在获取金额信息，请稍等"
                            : indexModel == null
                            ? "正在获取活动信息，请稍等"
                            : "正在获取商品，请稍等";
                    setCommitState(false, detail);
                    return;
                }
                payIndex = indexModel;
                // Example: isUseCoins with coinsRmb 3.5 shows "3.50". Otherwise the bind model's
                // RMB is shown when its coins are above zero, else "0".
                String coinAmount = indexModel.isUseCoins()
                        ? String.format("%.2f", indexModel.getCoinsRmb())
                        : bindModel.getCoins() > 0 ? String.format("%.2f", bindModel.getCoinsRmb()) : "0";
                showCoinAmount(coinAmount);
                updateCoinDetailView(indexModel.isUseCoins());

                List<WithdrawSkuModel> skuModels = new ArrayList<>();
                ArrayList<WithdrawSkuModel> newbieSkuModels = new ArrayList<>();
                // Fills skuModels from the response and index; skuModels is what the grid shows.
                WithdrawViewManager.getInstance().mergeSkuItems(response, indexModel, skuModels, newbieSkuModels);
                if (goodsAdapter != null) {
                    // Reselects the remembered index so the selection survives reloads.
                    goodsAdapter.setDataAndSelect(selectedIndex, skuModels);
                }
                if (!hasReportedShow) {
                    hasReportedShow = true;
                    // The show report uses id 0 when nothing is selected yet.
                    int id = selectedSku != null ? selectedSku.getSkuId() : 0;
                    ReportUtil.reportWithdraw(ReportInfo.newInstance()
                            .setAction("24")
                            .setId(String.valueOf(id))
                            .setFrom(reportFrom));
                }
                updateBindView(bindModel);
                setCommitState(true, null);
                // Resets pending removals so resetTaskChain cannot remove an item from the new
                // list.
                headView.setSwitcherData();
                playGuideAnimation();
                hideLoading();
                pendingRemoveIndex = 0;
                // When the sku at the remembered index is a task sku, it replaces selectedSku with
                // the fresh model so progress binds to current data. A list that no longer holds
                // that index leaves selectedSku as it is.
                if (ListUtils.isValidIndex(selectedIndex, skuModels) && skuModels.get(selectedIndex).isTasks()) {
                    selectedSku = skuModels.get(selectedIndex);
                    refreshTaskProgress();
                }
            }

            @Override
            public void onExchangeSuccess() {
                // Exchange and plain withdraw successes share the same handling and differ only in
                // the toast; the two failure callbacks differ only in the dialog title.
                handleWithdrawSuccess("兑换成功");
            }

            @Override
            public void onWithdrawSuccess(WithdrawModel model) {
                handleWithdrawSuccess("提现成功");
            }

            @Override
            public void onExchangeFailed(String errorMsg, int errorCode) {
                showFailDialog("兑换失败", errorMsg);
            }
        });
        // Both callbacks clear loadingMemberInfo on every path, so refreshMemberInfo can request
        // again.
        accountView = new AccountViewWrapper(this) {
            @Override
            public void getMemberInfoFailed(int errorCode, String message) {
                super.getMemberInfoFailed(errorCode, message);
                loadingMemberInfo = false;
            }

            @Override
            public void getMemberInfoSuccess(MemberInfo memberInfo) {
                super.getMemberInfoSuccess(memberInfo);
                // A null commit button means the views are gone, so the result is dropped.
                if (commitButton == null) {
                    loadingMemberInfo = false;
                    return;
                }
                if (memberInfo == null) {
                    loadingMemberInfo = false;
                    return;
                }
                // Member info is cached in memory and in SpUtil. When a context exists, its user
                // model gets the local login name (empty when not logged in) and becomes the
                // account API's current user.
                RegTabWithdrawFragment.this.memberInfo = memberInfo;
                SpUtil.putObject("key_member_info", RegTabWithdrawFragment.this.memberInfo);

                if(getContext() != null) {
                    UserModel localUserModel = ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel();
                    String userName = ComponentManager.getInstance().getApi(IAccountApi.class).isLoggedIn(localUserModel)?localUserModel.getMemberName():"";
                    UserModel userModel = RegTabWithdrawFragment.this.memberInfo.getUserModel();
                    userModel.setLoginUserName(userName);
                    ComponentManager.getInstance().getApi(IAccountApi.class).setUserModel(userModel);
                }
                loadingMemberInfo = false;
            }
        };
        accountPresenter = ComponentManager.getInstance().getApi(IAccountApi.class).createAccountPresenter(accountView);
        // initView runs before this hook, so the load its requestData asked for starts here.
        if (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
            presenter.loadData();
        }
        // Starts the monitor log whose contents onDestroy sends as report 2101.
        LogMonitorToMUtil.start();
    }

    @Override
    protected void lazyLoad() {
        ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("0").setFrom(reportFrom));
        // Prefetches a Lottie animation when the combo intro is enabled by A/B and the user has
        // not yet clicked it.
        if(AbTestManager.getInstance().getWithdrawComboIntro() >= 0 && !SpUtil.getBoolean("key_intro_withdraw_combo_click", false)) {
            LottieCompositionFactory.fromUrl(App.get(), "http://static.assets.example/image/2021/07/15/60f02fffcf52a.json");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled; every other code only gets the super call.
        if (requestCode == REQUEST_REFRESH) {
            if (presenter != null) {
                presenter.refreshBindInfo();
            }
        } else if (requestCode == REQUEST_BIND_ACCOUNT) {
            // skuId may be null when nothing is selected; it is only used in reports here.
            String skuId = selectedSku != null ? String.valueOf(selectedSku.getSkuId()) : null;
            boolean needShowReward = selectedSku != null && selectedSku.isWechatReward();
            // The reward ad follows binding only for WeChat-reward skus with a usable newbie ad
            // and a live activity (instanceof rules out null), when the result extra is 10 or 11.
            if (needShowReward && hasNewbieAd()
                    && getActivity() instanceof Activity
                    && data != null
                    && (data.getIntExtra("extra_result", 0) == 10 || data.getIntExtra("extra_result", 0) == 11)) {
                ReportUtil.reportWithdraw(ReportInfo.newInstance()
                        .setAction("32")
                        .setId(skuId)
                        .setFrom(reportFrom));
                ComponentManager.getInstance().getApi(IAdQkdApi.class)
                        .showRewardAd(getActivity(), AdPlot.NEWBIE_WITHDRAW, null, new OnRewardAdListener() {
                            @Override
                            public void onAdClose(boolean rewardSucceed) {
                                // An ad not watched to the end only toasts and does not refresh
                                // bind info; a completed ad reports "33" and refreshes.
                                if (!rewardSucceed) {
                                    MsgUtilsWrapper.showToast("广告未完整看完，请重新观看后领取现金！");
                                    return;
                                }
                                ReportUtil.reportWithdraw(ReportInfo.newInstance()
                                        .setAction("33")
                                        .setId(skuId)
                                        .setFrom(reportFrom));
                                if (null != presenter) {
                                    presenter.refreshBindInfo();
                                }
                            }

                            @Override
                            public void onAdLoadError() {
                                if (null != presenter) {
                                    presenter.refreshBindInfo();
                                }
                            }

                            @Override
                            public void onAdVideoError() {
                                if (null != presenter) {
                                    presenter.refreshBindInfo();
                                }
                            }

                            @Override
                            public void onAdClick() {
                            }

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onReward() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }
                        });
            } else {
                // Without the reward-ad case, the binding result simply reloads bind info.
                if (null != presenter) {
                    presenter.refreshBindInfo();
                }
            }
        } else if (requestCode == REQUEST_BIND_ALIPAY && resultCode == Activity.RESULT_OK) {
            // Alipay binding refreshes only on RESULT_OK.
            if (null != presenter) {
                presenter.refreshBindInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Singleton managers are released before the super call; head view and account presenter
        // are cleaned up after it.
        WithdrawAdManager.getInstance().release();
        WithdrawTaskManager.getInstance().release();
        super.onDestroy();
        if (headView != null) {
            headView.onDestroy();
        }
        if (accountPresenter != null) {
            accountPresenter.onDestroy();
        }
        // Reports and logs the monitor text started in initData.
        ReportUtil.newReport(2101).put("action", LogMonitorToMUtil.getLog()).report();
        DLog.i(logTag, LogMonitorToMUtil.getLog());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisibleToUser = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogShowStateEvent(DialogShowStateEvent event) {
        // Events arriving while the tab is not shown are dropped, not queued.
        if (!isVisibleToUser) {
            return;
        }
        // Only show state 2 triggers a reload check; other states are ignored.
        if (event.getShowState() == 2) {
            DLog.d("WithdrawTaskAdManager", "withdraw onDialogShowStateEvent");
            reloadIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskStatusEvent event) {
        LogMonitorUtil.log("large_reward", "任务完成刷新数据");
        // Task status events reload regardless of visibility.
        if (presenter != null) {
            LogMonitorUtil.log("large_reward", "任务完成开始调接口");
            presenter.loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible refreshes member info, then reloads when logged in or opens login,
        // unless a load is already running.
        isVisibleToUser = !hidden;
        if (!hidden) {
            refreshMemberInfo();
            DLog.d("WithdrawTaskAdManager", "withdraw onHiddenChanged");
            if (isLoading()) {
                return;
            }
            if (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
                requestData();
            } else {
                gotoLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        // Type 0 may reload; type 1 shows the bind tip, since binding state no longer applies.
        if (event.type == 0) {
            reloadIfNeeded();
        } else if (event.type == 1) {
            if (null != bindTipView) {
                bindTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume, onPause and onStop mirror visibility and head flipping to the fragment
        // lifecycle.
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        startHeadFlipping();
        refreshMemberInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopHeadFlipping();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible through a pager may reload when no balance is loaded yet.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            DLog.d("WithdrawTaskAdManager","withdraw setUserVisibleHint");
            reloadIfNeeded();
        }
    }

    @Override
    public boolean checkLoginWithFrom(String from) {
        // Returns false after opening login with the given source, true when already logged in.
        if (!ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(bundle);
            return false;
        }
        return true;
    }

    @Override
    protected void initView(View rootView) {
        animContainer = rootView.findViewById(R.id.yk);
        headView = rootView.findViewById(R.id.ba8);
        goodsRecyclerView = rootView.findViewById(R.id.a_4);
        bindTipView = rootView.findViewById(R.id.at1);
        bindStatusView = rootView.findViewById(R.id.at2);
        commitButton = rootView.findViewById(R.id.avz);
        wxTab = rootView.findViewById(R.id.ba_);
        alipayTab = rootView.findViewById(R.id.ba6);

        taskChainView = rootView.findViewById(R.id.b_7);
        progressLayout = rootView.findViewById(R.id.bq);
        rewardLayout = rootView.findViewById(R.id.bs);
        loginDaysTipView = rootView.findViewById(R.id.b2x);

        // Each tab acts only on a real change, redraws the bind views from the presenter's model
        // (a null model leaves them unchanged), and reports "37" or "38".
        wxTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isWxSelected) {
                    isWxSelected = true;
                    updateBindView(presenter != null?presenter.getBindModel():null);
                    ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("37"));
                }
            }
        });
        alipayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isWxSelected) {
                    isWxSelected = false;
                    updateBindView(presenter != null?presenter.getBindModel():null);
                    ReportUtil.reportWithdraw(ReportInfo.newInstance().setAction("38"));
                }
            }
        });
        updateExtraCoinView();
        // Clicks are wired to the handlers above; the head view forwards its detail click to
        // onCoinDetailClick.
        bindTipView.setOnClickListener(this::onBindAccountClick);
        commitButton.setOnClickListener(this::onWithdrawClick);
        rootView.findViewById(R.id.b6c).setOnClickListener(this::onRecordClick);
        headView.setListener(new RegWithdrawHeadVew.Listener() {
            @Override
            public void onCountDetailClick(View view) {
                onCoinDetailClick(view);
            }
        });

        goodsAdapter = new RegWithdrawGoodsAdapter();
        goodsAdapter.disableLoadMoreIfNotFullPage(goodsRecyclerView);
        goodsAdapter.setItemActionListener(this);
        initEmptyView();
        goodsRecyclerView.setAdapter(goodsAdapter);
        // Three spans: goods items take one span and any other view type takes the whole row.
        // Example: five goods fill one row of three and one of two.
        CrashCatchGridManager gridLayoutManager = new CrashCatchGridManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return goodsAdapter.getItemViewType(position) == RegWithdrawGoodsAdapter.WITHDRAW_GOODS ? 1 : 3;
            }
        });
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.addItemDecoration(new MarginDecoration());

        initEmptyView();

        // The presenter does not exist yet, so requestData here only disables the button and shows
        // loading; initData starts the actual load.
        if (!ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
            showLoginGuideState();
        } else {
            requestData();
        }
        // The newbie red wallet opens on creation whenever its manager asks for it.
        if (NewBieRedWalletManager.getInstance().needShow()) {
            NewBieRedWalletManager.getInstance().show(getActivity());
        }
    }

    class MarginDecoration extends RecyclerView.ItemDecoration {

        /**
         * 5 dp on every side of each item, so neighbors are 10 dp apart.
         */
        private int spacing = ScreenUtil.dp2px(5);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }

    public void setCommitState(boolean state, String title) {
        if (commitButton == null) {
            return;
        }
        // true shows the ready text; false shows the given title, or a default loading text when
        // it is null or empty.
        if (state) {
            commitButton.setText("立即提现");
        } else {
            commitButton.setText(TextUtils.isEmpty(title) ? "数据加载中，请稍等" : title);
        }
        // The button is enabled exactly when state is true.
        commitButton.setEnabled(state);
    }

    @Override
    public void onItemSelected(int position, WithdrawSkuModel skuModel) {
        // A null model leaves the current selection unchanged.
        if (skuModel == null) {
            return;
        }
        selectedSku = skuModel;
        selectedIndex = position;
        updateCommitButton();
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("25")
                .setId(String.valueOf(skuModel.getSkuId()))
                .setFrom(reportFrom));

        // Task progress is reset on each selection before it is rebound for task skus.
        WithdrawTaskManager.getInstance().reset();
        if (loginDaysTipView != null) {
            loginDaysTipView.setVisibility(View.GONE);
        }
        // Task skus with visible task UI rebind progress; all others hide the task chain.
        if (skuModel.isTasks() && selectedSku.getKaHide() == 0) {
            refreshTaskProgress();
        } else {
            resetTaskChain();
        }
    }

    private void updateCoinDetailView(boolean hasRemainCoin) {
        if (headView == null) {
            return;
        }
        headView.setCoinCountDetailView(hasRemainCoin);
    }

    private void updateCommitButton() {
        if (selectedSku == null) {
            return;
        }
        DLog.d("WithdrawAdManager", "1 changeCommitBtnStatus， " + " actId =" + selectedSku.getSkuId());
        // The ad manager's state is refreshed even when the button is missing.
        WithdrawAdManager.getInstance().refreshState(selectedSku);
        if (commitButton == null) {
            return;
        }
        // Act-goods skus without qualification are disabled with an expiry message, their own
        // reason, or a contact-support default.
        boolean cashEnable = !(selectedSku.isActGoods() && !selectedSku.isLaotieQualify());
        String goodsName = "立即提现";
        if (selectedSku.isActGoods() && !selectedSku.isLaotieQualify()) {
            goodsName = selectedSku.isExpired() ? "活动已结束 请选择其他金额"
                    : !TextUtils.isEmpty(selectedSku.getReason()) ? selectedSku.getReason() : "暂时无法提现，请联系客服";
            cashEnable = false;
        }
        // An ad gate overrides the label and always re-enables the button, so tapping starts the
        // ad flow in checkWithdrawAllowed.
        if (WithdrawAdManager.getInstance().needWatchAd(selectedSku)) {
            if (selectedSku.getKaCount() > 1) {
                int completeCount = WithdrawAdManager.getInstance().getWatchedAdCount(selectedSku.getSkuId());
                // Example: kaCount 3 with 1 ad watched shows "2 more times"; 0 watched shows the
                // unlock text; 3 watched shows the ready text.
                goodsName = completeCount < selectedSku.getKaCount() ? completeCount > 0
                        ? String.format("还差%s次即可提现", selectedSku.getKaCount() - completeCount)
                        : "完成任务解锁" : "立即提现";
            } else {
                goodsName = "完成任务解锁";
            }
            cashEnable = true;
        }

        commitButton.setText(goodsName);
        commitButton.setEnabled(cashEnable);
    }

    private void showFailDialog(@NonNull String title, String detail) {
        // Ends the loading started by submitWithdraw, shows the FAQ dialog with the server
        // message, and reports "18" with that message.
        hideLoading();
        WithdrawFaqDialog faqDialog = new WithdrawFaqDialog(hostContext);
        faqDialog.setData(title, detail);
        DialogManager.showDialog(hostContext, faqDialog);
        ReportUtil.reportWithdraw(ReportInfo.newInstance()
                .setAction("18")
                .setId(selectedSku != null ? ("" + selectedSku.getSkuId()) : "")
                .setFrom(reportFrom)
                .setErrorMsg(detail));
    }

    protected void submitWithdraw(WithdrawSkuModel skuModel, String amount, boolean needActive, boolean saveLocal,boolean isWX) {
        // Shows the result dialog only and sends no request; it differs from the String overload,
        // which submits to the presenter.
        WithdrawViewManager.getInstance().showWithdrawResultDialog(skuModel, activityRef, "", getContext(), amount, needActive, saveLocal, "", "",isWX);
    }

    private void increaseWithdrawSuccessTimes() {
        // Persistent success count in MMKV. Example: a stored 0 becomes 1, and the event carries
        // 1.
        int withdrawSuccessTime = MmkvUtil.getInstance().getInt("key_withdraw_success_times", 0);
        withdrawSuccessTime++;
        MmkvUtil.getInstance().putInt("key_withdraw_success_times", withdrawSuccessTime);
        EventBus.getDefault().post(new WithdrawSuccessEvent(withdrawSuccessTime));
    }
}
