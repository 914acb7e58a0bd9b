/*
 * Extends the item-driven adapter with header rows, footer rows and an optional load-more row
 * around a typed data list. Adapter positions run headers, then data, then footers, then
 * load-more. getItemViewType encodes each zone in its own range of view types, which the
 * is*ViewType checks and onCreateViewHolder decode. Data positions are shifted by headerCount
 * before indexing items, and non-data rows are stretched across all columns of a staggered grid.
 */
package com.cybeto.common.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础recyclerview的adapter封装适配，支持header、footer、loadmore
 * <br/>
 * * @param <T> implements UniqueItem
 */
public abstract class BaseWrapperRecyclerAdapter<T extends UniqueItem>
        extends BaseUniqueAdapter {

    //header view holder list
    private List<RecyclerView.ViewHolder> headerViews = new ArrayList<>();
    //footer view holder list
    private List<RecyclerView.ViewHolder> footerViews = new ArrayList<>();
    //header view holder map
    private Map<View, RecyclerView.ViewHolder> headerViewMap = new HashMap<>();
    //footer view holder map
    private Map<View, RecyclerView.ViewHolder> footerViewMap = new HashMap<>();

    private int headerCount;//头部view的数量
    private int footerCount;//底部view的数量
    //列表item isLoadMore是否要显示loadmore分页item
    private boolean hasLoadMore;
    //数据list
    protected List<T> items = new ArrayList<>();


    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // Subtracting the header count maps an adapter position to a list index, e.g. with 2
        // headers position 2 is items[0]; header, footer and load-more positions fall outside the
        // list and yield null.
        int rPosition = position - headerCount;//recyclerview position

        return rPosition >= 0 && rPosition < getDataSize()
                ? items.get(rPosition) : null;
    }

    public void addItem(T item) {
        addItem(item, true);
    }

    public void addItem(T item, boolean updateUI) {
        if (item != null) {
            items.add(item);
            if (updateUI) {
                try {
                    // The new item is last in the list, so its adapter position is headerCount +
                    // size - 1, e.g. 2 headers and 4 items give position 5; footer and load-more
                    // rows after it shift down.
                    notifyItemInserted(headerCount + getDataSize() - 1);
                } catch (Exception e) {
                    Log.w("BaseRvAdapter", "notifyItemInserted failure");
                    e.printStackTrace();
                    // If the targeted notification throws, the whole list is refreshed instead.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 清除列表数据，并更新 UI
     */
    public void clear() {
        clearItems(true);
    }

    /**
     * 清除列表数据
     *
     * @param updateUI 是否更新UI
     */
    public void clearItems(boolean updateUI) {
        items.clear();
        if (updateUI) {
            notifyDataSetChanged();
        }
    }

    /**
     * 列表中数据item的个数
     *
     * @return items.size()
     */
    public int getDataSize() {
        return items.size();
    }

    /**
     * 是否在有效数据item范围内
     *
     * @param position recyclerview position
     * @return true绝对位置在数据item可处理范围内，否则false
     */
    public boolean isDataPosition(int position) {
        return isDataViewType(getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        //结果为：所有items数 = 头部数 + 底部数 + 数据item数 + loadmore item数
        return headerCount + footerCount + getDataSize() + (hasLoadMore ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // Data rows use their list index as a stable id, and every other row shares the sentinel
        // -0x80000000L.
        return isDataPosition(position) ? position - headerCount : -0x80000000L;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with 2 headers, 3 items, 1 footer and load-more: positions 0 and 1 give 0 and
        // -1, positions 2 to 4 give each item's own type, 5 gives -10000 and 6 gives -10001. Any
        // position beyond that gives Integer.MIN_VALUE.
        if (headerCount > 0 && position < headerCount) {
            return -position;
        }
        if (position >= headerCount && position < getDataSize() + headerCount) {
            // Data rows defer to the item's own type; isDataViewType accepts it only when it is
            // positive, so an item reporting zero or less is not treated as data.
            return super.getItemViewType(position);
        }
        if (footerCount > 0 && position >= getDataSize() + headerCount
                && position < getDataSize() + headerCount + footerCount) {
            return -10000 - (position - headerCount - getDataSize());
        }
        return (hasLoadMore && position == getDataSize() + headerCount + footerCount) ? -10001 : Integer.MIN_VALUE;
    }

    /**
     * 是否为头部header位置
     *
     * @param position recyclerview position
     * @return true为头部header位置，否则false
     */
    public boolean isHeaderPosition(int position) {
        return isHeaderViewType(getItemViewType(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data positions reach the base binding, and other rows bind nothing here.
        if (isDataPosition(position)) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isDataViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        } else if (isHeaderViewType(viewType)) {
            // Header types are the negated position, so type -1 picks headerViews[1]; the stored
            // holder instance is returned rather than inflated.
            return headerViews.get(-viewType);
        } else if (isFooterViewType(viewType)) {
            // Footer types start at -10000, so adding 10000 and negating recovers the footer
            // index.
            return footerViews.get(-(viewType + 10000));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Headers, footers and load-more rows get full span so they cross every column of a
        // staggered grid instead of filling one cell.
        if (!isDataPosition(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
                lp.setFullSpan(true);
            }
        }
    }

    /**
     * 是否为数据item viewtype
     *
     * @param viewType item viewtype
     * @return true为数据item viewtype，否则false
     */
    public boolean isDataViewType(int viewType) {
        return viewType > 0;
    }

    public boolean isFooterViewType(int viewType) {
        return viewType < 0 && viewType <= -10000 && viewType > -10001;
    }

    public boolean isHeaderViewType(int viewType) {
        return viewType <= 0 && viewType > -10000;
    }

    public List<T> getItems() {
        return items;
    }
}
