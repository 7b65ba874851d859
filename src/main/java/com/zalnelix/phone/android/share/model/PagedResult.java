package com.zalnelix.phone.android.share.model;

import java.util.List;

/**
 * One page of a server list.
 */
public class PagedResult<T> {
	/**
	 * total counts the whole list. items holds only the page at pageIndex.
	 */
	public int serverTime, total, pageIndex;
	public List<T> items;
}
