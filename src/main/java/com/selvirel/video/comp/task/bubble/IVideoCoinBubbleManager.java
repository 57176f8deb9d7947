package com.selvirel.video.comp.task.bubble;

/**
 * A coin bubble manager handed out by the task component; callers use no members of it.
 */
public interface IVideoCoinBubbleManager {
}
