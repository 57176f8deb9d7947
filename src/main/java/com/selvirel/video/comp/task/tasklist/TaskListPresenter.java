package com.selvirel.video.comp.task.tasklist;

import com.selvirel.video.api.task.task.ICoinTaskPresenter;
import com.selvirel.video.api.task.tasklist.ITaskListPresenter;
import com.selvirel.video.api.task.tasklist.ITaskListView;
import com.selvirel.video.qkdbase.base.BaseFragment;

/**
 * Keeps the page, the task-list view and the coin-task presenter that a task list works with.
 */
public class TaskListPresenter implements ITaskListPresenter {

    private final BaseFragment fragment;
    private final ITaskListView taskListView;
    private final ICoinTaskPresenter coinTaskPresenter;

    public TaskListPresenter(BaseFragment fragment, ITaskListView taskListView, ICoinTaskPresenter coinTaskPresenter) {
        this.fragment = fragment;
        this.taskListView = taskListView;
        this.coinTaskPresenter = coinTaskPresenter;
    }
}
