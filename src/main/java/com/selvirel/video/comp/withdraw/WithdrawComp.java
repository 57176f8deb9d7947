package com.selvirel.video.comp.withdraw;

import android.os.Bundle;

import com.norvarel.framework.router.Router;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.api.BaseComponent;

/**
 * The withdraw component. ComponentManager creates it by class name and keys it by IWithdrawApi.
 */
public class WithdrawComp extends BaseComponent implements IWithdrawApi {

    @Override
    public void openWithdraw(Bundle bundle) {
        Router.build("qkan://app/withdraw_laotie").with(bundle).go(ContextUtil.getContext());
    }
}
