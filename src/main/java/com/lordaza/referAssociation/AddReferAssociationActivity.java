/*
 * Collects a referral's first name, last name, phone number, email and remarks, and sends them to
 * the society backend as either a new referral or an edit of an existing one. The launching intent
 * decides the mode. A serialized refer record fills the form and routes saving to the edit call;
 * otherwise saving goes to the add call. After READ_CONTACTS is held or granted, a contacts picker
 * can fill the first name and number. All label and message text is looked up through
 * preferenceManager by key, and a save that returns the success status closes the screen.
 */
package com.lordaza.referAssociation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.networkResponce.AssociationReferListResponse;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Form screen built on BaseActivityClass, from which it inherits the getContentView and
 * onViewReady hooks and the preferenceManager, tools and getCallSociety members used below.
 */
public class AddReferAssociationActivity extends BaseActivityClass {

    @BindView(R.id.TvFirstName)
    public FincasysTextView TvFirstName;
    @BindView(R.id.TvLastName)
    public FincasysTextView TvLastName;
    @BindView(R.id.TvContNumTitle)
    public FincasysTextView TvContNumTitle;
    @BindView(R.id.TvEmail)
    public FincasysTextView TvEmail;
    @BindView(R.id.TvRemarks)
    public FincasysTextView TvRemarks;

    @BindView(R.id.ETFirstName)
    public FincasysEditText ETFirstName;
    @BindView(R.id.ETLastName)
    public FincasysEditText ETLastName;
    @BindView(R.id.EtContNum)
    public FincasysEditText EtContNum;
    @BindView(R.id.EtEmail)
    public FincasysEditText EtEmail;
    @BindView(R.id.EtRemarks)
    public FincasysEditText EtRemarks;

    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvReferAssociationTitle;
    @BindView(R.id.Btn_save)
    public FincasysButton Btn_save;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.ccp)
    public CountryCodePicker ccp;

    /**
     * Set only in onViewReady. The save handler reads it to choose between CallEditAPI and
     * callAPI.
     */
    public Boolean isEdit = Boolean.FALSE;
    private String ContactNumber;
    /**
     * Record being edited, null in add mode. SetEditData reads it to prefill the form and
     * CallEditAPI sends its association refer id, so CallEditAPI must only run when isEdit is
     * true.
     */
    public AssociationReferListResponse.Refer refer;
    public Bundle bundle;
    @BindView(R.id.browsecall)
    public ImageView browsecall;
    /**
     * Assigned in onViewReady with onContactPicked as its callback. Both permissionDialog and the
     * permission-granted handler launch the contact picker through it, so they rely on it having
     * been registered first.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;

    /**
     * Click handler for browsecall; all the work is done in permissionDialog.
     */
    protected void onBrowseCallClicked(View view) {

        permissionDialog();

    }

    public void permissionDialog(){

        // Permission already held: go straight to the picker with no explanation dialog.
        if (ContextCompat.checkSelfPermission(AddReferAssociationActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            waitResultForContact.launch(intent);
        }else {
            // Otherwise, explain why contacts are needed before the system request. Confirm leads
            // to onPermissionDialogConfirmed, and cancel just closes the dialog.
            FincasysDialog dialog = new FincasysDialog(this, 0);
            dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            dialog.setCancelClickListener(dialog1 -> {
                dialog1.dismiss();
            });
            // Not cancelable, so back presses and outside taps cannot dismiss it; only one of its
            // two buttons closes it.
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(dialog12 -> {
                onPermissionDialogConfirmed(dialog, dialog12);
            });
            dialog.show();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_refer_association;
    }

    /**
     * Sets up the form once the layout is bound. It picks add or edit mode from the extras, fills
     * labels, registers the contact picker and wires the back and save buttons. super runs first
     * so the base setup is done before any of this.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);


        bundle = new Bundle();
        // Extras with a "refer" entry switch the screen to edit mode.
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("refer") != null) {
            isEdit = Boolean.TRUE;
            refer = (AssociationReferListResponse.Refer) bundle.getSerializable("refer");

            tvReferAssociationTitle.setText("" + preferenceManager.getJSONKeyStringObject("edit_refer_association"));
            Btn_save.setText("" + preferenceManager.getJSONKeyStringObject("update"));


        // setData runs in both branches. In edit mode it comes before SetEditData, which writes
        // only field text, not labels or hints.
        setData();
        SetEditData();
        } else {
            // Add mode: the fields stay empty and only the title, button text, labels and hints
            // are set.
            Btn_save.setText("" + preferenceManager.getJSONKeyStringObject("add"));
            tvReferAssociationTitle.setText("" + preferenceManager.getJSONKeyStringObject("add_refer_association"));

            setData();
        }


        browsecall.setOnClickListener(view -> onBrowseCallClicked(view));
        // Registration happens here during setup rather than on click, because the androidx result
        // API requires registering before the activity is started.
        waitResultForContact= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);


        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        Btn_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each required check runs even after an earlier one fails, so every empty
                // required field shows its error at the same time.
                boolean isValid = true;

                if (ETFirstName.getText().toString().trim().equals("")) {
                    ETFirstName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
                    ETFirstName.setFocusable(true);
                    isValid = false;
                }

                if (ETLastName.getText().toString().trim().equals("")) {
                    ETLastName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
                    ETLastName.setFocusable(true);
                    isValid = false;
                }
                // The number must have at least four characters after trimming. For example, " 123
                // " fails and "1234" passes. Whether the characters are digits is not checked
                // here.
                if (EtContNum.getText().toString().trim().equals("") || EtContNum.getText().toString().trim().length() < 4){
                    EtContNum.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    EtContNum.setFocusable(true);
                    isValid = false;
                }

                // Email is optional and is checked only once the required fields pass. Its length
                // test uses the untrimmed text, so spaces alone go to Tools.isValidEmail instead
                // of counting as empty.
                if (isValid) {
                    if (isEdit){

                        // Edit mode: an empty email skips validation, and a non-empty one must
                        // pass Tools.isValidEmail or no request is sent.
                        if (EtEmail.getText().toString().length() == 0){
                            CallEditAPI();
                        }else {
                            if(Tools.isValidEmail(EtEmail.getText().toString())){
                                CallEditAPI();
                            }else {
                                EtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                EtEmail.requestFocus();
                            }
                        }



                    }else {

                        // Same email rule as the edit branch, leading to the add call instead.
                        if (EtEmail.getText().toString().length() == 0){
                            callAPI();
                        }else {
                            if(Tools.isValidEmail(EtEmail.getText().toString())){
                                callAPI();
                            }else {
                                EtEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                EtEmail.requestFocus();
                            }
                        }


                    }
                }
            }
        });


    }

    /**
     * Prefills the form from refer and does nothing when refer is null.
     */
    private void SetEditData() {
        if (refer != null) {

            // country code is stored with "+" and separators, the picker wants the bare number
            String cntCode = refer.getCountry_code().replaceAll("[-+.^:,]", "");

            // parseInt needs the stripped code to be plain digits. For example, "+44" becomes "44"
            // and selects that code, while an empty or non-numeric remainder throws
            // NumberFormatException here.
            ccp.setCountryForPhoneCode(Integer.parseInt(cntCode));

            ETFirstName.setText(refer.getFirstName());
            ETLastName.setText(refer.getLastName());
            EtEmail.setText(refer.getEmail());
            EtContNum.setText(refer.getMobileNo());
            EtRemarks.setText(refer.getRemarks());

        }
    }

    /**
     * Sends the edited values for refer's id. Names, number and remarks are trimmed, but email
     * goes as typed, and the country code comes from the picker with a leading plus. refer must be
     * non-null.
     */
    private void CallEditAPI() {

        tools.showLoading();
        // observeOn(Schedulers.io()) delivers the callbacks off the main thread. That is why each
        // callback switches back with runOnUiThread before touching the loader, toasts or finish.
        getCallSociety().editReferanceAssociation("editReferance",refer.getAssociationReferId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(), "0", ETFirstName.getText().toString().trim(),
                        ETLastName.getText().toString().trim(),EtEmail.getText().toString(),
                        ccp.getSelectedCountryCodeWithPlus(),
                        EtContNum.getText().toString().trim(), EtRemarks.getText().toString().trim(),
                        preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any failure, whatever its cause, stops the loader and shows the no-internet
                    // message, and the form stays open with its values.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    // The server message is shown in every case. Only a status matching
                    // SUCCESS_CODE, compared ignoring case, closes the screen, so a rejected edit
                    // can be corrected and resent.
                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, response.getMessage(), android.widget.Toast.LENGTH_LONG);
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)){
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Add counterpart of CallEditAPI with the same fields and response handling. It sends no refer
     * id because the record does not exist yet.
     */
    private void callAPI() {

        tools.showLoading();

        getCallSociety().addReferanceAssociation("addReferance", preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(), "0", ETFirstName.getText().toString().trim(),
                        ETLastName.getText().toString().trim(),EtEmail.getText().toString(),
                        ccp.getSelectedCountryCodeWithPlus(),
                        EtContNum.getText().toString().trim(), EtRemarks.getText().toString().trim(),
                        preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferAssociationActivity.this, response.getMessage(), android.widget.Toast.LENGTH_LONG);
                                // Only a success status ends the activity; any other status leaves
                                // the form open for another try.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)){
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fills labels and hints from strings keyed in preferenceManager and leaves field values
     * untouched.
     */
    private void setData() {

        // The asterisk marks the fields the save handler requires: first name, last name and phone
        // number. Email and remarks have none.
        TvFirstName.setText(""+preferenceManager.getJSONKeyStringObject("first_name")+"*");
        TvLastName.setText(""+preferenceManager.getJSONKeyStringObject("last_name")+"*");
        TvContNumTitle.setText(""+preferenceManager.getJSONKeyStringObject("phone_number")+"*");
        TvEmail.setText(""+preferenceManager.getJSONKeyStringObject("email_ID"));
        TvRemarks.setText(""+preferenceManager.getJSONKeyStringObject("remark"));

        ETFirstName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        ETLastName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtEmail.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtContNum.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        EtRemarks.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));

    }

    /**
     * Runs when the explanation dialog is confirmed. It closes that dialog and asks for
     * READ_CONTACTS through Permissions.check, passing the contact_per string resource along with
     * the request.
     */
    private void onPermissionDialogConfirmed(FincasysDialog dialog, FincasysDialog dialog1) {
        dialog.dismiss();
        // Denial only shows a toast and leaves the form as it was.
        Permissions.check(AddReferAssociationActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddReferAssociationActivity.this, preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names"), VariableBag.ERROR );
            }

            // Granted: opens the same picker as the already-granted path in permissionDialog.
            @Override
            public void onGranted() {
                Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(intent);

            }
        });

    }

    /**
     * Fills the first name and phone number from the chosen contact. A cancelled picker or a
     * result without data leaves the form unchanged.
     */
    private void onContactPicked(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK){
                if (result.getData() != null){
                    Uri uri = result.getData().getData();
                    Cursor cursor = getContentResolver().query(uri, null, null,
                            null, null);
                    // A cursor with no row skips the fill but is still closed below.
                    if (cursor.moveToFirst()) {
                        String name       = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                        String hasPhone = cursor.getString( cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER ) );
                        // The phone table is queried only when the contact reports at least one
                        // number; a contact without one does not take the number picked before.
                        ContactNumber = "";
                        if ( hasPhone.equalsIgnoreCase( "1" )) {
                            Cursor phones = getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{contactId}, null);
                            // Only the first phone row is read, so a contact with several numbers
                            // gets whichever row the provider returns first.
                            phones.moveToFirst();
                            ContactNumber = phones.getString( phones.getColumnIndex( "data1" ) );
                            // drop the Indian country prefix and keep only the digits
                            ContactNumber = Tools.getOnlyDigits(ContactNumber.replace("+91", ""));
                            phones.close();
                        }

                        // Digits are stripped from the display name, so "Sam 2" becomes "Sam ".
                        // The whole name goes into the first name field, and the last name field
                        // is left alone.
                        ETFirstName.setText(name.replaceAll("\\d", ""));
                        EtContNum.setText(ContactNumber);

                        // Clears errors left by an earlier failed save, even when the number came
                        // back empty.
                        ETFirstName.setError(null);
                        EtContNum.setError(null);

                    }
                    // Reached on every path after the query, including when moveToFirst found no
                    // row.
                    cursor.close();

                }

        }

    }
}
