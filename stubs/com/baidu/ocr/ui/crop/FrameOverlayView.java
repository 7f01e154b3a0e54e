// Plain stand-in for the Baidu OCR UI's crop frame overlay: an empty view with the same name.
package com.baidu.ocr.ui.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FrameOverlayView extends View {
    public FrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
