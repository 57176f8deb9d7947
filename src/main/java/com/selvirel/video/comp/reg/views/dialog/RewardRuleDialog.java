/*
 * Shows a dialog with the ranking reward rule, sized to the screen width minus 64 dp. The rule
 * text comes from the A/B test rank config. It falls back to a bundled string resource when that
 * config is missing or its rule is empty, and only the close view dismisses the dialog.
 */
package com.selvirel.video.comp.reg.views.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.RankConfig;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogConstraintImp;
import com.selvirel.video.qkdbase.widget.dialog.base.QKPageConfig;
import com.yx.hanhan.lqhb.R;

public class RewardRuleDialog extends BaseDialog implements View.OnClickListener {

    private TextView ruleText;
    private LinearLayout rulePanel;
    private TextView closeButton;

    public RewardRuleDialog(@NonNull Context context) {
        super(context, R.style.ds);
        setContentView(R.layout.d7);
        rulePanel = findViewById(R.id.a1k);
        ruleText = findViewById(R.id.b2h);
        closeButton = findViewById(R.id.b2g);
        closeButton.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = rulePanel.getLayoutParams();
        // The margin is converted from dp to pixels, so it keeps the same physical size on every
        // density.
        layoutParams.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(64.0F);
        rulePanel.setLayoutParams(layoutParams);
        RankConfig rankConfig = AbTestManager.getInstance().getRankConfig();
        // A null config gives a null rule, and TextUtils.isEmpty treats null like an empty string,
        // so both cases reach the fallback.
        String rankRule = rankConfig == null ? null : rankConfig.getRankRule();
        if (TextUtils.isEmpty(rankRule)) {
            rankRule = getContext().getString(R.string.c7);
        }
        ruleText.setText(rankRule);
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView page) {
        return true;
    }

    @Override
    public int getPriority() {
        // Uses the same fixed priority as the other dialogs in this package, and checkCanShow
        // accepts every page.
        return 1048577;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.b2g) {
            dismiss();
        }
    }
}
