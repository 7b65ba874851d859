/*
 * Keeps the search history. loadHistory reads a gzip-compressed serialized list from the app's
 * cache directory. recordSearch merges a new search into the list shown by an adapter. A missing
 * or unreadable file gives an empty list instead of an error.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

public final class SearchHistoryUtil {

    /**
     * Returns the stored list sorted by ascending use count, or an empty list when reading fails
     * for any reason.
     */
    public static ArrayList loadHistory(final Context context) {
        ObjectInputStream input = null;
        FileInputStream file = null;
        ArrayList histories = null;
        try {
            File cacheFile = new File(context.getCacheDir(), "search.history");
            input = new ObjectInputStream(new GZIPInputStream(file = new FileInputStream(cacheFile)));
            histories = (ArrayList) input.readObject();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the gzip and file streams beneath it. The file
            // is closed directly only when the object stream was never built.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            } else if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                }
            }
        }
        if (histories == null) {
            histories = new ArrayList();
        }
        // The sort relies on every element being a SearchHistoryItem.
        Collections.sort(histories);
        return histories;
    }

    /**
     * 记录搜索结果
     */
    public static void recordSearch(final ArrayAdapter wordListAdapter, final ArrayList sorted, final SearchHistoryItem newHisItem) {
        boolean notFound = true;
        SearchHistoryItem item;
        for (int i = 0; i < wordListAdapter.getCount(); i++) {
            item = (SearchHistoryItem) wordListAdapter.getItem(i);

            // Items match by keyword, so a repeated search adds its count to the existing item
            // instead of adding a duplicate.
            if (item.equals(newHisItem)) {
                // 找到
                notFound = false;
                item.setCount(item.getCount() + newHisItem.getCount());
                break;
            }
        }
        if (notFound) {
            wordListAdapter.add(newHisItem);
            // The sorted list gets the item only when it holds no equal item.
            if (!sorted.contains(newHisItem)) {
                sorted.add(newHisItem);
            }
        }
    }
}
