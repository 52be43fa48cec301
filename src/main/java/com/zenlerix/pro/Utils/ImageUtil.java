/*
 * Shrinks an image given by a content Uri to fit within 1280 by 1280 pixels, keeping its aspect
 * ratio, and returns it as an in-memory stream of JPEG bytes at quality 80. The Uri is opened
 * twice. The first pass reads only the dimensions. The second pass decodes a subsampled bitmap,
 * with the sample factor taken from calculateInSampleSize. That bitmap is then drawn, scaled, onto
 * a canvas of exactly the target size. A null Uri, a caught exception, or running out of memory
 * while decoding or allocating returns null.
 */
package com.zenlerix.pro.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    public static InputStream compressImage(Uri fileUrl, Context mContext) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (fileUrl == null) {
                return null;
            }
            int actualHeight = 0;
            int actualWidth = 0;
            int reqWidth = 1280;
            int reqHeight = 1280;
            // This decode only reads the dimensions (bounds, no pixels). If it yields nothing,
            // 1280x1280 is assumed.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream sizeStream = mContext.getContentResolver().openInputStream(fileUrl);
            try {
                BitmapFactory.decodeStream(sizeStream, null, options);
            } finally {
                closeQuietly(sizeStream);
            }
            if (options.outWidth > 0 && options.outHeight > 0) {
                actualHeight = options.outHeight;
                actualWidth = options.outWidth;
            }
            if (actualWidth == 0) {
                actualWidth = reqWidth;
            }
            if (actualHeight == 0) {
                actualHeight = reqHeight;
            }
            float imgRatio = (float) actualWidth / (float) actualHeight;
            // Only oversized images are resized; the longer side becomes 1280. For example,
            // 4000x3000 gives a ratio above 1, a scale of 1280/4000 = 0.32 and a target of
            // 1280x960. A 3000x4000 portrait gives 960x1280, and a square gives 1280x1280.
            if (actualHeight > reqHeight || actualWidth > reqWidth) {
                if (imgRatio < 1) {
                    imgRatio = reqWidth / (float) actualHeight;
                    actualWidth = (int) (imgRatio * (float) actualWidth);
                    actualHeight = reqHeight;
                } else if (imgRatio > 1) {
                    imgRatio = reqHeight / (float) actualWidth;
                    actualHeight = (int) (imgRatio * (float) actualHeight);
                    actualWidth = reqWidth;
                } else {
                    actualHeight = reqHeight;
                    actualWidth = reqWidth;
                }
            }
            // options still holds the original size here. For a 4000x3000 image with a 1280x960
            // target, both ratios round to 3, and 12,000,000/9 pixels is under the 2,457,600 cap,
            // so the factor is 3.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[16 * 1024];
            Bitmap bitmap = null;
            InputStream imageStream = null;
            try {
                imageStream = mContext.getContentResolver().openInputStream(fileUrl);
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            } finally {
                closeQuietly(imageStream);
            }
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
            // After the full decode, outWidth and outHeight hold the decoded bitmap's own size
            // rather than the original size. These ratios therefore stretch the subsampled bitmap
            // exactly onto the target canvas.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is centred on the middle point, and the matrix scales about that same
            // point, so the scaled image fills the canvas edge to edge.
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            byte[] byteArray = bos.toByteArray();
            return new ByteArrayInputStream(byteArray);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios. It then raises the factor
     * one step at a time until the subsampled pixel count is at most twice the requested pixel
     * count. Example: an 8000x2000 source with a 1280x320 target gives ratios of 6 and 6.
     * 16,000,000/36 is about 444,444, which is under the 819,200 cap, so the result is 6.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Closes the stream and ignores a null stream or an IOException, so the finally blocks cannot
     * replace the decode outcome with a close error.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
