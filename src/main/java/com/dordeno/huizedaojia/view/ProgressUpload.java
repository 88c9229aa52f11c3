/*
 * View that draws upload progress over whatever lies beneath it. Its state is the clamped progress
 * and the status text, and each setter invalidates. onDraw recomputes the overlay rectangle and
 * text positions from the padded bounds on every draw. Attributes set the overlay and text colors,
 * the text size (default 12sp), whether the status line shows, and its starting text.
 */
package com.dordeno.huizedaojia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dordeno.huizedaojia.R;

/**
 * 图片/视频上传进度：半透明遮罩盖住未完成的部分（从上往下，随进度缩短），
 * 中间显示状态文字（如"压缩中"、"上传中"）和百分比
 */
public class ProgressUpload extends View {
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineGap;
    private boolean proTextVisible;
    private String proText;
    /**
     * Kept within 0–100 by setProgress. It starts at 0, so a fresh view shows a full overlay and
     * 0%.
     */
    private int progress;

    public ProgressUpload(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineGap = 4 * density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressUpload);
        overlayPaint.setColor(a.getColor(R.styleable.ProgressUpload_progress_color, 0x99000000));
        proTextVisible = a.getBoolean(R.styleable.ProgressUpload_progress_protext_visibility, true);
        proText = a.getString(R.styleable.ProgressUpload_progress_text);
        if (proText == null) {
            proText = "上传中";
        }
        textPaint.setColor(a.getColor(R.styleable.ProgressUpload_progress_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.ProgressUpload_progress_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        a.recycle();

        overlayPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 遮罩变短后文字落在图片上，加一点阴影保证看得清
        textPaint.setShadowLayer(2 * density, 0, density / 2, 0x66000000);
    }

    /**
     * @param progress 0-100，超出范围按边界处理
     */
    public void setProgress(int progress) {
        int p = Math.max(0, Math.min(100, progress));
        // Skips invalidate when the clamped value is unchanged, e.g. repeated calls with 100.
        if (p != this.progress) {
            this.progress = p;
            invalidate();
        }
    }

    /**
     * 状态文字，如"压缩中"、"上传中"
     */
    public void setProText(String proText) {
        // A null or empty string hides the status line rather than drawing it.
        this.proText = proText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no area.
        if (right <= left || bottom <= top) return;

        // 未完成部分的遮罩
        float coverBottom = top + (bottom - top) * (100 - progress) / 100f;
        if (coverBottom > top) {
            canvas.drawRect(left, top, right, coverBottom, overlayPaint);
        }

        // 文字：状态一行、百分比一行，整体垂直居中
        String percent = progress + "%";
        boolean showProText = proTextVisible && proText != null && proText.length() > 0;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float centerX = (left + right) / 2f;
        // Two lines plus the 4dp gap when the status line shows, otherwise one line.
        float blockHeight = showProText ? lineHeight * 2 + lineGap : lineHeight;
        // ascent is negative, so subtracting it moves from the block's top edge down to the first
        // baseline. This centers the block vertically in the area.
        float baseline = (top + bottom) / 2f - blockHeight / 2f - fm.ascent;
        if (showProText) {
            canvas.drawText(proText, centerX, baseline, textPaint);
            baseline += lineHeight + lineGap;
        }
        canvas.drawText(percent, centerX, baseline, textPaint);
    }
}
