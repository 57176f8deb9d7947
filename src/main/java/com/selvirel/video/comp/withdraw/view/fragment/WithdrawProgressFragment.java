/*
 * Fetches the progress for the "sku_id" argument directly through WithdrawPresenter.service() and
 * fills the name, rank and status lines and a horizontal list of payment steps. The adapter's
 * countdown writes its time into the status line and, when it finishes, fetches the progress
 * again, so the page refreshes once a step comes due. The last successful answer is kept in
 * progress, which showWithdrawRank reads to build the ranking dialog; until one has arrived it
 * shows a toast instead.
 */
package com.selvirel.video.comp.withdraw.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.user.model.BigPackageResponse;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.video.comp.withdraw.model.WithdrawProgressModel;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.adapter.LargeRewardWithDrawAdapter;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The progress of a ranked sku's withdrawal (argument "sku_id"): the member's place in the queue and the
 * steps the amount is paid in.
 */
public class WithdrawProgressFragment extends BaseFragment {

    private TextView nameView;
    private TextView rankView;
    private TextView statusView;
    private LargeRewardWithDrawAdapter adapter;
    /**
     * Null until the first successful load; a later failed load keeps the previous value.
     */
    private WithdrawProgressModel progress;

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_progress_fragment;
    }

    @Override
    protected void initView(View rootView) {
        nameView = rootView.findViewById(R.id.withdraw_progress_name);
        rankView = rootView.findViewById(R.id.withdraw_progress_rank);
        statusView = rootView.findViewById(R.id.withdraw_progress_status);
        RecyclerView stepsView = rootView.findViewById(R.id.withdraw_progress_steps);
        stepsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new LargeRewardWithDrawAdapter();
        adapter.setListener(new LargeRewardWithDrawAdapter.Listener() {
            @Override
            public void onItemClick(BigPackageResponse.Items model, int position) {
                // Selecting a step only marks it in the adapter; no request follows.
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onCountDownTick(String time) {
                // Each tick overwrites the status line; a reload replaces it again with the server
                // status.
                statusView.setText(String.format("下一笔到账倒计时 %s", time));
            }

            @Override
            public void onCountDownFinish() {
                // When a countdown ends the page reloads, so the new status and steps replace the
                // finished ones.
                loadProgress();
            }
        });
        stepsView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadProgress();
    }

    private void loadProgress() {
        // Without arguments the sku id is null, and the request goes out with no sku_id parameter.
        String skuId = getArguments() != null ? getArguments().getString("sku_id") : null;
        WithdrawPresenter.service().getProgress(skuId).enqueue(new Callback<DataResponse<WithdrawProgressModel>>() {
            @Override
            public void onResponse(Call<DataResponse<WithdrawProgressModel>> call, Response<DataResponse<WithdrawProgressModel>> response) {
                DataResponse<WithdrawProgressModel> body = response.body();
                // Drops answers for a fragment that has been removed, so its views are not touched
                // after it is detached.
                if (!isAdded()) {
                    return;
                }
                if (body == null || !body.success() || body.getData() == null) {
                    // Shows the server message when a body came back unsuccessful or without data;
                    // a null body (failure or non-2xx) shows the generic network text.
                    statusView.setText(body != null ? body.getMessage() : "网络异常，请稍后重试");
                    return;
                }
                progress = body.getData();
                nameView.setText(progress.getName());
                // Rank and total fill the two slots in order, e.g. 3 and 120.
                rankView.setText(String.format("当前排名第%s位，共%s人", progress.getRank(), progress.getTotal()));
                statusView.setText(progress.getStatus());
                // The step list is replaced by this answer's items, not appended to.
                adapter.setNewData(progress.getItems());
            }

            @Override
            public void onFailure(Call<DataResponse<WithdrawProgressModel>> call, Throwable t) {
                if (isAdded()) {
                    statusView.setText("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * Shows the ranking of the sku's queue.
     */
    public void showWithdrawRank() {
        // Covers the time before the first load answers, and loads that all failed.
        if (progress == null || progress.getRanks() == null) {
            MsgUtilsWrapper.showToast("排名加载中，请稍后");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (WithdrawProgressModel.Rank rank : progress.getRanks()) {
            // One line per entry in list order; trim below removes the last line's trailing
            // newline.
            text.append(String.format("第%s名  %s  %s元\n", rank.getRank(), rank.getName(), rank.getAmount()));
        }
        WithdrawFaqDialog dialog = new WithdrawFaqDialog(getActivity());
        dialog.setData("提现排名", text.toString().trim());
        DialogManager.showDialog(getActivity(), dialog);
    }
}
