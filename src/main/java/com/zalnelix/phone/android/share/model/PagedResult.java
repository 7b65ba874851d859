package com.zalnelix.phone.android.share.model;

import java.util.List;

/**
 * One page of a server list. Readers take the entries as items or as messages.
 */
public class PagedResult<T> {
	public int serverTime, total, pageIndex;
	public List<T> items, messages;
}
