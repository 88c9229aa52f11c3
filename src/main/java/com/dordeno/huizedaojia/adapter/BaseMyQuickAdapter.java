/*
 * Base for the app's list adapters. It adds two things to the library's quick adapter: a custom
 * load-more footer installed at construction, and a configurable empty view with an optional
 * clickable text. The footer comes from one layout whose child views serve the loading, complete,
 * end and failed states. A click on the empty view's text first calls the overridable onClickEmpty
 * hook, then any registered listener.
 */
package com.dordeno.huizedaojia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.utils.NullUtil;

import java.util.List;

public abstract class BaseMyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Used to inflate the empty view in setCustomEmptyView.
     */
    private Context context;

    public BaseMyQuickAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Both constructors end here, so every subclass gets the custom footer. getLoadMoreModule
        // relies on the subclass implementing LoadMoreModule, as both adapters in this package do.
        init();
    }

    public BaseMyQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        init();
    }

    protected void init() {
        getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView() {
            @NonNull
            @Override
            public View getRootView(@NonNull ViewGroup parent) {
                // attachToRoot is false because the returned view is added by the adapter rather
                // than here; the state views below are looked up by id inside this layout.
                return LayoutInflater.from(getContext()).inflate(R.layout.my_brvah_quick_view_load_more, parent, false);
            }

            @NonNull
            @Override
            public View getLoadingView(BaseViewHolder holder) {
                return holder.findView(R.id.load_more_loading_view);
            }

            @NonNull
            @Override
            public View getLoadComplete(@NonNull BaseViewHolder holder) {
                return holder.findView(R.id.load_more_load_complete_view);
            }

            @NonNull
            @Override
            public View getLoadEndView(@NonNull BaseViewHolder holder) {
                return holder.findView(R.id.load_more_load_end_view);
            }

            @NonNull
            @Override
            public View getLoadFailView(@NonNull BaseViewHolder holder) {
                return holder.findView(R.id.load_more_load_fail_view);
            }
        });
    }

    private OnClickEmptyListener onClickEmptyListener;

    public void setCustomEmptyView(int resIcon, String text, boolean isShowClickText, String clickText) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.app_empty_view, null, false);
        ImageView ivEmpty = rootView.findViewById(R.id.ivEmpty);
        TextView tvEmptyText = rootView.findViewById(R.id.tvEmptyText);
        TextView tvEmptyClickText = rootView.findViewById(R.id.tvEmptyClickText);

        ivEmpty.setImageResource(resIcon);
        tvEmptyText.setText(text);
        // An empty or null text hides the message line instead of leaving a blank gap.
        if (NullUtil.isStringEmpty(text)) {
            tvEmptyText.setVisibility(View.GONE);
        }

        if (isShowClickText) {
            tvEmptyClickText.setVisibility(View.VISIBLE);
            tvEmptyClickText.setText(clickText);
            tvEmptyClickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass hook runs before the outside listener. The listener field is
                    // read at click time, so it may be set before or after this method.
                    onClickEmpty();
                    if (onClickEmptyListener != null) {
                        onClickEmptyListener.onClickEmpty();
                    }
                }
            });
        } else {
            tvEmptyClickText.setVisibility(View.GONE);
        }

        setEmptyView(rootView);
    }

    public void setOnClickEmptyListener(OnClickEmptyListener onClickEmptyListener) {
        this.onClickEmptyListener = onClickEmptyListener;
    }

    /**
     * 点击空页面
     */
    public void onClickEmpty() {
    }

    /**
     * Callback for code outside the adapter that wants to react to a click on the empty view's
     * text.
     */
    public interface OnClickEmptyListener {
        void onClickEmpty();
    }
}
