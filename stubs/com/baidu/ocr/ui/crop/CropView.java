// Plain stand-in for the Baidu OCR UI's crop view: an empty view with the same name.
package com.baidu.ocr.ui.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CropView extends View {
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
