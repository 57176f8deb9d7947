/*
 * Keeps the coin-task views, card views, listener and taskFrom value given to its constructor in
 * final fields; the class declares no methods of its own.
 */
package com.selvirel.video.qkduser.view.adapter;

import android.view.View;

import com.selvirel.video.api.task.tasklist.CoinTaskSpecialItemNewListener;
import com.selvirel.video.api.task.tasklist.ICardsTaskView;
import com.selvirel.video.api.task.tasklist.ICoinTaskAdapter;

/**
 * Holds the person page's coin-task card views that TaskComp.createCoinTaskAdapter hands over,
 * for the task list of taskFrom.
 */
public class CoinTaskAdapter implements ICoinTaskAdapter {

    private final View coinStartTaskView;
    /**
     * The arrays are stored as passed, not copied, so later changes the caller makes to them are
     * seen here; null is accepted without a check.
     */
    private final View[] coinTaskSingleViews;
    private final View[] coinTaskMultiViews;
    private final View[] coinTaskNewUserViews;
    private final ICardsTaskView[] cardsTaskViews;
    private final CoinTaskSpecialItemNewListener specialItemNewListener;
    /**
     * Kept as given, with no range check.
     */
    private final int taskFrom;

    public CoinTaskAdapter(View coinStartTaskView, View[] coinTaskSingleViews, View[] coinTaskMultiViews,
                           View[] coinTaskNewUserViews, ICardsTaskView[] cardsTaskViews,
                           CoinTaskSpecialItemNewListener specialItemNewListener, int taskFrom) {
        this.coinStartTaskView = coinStartTaskView;
        this.coinTaskSingleViews = coinTaskSingleViews;
        this.coinTaskMultiViews = coinTaskMultiViews;
        this.coinTaskNewUserViews = coinTaskNewUserViews;
        this.cardsTaskViews = cardsTaskViews;
        this.specialItemNewListener = specialItemNewListener;
        this.taskFrom = taskFrom;
    }
}
