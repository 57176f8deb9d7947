package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

/**
 * The answer to a coin task list request.
 */
public class CoinTasksResponse extends DataResponse<CoinTasksModel> {
}
