// Stand-in for LSettingView's LSettingItem (com.leon.lib.settingview, not served here), written from the
// app's calls: a settings row built in code, with an optional icon (android:src), a label
// (android:text) and an arrow; a tap calls the OnLSettingItemClick.
package com.leon.lib.settingview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LSettingItem extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnLSettingItemClick {
        void click();
    }

    private OnLSettingItemClick mOnLSettingItemClick;

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (52 * dp));
        setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            setBackgroundResource(background.resourceId);
        }
        setClickable(true);

        // The icon and label come from android:src and android:text in this stub, unlike
        // LSettingView, which reads them from its own attributes such as leftIcon and leftText.
        int icon = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            LayoutParams params = new LayoutParams((int) (24 * dp), (int) (24 * dp));
            params.rightMargin = (int) (16 * dp);
            addView(iconView, params);
        }

        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (attrs != null) {
            int text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            label.setText(text != 0 ? context.getString(text) : attrs.getAttributeValue(ANDROID_NS, "text"));
        }
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        addView(arrow);

        setOnClickListener(v -> {
            if (mOnLSettingItemClick != null) {
                mOnLSettingItemClick.click();
            }
        });
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick onLSettingItemClick) {
        mOnLSettingItemClick = onLSettingItemClick;
    }
}
