package com.lordaza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks a file on the device, copies it into the cache and returns its path as "filePath";
 * VariableBag.partsFilePick becomes the upload part named by "partValue".
 */
public class PickFileActivity extends AppCompatActivity {
    final ActivityResultLauncher<String> pickFile = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) pickFile.launch("*/*");
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        File copy = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | NullPointerException e) {
            finish();
            return;
        }
        VariableBag.partsFilePick = MultipartBody.Part.createFormData(getIntent().getStringExtra("partValue"), copy.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), copy));
        setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", copy.getAbsolutePath()));
        finish();
    }
}
