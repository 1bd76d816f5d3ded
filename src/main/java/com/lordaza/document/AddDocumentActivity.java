/*
 * A form screen: ButterKnife binds the fields, onViewReady sets their texts from the language keys
 * and fills the type spinner, and either of two pickers copies the chosen content into the cache
 * as selectedFile. btn_upload checks the title and the file, then sends one multipart addDocument
 * request of text parts plus the file, and closes with RESULT_OK only when the response status is
 * success.
 */
package com.lordaza.document;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a document: its title, its type and a file or picture picked on the device.
 */
public class AddDocumentActivity extends BaseActivityClass {
    @BindView(R.id.spinnerType)
    public AppCompatSpinner spinnerType;
    @BindView(R.id.llTop)
    public LinearLayout llTop;
    @BindView(R.id.recy_selected_img)
    public RecyclerView recySelectedImg;
    @BindView(R.id.iv_add_images)
    public ImageView ivAddImages;
    @BindView(R.id.llAdd)
    public LinearLayout llAdd;
    @BindView(R.id.et_title)
    public FincasysEditText et_title;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;
    @BindView(R.id.tvTitleDocumentType)
    public TextView tvTitleDocumentType;
    @BindView(R.id.tvSelectDocument)
    public TextView tvSelectDocument;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.btn_upload)
    public Button btnUpload;
    @BindView(R.id.llBottom)
    public LinearLayout llBottom;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.img_doc_icon)
    public ImageView img_doc_icon;
    // The picked file, copied into the cache.
    File selectedFile;
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires; both pickers share it and land in onPicked.
     */
    final ActivityResultLauncher<String> pickFile = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    public int getContentView() {
        return R.layout.activity_add_document;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        toolBar.setTitle(preferenceManager.getJSONKeyStringObject("add_document"));
        et_title.setHint(preferenceManager.getJSONKeyStringObject("title"));
        tvTitleDocumentType.setText(preferenceManager.getJSONKeyStringObject("document_type"));
        tvSelectDocument.setText(preferenceManager.getJSONKeyStringObject("select_document"));
        spinnerType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.document_types)));
        // The picture icon limits the picker to images, while llAdd below accepts any type.
        ivAddImages.setOnClickListener(v -> pickFile.launch("image/*"));
    }

    @OnClick(R.id.llAdd)
    public void llAdd() {
        pickFile.launch("*/*");
    }

    private void onPicked(Uri uri) {
        // GetContent gives a null Uri when the user backs out of the picker, which changes
        // nothing.
        if (uri == null) return;
        String name = Tools.displayName(this, uri);
        // The copy is named after the picked item's display name inside the cache directory, and
        // that name is also what the upload sends as the file name.
        File copy = new File(getCacheDir(), name);
        if (Tools.copy(this, uri, copy)) {
            selectedFile = copy;
            tvDocName.setText(name);
        } else {
            // A failed copy keeps any earlier selectedFile and its shown name.
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_document"), VariableBag.ERROR);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void btn_cancel() {
        finish();
    }

    @OnClick(R.id.btn_upload)
    public void btn_upload() {
        // The title is checked before the file, so with both missing only the title message shows.
        String title = et_title.getText() == null ? "" : et_title.getText().toString().trim();
        if (title.isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_title"), VariableBag.ERROR);
            return;
        }
        if (selectedFile == null) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_document"), VariableBag.ERROR);
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The file part is named "ducument_file" and sent as raw bytes; every other field is a
        // plain-text part.
        MultipartBody.Part file = MultipartBody.Part.createFormData("ducument_file", selectedFile.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), selectedFile));
        tools.showLoading();
        // The first part is the request's tag, then society id, user id, title and the type's
        // label as shown in the spinner.
        getCallSociety().addDocument(RequestBody.create(text, "addDocument"), RequestBody.create(text, preferenceManager.getSocietyId()),
                        RequestBody.create(text, preferenceManager.getRegisteredUserId()), RequestBody.create(text, title),
                        RequestBody.create(text, spinnerType.getSelectedItem().toString()), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    tools.stopLoading();
                    // The response's message is shown whatever the status, but only a success
                    // status ends the screen; otherwise the form stays for another try.
                    Tools.toast(this, response.getMessage(), VariableBag.SUCCESS);
                    if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, error -> {
                    // The loading view is stopped in both branches so a failed request doesn't
                    // leave it over the form.
                    tools.stopLoading();
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
    }
}
