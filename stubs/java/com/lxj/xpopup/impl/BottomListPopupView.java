// Stand-in for XPopup (com.lxj.xpopup): a bottom sheet listing strings in the given layout's recyclerView, one item layout a row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId, bindItemLayoutId;
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId, CharSequence title,
                               String[] data, int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
    }

    /**
     * A zero layout id leaves this sheet empty here, while the library falls back to its own list
     * layout.
     */
    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    private static <T extends View> T find(View parent, String idName) {
        Context c = parent.getContext();
        int id = c.getResources().getIdentifier(idName, "id", c.getPackageName());
        return id == 0 ? null : parent.<T>findViewById(id);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = find(this, "tv_title");
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        View tvCancel = find(this, "tv_cancel");
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        RecyclerView recyclerView = find(this, "recyclerView");
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                View row = holder.itemView;
                TextView tvText = find(row, "tv_text");
                if (tvText != null) {
                    tvText.setText(data[position]);
                    tvText.setGravity(checkedPosition == -1 ? Gravity.CENTER
                            : Gravity.START | Gravity.CENTER_VERTICAL);
                }
                ImageView ivImage = find(row, "iv_image");
                if (ivImage != null) {
                    if (iconIds == null || position >= iconIds.length) {
                        ivImage.setVisibility(GONE);
                    } else {
                        ivImage.setVisibility(VISIBLE);
                        ivImage.setImageResource(iconIds[position]);
                    }
                }
                // The stub only marks the checked row as selected; the library shows a check view
                // on it and colours its text with the XPopup primary colour.
                row.setSelected(position == checkedPosition);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkedPosition is final here, so a click does not move the mark to the
                        // clicked row as the library does before dismissing.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (selectListener != null) {
                            selectListener.onSelect(pos, data[pos]);
                        }
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }
}
