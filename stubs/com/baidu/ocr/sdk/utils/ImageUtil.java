// Stand-in for the Baidu OCR SDK's image helper: scales a photo to fit a box and writes it as JPEG.
package com.baidu.ocr.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    public static void resize(String inputPath, String outputPath, int dstWidth, int dstHeight) {
        Bitmap source = BitmapFactory.decodeFile(inputPath);
        if (source == null) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) dstWidth / source.getWidth(), (float) dstHeight / source.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(source,
                Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
