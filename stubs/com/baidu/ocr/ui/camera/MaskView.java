// Plain stand-in for the Baidu OCR UI's card outline over the preview: an empty view with the same name.
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
