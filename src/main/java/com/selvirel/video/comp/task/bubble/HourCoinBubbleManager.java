package com.selvirel.video.comp.task.bubble;

/**
 * Created by the task component for pages with coin bubbles; it holds no state.
 */
public class HourCoinBubbleManager implements IHourCoinBubbleManager {
}
