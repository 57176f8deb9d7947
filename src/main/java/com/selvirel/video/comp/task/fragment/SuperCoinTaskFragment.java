package com.selvirel.video.comp.task.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.video.comp.task.supercoin.SuperCoinTaskManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.yx.hanhan.lqhb.R;

/**
 * The super-coin task page: three steps with guides and one button. Each tap on the button finishes
 * the current step; the last step claims the task's coins and closes the page.
 */
public class SuperCoinTaskFragment extends BaseFragment {

    @BindView(R.id.ah8)
    SimpleDraweeView mTopBg;
    @BindView(R.id.ago)
    TextView mButton;
    @BindView(R.id.agp)
    SimpleDraweeView mButtonBg;
    @BindView(R.id.agv)
    TextView mStep1;
    @BindView(R.id.agy)
    TextView mStep2;
    @BindView(R.id.ah1)
    TextView mStep3;
    @BindView(R.id.agx)
    ImageView mStep1Guide;
    @BindView(R.id.ah0)
    ImageView mStep2Guide;
    @BindView(R.id.ah2)
    ImageView mStep3Guide;
    @BindView(R.id.agw)
    ImageView mStep12Guideline;
    @BindView(R.id.agz)
    ImageView mStep23Guideline;
    @BindView(R.id.agn)
    ImageView mIvBack;

    private int step;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_coin_task;
    }

    @Override
    protected void initView(View root) {
        showStep();
    }

    /**
     * Shows the guide of the current step, the guidelines of the steps done and the button text.
     */
    private void showStep() {
        mStep1Guide.setVisibility(step == 0 ? View.VISIBLE : View.INVISIBLE);
        mStep2Guide.setVisibility(step == 1 ? View.VISIBLE : View.INVISIBLE);
        mStep3Guide.setVisibility(step == 2 ? View.VISIBLE : View.INVISIBLE);
        mStep12Guideline.setSelected(step >= 1);
        mStep23Guideline.setSelected(step >= 2);
        mStep1.setSelected(step >= 1);
        mStep2.setSelected(step >= 2);
        mButton.setText(step < 2 ? "下一步" : "立即领取");
    }

    @OnClick(R.id.ago)
    void onButtonClick(View view) {
        if (step < 2) {
            step++;
            showStep();
            return;
        }
        SuperCoinTaskManager.getInstance().completeTask(SuperCoinTaskManager.TASK_ID);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.agn)
    void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
