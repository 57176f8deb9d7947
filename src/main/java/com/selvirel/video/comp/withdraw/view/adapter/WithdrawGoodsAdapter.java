package com.selvirel.video.comp.withdraw.view.adapter;

/**
 * The sku grid of the withdraw page; the same cells as the withdraw tab.
 */
public class WithdrawGoodsAdapter extends RegWithdrawGoodsAdapter {
}
