/*
 * A caller shows showImagePickerOptions, then starts this activity with image_picker_option set to
 * the chosen source. onCreate launches the camera or gallery at once, and onActivityResult decodes
 * what comes back. shape then crops and scales the image according to the same intent's extras,
 * and the result is written as a JPEG under the cache directory. Any cancel, decode failure or
 * save failure ends with RESULT_CANCELED.
 */
package com.app.hungrez.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes a photo (image_picker_option 0) or picks one from the gallery (1), crops it to the
 * requested aspect ratio, scales it down to max_width x max_height when asked, and returns the
 * saved JPEG as a file Uri in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * The chooser dialog calls exactly one of these methods, depending on the row tapped.
     */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /**
     * The same numbers serve as image_picker_option values and as request codes, so
     * onActivityResult can compare requestCode with them directly.
     */
    static final int REQUEST_CAMERA = 0, REQUEST_GALLERY = 1;
    /**
     * Set only on the camera path in onCreate; the camera app writes the photo to this file.
     */
    File cameraFile;

    public static void showImagePickerOptions(Context context, PickerOptionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set image")
                .setItems(new String[]{"Take a picture", "Choose from gallery"}, (dialog, which) -> {
                    // Row 0 is the camera item and any other row is the gallery. Cancel passes no
                    // listener, so it only dismisses the dialog.
                    if (which == 0) listener.onTakeCameraSelected();
                    else listener.onChooseGallerySelected();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as -1 and falls to the last branch, which finishes without calling
        // setResult, so the caller sees RESULT_CANCELED.
        if (getIntent().getIntExtra("image_picker_option", -1) == REQUEST_CAMERA) {
            // The millisecond timestamp keeps each photo from overwriting the last one.
            cameraFile = new File(getCacheDir(), "camera/IMG_" + System.currentTimeMillis() + ".jpg");
            // The folder must exist before the camera app writes into it.
            cameraFile.getParentFile().mkdirs();
            // getUriForFile throws unless the manifest declares a FileProvider with this authority
            // whose paths include this cache folder.
            Uri out = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else if (getIntent().getIntExtra("image_picker_option", -1) == REQUEST_GALLERY) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        } else {
            Toast.makeText(this, "Unknown image picker option", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // For any result other than OK, bitmap stays null and the branch below cancels.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // The photo was written to cameraFile, so the file is decoded from disk rather
                    // than from data.
                    bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
                } else if (data != null && data.getData() != null) {
                    // The gallery returns a content Uri. Try-with-resources closes the stream even
                    // if decoding throws.
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                // Errors leave bitmap null, which the next check turns into a cancel.
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // When no crop or scale is requested, shape returns the decoded bitmap as it is.
                // Quality 90 trades some size for detail.
                shape(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // A file Uri to this app's cache, so the file can be read only by code running in this
            // app.
            setResult(RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // Centre crop to aspect_ratio_x : aspect_ratio_Y when locked, then fit into max_width x max_height.
    Bitmap shape(Bitmap bitmap) {
        Intent in = getIntent();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (in.getBooleanExtra("lock_aspect_ratio", false)) {
            // Both default to 1, so setting lock_aspect_ratio alone gives a square crop.
            int ax = in.getIntExtra("aspect_ratio_x", 1), ay = in.getIntExtra("aspect_ratio_Y", 1);
            // For a 4000x3000 image at 16:9: cw = min(4000, 3000*16/9 = 5333) = 4000 and ch =
            // min(3000, 4000*9/16 = 2250) = 2250. Integer division truncates both.
            int cw = Math.min(w, h * ax / ay), ch = Math.min(h, w * ay / ax);
            // Offsets centre the crop; in the 16:9 example, x = 0 and y = (3000-2250)/2 = 375.
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            w = cw;
            h = ch;
        }
        if (in.getBooleanExtra("set_bitmap_max_width_height", false)) {
            // A missing max defaults to the current size, giving scale 1. For a 3000x3000 image
            // with max 1000x1000, scale = 1000/3000, about 0.333.
            float scale = Math.min(1f, Math.min(in.getIntExtra("max_width", w) / (float) w, in.getIntExtra("max_height", h) / (float) h));
            // The image is only ever shrunk, never enlarged. Math.max keeps each side at least 1
            // pixel after rounding.
            if (scale < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return bitmap;
    }
}
