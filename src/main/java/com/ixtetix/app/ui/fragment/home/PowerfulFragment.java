/*
 * A fragment whose layout holds camera-capture, crop and result-confirm panels, a flash button, a
 * shutter button and a string picker. getLayoutId names that layout, and
 * PowerfulFragment_ViewBinding fills each annotated field from the inflated view and clears it
 * again on unbind.
 */
package com.ixtetix.app.ui.fragment.home;

import android.widget.ImageView;

import butterknife.BindView;

import cn.forward.androids.views.StringScrollPicker;

import com.baidu.ocr.ui.R;
import com.baidu.ocr.ui.camera.CameraView;
import com.baidu.ocr.ui.camera.MaskView;
import com.baidu.ocr.ui.camera.OCRCameraLayout;
import com.baidu.ocr.ui.crop.CropView;
import com.baidu.ocr.ui.crop.FrameOverlayView;
import com.softgarden.baselibrary.base.BaseFragment;

public class PowerfulFragment extends BaseFragment {
    @BindView(R.id.take_picture_container)
    public OCRCameraLayout takePictureContainer;
    @BindView(R.id.crop_container)
    public OCRCameraLayout cropContainer;
    @BindView(R.id.confirm_result_container)
    public OCRCameraLayout confirmResultContainer;
    @BindView(R.id.light_button)
    public ImageView lightButton;
    @BindView(R.id.camera_view)
    public CameraView cameraView;
    @BindView(R.id.display_image_view)
    public ImageView displayImageView;
    @BindView(R.id.crop_view)
    public CropView cropView;
    @BindView(R.id.overlay_view)
    public FrameOverlayView overlayView;
    @BindView(R.id.crop_mask_view)
    public MaskView cropMaskView;
    @BindView(R.id.take_photo_btn)
    public ImageView takePhotoBtn;
    /**
     * This field is bound to the id recyclerView, so the view with that id in the layout must be a
     * StringScrollPicker.
     */
    @BindView(R.id.recyclerView)
    public StringScrollPicker scrollPicker;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_powerful;
    }
}
