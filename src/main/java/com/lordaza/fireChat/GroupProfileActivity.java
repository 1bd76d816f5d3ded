/*
 * Shows a chat group's profile (name, icon, member count and a searchable member list) from a
 * RecentChat passed in the launching intent, and lets the group's creator rename the group, change
 * its icon, add members and remove members. onCreate reads the extras and calls initCode, which
 * builds or refreshes the member adapter and attaches its long-press callback; the search
 * TextWatcher filters the same recentChat list. Renaming goes through editGroup: when a new photo
 * was picked, the icon is first uploaded to the REST backend and the value it returns is written
 * to the Firestore "Recent" document, otherwise only the name changes there. Removing a member
 * updates that document with arrayRemove and then pushes a message to the removed user. The back
 * arrow, the back button and every successful update set a result carrying the edited recentChat
 * under "recentChatEdit".
 */
package com.lordaza.fireChat;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.fireChat.adapter.GroupDetailsMemberListAdapter;
import com.lordaza.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.fireChat.network.MySingleton;
import com.lordaza.fireChat.network.Sender;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "SetTextI18n", "WrongViewCast"})
public class GroupProfileActivity extends AppCompatActivity {
    // Firestore handle set in onCreate and used for every write to the group's "Recent" document.
    private FirebaseFirestore db;
    // Holds at most one local image path: onPhotoResult clears it and adds the picked path, and
    // editGroup reads index 0 only when flgPic is true.
    private final List<String> filePathstemp = new ArrayList<>();
    // Registered at the end of onCreate, before any photo can be picked, because launching happens
    // only from the edit dialog opened later.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public MembersData userMyData;
    public Tools tools;
    public GroupDetailsMemberListAdapter newChatAdaptor;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public Intent returnIntent;
    // The group being shown, set only when the launching intent has extras; member adds, removals
    // and profile updates change it in place, and it is what each exit path returns.
    public RecentChat recentChat;
    // Name typed in the edit dialog; editGroup sends it to the backend and both update paths write
    // it to Firestore.
    public String strGrouName;
    // True once a photo has been picked in the edit dialog; it makes editGroup choose the upload
    // path, and the dialog's cancel button resets it.
    private boolean flgPic = false;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.btn_edit)
    public ImageView btn_edit;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_size)
    public TextView user_size;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.fab_create)
    public FloatingActionButton fab_create;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageButton bt_clear;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    // Icon view inside the edit dialog, kept as a field so onPhotoResult can preview the picked
    // image; it stays null until the dialog has been opened once.
    public CircularImageView cir_group_icon;
    // Filters the member list on every keystroke, always starting from recentChat's full list, so
    // deleting characters widens the result again.
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A query that is empty or only spaces restores the full list, because of the trim
            // here; e.g. typing a single space shows every member.
            if (s.toString().trim().length() == 0) {
                bt_clear.setVisibility(View.GONE);
                if (recentChat.getUserDataList() != null && newChatAdaptor != null) {
                    newChatAdaptor.upDateData(recentChat.getUserDataList());
                    recyclermember.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                if (recentChat.getUserDataList() != null && newChatAdaptor != null) {
                    // A match is a case-insensitive substring of the member's name or block name,
                    // with the query itself untrimmed; e.g. "101" matches a member whose block
                    // name contains "B-101".
                    if (recentChat.getUserDataList() != null && recentChat.getUserDataList().size() > 0) { // filter the member list by name or block
                        ArrayList<MembersData> filteredModelList = new ArrayList<>();
                        // Records whether anything matched, so no matches hides the list and shows
                        // the no-data text instead of an empty list.
                        boolean flg = false;
                        for (int i = 0; i < recentChat.getUserDataList().size(); i++) {
                            if (recentChat.getUserDataList().get(i).getUserName().toLowerCase().contains(s.toString().toLowerCase()) || recentChat.getUserDataList().get(i).getUserBlockName().toLowerCase().contains(s.toString().toLowerCase())) {
                                filteredModelList.add(recentChat.getUserDataList().get(i));
                                flg = true;
                            }
                        }
                        if (flg) {
                            newChatAdaptor.upDateData(filteredModelList);
                            recyclermember.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            recyclermember.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    };

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_profile);
        ButterKnife.bind(GroupProfileActivity.this);
        tools = new Tools(GroupProfileActivity.this);
        db = FirebaseFirestore.getInstance();
        preferenceManager = new PreferenceManager(GroupProfileActivity.this);
        // The REST service uses the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        et_search.addTextChangedListener(textWatcher);

        recyclermember.setHasFixedSize(true);
        recyclermember.setLayoutManager(new LinearLayoutManager(GroupProfileActivity.this));
        bt_clear.setVisibility(View.GONE);
        // Clearing the text fires the watcher's empty branch, which restores the full member list.
        bt_clear.setOnClickListener(v -> {
            et_search.setText("");
            hideKeyboard();
        });
        // The back arrow returns the same result as onBackPressed, so any edits made here reach
        // the caller either way.
        imgArrow.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("recentChatEdit", recentChat);
            returnIntent.putExtras(bundle);
            setResult(RESULT_OK, returnIntent);
            finish();
        });

        // The search key only closes the keyboard, since filtering already ran on each keystroke.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // Returning false lets the touch still focus the field and place the cursor.
        et_search.setOnTouchListener((v, event) -> {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });

        // Without extras nothing is loaded and recentChat stays null.
        Bundle extras = getIntent().getExtras();
        returnIntent = new Intent();
        if (extras != null) {
            progress_bar.setVisibility(View.VISIBLE);
            recyclermember.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            recentChat = (RecentChat) extras.getSerializable("RecentChat");
            userMyData = (MembersData) extras.getSerializable("userMyData");
            user_name.setText(recentChat.getRecentGroupName());
            strGrouName = recentChat.getRecentGroupName();
            // The count leaves out the current user; e.g. a list of 5 members shows "You & 4
            // Members".
            user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
            Tools.displayImageURLGroup(GroupProfileActivity.this, cir_user_pic, recentChat.getRecentGroupProfile());
            // Only the group's creator, matched case-insensitively on chat user id, gets the edit
            // button and the add-member button; initCode uses the same check for the adapter's
            // flag.
            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                btn_edit.setVisibility(View.VISIBLE);
                fab_create.show();
            } else {
                btn_edit.setVisibility(View.GONE);
                fab_create.hide();
            }
            initCode();
        }

        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
    }

    // Resets the list's visibility, shows recentChat's current member list and tries to keep the
    // scroll position; it runs after onCreate loads the group and again after members are added.
    private void initCode() {
        progress_bar.setVisibility(View.GONE);
        recyclermember.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.GONE);
        // The first visible position is read before the data changes, so the list can return to
        // where the user was.
        int pos = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclermember.getLayoutManager();
        if (layoutManager != null) {
            pos = layoutManager.findFirstVisibleItemPosition();
            Tools.log("@@", "initView: pos " + pos);
        }

        // Later calls reuse the existing adapter and only swap its data; the first call creates it
        // with the creator flag and attaches it.
        if (newChatAdaptor != null) {
            newChatAdaptor.upDateData(recentChat.getUserDataList());
        } else {
            if (preferenceManager.getChatUserId().equalsIgnoreCase(recentChat.getRecentCreatedById())) {
                newChatAdaptor = new GroupDetailsMemberListAdapter(GroupProfileActivity.this, recentChat.getUserDataList(), true, preferenceManager.getChatUserId());
            } else {
                newChatAdaptor = new GroupDetailsMemberListAdapter(GroupProfileActivity.this, recentChat.getUserDataList(), false, preferenceManager.getChatUserId());
            }
            recyclermember.setAdapter(newChatAdaptor);
        }
        // Runs on every call and attaches the same long-press callback again.
        setUpInterface();

        try {
            // The position is restored only when it still falls inside the list; e.g. position 7
            // with only 5 members skips the scroll.
            if (recentChat.getUserDataList().size() > pos) {
                Tools.log("@@", "initView: scroll " + pos);
                recyclermember.scrollToPosition(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tools.log("@@", "initView: " + e.getMessage());
        }
    }

    // The search is cleared first so that the watcher restores the full list before the add-member
    // screen opens.
    @OnClick(R.id.fab_create)
    public void fab_create() {
        et_search.setText("");
        hideKeyboard();
        addNewMember();
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btn_edit)
    public void btn_edit() {
        // Builds a non-cancelable dialog, so it closes only through its cancel or update button.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_name);
        EditText et_g_name = dialog.findViewById(R.id.et_g_name);
        et_g_name.setText(recentChat.getRecentGroupName());
        cir_group_icon = dialog.findViewById(R.id.cir_group_icon);
        Tools.displayImageURLGroup(GroupProfileActivity.this, cir_group_icon, recentChat.getRecentGroupProfile());
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(v -> {
            // Drops the picked-photo flag, so a later rename without picking a photo does not
            // upload an older image.
            flgPic = false;
            dialog.dismiss();
        });
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText("Update");

        et_g_name.setSelectAllOnFocus(true);
        // Update reads the dialog's text; the dialog stays open when the name is blank.
        btn_yes.setOnClickListener(v -> updateGroupName(et_g_name, dialog, v));
        cir_group_icon.setOnClickListener(v -> {
            // The option labels come from stored localized strings, and the chosen item is
            // recognised by comparing its text.
            CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
            AlertDialog.Builder builder = new AlertDialog.Builder(GroupProfileActivity.this);
            builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
            builder.setItems(options, (dialog2, item) -> {
                if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                    // Taking a photo needs the camera permission first and then storage
                    // permissions; only after both are granted does ClickImageActivity open in
                    // camera mode for one picture.
                    Permissions.check(GroupProfileActivity.this, permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            Permissions.check(GroupProfileActivity.this, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog2.dismiss();
                                    if (filePathstemp != null) {
                                        filePathstemp.clear();
                                    }
                                    Intent intent = new Intent(GroupProfileActivity.this, ClickImageActivity.class);
                                    intent.putExtra("picCount", 1);
                                    intent.putExtra("isGallery", false);
                                    // The picked path comes back through onPhotoResult.
                                    waitResultForPhoto.launch(intent);
                                }
                            });
                        }
                    });
                } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                    // Choosing from the gallery needs only the storage permissions and opens the
                    // same picker with isGallery set.
                    Permissions.check(GroupProfileActivity.this, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog2.dismiss();
                            if (filePathstemp != null) {
                                filePathstemp.clear();
                            }
                            Intent intent = new Intent(GroupProfileActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", true);
                            waitResultForPhoto.launch(intent);
                        }
                    });
                } else if (options[item].equals("Cancel")) {
                    dialog2.dismiss();
                }
            });
            builder.show();
        });
        dialog.show();
    }

    // Stores the typed text as the group name before checking it; a blank or space-only name shows
    // a toast and leaves the dialog open, otherwise the dialog closes and editGroup runs.
    private void updateGroupName(EditText editText, Dialog dialog, View v) {
        strGrouName = editText.getText().toString();
        if (strGrouName.trim().length() > 0) {
            dialog.dismiss();
            editGroup();
        } else {
            Tools.toast(GroupProfileActivity.this, "Please enter group name", VariableBag.SUCCESS);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 987 is the request code addNewMember uses; the returned member list and chat-id list
        // replace the group's own lists.
        if (requestCode == 987 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Bundle extras = data.getExtras();
                    recentChat.setUserDataList((List<MembersData>) extras.getSerializable("recentChatNewMember"));
                    recentChat.setUserChatIds((List<String>) extras.getSerializable("userIdsNew"));
                    // Refreshes the member count and list from the new lists.
                    user_size.setText("You & " + (recentChat.getUserDataList().size() - 1) + " Members");
                    initCode();
                } catch (Exception e) {
                    Tools.log("@@", "Selected Exception " + e.getMessage());
                }
            }
        }
        // Passed on so results for other request codes still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when some view holds focus, since its window token is
        // needed.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentChatEdit", recentChat);
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Collects the user id of every current member and sends them with the group to the add-member
    // screen; the reply arrives in onActivityResult under request code 987.
    private void addNewMember() {
        List<String> userIds = new ArrayList<>();
        for (MembersData m : recentChat.getUserDataList()) {
            userIds.add(m.getUserId());
        }
        Intent in_n = new Intent(GroupProfileActivity.this, AddMoreMemberGroupActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("recentChat", recentChat);
        extras.putSerializable("userIds", (Serializable) userIds);
        in_n.putExtras(extras);
        startActivityForResult(in_n, 987);
    }

    // Sends the edit as multipart form fields: function name "editGroup", society id, user id, new
    // name and language id.
    private void editGroup() {
        RequestBody requestFun = RequestBody.create(MediaType.parse("multipart/form-data"), "editGroup");
        RequestBody requestSoc_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
        RequestBody requestUser_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
        RequestBody requestStrGrouName = RequestBody.create(MediaType.parse("multipart/form-data"), strGrouName);
        RequestBody requestLang_id = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
        // With a picked photo, the first stored path is compressed and uploaded as the
        // "group_icon" part; on status "200" the response message is passed on as the new icon
        // value written to Firestore.
        if (flgPic) {
            File file = new File(Tools.compressImage(GroupProfileActivity.this, filePathstemp.get(0)));
            RequestBody requestGroupIcon = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part vFileGroupIcon = MultipartBody.Part.createFormData("group_icon", file.getName(), requestGroupIcon);
            tools.showLoading();
            // Results arrive on a new thread rather than the main one, hence the runOnUiThread
            // around each toast and update.
            restCall.createGroupProfile(requestFun, requestSoc_id, requestUser_id, requestStrGrouName, vFileGroupIcon, requestLang_id).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    tools.stopLoading();
                    runOnUiThread(() -> {
                        Tools.toast(GroupProfileActivity.this, e.getLocalizedMessage(), VariableBag.ERROR);
                    });
                }

                @Override
                public void onNext(CommonResponse commonResponse) {
                    tools.stopLoading();
                    runOnUiThread(() -> {
                        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                            updateGroupToFirebase(strGrouName, commonResponse.getMessage());
                        } else {
                            Tools.toast(GroupProfileActivity.this, commonResponse.getMessage(), VariableBag.ERROR);
                        }
                    });
                }
            });
        } else {
            // Without a new photo the current icon is kept and only the name changes, with no
            // backend call.
            updateGroupToFirebase(strGrouName, recentChat.getRecentGroupProfile());
        }
    }

    private void onPhotoResult(ActivityResult activityResultLauncher) {
        // A cancelled or failed pick leaves the earlier selection and flag as they were.
        if (activityResultLauncher.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResultLauncher.getData();
            String selectedImagePath = data.getStringExtra("onPhotoTaken");
            filePathstemp.clear();
            filePathstemp.add(selectedImagePath);
            // After the add above the list always has one entry, so the preview and the flag are
            // set on every successful pick.
            if (filePathstemp.size() > 0) {
                if (cir_group_icon != null) {
                    Tools.displayImageBanner(this, cir_group_icon, filePathstemp.get(0));
                }
                flgPic = true;
            }
        }
    }

    // Writes only the name and icon fields of Society/{societyId}/Recent/{recentId}; the local
    // copy, header and result change only after Firestore confirms, and the result is set without
    // finishing so a later exit carries the new values.
    final void updateGroupToFirebase(String recentGroupName, String recentGroupProfile) {
        HashMap<String, Object> recentChatProfile = new HashMap<>();
        recentChatProfile.put("recentGroupName", recentGroupName);
        recentChatProfile.put("recentGroupProfile", recentGroupProfile);
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentChat.getRecentId()).update(recentChatProfile).addOnSuccessListener(unused -> {
            recentChat.setRecentGroupName(recentGroupName);
            recentChat.setRecentGroupProfile(recentGroupProfile);
            user_name.setText(recentGroupName);
            Tools.displayImageURLGroup(GroupProfileActivity.this, cir_user_pic, recentGroupProfile);
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("recentChatEdit", recentChat);
            returnIntent.putExtras(bundle);
            setResult(RESULT_OK, returnIntent);
        }).addOnFailureListener(this::showUpdateFailure);
    }

    private void setUpInterface() {
        // A plain tap on a member does nothing; a long press asks for confirmation before removing
        // that member.
        if (newChatAdaptor != null) {
            newChatAdaptor.setUpInterface(new GroupDetailsMemberListAdapter.NewChatInterface() {
                @Override
                public void click(MembersData user, int position) {

                }

                @SuppressLint("WrongConstant")
                @Override
                public void clickLong(MembersData user, int position) {
                    FincasysDialog dialog = new FincasysDialog(GroupProfileActivity.this, 4);
                    dialog.setTitleText("Remove user from group");
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText("Remove");
                    dialog.setCancelable(false);
                    dialog.setCancelClickListener(FincasysDialog::dismiss);
                    // Confirming closes the dialog first and then starts the removal for that
                    // member and row.
                    dialog.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        leaveGroup(user, false, position);
                    });
                    dialog.show();
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    final void leaveGroup(MembersData user, boolean isLeaveGroup, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userChatIds", FieldValue.arrayRemove(user.getUserChatId()));
        map.put("userDataList", FieldValue.arrayRemove(user));
        db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentChat.getRecentId()).update(map).addOnSuccessListener(unused -> {
            // Local removal runs only after the server write succeeds and depends on MembersData
            // equality to find the entry.
            recentChat.getUserDataList().remove(user);
            newChatAdaptor.notifyDataSetChanged();
            // Filters the shown members again, so that a removed member leaves a filtered list too.
            et_search.setText(et_search.getText());
            // Tells the removed user's device, using the token stored for that member.
            sendFcmToUser(user.getUserToken(), recentChat.getRecentId());
            recentChat.getRecentId();
        }).addOnFailureListener(this::showUpdateFailure);
    }

    static void logUpdateFailure(Exception e) {
        e.getLocalizedMessage();
    }

    // A group change that fails is told to the user.
    private void showUpdateFailure(Exception e) {
        logUpdateFailure(e);
        Tools.toast(this, preferenceManager.getJSONKeyStringObject("something"), VariableBag.ERROR);
    }

    // Builds the push payload: the target token, a title with the group's current name, a 14-digit
    // timestamp from the "yyyyMMddHHmmss" pattern as message id, the recent id as click action and
    // the UNSUBSCRIBE menu constant.
    private void sendFcmToUser(String userToken, String recentId) {
        Sender sender = new Sender();
        sender.setTo(userToken);
        Sender.Data data = new Sender.Data();
        data.setTitle("You were removed from " + recentChat.getRecentGroupName());
        data.setMessage("removed by admin");
        data.setMsg_id(Tools.getCurrentDateTime("yyyyMMddHHmmss"));
        data.setClick_action(recentId);
        data.setMenuClick(VariableBag.UNSUBSCRIBE);
        sender.setData(data);

        try {
            // Gson serialises the sender to a string, which is parsed into the JSONObject that
            // Volley's request needs.
            JSONObject senderJsonObj = new JSONObject(new Gson().toJson(sender));
            sendNotification(senderJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    private void sendNotification(JSONObject notification) {
        // The Authorization header is "key=" plus the value from Tools.getServerKey.
        String serverKey = "key=" + Tools.getServerKey(this);
        String contentType = "application/json";
        String FCM_API = preferenceManager.getKeyValueString(PreferenceManager.PUSH_URL);
        // A JsonObjectRequest with a body is sent as POST to the push URL stored in preferences;
        // the response goes to logNotificationObject.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification, response -> logNotificationObject(response), error -> {

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        // Queued on the app-wide request queue, so the send goes on without blocking this screen.
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    static void logNotificationObject(JSONObject jsonObject) {
        jsonObject.toString();
    }

    static void onNotificationError(VolleyError error) {
    }

}
