/*
 * Loads, snapshots and rotates bitmaps and works out how far a picked image is rotated. Rotation
 * angles come from the EXIF orientation tag, and getImageRotation falls back to the media store
 * orientation column. rotateImage and rotate apply an angle by redrawing the bitmap through a
 * Matrix, while getBitmap and getBitmapFromView produce bitmaps from a content URI or from a
 * rendered View.
 */
package com.lordalin.es.miwifi.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.lordalin.es.miwifi.MyWifiApplication;

import java.io.IOException;

public class ImageUtils {
    @Nullable
    public static Bitmap getBitmap(String imagePath) {
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    MyWifiApplication.getAppContext().getContentResolver().openFileDescriptor(Uri.parse(imagePath), "r");
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads the EXIF orientation of the file, defaulting to normal, and rotates by 90, 180 or 270
     * degrees; any other value, including flipped orientations, leaves an identity matrix and so
     * an unrotated result. Any exception returns the input bitmap unchanged.
     */
    public static Bitmap rotateImage(String pictureImagePath, Bitmap imageBitmap) {
        try {
            ExifInterface ei = new ExifInterface(pictureImagePath);
            Log.e("Picture path", pictureImagePath);

            int orientation = ei.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Log.e("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }

            imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(),
                    imageBitmap.getHeight(), matrix, true);

        } catch (Exception e) {
            Log.e("IMG couldn't be rotated", pictureImagePath);
        }

        return imageBitmap;
    }


    public static Bitmap getBitmapFromView(View view) {
        // Builds the drawing cache and copies it with createBitmap so that the result does not
        // share the cache's bitmap; caching is switched off afterwards even if it was on before.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return b;
    }

    public static Bitmap rotate(Bitmap source, int angle) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing filter=true smooths the result; for 90 or 270 degrees the sides swap, so a
        // 400x300 source rotated 90 becomes 300x400.
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
    }

    public static int getImageRotation(Context context, Uri imageUri) {
        try {
            // Falls back to the media store orientation when no EXIF orientation is available
            String path = getPathFromMediaStore(context, imageUri);
            // Stays 0 when the media store gives no file path, and 0 equals ORIENTATION_UNDEFINED,
            // so a missing path also takes the media store branch below.
            int exifRotation = 0;
            if (path != null) {
                exifRotation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            }
            if (exifRotation == ExifInterface.ORIENTATION_UNDEFINED) {
                return getRotationFromMediaStore(context, imageUri);
            }
            return exifToDegrees(exifRotation);
        } catch (IOException e) {
            return 0;
        }
    }

    private static String getPathFromMediaStore(Context context, Uri imageUri) {
        // Reads only the first row, and the cursor is closed in finally on every path after the
        // null check; a null cursor, a missing DATA column or an empty result gives null.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int index = cursor.getColumnIndex(projection[0]);
            if (index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    private static int getRotationFromMediaStore(Context context, Uri imageUri) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
        if (cursor == null) return 0;
        try {
            // Same query as getPathFromMediaStore, but it reads the ORIENTATION column and gives 0
            // degrees when the cursor, the column or the row is missing.
            int index = cursor.getColumnIndex(projection[1]);
            if (index < 0 || !cursor.moveToFirst()) return 0;
            return cursor.getInt(index);
        } finally {
            cursor.close();
        }
    }

    private static int exifToDegrees(int exifOrientation) {
        // Normal, undefined and flipped or transposed orientation codes all map to 0 degrees.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
            return 90;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
            return 180;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        return 0;
    }
}
