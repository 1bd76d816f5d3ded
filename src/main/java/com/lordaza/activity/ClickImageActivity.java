/*
 * Opens the camera preview capture, or the image picker when "isGallery" is true, and writes the
 * result to a new timestamped JPEG in the cache. A camera bitmap is compressed at quality 90,
 * while a picked image is copied as it is. Either way the path comes back as "onPhotoTaken" and as
 * a one-item "listPic" list. A cancel or a failed write finishes without a result.
 */
package com.lordaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes a picture with the camera, or picks one when "isGallery" is set, and returns the path of
 * its copy in the cache as "onPhotoTaken", and as the one entry of "listPic".
 */
public class ClickImageActivity extends AppCompatActivity {
    final ActivityResultLauncher<Void> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onTaken);
    final ActivityResultLauncher<String> pickPicture = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the launchers still deliver the pending result, so nothing is launched
        // again.
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra("isGallery", false)) {
            pickPicture.launch("image/*");
        } else {
            takePicture.launch(null);
        }
    }

    private File newPhotoFile() {
        // Millisecond timestamp names keep successive photos from overwriting each other.
        return new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    private void onTaken(Bitmap bitmap) {
        if (bitmap == null) {
            finish();
            return;
        }
        File photo = newPhotoFile();
        // The stream closes when the block exits, after done has set the result; an IOException
        // from opening or writing finishes without a result.
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            done(photo);
        } catch (IOException e) {
            finish();
        }
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        File photo = newPhotoFile();
        if (Tools.copy(this, uri, photo)) {
            done(photo);
        } else {
            finish();
        }
    }

    private void done(File photo) {
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(photo.getAbsolutePath());
        setResult(Activity.RESULT_OK, new Intent().putExtra("onPhotoTaken", photo.getAbsolutePath()).putStringArrayListExtra("listPic", pictures));
        finish();
    }
}
