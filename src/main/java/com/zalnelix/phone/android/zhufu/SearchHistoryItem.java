/*
 * A search keyword with a use count, serializable so history lists can be stored. Equality and
 * hash depend only on the keyword, and ordering depends only on the count.
 */
package com.zalnelix.phone.android.zhufu;

import java.io.Serializable;

public final class SearchHistoryItem implements Serializable, Comparable {
    private int count;
    private String keyword;

    public SearchHistoryItem(final String keyword) {
        this.keyword = keyword;
        this.count = 1;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setCount(final int count) {
        this.count = count;

    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final int compareTo(Object another) {
        SearchHistoryItem hisItem = (SearchHistoryItem) another;
        return count - hisItem.count;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SearchHistoryItem) {
            return keyword.equals(((SearchHistoryItem) o).keyword);
        }
        // A plain String with the same text also counts as equal.
        return keyword.equals(o);
    }

    @Override
    public final int hashCode() {
        // This matches equals on the keyword, so items work as keys in hashed collections.
        return keyword.hashCode();
    }

    @Override
    public final String toString() {
        return keyword.toString();
    }

}
