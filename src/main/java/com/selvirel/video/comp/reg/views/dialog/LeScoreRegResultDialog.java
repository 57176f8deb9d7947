/*
 * Shows a non-cancelable dialog with the same layout and style as LeScoreRegDialog. Its v9 view
 * dismisses it, and clicks on the confirm view reach onClick but match no branch.
 */
package com.selvirel.video.comp.reg.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.hanhan.lqhb.R;

public class LeScoreRegResultDialog extends Dialog implements View.OnClickListener {

    private TextView confirmButton;
    private Activity activity;

    public LeScoreRegResultDialog(Context context) {
        super(context, R.style.ds);
        setCancelable(false);
        // Requires an Activity context; any other context throws ClassCastException.
        activity = (Activity) context;
        setContentView(R.layout.co);
        findViewById(R.id.v9).setOnClickListener(this);
        confirmButton = findViewById(R.id.b33);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v9) {
            dismiss();
        }
    }
}
