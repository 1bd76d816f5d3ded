/*
 * Opens the system picker for any file type and copies the chosen document into the cache under
 * its display name. It returns the copy's path as "filePath" and stores a multipart part for it in
 * the static VariableBag.partsFilePick, named by the "partValue" extra. A cancelled pick or a
 * failed copy finishes without a result.
 */
package com.lordaza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.File;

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
        // Only on first creation; after recreation the launcher still delivers the pending pick,
        // so a second launch would open another picker.
        if (savedInstanceState == null) pickFile.launch("*/*");
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        File copy = new File(getCacheDir(), Tools.displayName(this, uri));
        if (!Tools.copy(this, uri, copy)) {
            finish();
            return;
        }
        // The request body reads the file when it is sent, so the cache copy must still exist at
        // upload time.
        VariableBag.partsFilePick = MultipartBody.Part.createFormData(getIntent().getStringExtra("partValue"), copy.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), copy));
        setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", copy.getAbsolutePath()));
        finish();
    }
}
