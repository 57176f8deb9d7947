package com.selvirel.video.qkdbase.manager.withdraw;

import com.selvirel.sdk.user.model.TaskProgressModel;

/**
 * Gets the task progress of a task sku.
 */
public interface TaskProgressListener {

    void onProgress(TaskProgressModel model);
}
