/*
 * Shows a form for adding a family member, or for editing one passed in through the intent, and
 * sends it to the server as a multipart request. onCreate binds the views, builds the REST client
 * and fills the designation spinner from a list saved in preferences. In edit mode it reads isEdit
 * and member from the extras and prefills the form through setData, then registers three result
 * launchers. Taking a photo leads to cropping, and the cropped path is stored in filePathstemp.
 * Picking a contact fills the name and mobile fields. The submit button validates the form, then
 * calls addMember or updateMember. Both read the shared gender, strCreateLogin, selectedDOB and
 * filePathstemp, and on success they finish with RESULT_OK and a "message" extra.
 */
package com.lordaza.familyProfile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.cropProfile.CropResultActivity;
import com.lordaza.fragment.DateSelectDialogFragment;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.FamilyMemberResponse;
import com.lordaza.networkResponce.ProfilePicResponse;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddEditFamilyActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.addEditFamilyActivityEtMemberFirstName)
    public EditText addEditFamilyActivityEtMemberFirstName;
    @BindView(R.id.addEditFamilyActivityEtMemberLastName)
    public EditText addEditFamilyActivityEtMemberLastName;
    @BindView(R.id.addEditFamilyActivityEtEmergencyRelation)
    public EditText addEditFamilyActivityEtEmergencyRelation;
    @BindView(R.id.addEditFamilyActivityCcp)
    public CountryCodePicker addEditFamilyActivityCcp;
    @BindView(R.id.addEditFamilyActivityChMember)
    public CheckBox addEditFamilyActivityChMember;
    @BindView(R.id.addEditFamilyActivityEtMemberMobile)
    public EditText addEditFamilyActivityEtMemberMobile;
    @BindView(R.id.addEditFamilyActivityImgTMale)
    public ImageView addEditFamilyActivityImgTMale;
    @BindView(R.id.addEditFamilyActivityImgTFemale)
    public ImageView addEditFamilyActivityImgTFemale;
    @BindView(R.id.addEditFamilyActivityTvMale)
    public TextView addEditFamilyActivityTvMale;
    @BindView(R.id.addEditFamilyActivityTvFemale)
    public TextView addEditFamilyActivityTvFemale;
    @BindView(R.id.addEditFamilyActivityLlMale)
    public LinearLayout addEditFamilyActivityLlMale;
    @BindView(R.id.addEditFamilyActivityLlFemale)
    public LinearLayout addEditFamilyActivityLlFemale;
    @BindView(R.id.addEditFamilyActivityBtnAdd)
    public Button addEditFamilyActivityBtnAdd;
    @BindView(R.id.addEditFamilyActivityImgChangeProfile)
    public ImageView addEditFamilyActivityImgChangeProfile;
    @BindView(R.id.addEditFamilyActivityCir_profile)
    public CircularImageView addEditFamilyActivityCir_profile;
    @BindView(R.id.addEditFamilyActivityLinMemberMobile)
    public LinearLayout addEditFamilyActivityLinMemberMobile;
    @BindView(R.id.addEditFamilyActivityImgContact)
    public ImageView addEditFamilyActivityImgContact;
    @BindView(R.id.addEditFamilyActivityEtDob)
    public EditText addEditFamilyActivityEtDob;
    @BindView(R.id.addEditFamilyActivityLin_roort)
    public RelativeLayout addEditFamilyActivityLin_roort;
    @BindView(R.id.spi_Designation)
    public Spinner spi_Designation;
    @BindView(R.id.lytSpinnerDesignation)
    public RelativeLayout lytSpinnerDesignation;
    /**
     * Raw date string from the date dialog or from the edited member, sent unchanged as
     * member_dob. The DOB field only shows Tools.getFormattedDate of it. A null value is sent as
     * an empty string.
     */
    String selectedDOB;
    /**
     * Either "Male" or "Female". It is set by the two gender layouts and by setData, and sent as
     * the gender part.
     */
    public String gender = "Male";
    /**
     * All three are registered in onCreate. waitResultForPhoto hands its file to
     * waitResultForPhotoCrop, so a picture always passes through CropResultActivity before it is
     * used.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto, waitResultForContact, waitResultForPhotoCrop;
    PreferenceManager preferenceManager;
    /**
     * Set only when the extras carry isEdit true. setData, removeProfilePic, updateMember and the
     * remove-photo check all dereference it, so they may run only in edit mode.
     */
    FamilyMemberResponse.Member member;
    private boolean isEdit;
    public Tools tools;
    /**
     * Phone number of the last picked contact. It is reset for each pick and reduced to digits
     * before it is shown.
     */
    private String ContactNumber;
    /**
     * Sent as the createLogin part: "1" while the create-login checkbox is checked and "2" when it
     * is not. Both the checkbox listener and setData keep it in step.
     */
    private String strCreateLogin = "1";
    // Holds at most one path, the latest cropped image. It is replaced on each crop result. A non-empty list is what makes add and update attach a
    // "family_profile_pic" part.
    final List<String> filePathstemp = new ArrayList<>();
    /**
     * When a saved designation list exists, index 0 holds the placeholder "Select Designation*"
     * and the saved names follow in order. Otherwise the list stays empty and the free-text
     * relation field is used instead.
     */
    public List<String> DesignationList = new ArrayList<>();

    /**
     * Built in onCreate with the base URL, API key and user credentials from preferences. It is
     * used by addMember, updateMember and removeProfilePic.
     */
    private RestCall call;

    /**
     * Creates a new member. Each form value becomes a text/plain part and the cropped picture
     * becomes an optional file part. The request runs on the IO scheduler and its result is
     * handled on the main thread. On success the activity returns RESULT_OK with the server
     * message and closes. On any other status it shows the message and stays open, so the user can
     * correct the form and submit again.
     */
    private void addMember() {
        tools.showLoading();

        RequestBody action_prePost = RequestBody.create(MediaType.parse("text/plain"), "addFamilyMember");
        RequestBody society_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        // A new member has no user id yet, so "0" is sent here. updateMember sends the edited
        // member's id in the same position.
        RequestBody user_idprePost = RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody unit_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody floor_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody block_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody member_first_name = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberFirstName.getText().toString());
        RequestBody member_last_name = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberLastName.getText().toString());
        RequestBody member_dob = RequestBody.create(MediaType.parse("text/plain"), selectedDOB == null ? "" : selectedDOB);
        RequestBody member_relation = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtEmergencyRelation.getText().toString());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), "" + strCreateLogin);
        RequestBody mobile_number = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberMobile.getText().toString());
        RequestBody RegisteredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody selectedCountryCodeWithPlus = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        // The "memberSub" and "language_id" values come from preferences as stored and are not
        // checked here.
        RequestBody memberSub = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody genders = RequestBody.create(MediaType.parse("text/plain"), "" + gender);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        MultipartBody.Part body_pic = null;
        // Only the first path is used. It is passed through Tools.compressImage, and the returned
        // path is uploaded under the part name "family_profile_pic". With no crop result, body_pic
        // stays null and no picture part is sent.
        if (filePathstemp.size() > 0) {
            File compressedImageFile = new File(Tools.compressImage(this, filePathstemp.get(0)));

            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
            body_pic = MultipartBody.Part.createFormData("family_profile_pic", compressedImageFile.getName(), photoRequestBody);
        }

        // The arguments are positional and must follow RestCall's declared order. For example,
        // user id comes after block id here, not after society id as it does when the parts are
        // built above.
        this.call.addNewFamilyMember(action_prePost, society_idprePost, unit_idprePost, floor_idprePost, block_idprePost, user_idprePost,
                        member_first_name, member_last_name, member_dob, member_relation, createLogin, mobile_number, RegisteredUserId,
                        selectedCountryCodeWithPlus, memberSub, genders, body_pic, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network, parsing or HTTP, stops the loader and
                        // shows the same "no internet connection" text. The real cause is only
                        // logged.
                        tools.stopLoading();
                        Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.d("error", "onError: " + e);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        // The status is read through tools.checkRetroFitStatus and compared,
                        // ignoring case, with VariableBag.SUCCESS_CODE.
                        if (tools.checkRetroFitStatus(response).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(AddEditFamilyActivity.this, "" + response.getMessage(), VariableBag.INFO);
                            final Intent intent = new Intent();
                            intent.putExtra("message", response.getMessage());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Tools.toast(AddEditFamilyActivity.this, "" + response.getMessage(), 3);
                        }
                    }
                });


    }


    /**
     * Asks for camera and storage permissions, then opens ClickImageActivity for a single picture.
     * isGallery chooses between the gallery (true) and the camera (false). Nothing further happens
     * here; the result arrives in waitResultForPhoto, which forwards it to cropping.
     */
    final void beginCrop(boolean isGallery) {


        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.check(AddEditFamilyActivity.this, permissions, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AddEditFamilyActivity.this, ClickImageActivity.class);
                intent.putExtra("picCount", 1);
                intent.putExtra("isGallery", isGallery);
                waitResultForPhoto.launch(intent);
            }
        });

    }


    /**
     * Attaches the create-login checkbox and date-of-birth listeners. onCreate calls this after
     * setData, so the setChecked calls in setData do not reach the checkbox listener and set
     * strCreateLogin and the hint themselves.
     */
    private void init() {
        // In both states the mobile row stays visible and the field stays enabled. Checking adds
        // "*" to the hint, which matches the at-least-8-characters rule in the submit handler, and
        // sets strCreateLogin to "1". Unchecking drops the "*" and sets it to "2".
        addEditFamilyActivityChMember.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
                if (addEditFamilyActivityEtMemberMobile.getText().toString().length() > 1) {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                } else {
                    addEditFamilyActivityEtMemberMobile.setEnabled(true);
                }
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                strCreateLogin = "1";
            } else {
                addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
                addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
                addEditFamilyActivityEtMemberMobile.setEnabled(true);
                strCreateLogin = "2";

            }

        });
        addEditFamilyActivityEtDob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog opens at the edited member's stored date only when that date is
                // longer than 4 characters. In every other case it opens with an empty start date.
                if (member != null && member.getMemberDateOfBirth() != null && member.getMemberDateOfBirth().length() > 4) {
                    DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment(member.getMemberDateOfBirth(), true, false, date -> {

                        // The raw date is what gets submitted. The field only gets the formatted
                        // text, so neither write can be skipped.
                        selectedDOB = date;
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(date));
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");

                } else {
                    DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment("", true, false, date -> {
                        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(date));
                        selectedDOB = date;
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
                }
            }
        });

    }

    /**
     * Called only from the edit-mode photo dialog. It asks the server to remove the picture of
     * member.getUserId() and passes along the "userProfile" preference value. Results are observed
     * on a new thread, so each handler moves to the UI thread before it touches views or the
     * loader.
     */
    final void removeProfilePic() {
        tools.showLoading();
        call.removeProfilePic("removeProfilePicture", "", preferenceManager.getSocietyId(), member.getUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString("userProfile"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ProfilePicResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Toast.makeText(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onNext(ProfilePicResponse profilePicResponse) {
                        // On success the preview falls back to the default drawable and the result
                        // is set to RESULT_OK without finishing. That result stays in place even
                        // if the user then leaves by back or up. A status other than success only
                        // stops the loader.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (profilePicResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                Tools.displayImage(AddEditFamilyActivity.this, addEditFamilyActivityCir_profile, R.drawable.user_default);
                                final Intent intent = new Intent();
                                intent.putExtra("message", profilePicResponse.getMessage());
                                setResult(Activity.RESULT_OK, intent);
                                // Clearing the stored URL means later checks on
                                // member.getUserProfile, such as the one that decides whether to
                                // offer "remove photo", see an empty value.
                                member.setUserProfile("");
                            }
                        });

                    }
                });

    }

    /**
     * Checks the fields in this order: first name, last name, then the mobile number (only when
     * create-login is checked), then the relation. The first failure shows a toast and stops. For
     * example, with the box checked and mobile "1234567" (7 characters after trim), the mobile
     * toast is shown and no request is sent. With the box unchecked the mobile field is not
     * checked at all.
     */
    @OnClick(R.id.addEditFamilyActivityBtnAdd)
    public void addEditFamilyActivityBtnAdd() {
        if (addEditFamilyActivityEtMemberFirstName.getText().toString().trim().isEmpty() || addEditFamilyActivityEtMemberFirstName.getText().toString().trim().length() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"), VariableBag.ERROR);
            addEditFamilyActivityEtMemberFirstName.requestFocus();
        } else if (addEditFamilyActivityEtMemberLastName.getText().toString().trim().isEmpty() || addEditFamilyActivityEtMemberLastName.getText().toString().trim().length() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"), VariableBag.ERROR);
            addEditFamilyActivityEtMemberLastName.requestFocus();
        } else if (addEditFamilyActivityChMember.isChecked()) {
            // The mobile number is only checked for length (at least 8 characters after trim).
            // Digits and format are not checked here.
            if (addEditFamilyActivityEtMemberMobile.getText().toString().trim().length() < 8) {
                addEditFamilyActivityEtMemberMobile.requestFocus();
                Tools.toast(this, "" + preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
            } else {
                if (isEdit) {
                    if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                        updateMember();
                    } else {
                        Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), VariableBag.ERROR);
                    }
                } else {
                    // In add mode the spinner's placeholder also counts as no designation. The
                    // spinner listener copies the selected item into this field, so leaving
                    // position 0 puts "Select Designation*" here and gets rejected. Edit mode only
                    // requires the text to be non-empty.
                    if (!(addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) || addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                        Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), VariableBag.ERROR);
                    } else {
                        addMember();
                    }

                }
            }
        } else {
            if (isEdit) {
                if (addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) {
                    updateMember();
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), VariableBag.ERROR);
                }
            } else {
                if (!(addEditFamilyActivityEtEmergencyRelation.getText().toString().trim().length() > 0) || addEditFamilyActivityEtEmergencyRelation.getText().toString().equalsIgnoreCase("Select Designation*")) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"), VariableBag.ERROR);
                } else {
                    addMember();
                }

            }


        }
    }

    /**
     * Copies the edited member into the form and changes the button label to "update". Needs
     * member to be non-null, and runs after the designation spinner has been filled in onCreate.
     */
    private void setData() {
        addEditFamilyActivityEtMemberFirstName.setText(member.getUserFirstName());
        addEditFamilyActivityEtMemberLastName.setText(member.getUserLastName());
        if (DesignationList != null && DesignationList.size() > 0) {

            boolean isDesignationValid = false;
            int designationSpinPostion = 0;

            // Compares names ignoring case and keeps the last match. For example, with the list
            // ["Select Designation*", "Son", "Other"] and the relation "son", the position is 1.
            for (int i = 0; i < DesignationList.size(); i++) {
                if (DesignationList.get(i).equalsIgnoreCase(member.getMemberRelationName())) {
                    isDesignationValid = true;
                    designationSpinPostion = i;
                }
            }
            // A relation that is not in the list selects the last spinner item and shows the
            // free-text field holding the stored relation. For example, "Cousin" selects index 2
            // and the field shows "Cousin". An empty relation falls through to index 0, so the
            // field gets the placeholder text.
            if (!isDesignationValid && !member.getMemberRelationName().equalsIgnoreCase("")) {

                spi_Designation.setSelection(DesignationList.size() - 1);
                addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);
                addEditFamilyActivityEtEmergencyRelation.setText(member.getMemberRelationName());
            } else {
                spi_Designation.setSelection(designationSpinPostion);
                addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                addEditFamilyActivityEtEmergencyRelation.setText(spi_Designation.getSelectedItem().toString());
            }

        } else
            addEditFamilyActivityEtEmergencyRelation.setText(member.getMemberRelationName());
        // The DOB is shown formatted, while selectedDOB keeps the raw value. Submitting without
        // picking a new date therefore sends the stored date back unchanged.
        addEditFamilyActivityEtDob.setText(Tools.getFormattedDate(member.getMemberDateOfBirth()));
        selectedDOB = member.getMemberDateOfBirth();
        addEditFamilyActivityEtMemberMobile.setText("" + member.getUserMobile());
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("update"));


        // "+44" becomes 44 before it is looked up. A code that is not numeric once "+" is removed
        // makes Integer.parseInt throw NumberFormatException.
        if (member.getCountryCode() != null && member.getCountryCode().trim().length() > 0)
            addEditFamilyActivityCcp.setCountryForPhoneCode(Integer.parseInt(member.getCountryCode().replace("+", "").trim()));
        if (member.getUserProfile() != null && Tools.isValidUrl(member.getUserProfile())) {
            Tools.displayImageProfileCir(this, addEditFamilyActivityCir_profile, member.getUserProfile());
        }
        if (member.getGender() != null && member.getGender().equalsIgnoreCase("Female")) {
            gender = "Female";
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
        } else {
            gender = "Male";
            addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
            addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
        }
        // A user status of "1" means the member already has a login: the box is checked,
        // strCreateLogin is "1" and the contact picker icon is hidden. Any other status clears the
        // box, shows the icon and sets strCreateLogin to "2".
        if (member.getUserStatus().equalsIgnoreCase("1")) {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.GONE);
            addEditFamilyActivityChMember.setChecked(true);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "1";
        } else {
            addEditFamilyActivityLinMemberMobile.setVisibility(View.VISIBLE);
            addEditFamilyActivityImgContact.setVisibility(View.VISIBLE);
            addEditFamilyActivityChMember.setChecked(false);
            addEditFamilyActivityEtMemberMobile.setText(member.getUserMobile());
            addEditFamilyActivityEtMemberMobile.setEnabled(true);
            strCreateLogin = "2";

        }

    }

    /**
     * The setup order matters. The views must be bound and preferenceManager created before
     * setTextData runs. The spinner must be filled before setData looks up the member's
     * designation. init runs after setData, so prefilling does not fire the checkbox listener. All
     * three launchers are registered here, during creation, which AndroidX requires before launch
     * is ever called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_family);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        setTextData();
        // The client gets the base URL, the API key, the registered user id, and a value built by
        // Tools.getCurrentPassword from the society id, user id and saved mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(this);
        addEditFamilyActivityCcp.setKeyboardAutoPopOnSearch(false);
        FamilyMemberResponse responseDesignation = null;
        // Any exception while reading the saved "designationList" is printed and treated as if no
        // list were saved, so the form falls back to the free-text relation field.
        try {
            responseDesignation = preferenceManager.getObject("designationList", FamilyMemberResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseDesignation != null && responseDesignation.getDesignationList() != null && responseDesignation.getDesignationList().size() > 0) {

            // The placeholder takes position 0, so the real names start at 1. The spinner listener
            // relies on position 0 and the last position to pick its special handling.
            DesignationList.add("Select Designation*");
            for (int i = 0; i < responseDesignation.getDesignationList().size(); i++) {
                DesignationList.add(responseDesignation.getDesignationList().get(i).getUserDesignationName());
            }
            final String[] array = new String[DesignationList.size()];
            DesignationList.toArray(array);
            Tools.setSpinnerValue(getApplicationContext(), spi_Designation, array);
            lytSpinnerDesignation.setVisibility(View.VISIBLE);
            addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);

        } else {
            lytSpinnerDesignation.setVisibility(View.GONE);
            addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);
        }


        /*
         * Get Data from calling Activity
         * */
        final Bundle extras = getIntent().getExtras();
        // With no extras, isEdit stays false and no toolbar title is set.
        if (extras != null) {
            isEdit = extras.getBoolean("isEdit");
            if (isEdit) {
                // The member arrives as a Serializable extra and is cast to
                // FamilyMemberResponse.Member. setData dereferences it right away.
                member = (FamilyMemberResponse.Member) extras.getSerializable("member");
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("edit_member_details"));
                setData();
                // The hint is set here because the checkbox listener that normally sets it is not
                // attached until init runs.
                if (addEditFamilyActivityChMember.isChecked()) {
                    addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
                } else {
                    addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));

                }
            } else {
                spi_Designation.setSelection(0);
                Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("add_new_member"));
            }
        }
        // This listener is attached after setData's setSelection. Spinner still reports the
        // current selection to it once the view is laid out, which is why the guard below is
        // needed.
        spi_Designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 and the last position copy the item text into the relation field. The
                // field is shown for typing only when that text is "other", ignoring case. For
                // example, with [placeholder, "Son", "Other"], picking index 2 shows the field
                // with "Other" in it for the user to overwrite. Every other position fills in its
                // name and hides the field.
                if (pos == 0 || pos == DesignationList.size() - 1) {
                    // The custom relation that setData shows for an edited member stays.
                    if (isEdit && pos > 0 && addEditFamilyActivityEtEmergencyRelation.getVisibility() == View.VISIBLE
                            && addEditFamilyActivityEtEmergencyRelation.getText().toString().equals(member.getMemberRelationName())) return;
                    if (!isEdit) {
                        final String value = "";
                        addEditFamilyActivityEtEmergencyRelation.setText(value);
                    }
                    final String value2 = parent.getSelectedItem().toString();
                    addEditFamilyActivityEtEmergencyRelation.setText(value2);
                    if (parent.getSelectedItem().toString().equalsIgnoreCase("other")) {
                        addEditFamilyActivityEtEmergencyRelation.setVisibility(View.VISIBLE);
                    } else {
                        addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                    }
                } else {
                    final String value = parent.getSelectedItem().toString();
                    addEditFamilyActivityEtEmergencyRelation.setText(value);
                    addEditFamilyActivityEtEmergencyRelation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        init();


        // The camera or gallery result carries the file path in the "onPhotoTaken" extra. The path
        // is passed to CropResultActivity as "urlPic", and nothing is stored until the crop comes
        // back.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent localIntent = result.getData();
                        if (localIntent != null) {
                            String filePath = localIntent.getStringExtra("onPhotoTaken");

                            Intent intentCrop = new Intent(this, CropResultActivity.class);
                            intentCrop.putExtra("urlPic", filePath);
                            waitResultForPhotoCrop.launch(intentCrop);


                        }
                    }

                });
        waitResultForContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String id;
                            String name;
                            final Uri uri = data.getData();
                            // Reads only the first row of the picked contact. A contact whose
                            // has-number flag is "1" gets a second query on the phone table,
                            // filtered by its _ID, and the first number found is used.
                            final Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                // A contact without a number does not take the one picked before.
                                ContactNumber = null;
                                if (hasNumber.equalsIgnoreCase("1")) {
                                    final Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                    phones.moveToFirst();
                                    ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    phones.close();
                                }

                                if (name != null && ContactNumber != null) {
                                    // The selected country code is removed as text first, and then
                                    // only digits are kept. For example, with "+44" selected, "+44
                                    // 20 7946" becomes " 20 7946" and then "207946". The contact's
                                    // full display name goes into the first-name field.
                                    ContactNumber = ContactNumber.replace(addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus(), "");
                                    addEditFamilyActivityEtMemberFirstName.setText(name);
                                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                                    addEditFamilyActivityEtMemberMobile.setText(ContactNumber.trim());
                                } else {
                                    Toast.makeText(this, preferenceManager.getJSONKeyStringObject("Please_select_valid_contact"), Toast.LENGTH_SHORT).show();
                                }
                            }
                            cursor.close();


                        }
                    }

                });
        waitResultForPhotoCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The cropped file path comes back in the "img" extra. It replaces any earlier
                    // path and is shown in the profile preview. Add and update upload it later,
                    // not now.
                    if ((result.getResultCode() == Activity.RESULT_OK) && result.getData() != null) {
                        String filePathTemp = result.getData().getStringExtra("img");

                        filePathstemp.clear();
                        filePathstemp.add(filePathTemp);
                        if (filePathstemp.size() > 0) {
                            Tools.displayImageBanner(this, addEditFamilyActivityCir_profile, filePathstemp.get(0));
                        }


                    }

                });


    }

    /**
     * Sets localized labels from the preference JSON. The DOB field gets the label as its text
     * rather than as a hint, which is why submission reads selectedDOB and not the field. In edit
     * mode setData later replaces the DOB text and the button label.
     */
    private void setTextData() {
        addEditFamilyActivityEtMemberFirstName.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addEditFamilyActivityEtMemberLastName.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        addEditFamilyActivityEtDob.setText(preferenceManager.getJSONKeyStringObject("date_of_birth"));
        addEditFamilyActivityEtEmergencyRelation.setHint(preferenceManager.getJSONKeyStringObject("designation") + "*");
        // At this point the checkbox still holds the state it was given in the layout, because
        // setData has not run yet.
        if (addEditFamilyActivityChMember.isChecked()) {
            addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no") + "*");
        } else {
            addEditFamilyActivityEtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_no"));
        }
        addEditFamilyActivityChMember.setText(preferenceManager.getJSONKeyStringObject("create_login_for_member"));
        addEditFamilyActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addEditFamilyActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addEditFamilyActivityBtnAdd.setText(preferenceManager.getJSONKeyStringObject("add"));
    }

    /**
     * Up navigation hides the keyboard and closes the screen without setting a result of its own.
     * It still passes the item on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Together with addEditFamilyActivityLlMale, this keeps gender and the two icons in step.
     * Exactly one icon shows as selected.
     */
    @OnClick(R.id.addEditFamilyActivityLlFemale)
    public void addEditFamilyActivityLlFemale() {
        gender = "Female";
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @OnClick(R.id.addEditFamilyActivityImgChangeProfile)
    public void addEditFamilyActivityImgChangeProfile() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.check(this, permissions, getString(R.string.camera_storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {

                if (isEdit && member.getUserProfile() != null && Tools.isValidUrl(member.getUserProfile()) && !member.getUserProfile().replaceAll(".*/", "").equalsIgnoreCase("user_default.png")) {
                    final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("remove_photo"), preferenceManager.getJSONKeyStringObject("cancel")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEditFamilyActivity.this);
                    builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));

                    builder.setItems(items, (dialog, item) -> {
                        // The chosen item is matched by comparing its label text with the
                        // localized strings, not by its position in the list.
                        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                            dialog.dismiss();
                            beginCrop(false);


                        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                            dialog.dismiss();
                            beginCrop(true);


                        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();

                        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("remove_photo"))) {
                            dialog.dismiss();
                            removeProfilePic();


                        }
                    });
                    builder.show();
                } else {
                    final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEditFamilyActivity.this);
                    builder.setTitle("Select Option");

                    builder.setItems(items, (dialog, item) -> {
                        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                            dialog.dismiss();
                            beginCrop(false);


                        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                            dialog.dismiss();
                            beginCrop(true);


                        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();

                        }
                    });
                    builder.show();
                }


            }
        });

    }

    /**
     * Goes through permissionDialog, so the contacts permission is checked before the picker
     * opens.
     */
    @OnClick(R.id.addEditFamilyActivityImgContact)
    public void ContactPicker() {

        permissionDialog();
    }

    /**
     * Hides the keyboard from the root view and from each text field, then finishes without
     * calling setResult. The caller gets RESULT_CANCELED unless removeProfilePic already set
     * RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) addEditFamilyActivityLin_roort.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addEditFamilyActivityLin_roort.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberFirstName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberLastName);
        Tools.hideSoftKeyboard(this, addEditFamilyActivityEtMemberMobile);
        Tools.hideSoftKeyboard(this);
        finish();
    }

    /**
     * Asks for READ_CONTACTS. If the permission is denied, a toast explains it is needed. If it is
     * granted, the contacts picker opens, and its result is handled by waitResultForContact.
     */
    public void permissionDialog() {
        Permissions.check(this, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
            }

            @Override
            public void onGranted() {
                final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(intent);
            }
        });

    }

    @OnClick(R.id.addEditFamilyActivityLlMale)
    public void addEditFamilyActivityLlMale() {
        gender = "Male";
        addEditFamilyActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addEditFamilyActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }


    /**
     * Builds the same parts in the same order as addMember. The differences are the
     * "updateFamilyMember" action and the edited member's user id, so member must be set. A
     * picture part is included only when a new crop was made during this visit. Success and
     * failure are handled exactly as in addMember.
     */
    private void updateMember() {
        tools.showLoading();
        RequestBody action_prePost = RequestBody.create(MediaType.parse("text/plain"), "updateFamilyMember");
        RequestBody society_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody user_idprePost = RequestBody.create(MediaType.parse("text/plain"), member.getUserId());
        RequestBody unit_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody floor_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
        RequestBody block_idprePost = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
        RequestBody member_first_name = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberFirstName.getText().toString());
        RequestBody member_last_name = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberLastName.getText().toString());
        RequestBody member_dob = RequestBody.create(MediaType.parse("text/plain"), selectedDOB == null ? "" : selectedDOB);
        RequestBody member_relation = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtEmergencyRelation.getText().toString());
        RequestBody createLogin = RequestBody.create(MediaType.parse("text/plain"), strCreateLogin);
        RequestBody mobile_number = RequestBody.create(MediaType.parse("text/plain"), "" + addEditFamilyActivityEtMemberMobile.getText().toString());
        RequestBody RegisteredUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody selectedCountryCodeWithPlus = RequestBody.create(MediaType.parse("text/plain"), addEditFamilyActivityCcp.getSelectedCountryCodeWithPlus());
        RequestBody memberSub = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("memberSub"));
        RequestBody genders = RequestBody.create(MediaType.parse("text/plain"), "" + gender);
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
        MultipartBody.Part body_pic = null;
        if (filePathstemp.size() > 0) {
            File compressedImageFile = new File(Tools.compressImage(this, filePathstemp.get(0)));

            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
            body_pic = MultipartBody.Part.createFormData("family_profile_pic", compressedImageFile.getName(), photoRequestBody);
        }

        this.call.updateFamilyMember(action_prePost, society_idprePost, unit_idprePost, floor_idprePost, block_idprePost, user_idprePost,
                        member_first_name, member_last_name, member_dob, member_relation, createLogin, mobile_number, RegisteredUserId,
                        selectedCountryCodeWithPlus, memberSub, genders, body_pic, language_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(AddEditFamilyActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Log.d("error", "onError: " + e);
                    }

                    @Override
                    public void onNext(CommonResponse familyMemberResponse) {
                        tools.stopLoading();
                        if (tools.checkRetroFitStatus(familyMemberResponse).equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(AddEditFamilyActivity.this, "" + familyMemberResponse.getMessage(), VariableBag.INFO);
                            final Intent intent = new Intent();
                            intent.putExtra("message", familyMemberResponse.getMessage());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Tools.toast(AddEditFamilyActivity.this, "" + familyMemberResponse.getMessage(), 3);
                        }
                    }
                });

    }

}
