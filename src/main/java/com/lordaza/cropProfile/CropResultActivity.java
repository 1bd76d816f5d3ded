/*
 * Runs without a screen: onCreate reads the path, crop makes a centred square JPEG in the cache
 * directory, and the activity returns whichever path it ends with and finishes at once.
 */
package com.lordaza.cropProfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at "urlPic" to the square in its middle and returns the copy's path as
 * "img"; a picture that is square already, or can't be read, comes back as it is.
 */
public class CropResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("urlPic");
        // The result is always RESULT_OK, even when crop hands back the untouched path.
        setResult(Activity.RESULT_OK, new Intent().putExtra("img", crop(path)));
        finish();
    }

    private String crop(String path) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null || picture.getWidth() == picture.getHeight()) return path;
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // The offsets centre the square: a 400 by 300 picture gives side 300, x offset 50 and y
        // offset 0.
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        // The time in milliseconds keeps each copy's name apart from earlier ones.
        File cropped = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return cropped.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
