/*
 * Shows a form for adding or editing one bank account, checks it, and posts it as a multipart
 * request to the society API. onViewReady reads an optional serialized bItem from the intent
 * extras; a non-null one switches the screen to edit mode, so setData prefills the form and the
 * submit button calls callApiUpdate instead of callApiSave. The spinner listener keeps the chosen
 * account type in typeAcc. An optional QR image path comes back from ClickImageActivity into
 * filePathstemp, and the save or update call turns it into the upi_qr_code part. A successful
 * response closes the screen.
 */
package com.lordaza.myBankAcc;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.networkResponce.BankAccResponse;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddEditBankAccountActivity extends BaseActivityClass {


    @BindView(R.id.et_holder_name)
    public FincasysEditText etHolderName;
    @BindView(R.id.et_gst_no)
    public FincasysEditText et_gst_no;
    @BindView(R.id.et_holder_number)
    public FincasysEditText etHolderNumber;
    @BindView(R.id.spi_acc_type)
    public AppCompatSpinner spiAccType;
    @BindView(R.id.et_bank_name)
    public FincasysEditText etBankName;
    @BindView(R.id.et_branch)
    public FincasysEditText etBranch;
    @BindView(R.id.et_ifc_code)
    public FincasysEditText etIfcCode;
    @BindView(R.id.et_swift_code)
    public FincasysEditText etSwiftCode;
    @BindView(R.id.et_address)
    public FincasysEditText etAddress;
    @BindView(R.id.tv_submit)
    public FincasysTextView tvSubmit;
    @BindView(R.id.tv_qr_code)
    public FincasysTextView tvQrCode;
    @BindView(R.id.ivQrImage)
    public ImageView ivQrImage;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;


    /**
     * Selected account type text. It stays empty while the spinner shows its placeholder at
     * position 0, and that empty value fails the length check in checkValidation.
     */
    public String typeAcc = "";

    /**
     * Localized account type labels that fill the spinner, with the placeholder at index 0;
     * setUpdateData searches them to preselect the stored type. When this is null, no spinner
     * listener is attached and typeAcc stays empty.
     */
    public String[] spinnerArray;
    /**
     * Account being edited, read from the "bItem" extra; null in add mode. setUpdateData and
     * callApiUpdate read it only when isAdd is false.
     */
    public BankAccResponse.ListData bItem;
    /**
     * True unless a non-null bItem arrived in the extras. It decides the button label, whether the
     * form is prefilled, and which API call is made.
     */
    public boolean isAdd = true;


    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_bank_account;
    }


    /**
     * The toolbar up arrow hides the keyboard before finishing. Every item, including home, still
     * falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            Tools.hideSoftKeyboard(AddEditBankAccountActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        // Any failure while setting the up arrow or the localized title is ignored, so the form
        // still opens without them.
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //noinspection ConstantConditions
            getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("bank_account_details"));
        } catch (Exception e) {
        }

        // bItem must be read before setData runs, because setData uses isAdd to choose between the
        // add label and prefilling from bItem.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bItem = (BankAccResponse.ListData) extras.getSerializable("bItem");
            isAdd = bItem == null;
        }


        // Submitting goes through checkValidation, which calls the API only when all three
        // required checks pass.
        tvSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkValidation();
            }
        });

        setData();

        ivQrImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openImageChooser();
            }
        });


        // Receives the path of the picture taken or picked in ClickImageActivity under the
        // "onPhotoTaken" extra. openImageChooser launches it, and it is registered here in
        // onViewReady, before any tap on ivQrImage can reach it.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                String path = data.getStringExtra("onPhotoTaken");
                                // Resets the part and keeps exactly one path, so only this latest
                                // image is uploaded by the next save or update.
                                fileToUploadfile = null;
                                filePathstemp.clear();
                                filePathstemp.add(path);
                                if (filePathstemp.size() > 0) {
                                    // The preview in ivQrImage switches to the new file right
                                    // away, before anything is uploaded.
                                    Tools.displayImageBanner(AddEditBankAccountActivity.this, ivQrImage, filePathstemp.get(0));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
        );

    }


    /**
     * Checks the three required fields in order, stops at the first failure, shows a localized
     * error and focuses that field. Each value must be longer than two characters after trimming,
     * so a holder name "Al" is rejected and "Ali" passes. typeAcc is empty while the placeholder
     * is selected, so it fails the same check. Only when all three pass does it call callApiSave
     * or callApiUpdate, depending on isAdd.
     */
    private void checkValidation() {

        if (etHolderName.getText().toString().trim().length() <= 2) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_name"), VariableBag.ERROR);
            etHolderName.requestFocus();
        } else if (etHolderNumber.getText().toString().trim().length() <= 2) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("enter_valid_account_holder_number"), VariableBag.ERROR);
            etHolderNumber.requestFocus();
        } else if (typeAcc.trim().length() <= 2) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_valid_account_type"), VariableBag.ERROR);
            spiAccType.requestFocus();
        } else {
            if (isAdd) {
                callApiSave();
            } else {
                callApiUpdate();
            }

        }

    }

    /**
     * Paths of the chosen QR image. It is cleared before each new pick and before each result is
     * stored, so it holds at most one entry, and only index 0 is uploaded.
     */
    private final List<String> filePathstemp = new ArrayList<>();

    /**
     * upi_qr_code part sent with the request. callApiSave rebuilds it on every call. callApiUpdate
     * replaces it only when a path is present; otherwise it sends whatever this holds, which is
     * null until a part has been built.
     */
    public MultipartBody.Part fileToUploadfile=null;


    /**
     * Wraps every form value in a text/plain body and posts them with method "addBank", the
     * society, user and language ids from preferences, and the QR part. The request runs on an io
     * thread and is observed on the main thread. The loader shown before it is hidden in both
     * onNext and onError.
     */
    private void callApiSave() {

        if (filePathstemp != null && filePathstemp.size() > 0) {
            try {
                // A default VmPolicy with no detections replaces the current one before the file
                // is read from its path.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                File file = new File(filePathstemp.get(0));
                // If building the part fails, the exception text is shown in a toast, but the
                // request is still sent with fileToUploadfile as it was.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", file.getName(), requestFile);
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            // With no image picked, an upi_qr_code part with an empty value is sent, so the field
            // is present even without a file.
            fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", "");
        }


        tools.showLoading();
        // An empty GST field is sent as an empty string.
        String gstNo = "";
        if (et_gst_no.getText().toString().length() > 0) {
            gstNo = et_gst_no.getText().toString();
        }


        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "addBank");
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody account_holder = RequestBody.create(MediaType.parse("text/plain"), etHolderName.getText().toString());
        RequestBody account = RequestBody.create(MediaType.parse("text/plain"), etHolderNumber.getText().toString());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeAcc);
        RequestBody ifsc = RequestBody.create(MediaType.parse("text/plain"), etIfcCode.getText().toString());
        RequestBody bank = RequestBody.create(MediaType.parse("text/plain"), etBankName.getText().toString());
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), etBranch.getText().toString());
        RequestBody swift = RequestBody.create(MediaType.parse("text/plain"), etSwiftCode.getText().toString());
        RequestBody addr = RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString());
        RequestBody gst_number = RequestBody.create(MediaType.parse("text/plain"), gstNo);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        // Arguments are passed by position, so their order must match the addBank declaration;
        // here the QR part sits between the remark and the GST number.
        getCallSociety().addBank(method, society_id, user_id, account_holder,
                account, type,
                ifsc, bank, branch,
                swift, addr, fileToUploadfile, gst_number, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        // this means the observable has finished sending data to the subscriber
                    }

                    // Network or parsing failures hide the loader and show the generic "something"
                    // message. The form stays open with its input intact.
                    @Override
                    public void onError(Throwable e) {
                        // something went wrong. handle the error here.
                        tools.hideLoading();
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            String msg = preferenceManager.getJSONKeyStringObject("something");
                            Tools.toast(AddEditBankAccountActivity.this, msg, VariableBag.ERROR);
                        });
                    }

                    // A success flag shows the server message as info and closes the screen. A
                    // failure flag shows the same message as an error. A missing response object
                    // shows the "technical_problem" text. In both error cases the form stays open
                    // for another try.
                    @Override
                    public void onNext(CommonResponse data) {
                        tools.hideLoading();
                        runOnUiThread(() -> {
                            if (data.getResponse() != null) {
                                if (data.getResponse().getSuccess()) {
                                    Tools.toast(AddEditBankAccountActivity.this, data.getResponseMsg(), VariableBag.INFO);
                                    finish();
                                } else {
                                    Tools.toast(AddEditBankAccountActivity.this, data.getResponseMsg(), VariableBag.ERROR);
                                }
                            } else {
                                String errorMsg = preferenceManager.getJSONKeyStringObject("technical_problem");
                                Tools.toast(AddEditBankAccountActivity.this, errorMsg, VariableBag.ERROR);
                            }
                        });

                    }
                });
    }

    /**
     * Mirrors callApiSave but uses method "updateBank" and adds bank_id and old_upi_qr_code taken
     * from bItem. Only edit mode reaches this method, and there bItem is non-null. Unlike the add
     * request, no empty QR part is created when no new image was picked.
     */
    private void callApiUpdate() {

        if (filePathstemp != null && filePathstemp.size() > 0) {
            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                File file = new File(filePathstemp.get(0));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileToUploadfile = MultipartBody.Part.createFormData("upi_qr_code", file.getName(), requestFile);
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        tools.showLoading();
        String gstNo = "";
        if (et_gst_no.getText().toString().length() > 0) {
            gstNo = et_gst_no.getText().toString();
        }


        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "updateBank");
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        // bank_id and, further down, old_upi_qr_code come from the record passed in the extras,
        // not from the form.
        RequestBody bank_id = RequestBody.create(MediaType.parse("text/plain"), bItem.getBankId());
        RequestBody account_holder = RequestBody.create(MediaType.parse("text/plain"), etHolderName.getText().toString());
        RequestBody account = RequestBody.create(MediaType.parse("text/plain"), etHolderNumber.getText().toString());
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), typeAcc);
        RequestBody ifsc = RequestBody.create(MediaType.parse("text/plain"), etIfcCode.getText().toString());
        RequestBody bank = RequestBody.create(MediaType.parse("text/plain"), etBankName.getText().toString());
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), etBranch.getText().toString());
        RequestBody swift = RequestBody.create(MediaType.parse("text/plain"), etSwiftCode.getText().toString());
        RequestBody addr = RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString());
        RequestBody old_upi_qr_code = RequestBody.create(MediaType.parse("text/plain"), bItem.getOldUpiQrCode());
        RequestBody gstNum = RequestBody.create(MediaType.parse("text/plain"), gstNo);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        // Here old_upi_qr_code follows the QR part, so the argument order differs from addBank.
        getCallSociety().updateBank(method, society_id, user_id, bank_id, account_holder,
                account, type,
                ifsc, bank, branch,
                swift, addr, fileToUploadfile, old_upi_qr_code, gstNum, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                        // this means the observable has finished sending data to the subscriber
                    }

                    @Override
                    public void onError(Throwable e) {
                        // something went wrong. handle the error here.
                        tools.hideLoading();
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            String msg = preferenceManager.getJSONKeyStringObject("something");
                            Tools.toast(AddEditBankAccountActivity.this, msg, VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse data) {
                        tools.hideLoading();
                        runOnUiThread(() -> {
                            if (data.getResponse() != null) {
                                if (data.getResponse().getSuccess()) {
                                    Tools.toast(AddEditBankAccountActivity.this, data.getResponseMsg(), VariableBag.INFO);
                                    finish();
                                } else {
                                    Tools.toast(AddEditBankAccountActivity.this, data.getResponseMsg(), VariableBag.ERROR);
                                }
                            } else {
                                String errorMsg = preferenceManager.getJSONKeyStringObject("technical_problem");
                                Tools.toast(AddEditBankAccountActivity.this, errorMsg, VariableBag.ERROR);
                            }
                        });

                    }
                });
    }


    public ActivityResultLauncher<Intent> waitResultForPhoto;

    /**
     * Offers take photo, choose from gallery, or cancel. The tapped label is compared with the
     * localized strings, so if two labels were equal the earlier branch would win. Both image
     * branches ask for camera and storage permissions and launch ClickImageActivity for one
     * picture; they differ only in isGallery. The dialog closes only once the permission is
     * granted.
     */
    private void openImageChooser() {

        String[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_photos"));
        builder.setItems(items, (dialog, which) -> {
            if (items[which].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {

                String message = getString(R.string.camera_storege_per);
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(this, permissions, message, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();

                        // Clearing here means a cancelled pick leaves no path in the list.
                        filePathstemp.clear();
                        Intent intent = new Intent(AddEditBankAccountActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });


            } else if (items[which].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {

                String message = getString(R.string.camera_storege_per);
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(this, permissions, message, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent = new Intent(AddEditBankAccountActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);
                    }
                });


            } else if (items[which].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }

        });
        builder.show();
    }


    /**
     * Fills hints and labels from localized strings, where " *" marks the two text fields that
     * checkValidation requires. It then builds the account type spinner, sets the submit label
     * and, in edit mode, prefills the form. setUpdateData has to run after the spinner is filled,
     * because it selects the stored type from spinnerArray.
     */
    private void setData() {


        etHolderName.setHint(preferenceManager.getJSONKeyStringObject("enter_account_holder_name") + " *");
        et_gst_no.setHint(preferenceManager.getJSONKeyStringObject("tax_number"));
        etHolderNumber.setHint(preferenceManager.getJSONKeyStringObject("enter_account_number") + " *");
        etBankName.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_name"));
        etBranch.setHint(preferenceManager.getJSONKeyStringObject("enter_bank_branch"));
        etIfcCode.setHint(preferenceManager.getJSONKeyStringObject("enter_ifsc_code"));
        etSwiftCode.setHint(preferenceManager.getJSONKeyStringObject("enter_swift_code"));
        etAddress.setHint(preferenceManager.getJSONKeyStringObject("enter_other_remark"));
        tvQrCode.setText(preferenceManager.getJSONKeyStringObject("select_upi_qr_code"));

        // Reads the localized bank_acc_type array. The spinner and its listener are set up only
        // when this yields a non-null array.
        spinnerArray = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("bank_acc_type"));
        if (spinnerArray != null) {
            Tools.setSpinnerValue(this, spiAccType, spinnerArray);


            // This listener is the only code that assigns typeAcc after it starts out empty. A
            // chosen type reaches the request only through a selection event, including the one
            // caused by setUpdateData.
            spiAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // the first entry is the placeholder, not an account type
                    if (position != 0) {
                        typeAcc = spiAccType.getSelectedItem().toString();
                    } else {
                        typeAcc = "";
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (isAdd) {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("add"));
        } else {
            tvSubmit.setText(preferenceManager.getJSONKeyStringObject("update"));
            setUpdateData();
        }

    }

    /**
     * Copies the stored fields of bItem into the form and shows its existing QR image when that
     * value is non-empty. The account type is matched against spinnerArray ignoring case and
     * surrounding spaces: with labels "Select", "Savings", "Current" and a stored " savings",
     * index 1 is selected. If several labels match, the last one wins. If none match, the
     * placeholder stays and typeAcc remains empty.
     */
    private void setUpdateData() {

        etHolderName.setText(bItem.getAccountHolder());
        et_gst_no.setText(bItem.getGstNumber());
        etHolderNumber.setText(bItem.getAccountNumber());
        etBankName.setText(bItem.getBankName());
        etBranch.setText(bItem.getBankBranch());
        etIfcCode.setText(bItem.getIfscCode());
        etSwiftCode.setText(bItem.getSwiftCode());
        etAddress.setText(bItem.getOtherRemark());
        tvQrCode.setText(preferenceManager.getJSONKeyStringObject("select_upi_qr_code"));
        if (bItem.getUpiQrCode() != null && bItem.getUpiQrCode().length() > 0) {
            Tools.displayImageProfile(this, ivQrImage, bItem.getUpiQrCode());
        }

        if (spinnerArray != null) {
            for (int i = 0; i < spinnerArray.length; i++) {
                if (spinnerArray[i].trim().equalsIgnoreCase(bItem.getAccountType().trim())) {
                    spiAccType.setSelection(i);
                }
            }
        }
    }


}
