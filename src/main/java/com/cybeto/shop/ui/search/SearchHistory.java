/*
 * Keeps a most-recent-first list of search terms, stored as JSON under one preference key. Adding
 * a term that is already present moves it to the front, and new additions are capped at ten
 * entries. Clearing writes an empty string, which reading turns back into an empty list.
 */
package com.cybeto.shop.ui.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.common.net.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：搜索历史
 */

public class SearchHistory {

    public static List<String> addSearchHistory(String text) {
        List<String> historyList = getSearchHistory();
        boolean joded = false;
        int length=historyList.size();
        if (historyList.contains(text)) {
            joded = true;
            historyList.remove(text);
        }
        historyList.add(0, text);
        // With ten stored terms, a new term lands at index 0, making eleven, and index 10 (the
        // oldest) is dropped. A repeated term was removed first and sets joded, so the size stays
        // the same and nothing is dropped.
        if (length==10&&!joded) {
            historyList.remove(10);
        }
        PrefsHelper.putValue("search_history", new Gson().toJson(historyList));

        return historyList;
    }

    public static void clearSearchHistory() {
        PrefsHelper.putValue("search_history", "");
    }

    public static List<String> getSearchHistory() {
        String json = PrefsHelper.getString("search_history", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> strings = JsonUtils.fromJsonType(json, type);
            return strings;
        }
        return new ArrayList<String>();
    }
}
