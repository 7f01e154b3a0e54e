// Stand-in for the softgarden base library's toolbar: a row of left items, a centred title and right items.
package com.softgarden.baselibrary.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseToolbar extends LinearLayout {
    private final LinearLayout left;
    private final TextView title;
    private final LinearLayout right;

    public BaseToolbar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(left = new LinearLayout(context));
        addView(title = new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        addView(right = new LinearLayout(context));
    }

    public static class Builder {
        private final BaseToolbar toolbar;
        private int subTextSize = 14;
        private Integer subTextColor;

        public Builder(Context context) {
            toolbar = new BaseToolbar(context);
        }

        public Builder setTitle(CharSequence title) {
            toolbar.title.setText(title);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            toolbar.setBackgroundColor(color);
            return this;
        }

        /** a back icon on the left that closes the screen */
        public Builder setBackButton(int drawableId) {
            return addImage(toolbar.left, drawableId, v -> ((Activity) v.getContext()).finish());
        }

        public Builder addRightImage(int drawableId, View.OnClickListener listener) {
            return addImage(toolbar.right, drawableId, listener);
        }

        public Builder setSubTextSize(int sp) {
            subTextSize = sp;
            return this;
        }

        public Builder setSubTextColor(int color) {
            subTextColor = color;
            return this;
        }

        public Builder addLeftText(int stringId, View.OnClickListener listener) {
            TextView text = new TextView(toolbar.getContext());
            text.setText(stringId);
            text.setTextSize(subTextSize);
            if (subTextColor != null) text.setTextColor(subTextColor);
            text.setOnClickListener(listener);
            toolbar.left.addView(text);
            return this;
        }

        private Builder addImage(LinearLayout side, int drawableId, View.OnClickListener listener) {
            ImageView image = new ImageView(toolbar.getContext());
            image.setImageResource(drawableId);
            image.setOnClickListener(listener);
            int size = (int) (48 * toolbar.getResources().getDisplayMetrics().density);
            side.addView(image, new LayoutParams(size, size));
            return this;
        }

        public BaseToolbar build() {
            return toolbar;
        }
    }
}
