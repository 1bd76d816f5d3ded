/*
 * Lets the user add a referred vendor or edit an existing one, and can fill the form from a phone
 * contact. onViewReady reads the intent extras. A serialized refer switches to edit mode and fills
 * the fields; otherwise the form starts empty. In both cases it wires the back arrow, the save
 * button and the contact picker. Saving checks four required fields and an optional email, then
 * sends the form through getCallSociety() as addReferance or editReferance; the reply is handled
 * on the UI thread, shown as a toast, and closes the screen on success. The contact icon runs
 * permissionDialog, which launches the picker through the waitResultForContact launcher registered
 * in onViewReady, and onContactPicked copies the chosen contact's name, number, email and company
 * into the form.
 */
package com.lordaza.referVendor;

import android.Manifest;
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
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.ReferListResponce;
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

public class AddReferVendorActivity extends BaseActivityClass {

    @BindView(R.id.professionalDetailsActivityTvCompnNameTitle)
    public FincasysTextView professionalDetailsActivityTvCompnNameTitle;

    @BindView(R.id.professionalDetailsActivityEt_company_name)
    public FincasysEditText professionalDetailsActivityEt_company_name;

    @BindView(R.id.professionalDetailsActivityEt_vendor_name)
    public FincasysEditText professionalDetailsActivityEt_vendor_name;

    @BindView(R.id.professionalDetailsActivityEt_company_contact)
    public FincasysEditText professionalDetailsActivityEt_company_contact;

    @BindView(R.id.professionalDetailsActivityEt_remarks)
    public FincasysEditText professionalDetailsActivityEt_remarks;

    @BindView(R.id.professionalDetailsActivityEt_Category)
    public FincasysEditText professionalDetailsActivityEt_Category;

    @BindView(R.id.professionalDetailsActivityTvCategoryTitle)
    public FincasysTextView professionalDetailsActivityTvCategoryTitle;

    @BindView(R.id.professionalDetailsActivityTvUserNameTitle)
    public FincasysTextView professionalDetailsActivityTvUserNameTitle;

    @BindView(R.id.professionalDetailsActivityEt_email)
    public FincasysEditText professionalDetailsActivityEt_email;

    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;

    @BindView(R.id.professionalDetailsActivityBtn_save)
    public FincasysButton professionalDetailsActivityBtn_save;

    @BindView(R.id.browsecall)
    public ImageView browsecall;

    @BindView(R.id.tvReferVendorTitle)
    public FincasysTextView tvReferVendorTitle;

    @BindView(R.id.professionalDetailsActivityTvContNumTitle)
    public FincasysTextView professionalDetailsActivityTvContNumTitle;

    @BindView(R.id.professionalDetailsActivityTvEmailAddrTitle)
    public FincasysTextView professionalDetailsActivityTvEmailAddrTitle;

    @BindView(R.id.professionalDetailsActivityTvRemarksTitle)
    public FincasysTextView professionalDetailsActivityTvRemarksTitle;

    /**
     * Intent extras of this launch; null when the screen was started without extras, which means
     * add mode.
     */
    public Bundle bundle;
    /**
     * The record being edited, read from the "refer" extra. It stays null in add mode, and
     * CallEditAPI reads its id, so the edit request depends on onViewReady having set it.
     */
    public ReferListResponce.Refer refer;
    /**
     * Digits of the last picked contact's phone number. It is reset to empty on every pick that
     * finds a contact row, then written into the contact box.
     */
    private String ContactNumber;
    /**
     * Chooses between CallEditAPI and callAPI once the save button passes validation; set only in
     * onViewReady and never cleared.
     */
    public Boolean isEdit = false;


    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_add_refer_vendor;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        bundle = new Bundle();
        // The extras replace the empty Bundle made above. Extras with a "refer" entry switch the
        // screen to edit mode.
        bundle = getIntent().getExtras();

        // Both checks are needed: extras may be absent entirely, or present without a refer entry,
        // and either case falls to add mode.
        if (bundle != null && bundle.getSerializable("refer") != null) {
            isEdit = true;

            /*EDIT*/
            refer = (ReferListResponce.Refer) bundle.getSerializable("refer");
            tvReferVendorTitle.setText("" + preferenceManager.getJSONKeyStringObject("edit_refer_vendor"));
            professionalDetailsActivityBtn_save.setText("" + preferenceManager.getJSONKeyStringObject("update"));
            // setData runs before SetEditData, so labels and hints are in place before the stored
            // values fill the boxes.
            setData();
            SetEditData();
        } else {
            /*ADD*/
            professionalDetailsActivityBtn_save.setText("" + preferenceManager.getJSONKeyStringObject("add"));
            tvReferVendorTitle.setText("" + preferenceManager.getJSONKeyStringObject("add_refer_vendor"));
            setData();
        }

        // A click can only arrive after onViewReady returns, and by then the next line has
        // assigned waitResultForContact, which permissionDialog launches.
        browsecall.setOnClickListener(v -> this.browseContacts(v));
        // Every picker result, including a cancel, goes to onContactPicked, which checks the
        // result code itself.
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result1 -> onContactPicked(result1));

        // Back closes the screen and discards whatever was typed; no request is sent.
        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        professionalDetailsActivityBtn_save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each required check runs even after an earlier one fails, so every blank field
                // shows its error in one tap; the flag only records that at least one failed.
                // Example: with company and category both blank, both boxes get an error and no
                // request is sent.
                boolean fialVall = true;
                // equalsIgnoreCase with "" is true only for empty text, so a box holding just
                // spaces passes this check.
                if (professionalDetailsActivityEt_company_name.getText().toString().equalsIgnoreCase("")) {
                    professionalDetailsActivityEt_company_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_company_name"));
                    professionalDetailsActivityEt_company_name.setFocusable(true);
                    fialVall = false;
                }
                if (professionalDetailsActivityEt_Category.getText().toString().equalsIgnoreCase("")) {
                    professionalDetailsActivityEt_Category.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_vendor_category"));
                    professionalDetailsActivityEt_Category.setFocusable(true);
                    fialVall = false;
                }
                if (professionalDetailsActivityEt_vendor_name.getText().toString().equalsIgnoreCase("")) {
                    professionalDetailsActivityEt_vendor_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_vendor_name"));
                    professionalDetailsActivityEt_vendor_name.setFocusable(true);
                    fialVall = false;
                }
                if (professionalDetailsActivityEt_company_contact.getText().toString().equalsIgnoreCase("")) {
                    professionalDetailsActivityEt_company_contact.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    professionalDetailsActivityEt_company_contact.setFocusable(true);
                    fialVall = false;
                }

                // Email is optional. An empty box goes straight to the request, while any text
                // must pass Tools.isValidEmail, or the box gets an error and focus and nothing is
                // sent. Edit and add modes apply the same rule and differ only in which request
                // they make.
                if (fialVall == true) {
                    if (isEdit) {
                        if (professionalDetailsActivityEt_email.getText().toString().length() == 0) {
                            CallEditAPI();
                        } else {
                            if (Tools.isValidEmail(professionalDetailsActivityEt_email.getText().toString()) == true) {
                                CallEditAPI();
                            } else {
                                professionalDetailsActivityEt_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                professionalDetailsActivityEt_email.requestFocus();
                            }
                        }
                    } else {
                        if (professionalDetailsActivityEt_email.getText().toString().length() == 0) {
                            callAPI();
                        } else {
                            if (Tools.isValidEmail(professionalDetailsActivityEt_email.getText().toString()) == true) {
                                callAPI();
                            } else {
                                professionalDetailsActivityEt_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"));
                                professionalDetailsActivityEt_email.requestFocus();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the form as an update of the record whose id comes from refer. It is called only when
     * isEdit is true, which onViewReady sets together with refer. Text is read from the boxes at
     * call time, so the request carries whatever the form shows when save passes validation.
     */
    private void CallEditAPI() {

        tools.showLoading();
        // Arguments are passed in this order: request name, record id, society and user ids from
        // preferences, then vendor name, company, contact, email, category, remarks, a fixed "0"
        // and the language id.
        getCallSociety().editReferance(
                "editReferance",
                refer.getReferId(),
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                professionalDetailsActivityEt_vendor_name.getText().toString(),
                professionalDetailsActivityEt_company_name.getText().toString(),
                professionalDetailsActivityEt_company_contact.getText().toString(),
                professionalDetailsActivityEt_email.getText().toString(),
                professionalDetailsActivityEt_Category.getText().toString(),
                professionalDetailsActivityEt_remarks.getText().toString(),
                "0",
                preferenceManager.getLanguageId()
        ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    // Nothing happens on completion; the loader is stopped in onNext or onError
                    // instead.
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure, not only a network one, stops the loader and shows the
                    // no_internet_connection text. The screen stays open, so the user can tap save
                    // again.
                    @Override
                    public void onError(Throwable e) {
                        // Results are observed on an io thread, so the loader and toast work is
                        // posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferVendorActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

                            }
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {

                        // The server message is shown whatever the status. The screen closes only
                        // when the status equals VariableBag.SUCCESS_CODE, ignoring case;
                        // otherwise the form stays filled for another try.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferVendorActivity.this, commonResponse.getMessage(), VariableBag.ERROR);
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    finish();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Copies the stored record into the boxes for edit mode; with a null refer it does nothing and
     * the form stays empty.
     */
    private void SetEditData() {
        if (refer != null) {
            professionalDetailsActivityEt_vendor_name.setText(refer.getReferVendorName());
            professionalDetailsActivityEt_company_contact.setText(refer.getReferVendorContactNumber());
            professionalDetailsActivityEt_company_name.setText(refer.getReferVendorCompany());
            professionalDetailsActivityEt_email.setText(refer.getReferVendorEmail());
            professionalDetailsActivityEt_remarks.setText(refer.getRemarks());
            professionalDetailsActivityEt_Category.setText(refer.getBusinessCategory());
        }
    }

    /**
     * Creates a new record from the form. It differs from CallEditAPI only in the request name and
     * in passing no record id; reply handling is the same.
     */
    private void callAPI() {

        tools.showLoading();
        getCallSociety().addReferance(
                "addReferance",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                professionalDetailsActivityEt_vendor_name.getText().toString(),
                professionalDetailsActivityEt_company_name.getText().toString(),
                professionalDetailsActivityEt_company_contact.getText().toString(),
                professionalDetailsActivityEt_email.getText().toString(),
                professionalDetailsActivityEt_Category.getText().toString(),
                professionalDetailsActivityEt_remarks.getText().toString(),
                "0",
                preferenceManager.getLanguageId()
        ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    // As in CallEditAPI, completion needs no work.
                    @Override
                    public void onCompleted() {

                    }

                    // Same failure handling as the edit request: the loader is stopped, a fixed
                    // no-connection message is shown, and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferVendorActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        });
                    }

                    // Closes the screen only on a status equal to VariableBag.SUCCESS_CODE; the
                    // reply message is toasted either way.
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Tools.toast(AddReferVendorActivity.this, commonResponse.getMessage(), VariableBag.ERROR);
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    finish();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * The clicked view is not used; every tap goes through the permission flow.
     */
    private void browseContacts(View view) {
        permissionDialog();
    }

    /**
     * Assigned in onViewReady and launched from permissionDialog with an ACTION_PICK intent over
     * the contacts list.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;

    /**
     * Fills the form from the contact the picker returned. When the contact row is found, the
     * vendor name and contact boxes are overwritten and their errors cleared. Email and company
     * are overwritten only when the contact has a phone number; otherwise they keep their current
     * text.
     */
    private void onContactPicked(ActivityResult result) {
        // A cancelled picker leaves the form untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri contactData = data.getData();
                // The picker returns a URI for one contact; only its first row is read, for the
                // display name, id and has-phone flag.
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String name = c.getString(c.getColumnIndex("display_name"));
                    String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasNumber = c.getString(c.getColumnIndex("has_phone_number"));
                    String num = "";


                    // Phone, email and company are read only when the contact has a number. For a
                    // contact without one the contact box is emptied, not left to an earlier pick.
                    ContactNumber = "";
                    // The phone, email and company lookups run only when has_phone_number reads
                    // "1"; any other value skips all three.
                    if (hasNumber.equalsIgnoreCase("1")) {

                        // Phone rows are filtered by the contact id, and only the first returned
                        // row is used, so a contact with several numbers fills in whichever the
                        // provider lists first.
                        Cursor numbers = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        numbers.moveToFirst();
                        // data1 is the column that holds the phone number in these phone rows.
                        num = numbers.getString(numbers.getColumnIndex("data1"));
                        numbers.close();
                        // Every "+91" in the number is removed before Tools.getOnlyDigits runs;
                        // for example "+91 98765 43210" becomes " 98765 43210" at this step.
                        ContactNumber = num.replace("+91", "");
                        ContactNumber = Tools.getOnlyDigits(ContactNumber);

                        // A failure while reading email clears the box instead of stopping the
                        // pick, so name and number are still filled.
                        try {
                            // With no email row, moveToFirst finds nothing and the email box is
                            // cleared below.
                            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);
                            if (cursor != null) {
                                // Only the first email row is taken, read from Email.DATA; with no
                                // row the value is null.
                                String email = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)) : null;
                                cursor.close();
                                if (email != null && email != "") {
                                    professionalDetailsActivityEt_email.setText(email);
                                } else {
                                    professionalDetailsActivityEt_email.setText("");
                                }
                            } else {
                                professionalDetailsActivityEt_email.setText("");
                            }
                        } catch (Exception ex) {
                            professionalDetailsActivityEt_email.setText("");
                        }

                        // getCompanyName already turns its own errors into null. A null result and
                        // an exception here both clear the company box.
                        try {
                            String companyName = getCompanyName(contactId);
                            if (companyName != null && companyName != "") {
                                professionalDetailsActivityEt_company_name.setText(companyName);
                            } else {
                                professionalDetailsActivityEt_company_name.setText("");
                            }
                        } catch (Exception ex) {
                            professionalDetailsActivityEt_company_name.setText("");
                        }


                    }

                    // Digits are stripped from the display name; for example "Shop 24x7" becomes
                    // "Shop x". No other characters are changed.
                    professionalDetailsActivityEt_vendor_name.setText(name.replaceAll("\\d", ""));
                    // For a contact without a number this writes the empty ContactNumber, clearing
                    // any earlier number.
                    professionalDetailsActivityEt_company_contact.setText(ContactNumber);
                    // Errors left from an earlier failed save are cleared, since these two boxes
                    // now hold picked values.
                    professionalDetailsActivityEt_vendor_name.setError(null);
                    professionalDetailsActivityEt_company_contact.setError(null);

                }
                // The contact cursor is closed whether or not it had a row; the phone and email
                // cursors are closed where they are read.
                c.close();
            }
        }
    }

    /**
     * Looks up the Organization data row for the given contact id and returns the company from the
     * first such row. Returns null when there is no row, the query gives no cursor, or any
     * exception occurs.
     */
    private String getCompanyName(String contactId) {
        try {
            // The two ? placeholders are bound from params in order, so the contact id is passed
            // as a bound value rather than joined into the selection text.
            String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            String[] params = new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
            Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, where, params, null);
            if (cursor == null) {
                return null;
            }
            // Organization.DATA is the column read as the company name, and only the first
            // organization row is used.
            String name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA)) : null;
            cursor.close();
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sets labels and hints in the current language from preferenceManager. An asterisk marks the
     * four fields the save button requires (category, company, phone, vendor name). Email and
     * remark carry none because they may be left blank.
     */
    private void setData() {
        professionalDetailsActivityTvCategoryTitle.setText("" + preferenceManager.getJSONKeyStringObject("category") + "*");
        professionalDetailsActivityTvCompnNameTitle.setText("" + preferenceManager.getJSONKeyStringObject("company_name") + "*");
        professionalDetailsActivityTvContNumTitle.setText("" + preferenceManager.getJSONKeyStringObject("phone_number") + "*");
        professionalDetailsActivityTvEmailAddrTitle.setText("" + preferenceManager.getJSONKeyStringObject("email_ID"));
        professionalDetailsActivityTvUserNameTitle.setText("" + preferenceManager.getJSONKeyStringObject("vendor_name") + "*");
        professionalDetailsActivityTvRemarksTitle.setText("" + preferenceManager.getJSONKeyStringObject("remark"));

        // Every box gets the same enter_here hint.
        professionalDetailsActivityEt_company_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_Category.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_vendor_name.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_company_contact.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        professionalDetailsActivityEt_remarks.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));

    }

    /**
     * Opens the contact picker directly when READ_CONTACTS is already granted. Otherwise it first
     * shows a dialog explaining the need. Cancel only closes the dialog. Confirm closes it and
     * asks for the permission through Permissions.check, which launches the picker on grant and
     * shows a toast on denial.
     */
    public void permissionDialog() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            waitResultForContact.launch(contactIntent);
            return;
        }
        FincasysDialog dialog = new FincasysDialog(AddReferVendorActivity.this, 0);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setCancelClickListener(sDialog -> sDialog.dismiss());
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
            @Override
            public void onClick(FincasysDialog dialog1) {
                dialog.dismiss();
                String[] list = new String[]{
                        Manifest.permission.READ_CONTACTS
                };
                // The permission result arrives through the handler callbacks, so the picker is
                // launched from onGranted rather than after this call returns.
                Permissions.check(AddReferVendorActivity.this/*context*/, list, getString(R.string.contact_per), null, new PermissionHandler() {
                    public void onGranted() {
                        Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        waitResultForContact.launch(contactIntent);
                    }

                    // The base handler's onDenied runs first, then a toast says the names cannot
                    // be shown; the picker is not opened.
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        Tools.toast(AddReferVendorActivity.this, preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names"), VariableBag.ERROR);
                    }
                });
            }
        });
        // Reached only when the permission was missing; the granted path returned earlier.
        dialog.show();
    }


}
