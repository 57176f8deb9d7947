/*
 * Shows the result screen after a red packet is opened: a list of users below a header with a
 * featured user, the coins just added, the coin total with its cash value, a rank line and totals.
 * initView builds the header and the list, and initData then fills them from a RegOpenModel passed
 * under the "extra_args" argument, so initData relies on the views that initView created. Header
 * clicks open withdrawal or a web rule page through the router, and the back view finishes the
 * host activity.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.router.RouterUtil;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.util.ResourcesUtils;
import com.selvirel.util.StringUtils;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.FakeUserListAdapter;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.widget.FrescoRecyclerView;
import com.selvirel.video.qkdbase.widget.dialog.CrashCatchLinearManager;
import com.yx.hanhan.lqhb.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import statistic.report.ReportUtil;

/**
 * 开包完成
 */
public class RegRedPacketReceivedSuccessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned by the generated binding class; it holds the header row and the user rows.
     */
    @BindView(R.id.nr)
    FrescoRecyclerView mFrlList;

    @Override
    protected int getLayoutId() {
        return R.layout.fd;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    TextView totalView;
    FakeUserListAdapter adapter;
    TextView rankView;
    /**
     * Set only in initData. It stays null when the arguments or the model are absent, and the
     * header then keeps its layout defaults.
     */
    private RegOpenModel openModel;
    TextView withdrawView;
    TextView myCoinView;
    TextView addCoinView;
    SimpleDraweeView avatarView;
    TextView userNameView;
    TextView ruleView;

    @Override
    protected void initView(View rootView) {
        // The header is inflated without a parent and attached to the adapter as a header row, so
        // it scrolls with the list.
        View header = LayoutInflater.from(activityRef.get()).inflate(R.layout.t2, null);
        avatarView = header.findViewById(R.id.ad0);
        userNameView = header.findViewById(R.id.azq);
        addCoinView = header.findViewById(R.id.b2o);
        myCoinView = header.findViewById(R.id.b2q);
        withdrawView = header.findViewById(R.id.b2u);
        ruleView = header.findViewById(R.id.b2n);
        rankView = header.findViewById(R.id.b2t);
        totalView = header.findViewById(R.id.az7);
        adapter = new FakeUserListAdapter();
        adapter.disableLoadMoreIfNotFullPage(mFrlList);
        adapter.addHeaderView(header);
        mFrlList.setAdapter(adapter);
        // The context comes from activityRef, so it must still point to a live activity at this
        // point.
        mFrlList.setLayoutManager(new CrashCatchLinearManager(activityRef.get()));
        withdrawView.setOnClickListener(this);
        ruleView.setOnClickListener(this);
    }

    /**
     * Wired up by the generated binding through a debounced click listener.
     */
    @OnClick(R.id.se)
    public void onBackClick(View view) {
        activityRef.get().finish();
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        openModel = (RegOpenModel) args.getSerializable("extra_args");
        if (openModel == null) {
            return;
        }
        showRandomUser();
        addCoinView.setText(String.valueOf(openModel.getAddCoin()));
        int coin = 0;
        if (openModel.getMyCoin() != null) {
            // The total shown is coins + extCoin + the task API's extra coin, and a missing extra
            // coin model counts as 0; for example, 1000 + 200 + 50 gives 1250. A null getMyCoin
            // leaves the total at 0.
            coin = openModel.getMyCoin().getCoins() + openModel.getMyCoin().getExtCoin() + (ComponentManager.getInstance().getApi(ITaskApi.class).getExtraCoinModel() == null ? 0 : ComponentManager.getInstance().getApi(ITaskApi.class).getExtraCoinModel().getExtraCoin());
        }
        // The cash value divides the coin total by coinRate × 10000 and prints two decimals with
        // US formatting; for example, rate 1 and 12345 coins show "1.23".
        float rate = AbTestManager.getInstance().getCoinRate() * 10000.0F;
        myCoinView.setText(StringUtils.getString(R.string.gh, String.valueOf(coin), String.format(Locale.US, "%.2f", coin / rate)));
        SpannableString ss = new SpannableString(StringUtils.getString(R.string.gk, openModel.getRank()));
        int color = ResourcesUtils.getColor(R.color.iu);
        // The colored span starts at character 6 and covers the rank's length, so the formatted
        // string must place the rank at offset 6; rank "15" colors characters 6 and 7.
        ss.setSpan(new ForegroundColorSpan(color), 6, 6 + openModel.getRank().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        rankView.setText(ss);
        totalView.setText(StringUtils.getString(R.string.gi, openModel.getTotalNum(), openModel.getTotalCoin()));
        adapter.setNewData(openModel.getList());
    }

    /**
     * Picks one list entry, never index 0, for the header avatar and name. Lists with fewer than
     * two entries leave the header untouched.
     */
    private void showRandomUser() {
        List<RegOpenModel.RegOpenUserInfo> userList = openModel.getList();
        int listSize = userList == null ? 0 : userList.size();
        if (listSize < 2) {
            return;
        }
        // With 3 entries, nextInt yields 0, 1 or 2, and 0 is moved to 1, so entry 1 or entry 2 is
        // shown.
        int pos = new Random().nextInt(listSize);
        if (pos == 0) {
            pos += 1;
        }
        if (ListUtils.isValidIndex(pos, userList)) {
            RegOpenModel.RegOpenUserInfo userInfo = userList.get(pos);
            LoadImageUtil.loadImage(avatarView, userInfo.getAvatar(), 120);
            userNameView.setText(userInfo.getUserName());
        }
    }

    /**
     * Both targets are header views registered in initView; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.b2u) {
            Bundle bundle = new Bundle();
            // The "from" value and the report type mark this screen as the source of the
            // withdrawal entry.
            bundle.putString("from", "12");
            ComponentManager.getInstance().getApi(IWithdrawApi.class).openWithdraw(bundle);
            ReportUtil.reportWithdraw(ReportInfo.newInstance().setType("5"));
        } else if (id == R.id.b2n) {
            // The rule page's web address is embedded as extra_web_url inside the JSON data
            // parameter of a router URI.
            String url = String.format("qkd://app.example/jump?data={\"destClass\":\"qapp_web_trans\",\"version\":30001,\"params\":{\"extra_web_url\":\"%s\"}}", H5PathUtil.getInstance(getContext()).getRegPopularity());
            RouterUtil.openSpecifiedPage(activityRef.get(), Uri.parse(url));
        }
    }

}
