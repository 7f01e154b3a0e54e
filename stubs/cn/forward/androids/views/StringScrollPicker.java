// Plain stand-in for the androids library's string scroll picker: an empty view with the same name.
package cn.forward.androids.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StringScrollPicker extends View {
    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
