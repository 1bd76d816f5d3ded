/*
 * Robolectric tests of the family member list and the add/edit member form against the backend.
 * Permissions are granted before each test so that the photo and contact flows skip the system
 * prompts. Members are read directly from the backend's family_members array, so each check sees
 * exactly what the form's requests wrote. Tests cover adding, editing, removing a photo, refusing
 * an empty first name, contact picking, photo results and a relation that is not in the stored
 * designation list.
 */
package com.lordaza.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.TestContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest extends BackendSession {

    @Before
    public void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The backend array is read fresh on each call. Index 0 is the member that already exists and
     * index 1 is the one a test adds.
     */
    private JsonObject member(int index) {
        return backend.data.getAsJsonArray("family_members").get(index).getAsJsonObject();
    }

    // Taps the member row at position in the list and opens the form it starts.
    private AddEditFamilyActivity openMember(FamilyListActivity list, int position) {
        layOut(list.recyList);
        // The row click starts the form with the member's data in the intent, and that intent is
        // used to build the form.
        list.recyList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(AddEditFamilyActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void addingThenEditingAMemberRoundTrips() {
        ActivityController<FamilyListActivity> controller = Robolectric.buildActivity(FamilyListActivity.class).setup();
        FamilyListActivity list = controller.get();
        // The list adapter appears only after the first load, and the backend starts with one
        // member.
        waitUntil(() -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());

        list.fabAdd.performClick();
        AddEditFamilyActivity add = Robolectric.buildActivity(AddEditFamilyActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        add.addEditFamilyActivityEtMemberFirstName.setText("Meera");
        add.addEditFamilyActivityEtMemberLastName.setText("Mehta");
        add.addEditFamilyActivityEtEmergencyRelation.setText("Daughter");
        add.addEditFamilyActivityChMember.setChecked(false);
        add.addEditFamilyActivityBtnAdd.performClick();
        waitUntil(add::isFinishing);
        // Leaving the date of birth empty stores an empty string rather than leaving the field
        // out.
        assertEquals("", member(1).get("member_date_of_birth").getAsString());
        assertEquals("Daughter", member(1).get("member_relation_name").getAsString());

        // Resuming the list reloads it, so the added member shows as the second row.
        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        AddEditFamilyActivity edit = openMember(list, 1);
        assertEquals("Meera", edit.addEditFamilyActivityEtMemberFirstName.getText().toString());
        edit.addEditFamilyActivityEtMemberLastName.setText("Kapoor");
        edit.addEditFamilyActivityBtnAdd.performClick();
        waitUntil(edit::isFinishing);
        // The edited last name is stored under user_last_name, a different key from the relation
        // field checked above.
        assertEquals("Kapoor", member(1).get("user_last_name").getAsString());
    }

    @Test
    public void removingAPhotoClearsIt() {
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitUntil(() -> list.adapter != null);
        AddEditFamilyActivity edit = openMember(list, 0);
        edit.addEditFamilyActivityImgChangeProfile.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 2 in the photo dialog removes the photo.
        options.getListView().performItemClick(null, 2, 2);
        // The wait is needed because the removal request finishes asynchronously, even though the
        // dialog click itself is synchronous.
        waitUntil(() -> member(0).get("user_profile").getAsString().isEmpty());
        // After the removal the image falls back to the user_default drawable. The check uses the
        // resource id the drawable was created from.
        waitUntil(() -> edit.addEditFamilyActivityCir_profile.getDrawable() != null
                && Shadows.shadowOf(edit.addEditFamilyActivityCir_profile.getDrawable()).getCreatedFromResId() == R.drawable.user_default);
    }

    @Test
    public void anEmptyFirstNameIsRefused() {
        AddEditFamilyActivity add = Robolectric.buildActivity(AddEditFamilyActivity.class, new Intent().putExtra("isEdit", false)).setup().get();
        add.addEditFamilyActivityEtMemberLastName.setText("Mehta");
        // An empty first name is refused before any request, so the form stays open and the
        // backend still has one member.
        add.addEditFamilyActivityBtnAdd.performClick();
        assertEquals("Please enter valid first name", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, backend.data.getAsJsonArray("family_members").size());
    }

    private AddEditFamilyActivity addForm() {
        return Robolectric.buildActivity(AddEditFamilyActivity.class, new Intent().putExtra("isEdit", false)).setup().get();
    }

    @Test
    public void aContactWithoutNumberKeepsTheContactBefore() {
        // TestContacts installs the contact data, and pick runs the form's permission dialog
        // callback for the given contact.
        TestContacts.install();
        AddEditFamilyActivity add = addForm();
        TestContacts.pick(add, add::permissionDialog, 5);
        assertEquals("Anil Shah", add.addEditFamilyActivityEtMemberFirstName.getText().toString());
        assertEquals("9876511111", add.addEditFamilyActivityEtMemberMobile.getText().toString());
        // The contact used here has no number, so picking it must leave the name filled in by the
        // previous pick.
        TestContacts.pick(add, add::permissionDialog, 6);
        assertEquals("Anil Shah", add.addEditFamilyActivityEtMemberFirstName.getText().toString());
    }

    @Test
    public void aCancelledSecondPhotoKeepsTheFirst() {
        AddEditFamilyActivity add = addForm();
        ShadowActivity shadow = Shadows.shadowOf(add);
        add.addEditFamilyActivityImgChangeProfile.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("onPhotoTaken", "/photo.jpg"));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("img", "/photo.jpg"));
        assertEquals(1, add.filePathstemp.size());
        add.addEditFamilyActivityImgChangeProfile.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // A cancelled result with no data must not add to filePathstemp or clear it, so the first
        // photo is kept.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, add.filePathstemp.size());
    }

    @Test
    public void anEditedMemberKeepsACustomRelation() {
        // The stored designation list holds only Son and Other, so Nephew reaches the form only as
        // a custom relation.
        preferenceManager.setKeyValueString("designationList",
                "{\"designation_list\": [{\"user_designation_name\": \"Son\"}, {\"user_designation_name\": \"Other\"}]}");
        member(0).addProperty("member_relation_name", "Nephew");
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitUntil(() -> list.adapter != null);
        AddEditFamilyActivity edit = openMember(list, 0);
        // The relation field is filled after work posted to the main looper, so the looper is
        // idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("Nephew", edit.addEditFamilyActivityEtEmergencyRelation.getText().toString());
    }
}
