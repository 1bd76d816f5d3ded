/*
 * Collects an access-card application and submits it as one multipart request, either as a new
 * card or as an edit of a card passed in the launching intent. The application holds personal
 * details, an emergency contact, an applicant photo, ID-proof documents and an optional vehicle
 * list. onViewReady reads the "is_edit" extra, fills the form from the passed
 * ViewAccessCardDetails in edit mode, and registers activity-result launchers for taking and
 * cropping a photo, picking files and images, and choosing an email account. Picks and vehicles
 * collect in shared fields: the cropped photo path in filePathstemp, ID-proof paths in
 * fileDocAgreePath or a ready part in agreementDocPart, and vehicles in vehicleModelList. The save
 * button runs CheckValidation, which calls CallAPI only after the checks pass; CallAPI fills the
 * shared VariableBag vehicle lists and closes the screen on a success status.
 */
package com.lordaza.accesscard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordaza.PickFileActivity;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.adapter.AgreementAdapter;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.cropProfile.CropResultActivity;
import com.lordaza.dailyNews.WebViewActivity;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.ViewAccessCardDetails;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.google.android.gms.common.AccountPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Screen built on BaseActivityClass: getContentView supplies the layout and onViewReady does the
 * setup. preferenceManager, tools and getCallSociety are not declared here, so they come from the
 * base class.
 */
public class AddEditAccessCardActivity extends BaseActivityClass {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.ImgChangeProfile)
    public ImageView ImgChangeProfile;

    @BindView(R.id.User_profile)
    public ImageView User_profile;

    @BindView(R.id.Et_first_name)
    public FincasysEditText Et_first_name;

    @BindView(R.id.Et_middle_name)
    public FincasysEditText Et_middle_name;

    @BindView(R.id.Et_last_name)
    public FincasysEditText Et_last_name;

    @BindView(R.id.etvEmgContactName)
    public FincasysEditText etvEmgContactName;

    @BindView(R.id.Et_mobile)
    public FincasysEditText Et_mobile;

    @BindView(R.id.CcpMobile)
    public CountryCodePicker CcpMobile;

    @BindView(R.id.Et_email)
    public FincasysEditText Et_email;

    @BindView(R.id.iv_pick)
    public ImageView iv_pick;

    @BindView(R.id.Et_designation)
    public FincasysEditText Et_designation;

    @BindView(R.id.et_department)
    public FincasysEditText Et_department;

    @BindView(R.id.et_work_location)
    public FincasysEditText Et_work_location;


    @BindView(R.id.txtIdProof)
    public FincasysTextView txtIdProof;

    @BindView(R.id.RltId_proof)
    public RelativeLayout RltId_proof;

    @BindView(R.id.imgErrorproof)
    public ImageView imgErrorproof;

    @BindView(R.id.recy_ownershipProof)
    public RecyclerView recy_ownershipProof;

    @BindView(R.id.txtPersonalInfo)
    public FincasysTextView txtPersonalInfo;

    @BindView(R.id.txt_vehicle_info)
    public FincasysTextView txt_vehicle_info;

    @BindView(R.id.rvVehicle)
    public RecyclerView rvVehicle;

    @BindView(R.id.llAddMore)
    public LinearLayout llAddMore;

    @BindView(R.id.tvAddMore)
    public FincasysTextView tvAddMore;

    @BindView(R.id.btnAddEdit)
    public Button btnAddEdit;

    private AgreementAdapter agreementAdapter;
    /**
     * Slot that the current document pick is for, set by callForDialog. The file and gallery
     * result callbacks only store anything when it is 0, the ID-proof slot.
     */
    private int docFlg = 0;
    public Bundle bundle;

    /**
     * Local paths of chosen ID-proof files. A file pick replaces the list with one path, while
     * camera and gallery picks append to it. CallAPI uploads each path as id_proof[i] unless
     * agreementDocPart is set.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    /**
     * Vehicles to send. The same list object is handed to VehicleAdapter, so changes here and in
     * the adapter refer to one list. setEditData replaces it with the loaded card's vehicles.
     */
    public List<AddVehicleModel> vehicleModelList = new ArrayList<>();
    public VehicleAdapter vehicleAdapter;
    public ViewAccessCardDetails viewAccessCardDetails;
    /**
     * Holds at most one path, the cropped applicant photo. A new crop replaces it.
     * Empty means "photo missing" in add mode and "photo unchanged" in edit mode.
     */
    final List<String> filePathstemp = new ArrayList<>();
    /**
     * Ready part from the file picker, taken from VariableBag.partsFilePick. When it is non-null,
     * CallAPI sends it alone in place of parts built from fileDocAgreePath. Camera and gallery
     * picks, and removing a proof from the list, reset it to null.
     */
    public MultipartBody.Part agreementDocPart;
    /**
     * True after the last ID-proof pick came from the file picker. The next camera or gallery pick
     * for slot 0 then clears fileDocAgreePath first, so a file pick and image picks are not sent
     * together.
     */
    private boolean isDocForPDF = false;

    /**
     * Sent as has_vehicle: CallAPI sets it to "1" when at least one vehicle is sent and to "0"
     * otherwise.
     */
    public String HasVehicle = "0";
    /**
     * Stays "0" for a new card; setEditData replaces it with the loaded card's id, which CallAPI
     * sends as access_card_id.
     */
    public String accessCardId = "0";
    /**
     * These old file names are sent back unchanged as old_id_proof and old_applicant_photo. They
     * are empty for a new card and filled from the loaded card in edit mode.
     */
    public String OldIdProof = "";
    public String OldApplicantPhoto = "";

    public boolean is_edit = false;
    /**
     * The launchers are: waitResultFor for the account chooser, waitResultForPhoto for the profile
     * photo (which chains to cropping), waitResultForCrop for the cropped photo, waitResultFile
     * for the file picker, and waitResultPhoto for ID-proof images from the camera or gallery.
     */
    public ActivityResultLauncher<Intent> waitResultFor, waitResultForCrop, waitResultForPhoto, waitResultFile, waitResultPhoto;

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_access_card;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar was installed by setSupportActionBar, so the
        // later title calls can use getSupportActionBar directly.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        bundle = getIntent().getExtras();
        // A missing "is_edit" extra reads as false. In edit mode the card must be stored as a
        // Serializable under "viewAccessCardDetails", because setEditData dereferences it straight
        // away.
        if (bundle != null) {
            is_edit = bundle.getBoolean("is_edit");
            if (is_edit) {
                viewAccessCardDetails = (ViewAccessCardDetails) bundle.getSerializable("viewAccessCardDetails");
                setEditData();
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_access_card"));
            } else {
                getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_access_card"));
            }
        } else {
            getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_access_card"));
        }

        // Sets only labels and hints, so it does not overwrite the text that setEditData has just
        // filled in.
        setData();
        rvVehicle.setLayoutManager(new LinearLayoutManager(this));

        // Opens AddVehicleDialogFragment to enter one more vehicle. It is cancelable, so
        // dismissing it adds nothing.
        llAddMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                DialogFragment addVehicleDialogFragment = new AddVehicleDialogFragment();
                addVehicleDialogFragment.setCancelable(true);
                addVehicleDialogFragment.show(ft, "PayBillDialogFragment");

            }
        });

        btnAddEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                CheckValidation();
            }
        });
        // The photo screen returns the image path under "onPhotoTaken", and this callback forwards
        // it to CropResultActivity as "urlPic". The lambda reads waitResultForCrop only when a
        // result arrives, and by then the launcher has been assigned below. A cancelled photo
        // launches no crop.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String urlPic = data.getStringExtra("onPhotoTaken");
                            Intent intent1 = new Intent(this, CropResultActivity.class);
                            intent1.putExtra("urlPic", urlPic);
                            waitResultForCrop.launch(intent1);
                        }
                    }
                });


        waitResultForCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // Only the latest cropped image is kept, and a cancelled pick keeps the one
                        // before. CallAPI uploads index 0.
                        filePathstemp.clear();
                        // The crop screen returns the final image path under "img"; after the add,
                        // the size check always holds, so the preview shows the new crop.
                        String ImagePath = result.getData().getStringExtra("img");
                        filePathstemp.add(ImagePath);
                        if (filePathstemp.size() > 0) {
                            Tools.displayImageBanner(this, User_profile, filePathstemp.get(0));
                        }
                    }
                });

        // Reached after a file pick launched by callForDialog. For slot 0 the earlier proof list
        // is replaced by the single picked path, and the ready part is taken from
        // VariableBag.partsFilePick, which was cleared to null just before launch. The filter then
        // drops the path and the part if the extension is not allowed.
        waitResultFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        if (docFlg == 0) {
                            fileDocAgreePath.clear(); // flag = 0 only 1 doc
                            fileDocAgreePath.add(result.getData().getStringExtra("filePath"));
                            agreementDocPart = VariableBag.partsFilePick;
                            filterOnlyImgAndPdf(fileDocAgreePath, docFlg);
                        }
                    }
                });

        // Images from the camera or gallery for slot 0 are appended under "listPic".
        // agreementDocPart is cleared so that CallAPI builds one part per path. The limit of 10 is
        // checked on the count before adding; the launch itself asks for at most 10 minus that
        // count from the gallery, or 1 from the camera.
        waitResultPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        if (docFlg == 0) {
                            agreementDocPart = null;
                            if (fileDocAgreePath.size() < 10) {
                                List<String> intentPics = result.getData().getStringArrayListExtra("listPic");
                                fileDocAgreePath.addAll(intentPics);
                                filterOnlyImgAndPdf(fileDocAgreePath, docFlg);
                            } else {
                                Tools.toast(this, preferenceManager.getJSONKeyStringObject("you_can_not_upload_more_then_10_files"), VariableBag.ERROR);
                            }
                        }
                    }
                });

        // Asks for camera and storage permissions, then offers camera, gallery or cancel. Both
        // picture options open ClickImageActivity for one picture, and the result goes through
        // waitResultForPhoto to cropping. Options are matched by their localized label text, not
        // by position.
        ImgChangeProfile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddEditAccessCardActivity.this);
                        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
                        builder.setItems(items, (dialog, item) -> {
                            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                                dialog.dismiss();
                                Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", false);
                                waitResultForPhoto.launch(intent);

                            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                                dialog.dismiss();
                                Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForPhoto.launch(intent);

                            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
            }
        });


        // Sets a horizontal layout for the proof list before the first pick, then opens the picker
        // menu for slot 0, the ID proof.
        RltId_proof.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(AddEditAccessCardActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recy_ownershipProof.setLayoutManager(horizontalLayoutManager);
                callForDialog(0);
            }
        });

        // The account chooser returns the chosen account name under "authAccount". It is put in
        // the email field with the cursor at the end, and CheckValidation still checks its format.
        waitResultFor = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            result.getData() != null) {
                        String authAccount = result.getData().getStringExtra("authAccount");
                        Et_email.setText("" + authAccount);
                        Et_email.setSelection(Et_email.length());
                    }
                });

        // The chooser lists only accounts of type "com.google", and its result reaches
        // waitResultFor.
        iv_pick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                        .setAllowableAccountsTypes(Collections.singletonList("com.google"))
                        .build());
                waitResultFor.launch(intent);

            }
        });

    }

    /**
     * Fills labels, hints and the button text from localized strings. Each form hint gets a
     * trailing "*" as a required marker. CheckValidation rejects each of these fields when it is
     * empty, and in add mode it also requires the ID proof.
     */
    private void setData() {
        txtPersonalInfo.setText(preferenceManager.getJSONKeyStringObject("basic_info"));
        txt_vehicle_info.setText(preferenceManager.getJSONKeyStringObject("add_vehicle_details"));
        Et_first_name.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        Et_middle_name.setHint(preferenceManager.getJSONKeyStringObject("middle_name") + "*");
        Et_last_name.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        etvEmgContactName.setHint(preferenceManager.getJSONKeyStringObject("sos_person_name") + "*");
        Et_mobile.setHint(preferenceManager.getJSONKeyStringObject("sos_mobile_number") + "*");
        Et_email.setHint(preferenceManager.getJSONKeyStringObject("email_id") + "*");
        Et_designation.setHint(preferenceManager.getJSONKeyStringObject("designation") + "*");
        Et_department.setHint(preferenceManager.getJSONKeyStringObject("department") + "*");
        Et_work_location.setHint(preferenceManager.getJSONKeyStringObject("work_location") + "*");
        txtIdProof.setHint(preferenceManager.getJSONKeyStringObject("gov_id_proof") + "*");
        tvAddMore.setText(preferenceManager.getJSONKeyStringObject("add_more"));
        btnAddEdit.setText(preferenceManager.getJSONKeyStringObject("save"));
    }

    /**
     * Copies the loaded card into the form and keeps its id and old file names for CallAPI.
     * filePathstemp and fileDocAgreePath are left empty, so in edit mode they hold only new picks;
     * CheckAnyChanges and CallAPI rely on this. The existing proofs are shown through
     * ViewDocAdapter instead.
     */
    private void setEditData() {
        accessCardId = viewAccessCardDetails.getAccessCardId();
        OldIdProof = viewAccessCardDetails.getOld_id_proof();
        OldApplicantPhoto = viewAccessCardDetails.getOld_applicant_photo();

        Tools.displayImage(AddEditAccessCardActivity.this, User_profile, viewAccessCardDetails.getApplicantPhoto());

        Et_first_name.setText(viewAccessCardDetails.getFirstName());
        Et_middle_name.setText(viewAccessCardDetails.getMiddleName());
        Et_last_name.setText(viewAccessCardDetails.getLastName());
        etvEmgContactName.setText(viewAccessCardDetails.getEmergencyContactName());
        Et_mobile.setText(viewAccessCardDetails.getEmergencyContactNumber());
        Et_email.setText(viewAccessCardDetails.getPersonal_email());
        Et_designation.setText(viewAccessCardDetails.getDesignation());
        Et_department.setText(viewAccessCardDetails.getDepartment());
        // Strips characters such as "+", "-" and "." before parsing; for example "+91" becomes 91.
        // A code with any other non-digit character makes parseInt throw NumberFormatException.
        CcpMobile.setCountryForPhoneCode(Integer.parseInt(viewAccessCardDetails.getEmergencyContactCountryCode().replaceAll("[-+.^:,]", "")));
        Et_work_location.setText(viewAccessCardDetails.getWorkLocation());
        // Each server vehicle is mapped to an AddVehicleModel holding type, model, parking number
        // and registration number. The new list becomes vehicleModelList and is shared with the
        // adapter, so later additions through AddVehicleData reuse this adapter.
        if (viewAccessCardDetails.getVehicle()!=null && viewAccessCardDetails.getVehicle().size()>0){
            vehicleModelList= new ArrayList<>();
            for (int i=0 ; i<viewAccessCardDetails.getVehicle().size();i++){
                AddVehicleModel addVehicleModel = new AddVehicleModel();
                addVehicleModel.setVehicle_type(viewAccessCardDetails.getVehicle().get(i).getVehicleType());
                addVehicleModel.setVehicle_model(viewAccessCardDetails.getVehicle().get(i).getVehicleModel());
                addVehicleModel.setAllotted_parking_no(viewAccessCardDetails.getVehicle().get(i).getAllottedParkingNo());
                addVehicleModel.setVehicle_rto_number(viewAccessCardDetails.getVehicle().get(i).getVehicleRtoNumber());
                vehicleModelList.add(addVehicleModel);
            }
            vehicleAdapter = new VehicleAdapter(AddEditAccessCardActivity.this, vehicleModelList);
            rvVehicle.setAdapter(vehicleAdapter);
            vehicleAdapter.SetUp(new VehicleAdapter.ClickData() {
                @Override
                public void DeleteData(int pos) {
                    // Confirming removes the vehicle at pos from the shared list and passes the
                    // list back to the adapter. Cancel only closes the dialog, and the dialog
                    // cannot be dismissed by back or by touching outside it.
                    FincasysDialog fincasysDialog = new FincasysDialog(AddEditAccessCardActivity.this, 4);
                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                    fincasysDialog.setConfirmClickListener(sDialog -> {
                        vehicleModelList.remove(pos);
                        if (vehicleAdapter != null) {
                            vehicleAdapter.DataUpdate(vehicleModelList);
                        }
                        sDialog.dismiss();
                    });
                    fincasysDialog.show();
                }
            });

        }
        // Shows the card's stored proofs as remote documents. These are not added to
        // fileDocAgreePath, so they are not uploaded again.
        if (viewAccessCardDetails.getIdProofDoc()!=null && viewAccessCardDetails.getIdProofDoc().size()>0){
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(AddEditAccessCardActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recy_ownershipProof.setLayoutManager(horizontalLayoutManager);
            ViewDocAdapter viewDocAdapter = new ViewDocAdapter(AddEditAccessCardActivity.this, viewAccessCardDetails.getIdProofDoc());
            recy_ownershipProof.setAdapter(viewDocAdapter);
            viewDocAdapter.SetpUp(new ViewDocAdapter.ViewDocClick() {
                @Override
                public void DataOpen(ViewAccessCardDetails.IdProofDoc idProofDoc) {
                    // Picks a viewer by substrings of the URL. URLs containing jpg, jpeg or png
                    // open in ImageViewFragment, office document types open in WebViewActivity
                    // inside an embedded online viewer, and .txt opens directly in
                    // WebViewActivity. Anything else goes to an ACTION_VIEW intent. Because the
                    // match is by substring, a URL with "png" anywhere in it counts as an image.
                    if (idProofDoc.getDocUrl().contains("jpg") || idProofDoc.getDocUrl().contains("jpeg") || idProofDoc.getDocUrl().contains("png")) {
                        ImageViewFragment sampleDialogFragment = new ImageViewFragment(idProofDoc.getDocUrl(), false, true);
                        sampleDialogFragment.show(getSupportFragmentManager(), "dialogPop");
                    } else if (idProofDoc.getDocUrl().contains(".doc") || idProofDoc.getDocUrl().contains(".docx") || idProofDoc.getDocUrl().contains(".ppt") || idProofDoc.getDocUrl().contains(".pptx") || idProofDoc.getDocUrl().contains(".xls") || idProofDoc.getDocUrl().contains(".xlsx") || idProofDoc.getDocUrl().contains(".xlsx") || idProofDoc.getDocUrl().contains(".xlsx")) {
                        // The document URL is appended as is to the viewer's src query, and the
                        // frame fills the whole page.
                        String url = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + idProofDoc.getDocUrl() + "' width='100%' height='100%' frameborder='0'></iframe>";
                        openFile(idProofDoc.getDocUrl(), idProofDoc.getDocName(), url, false);
                    } else if (idProofDoc.getDocUrl().contains(".txt")) {
                        openFile(idProofDoc.getDocUrl(), idProofDoc.getDocName(), idProofDoc.getDocUrl(), true);
                    } else {
                        // Tries ACTION_VIEW with the PDF type when the lower-cased URL contains
                        // ".pdf" and with no type otherwise. If starting fails, it retries with a
                        // plain view intent, and shows "app_not_installed" when that fails too.
                        try {
                            Intent objIntent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(idProofDoc.getDocUrl());
                            if (idProofDoc.getDocUrl().toLowerCase().contains(".pdf"))
                                objIntent.setDataAndType(uri, "application/pdf");
                            objIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(objIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            try {
                                Uri uri = Uri.parse(idProofDoc.getDocUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Tools.toast(AddEditAccessCardActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), VariableBag.ERROR);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Adds one vehicle to the shared list and refreshes it. On first use it creates the adapter
     * and its delete handler, unless setEditData has already built them for a card with vehicles.
     */
    public void AddVehicleData(AddVehicleModel addVehicleModel) {
        vehicleModelList.add(addVehicleModel);
        if (vehicleAdapter != null) {
            vehicleAdapter.DataUpdate(vehicleModelList);
        } else {
            vehicleAdapter = new VehicleAdapter(AddEditAccessCardActivity.this, vehicleModelList);
            rvVehicle.setAdapter(vehicleAdapter);
            vehicleAdapter.SetUp(new VehicleAdapter.ClickData() {
                @Override
                public void DeleteData(int pos) {
                    FincasysDialog fincasysDialog = new FincasysDialog(AddEditAccessCardActivity.this, 4);
                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                    fincasysDialog.setConfirmClickListener(sDialog -> {
                        vehicleModelList.remove(pos);
                        if (vehicleAdapter != null) {
                            vehicleAdapter.DataUpdate(vehicleModelList);
                        }
                        sDialog.dismiss();
                    });
                    fincasysDialog.show();
                }
            });
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, setting that field's error
     * and focus. The mobile number needs at least 4 characters after trimming, so "123" fails.
     * Edit mode does not require a new photo or proof but refuses to send when CheckAnyChanges
     * finds nothing new. Email format is checked last, so it is reported only after every other
     * check passes.
     */
    private void CheckValidation() {
        if (Et_first_name.getText().toString().trim().equals("")) {
            Et_first_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
            Et_first_name.requestFocus();
        } else if (Et_middle_name.getText().toString().trim().equals("")) {
            Et_middle_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_middle_name"));
            Et_middle_name.requestFocus();
        } else if (Et_last_name.getText().toString().trim().equals("")) {
            Et_last_name.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
            Et_last_name.requestFocus();
        } else if (etvEmgContactName.getText().toString().trim().equals("")) {
            etvEmgContactName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_name"));
            etvEmgContactName.requestFocus();
        } else if (Et_mobile.getText().toString().trim().equals("") || Et_mobile.getText().toString().trim().length() < 4) {
            Et_mobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            Et_mobile.requestFocus();
        } else if (Et_email.getText().toString().trim().equals("")) {
            Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
            Et_email.requestFocus();
        } else if (Et_designation.getText().toString().trim().equals("")) {
            Et_designation.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_designation"));
            Et_designation.requestFocus();
        } else if (Et_department.getText().toString().trim().equals("")) {
            Et_department.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_department"));
            Et_department.requestFocus();
        } else if (Et_work_location.getText().toString().trim().equals("")) {
            Et_work_location.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_work_location"));
            Et_work_location.requestFocus();
        } else if (is_edit) {
            if (!CheckAnyChanges()) {
                Toast.makeText(this, preferenceManager.getJSONKeyStringObject("no_changes_found"), Toast.LENGTH_SHORT).show();
            } else if (Tools.isValidEmail(Et_email.getText().toString().trim())) {
                CallAPI();
            } else {
                Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                Et_email.requestFocus();
            }
        } else if ((filePathstemp == null || filePathstemp.size() == 0)) {
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("profile_pic_required"), Toast.LENGTH_SHORT).show();
        } else if (fileDocAgreePath == null || fileDocAgreePath.size() == 0) {
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("please_select_id_proof"), Toast.LENGTH_SHORT).show();
        } else if (Tools.isValidEmail(Et_email.getText().toString().trim())) {
            CallAPI();
        } else {
            Et_email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
            Et_email.requestFocus();
        }
    }

    // true when any field, the photo, the id proof or the vehicle count differs from the loaded card
    private boolean CheckAnyChanges() {
        // Text fields are compared after trimming and without regard to case, so "Ana" against
        // "ana" counts as unchanged. The country code is compared in the picker's "+code" form.
        // Vehicles are compared by count only, so deleting one vehicle and adding another reads as
        // unchanged.
        boolean b = true;
        if (Et_first_name.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getFirstName()) &&
                Et_middle_name.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getMiddleName()) &&
                Et_last_name.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getLastName()) &&
                etvEmgContactName.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactName()) &&
                Et_email.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getPersonal_email()) &&
                Et_mobile.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactNumber()) &&
                CcpMobile.getSelectedCountryCodeWithPlus().equalsIgnoreCase(viewAccessCardDetails.getEmergencyContactCountryCode()) &&
                Et_designation.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getDesignation()) &&
                Et_department.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getDepartment()) &&
                Et_work_location.getText().toString().trim().equalsIgnoreCase(viewAccessCardDetails.getWorkLocation())) {

            // Any newly picked photo or proof path means a change, because in edit mode both lists
            // start empty.
            if ((filePathstemp == null || filePathstemp.size() <= 0) && (fileDocAgreePath == null || fileDocAgreePath.size() <= 0) && vehicleModelList.size() == (viewAccessCardDetails.getVehicle() == null ? 0 : viewAccessCardDetails.getVehicle().size())) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Shows the loader, then rebuilds the shared vehicle lists in VariableBag. Each form value is
     * wrapped as a text/plain part, and all parts are sent in one AddEditAccessCard call
     * subscribed on an IO thread. The loader is stopped in both onError and onNext.
     */
    private void CallAPI() {
        tools.showLoading();
        if (vehicleModelList != null && vehicleModelList.size() > 0) {
            HasVehicle = "1";
            VariableBag.vehicle_type = new ArrayList<>();
            VariableBag.vehicle_model = new ArrayList<>();
            VariableBag.allotted_parking_no = new ArrayList<>();
            VariableBag.vehicle_rto_number = new ArrayList<>();
            // The four lists stay index-aligned: entry i of each describes vehicleModelList
            // element i. They are new lists each time, so a repeated save never carries vehicles
            // from an earlier attempt.
            for (int i = 0; i < vehicleModelList.size(); i++) {
                VariableBag.vehicle_type.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_type()));
                VariableBag.vehicle_model.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_model()));
                VariableBag.allotted_parking_no.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getAllotted_parking_no()));
                VariableBag.vehicle_rto_number.add(RequestBody.create(MediaType.parse("text/plain"), vehicleModelList.get(i).getVehicle_rto_number()));
            }
        } else {
            HasVehicle = "0";
            // No vehicle is sent, not even one left from an earlier attempt.
            VariableBag.vehicle_type = new ArrayList<>();
            VariableBag.vehicle_model = new ArrayList<>();
            VariableBag.allotted_parking_no = new ArrayList<>();
            VariableBag.vehicle_rto_number = new ArrayList<>();
        }

        RequestBody cmd = RequestBody.create(MediaType.parse("text/plain"), "AddEditAccessCard");
        // visitor_user_id is always sent as an empty string from this screen.
        RequestBody visitor_user_id = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody society_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody user_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.USER_TYPE));
        RequestBody member_status = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS));
        // Sends "0" for a new card and the loaded card's id when editing.
        RequestBody access_card_id = RequestBody.create(MediaType.parse("text/plain"), accessCardId);
        RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), Et_first_name.getText().toString().trim());
        RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), Et_middle_name.getText().toString().trim());
        RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), Et_last_name.getText().toString().trim());
        RequestBody emergency_contact_name = RequestBody.create(MediaType.parse("text/plain"), etvEmgContactName.getText().toString().trim());
        RequestBody emergency_country_code = RequestBody.create(MediaType.parse("text/plain"), CcpMobile.getSelectedCountryCodeWithPlus());
        RequestBody emergency_contact_number = RequestBody.create(MediaType.parse("text/plain"), Et_mobile.getText().toString().trim());
        RequestBody email_id = RequestBody.create(MediaType.parse("text/plain"), Et_email.getText().toString().trim());
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), Et_designation.getText().toString().trim());
        RequestBody department = RequestBody.create(MediaType.parse("text/plain"), Et_department.getText().toString().trim());
        RequestBody work_location = RequestBody.create(MediaType.parse("text/plain"), Et_work_location.getText().toString().trim());
        RequestBody has_vehicle = RequestBody.create(MediaType.parse("text/plain"), HasVehicle);
        RequestBody old_id_proof = RequestBody.create(MediaType.parse("text/plain"), OldIdProof);
        RequestBody old_applicant_photo = RequestBody.create(MediaType.parse("text/plain"), OldApplicantPhoto);

        MultipartBody.Part applicant_photo = null;

        // With no picker part, each path becomes its own indexed part; for example, two gallery
        // images give id_proof[0] and id_proof[1]. A file pick sends only its ready part, for
        // which callForDialog asked the picker to use the name id_proof[0]. In edit mode with no
        // new proof, the list is empty.
        ArrayList<MultipartBody.Part> id_proof = new ArrayList<>();
        if (agreementDocPart == null) {
            for (int i = 0; i < fileDocAgreePath.size(); i++) {
                id_proof.add(prepareFilePart("id_proof[" + i + "]", fileDocAgreePath.get(i)));
            }
        } else {
            id_proof.add(agreementDocPart);
        }

        // Only a newly cropped photo is compressed and sent as applicant_photo, using the
        // compressed file's name. Otherwise the part stays null.
        if (filePathstemp != null && filePathstemp.size() > 0) {
            String url = Tools.compressImage(AddEditAccessCardActivity.this, filePathstemp.get(0));
            File compressedImageFile = new File(url);
            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
            applicant_photo = MultipartBody.Part.createFormData("applicant_photo", compressedImageFile.getName(), imgFile);
        }


        getCallSociety().AddEditAccessCard(cmd, society_user_id, user_type, member_status, visitor_user_id, society_id, access_card_id, first_name, middle_name, last_name, emergency_contact_name, emergency_country_code, emergency_contact_number, email_id, id_proof, designation, department, work_location, has_vehicle, VariableBag.vehicle_type, VariableBag.vehicle_model, VariableBag.allotted_parking_no, VariableBag.vehicle_rto_number, old_id_proof, old_applicant_photo, applicant_photo)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Toast.makeText(AddEditAccessCardActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Toast.makeText(AddEditAccessCardActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                finish();
                            }
                        });

                    }
                });
    }

    /**
     * Shorthand for the localized string stored under key, used for the menu labels in
     * callForDialog.
     */
    private String getLangData(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Records the target slot in docFlg and offers camera, gallery, file or cancel, matched by
     * label text. The camera option asks for camera permission, then storage permissions, in that
     * order. For slot 0 the gallery asks for 10 minus the proofs already held, so 3 held allows 7
     * more; flags 1 to 3 ask for one picture.
     */
    private void callForDialog(int flag) {
        docFlg = flag;
        final CharSequence[] items = {
                getLangData("take_photo"),
                getLangData("choose_from_gallery"),
                getLangData("choose_from_file"),
                getLangData("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddEditAccessCardActivity.this);
        builder.setTitle(getLangData("select_photo"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getLangData("take_photo"))) {
                Permissions.check(AddEditAccessCardActivity.this, Manifest.permission.CAMERA, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // A file pick stands alone, so moving from a file pick to images
                                // for slot 0 first clears the list.
                                if (isDocForPDF && flag == 0) {
                                    fileDocAgreePath.clear();
                                }
                                isDocForPDF = false;
                                Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", false);
                                waitResultPhoto.launch(intent);
                            }
                        });
                    }
                });
            } else if (items[item].equals(getLangData("choose_from_gallery"))) {
                Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        if (isDocForPDF && flag == 0) {
                            fileDocAgreePath.clear();
                        }
                        isDocForPDF = false;
                        Intent intent = new Intent(AddEditAccessCardActivity.this, ClickImageActivity.class);
                        if (flag == 0) {
                            intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                        } else if (flag == 1 || flag == 2 || flag == 3) {
                            intent.putExtra("picCount", 1);
                        }
                        intent.putExtra("isGallery", true);
                        waitResultPhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(getLangData("choose_from_file"))) {
                Permissions.check(AddEditAccessCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // Marks the proof as a file pick and clears the shared partsFilePick
                        // before launch, so waitResultFile reads only a part produced by this
                        // pick.
                        isDocForPDF = true;
                        VariableBag.partsFilePick = null;
                        Intent intent = new Intent(AddEditAccessCardActivity.this, PickFileActivity.class);
                        if (docFlg == 0) {
                            // Asks the picker to name its part id_proof[0], the same name as the
                            // first indexed part that CallAPI would build.
                            intent.putExtra("partValue", "id_proof" + "[0]");
                        }
                        waitResultFile.launch(intent);
                    }
                });
            } else if (items[item].equals(getLangData("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Keeps only paths whose last extension is .png, .jpg, .jpeg, .pdf, .doc or .docx, in any
     * case. For example "scan.final.PDF" is kept and a path with no dot is dropped. The whole list
     * is filtered again, including entries already held. If nothing passes, the list and the
     * picked file part are emptied and a toast is shown. Results are stored only for flg 0.
     */
    private void filterOnlyImgAndPdf(List<String> mList, int flg) {
        ArrayList<String> arrPaths = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String imagePath = mList.get(i);
            if (imagePath != null && imagePath.length() > 0 && imagePath.contains(".")) {
                String ext = imagePath.substring(imagePath.lastIndexOf("."));
                if (ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".pdf") || ext.equalsIgnoreCase(".PDF") || ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx")) {
                    Tools.log("^^^", "filterOnlyImgAndPdf: ");
                    arrPaths.add(mList.get(i));
                }
            }
        }
        if (arrPaths.size() > 0) {
            if (flg == 0) {
                // The filtered list becomes a new fileDocAgreePath object, and setAgreementAdapter
                // hands that new list to a fresh adapter.
                fileDocAgreePath = arrPaths;
                setAgreementAdapter();
            }
        } else {
            // Both callers pass fileDocAgreePath itself, so clearing mList empties the proof list.
            mList.clear();
            agreementDocPart = null;
            Tools.toast(AddEditAccessCardActivity.this, "This file format is not allowed", Toast.LENGTH_LONG);
        }
        arrPaths.size();
    }

    /**
     * Wraps a local file as a form-data part named partName, with the file's own name as the
     * filename. With OkHttp the file is read when the request body is written, not here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileImagePath) {
        final File file = new File(fileImagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAgreementAdapter() {
        if (recy_ownershipProof != null && fileDocAgreePath.size() > 0) {
            agreementAdapter = new AgreementAdapter(fileDocAgreePath);
            recy_ownershipProof.setAdapter(agreementAdapter);

            recy_ownershipProof.setVisibility(View.VISIBLE);
            // Removal is by path, so only the first matching entry is removed. When the last proof
            // goes, the list is hidden, and the next save in add mode asks for an ID proof again.
            agreementAdapter.setUpInterface(path -> {
                fileDocAgreePath.remove(path);
                // A removed proof is not sent as the file picker's part either.
                agreementDocPart = null;
                if (fileDocAgreePath.size() == 0) {
                    recy_ownershipProof.setVisibility(View.GONE);
                } else {
                    agreementAdapter.notifyDataSetChanged();
                    recy_ownershipProof.setVisibility(View.VISIBLE);
                }
            });

            if (fileDocAgreePath.size() > 0) {
                imgErrorproof.setVisibility(View.GONE);
            } else {
                imgErrorproof.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Opens WebViewActivity with url as the page to show, isConvert as ISWEBSITE, the display
     * name, and path as the download address. Only the .txt branch passes true, and its url is the
     * file URL itself.
     */
    public void openFile(String path, String fileName, String url, Boolean isConvert) {
        Intent intent = new Intent(AddEditAccessCardActivity.this, WebViewActivity.class);
        intent.putExtra("WEBURL", url);
        intent.putExtra("ISWEBSITE", isConvert);
        intent.putExtra("DOCNAME", fileName);
        intent.putExtra("DOWNLOADURL", path);
        startActivity(intent);
    }
}
