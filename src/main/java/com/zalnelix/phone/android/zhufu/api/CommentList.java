/*
 * Holds one page of PrivateMessage items from the message endpoints, built from the reply's server
 * time and the parsed list.
 */
package com.zalnelix.phone.android.zhufu.api;

import com.zalnelix.phone.android.share.model.PagedResult;

import java.util.List;

public final class CommentList extends PagedResult<PrivateMessage>
{

    public CommentList(int serverTime, List items)
    {
        this.serverTime = serverTime;
        // message lists carry no total count
        total = 0;
        // The list is stored as passed in, without copying.
        this.items = items;
    }
}
