/*
 * PagerAdapter whose pages are plain TextViews showing each tab string, which also serves as the
 * page title. getItemPosition finds a page by its text in the current list, so after
 * notifyDataSetChanged a page keeps or moves to the position of its string and is dropped when the
 * string is gone.
 */
package com.cybeto.shop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeTabPagerAdapter extends PagerAdapter {
    private List<String> tabs;

    public HomeTabPagerAdapter(List<String> tabs) {
        this.tabs = tabs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; the other methods index the list directly.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        String text = ((TextView) object).getText().toString();
        // indexOf returns the first match, so pages with the same text all map to the earliest
        // position.
        int index = tabs.indexOf(text);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView pageView = new TextView(container.getContext());
        pageView.setText(tabs.get(position));
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
