package com.selvirel.video.api.task.tasklist;

/**
 * Passed through the task component's factory methods; callers use no members of it.
 */
public interface CoinTaskSpecialItemNewListener {
}
