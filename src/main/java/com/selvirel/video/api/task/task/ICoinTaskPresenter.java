package com.selvirel.video.api.task.task;

/**
 * Passed through the task component's factory methods; callers use no members of it.
 */
public interface ICoinTaskPresenter {
}
