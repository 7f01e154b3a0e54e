// Plain stand-in for the Baidu OCR UI's camera screen layout: an empty view with the same name.
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OCRCameraLayout extends FrameLayout {
    public OCRCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
