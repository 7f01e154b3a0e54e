/*
 * Links a PowerfulFragment to its view tree. The constructor looks up each of the eleven ids under
 * source, casts the view to the field's type and stores it on the fragment. unbind later sets the
 * same fields to null so the fragment no longer holds the views. The only state is target, and
 * unbind works once, because a second call finds target null and throws.
 */
package com.ixtetix.app.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.forward.androids.views.StringScrollPicker;

import com.baidu.ocr.ui.R;
import com.baidu.ocr.ui.camera.CameraView;
import com.baidu.ocr.ui.camera.MaskView;
import com.baidu.ocr.ui.camera.OCRCameraLayout;
import com.baidu.ocr.ui.crop.CropView;
import com.baidu.ocr.ui.crop.FrameOverlayView;

public class PowerfulFragment_ViewBinding implements Unbinder {
  public PowerfulFragment target;

  @UiThread
  public PowerfulFragment_ViewBinding(PowerfulFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.takePictureContainer = Utils.findRequiredViewAsType(source, R.id.take_picture_container, "field 'takePictureContainer'", OCRCameraLayout.class);
    target.cropContainer = Utils.findRequiredViewAsType(source, R.id.crop_container, "field 'cropContainer'", OCRCameraLayout.class);
    target.confirmResultContainer = Utils.findRequiredViewAsType(source, R.id.confirm_result_container, "field 'confirmResultContainer'", OCRCameraLayout.class);
    target.lightButton = Utils.findRequiredViewAsType(source, R.id.light_button, "field 'lightButton'", ImageView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.displayImageView = Utils.findRequiredViewAsType(source, R.id.display_image_view, "field 'displayImageView'", ImageView.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.overlay_view, "field 'overlayView'", FrameOverlayView.class);
    target.cropMaskView = Utils.findRequiredViewAsType(source, R.id.crop_mask_view, "field 'cropMaskView'", MaskView.class);
    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.take_photo_btn, "field 'takePhotoBtn'", ImageView.class);
    // The id recyclerView is the one from the fragment's annotation, not a name derived from the
    // field.
    target.scrollPicker = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'scrollPicker'", StringScrollPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the fields can still be cleared after this.target is
    // reset.
    PowerfulFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails at the check above
    // instead of touching the fragment.
    this.target = null;

    target.takePictureContainer = null;
    target.cropContainer = null;
    target.confirmResultContainer = null;
    target.lightButton = null;
    target.cameraView = null;
    target.displayImageView = null;
    target.cropView = null;
    target.overlayView = null;
    target.cropMaskView = null;
    target.takePhotoBtn = null;
    target.scrollPicker = null;
  }
}
