/*
 * Adapter that turns each search term into a tag view for the flow layout. A tap on a tag's text
 * passes that term to an optional listener.
 */
package com.cybeto.shop.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cybeto.shop.R;
import com.cybeto.shop.view.flowlayout.FlowLayout;
import com.cybeto.shop.view.flowlayout.TagFlowLayout;
import com.cybeto.shop.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @describe：搜索页面标签adapter
 */

public class SearchTagAdapter extends TagAdapter<String> {

    private Context context;
    private List<String> tags;
    private OnTagClickListener onTagClickListener;
    private TagFlowLayout tagFlowLayout;

    public SearchTagAdapter(Context context, List<String> datas, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.context = context;
        this.tags = datas;
        this.tagFlowLayout = tagFlowLayout;
    }
    
    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The view is inflated against the stored flow layout with attachToRoot false, so its
        // layout params come from that parent and adding the view is left to the caller.
        View rootView = mInflater.inflate(R.layout.layout_search_tag, tagFlowLayout, false);
        TextView superTextView = (TextView) rootView.findViewById(R.id.tv_tag);
        superTextView.setText(tags.get(position));
        superTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is read at tap time, so one set after the views were built still
                // receives taps; with none set, a tap does nothing.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tags.get(position));
                }
            }
        });

        return rootView;
    }


    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
