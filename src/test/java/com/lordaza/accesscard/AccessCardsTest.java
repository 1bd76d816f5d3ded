/*
 * Drives the access card screens end to end against the test backend. The list opens the add/edit
 * form. The form gathers text, a photo and an ID proof through child screens, and a vehicle
 * through a dialog fragment. Saving writes into the backend's access_cards array, which the tests
 * then read back. runStarted plays out a screen the form started for a result, chooseOption picks
 * from the latest list dialog, and card reads a stored card by index. The first test expects its
 * new card at index 1 and two rows in the list.
 */
package com.lordaza.accesscard;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.cropProfile.CropResultActivity;
import com.lordaza.utils.VariableBag;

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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class AccessCardsTest extends BackendSession {

    // Runs the screen that host started for a result, fed with the camera's picture, and hands
    // its result back to host.
    private Intent runStarted(Activity host, Class<? extends Activity> type, boolean cameraShot) {
        // Results are delivered through the host's shadow, as the system would deliver them after
        // the child finishes.
        ShadowActivity shadowHost = Shadows.shadowOf(host);
        // The intent the host last started for a result. It is checked to target the expected
        // class before the screen is built from it.
        Intent started = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the screen acts on its intent at once. When
        // cameraShot is set, it is expected to have started a camera request during that.
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        if (cameraShot) {
            Intent camera = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            // A small in-memory bitmap sent under the "data" extra, the key under which camera
            // capture returns its thumbnail.
            Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        }
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        // Forwards the screen's own result code and intent to the host. The callers here ignore
        // the returned intent.
        shadowHost.receiveResult(started, Shadows.shadowOf(screen).getResultCode(), result);
        return result;
    }

    private void chooseOption(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    private JsonObject card(int index) {
        // Reads the backend's live data, so it reflects any writes the screens have made.
        return backend.data.getAsJsonArray("access_cards").get(index).getAsJsonObject();
    }

    @Test
    public void addingThenEditingACardWithAVehicleRoundTrips() {
        // Camera and storage permissions are granted up front, so the form's checks pass without a
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AccessCardListActivity> controller = Robolectric.buildActivity(AccessCardListActivity.class).setup();
        AccessCardListActivity list = controller.get();
        // The adapter is set only after the list's first answer has arrived.
        waitUntil(() -> list.adapter != null);
        list.fabAdd.performClick();
        // The add form is built from the intent that the add button started.
        AddEditAccessCardActivity add = Robolectric.buildActivity(AddEditAccessCardActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        add.Et_first_name.setText("Ravi");
        add.Et_middle_name.setText("K");
        add.Et_last_name.setText("Kumar");
        add.etvEmgContactName.setText("Sita Kumar");
        add.Et_mobile.setText("9876522222");
        add.Et_email.setText("ravi@example.com");
        add.Et_designation.setText("Analyst");
        add.Et_department.setText("Finance");
        add.Et_work_location.setText("Tower B");

        add.ImgChangeProfile.performClick();
        // Option 0 of the photo chooser leads to ClickImageActivity, as the next call asserts.
        chooseOption(0);
        runStarted(add, ClickImageActivity.class, true);
        // The crop screen runs without a camera shot. Its result goes back to the form, and the
        // form's picture is then awaited as a bitmap.
        runStarted(add, CropResultActivity.class, false);
        waitUntil(() -> add.User_profile.getDrawable() instanceof BitmapDrawable);
        // A second pick that is cancelled keeps the photo shown.
        add.ImgChangeProfile.performClick();
        chooseOption(0);
        // The cancelled result carries no intent. The size check shows that the earlier photo
        // stays the only file.
        Shadows.shadowOf(add).receiveResult(Shadows.shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, add.filePathstemp.size());

        add.RltId_proof.performClick();
        chooseOption(0);
        // The ID proof goes through the same camera screen but skips the crop step, and one proof
        // path is recorded.
        runStarted(add, ClickImageActivity.class, true);
        assertEquals(1, add.fileDocAgreePath.size());

        add.llAddMore.performClick();
        // Idling lets the fragment transaction commit, so findFragmentByTag can find the dialog.
        ShadowLooper.idleMainLooper();
        // The vehicle dialog is looked up under the tag "PayBillDialogFragment", as it stands.
        AddVehicleDialogFragment vehicle = (AddVehicleDialogFragment) add.getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        vehicle.etVehicleType.setText("Car");
        vehicle.etVehicleModel.setText("Hatchback");
        vehicle.etParkingNo.setText("P-12");
        vehicle.etRtoNumber.setText("MH01AB1234");
        ((Button) vehicle.requireView().findViewById(R.id.btnAddVehicle)).performClick();
        assertEquals(1, add.vehicleModelList.size());

        add.btnAddEdit.performClick();
        // The form finishes only after the save answer comes back, so this waits for the request
        // to complete.
        waitUntil(add::isFinishing);
        // The new card is appended after the existing one, so it is read at index 1.
        assertEquals("Analyst", card(1).get("designation").getAsString());
        assertEquals("MH01AB1234", card(1).getAsJsonArray("vehicle").get(0).getAsJsonObject().get("vehicle_rto_number").getAsString());
        assertEquals(1, card(1).getAsJsonArray("id_proof_doc").size());

        // Pausing and resuming makes the list fetch again; the wait below checks that the new card
        // has arrived.
        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        layOut(list.recyList);
        // Row 1 is the new card; tapping it opens the edit form for that card.
        list.recyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddEditAccessCardActivity edit = Robolectric.buildActivity(AddEditAccessCardActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit form loads the stored vehicle back from the card.
        assertEquals(1, edit.vehicleModelList.size());
        edit.etvEmgContactName.setText("Gita Kumar");
        edit.btnAddEdit.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Gita Kumar", card(1).get("emergency_contact_name").getAsString());
        // The vehicle count stays at 1 after editing, so an edit does not duplicate the card's
        // vehicles.
        assertEquals(1, card(1).getAsJsonArray("vehicle").size());
    }

    @Test
    public void anUnchangedCardWithoutVehiclesAndARemovedProofSendNothing() throws IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The vehicle key is removed before the list loads, so the form opens a card that has no
        // vehicle field at all.
        card(0).remove("vehicle");
        AccessCardListActivity list = Robolectric.buildActivity(AccessCardListActivity.class).setup().get();
        waitUntil(() -> list.adapter != null);
        layOut(list.recyList);
        list.recyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddEditAccessCardActivity edit = Robolectric.buildActivity(AddEditAccessCardActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        edit.btnAddEdit.performClick();
        // Saving without changes only shows this toast. The form stays open for the steps below.
        assertEquals("No changes found", ShadowToast.getTextOfLatestToast());

        // A proof from the file picker, then removed from the list.
        edit.RltId_proof.performClick();
        // Option 2 opens the file picker, whose result the test fakes below.
        chooseOption(2);
        File plan = new File(edit.getCacheDir(), "plan.pdf");
        Files.write(plan.toPath(), "plan".getBytes());
        // Set before the result is delivered, so the part is in place when the form handles the
        // file path.
        VariableBag.partsFilePick = MultipartBody.Part.createFormData("id_proof[0]", plan.getName(), RequestBody.create(MediaType.parse("application/pdf"), plan));
        Shadows.shadowOf(edit).receiveResult(Shadows.shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("filePath", plan.getPath()));
        layOut(edit.recy_ownershipProof);
        edit.recy_ownershipProof.findViewHolderForAdapterPosition(0).itemView.performClick();
        edit.Et_designation.setText("Architect");
        // Advances the main looper's clock by one second, running tasks delayed up to then, before
        // saving.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        edit.btnAddEdit.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Architect", card(0).get("designation").getAsString());
        // The stored proof is still the backend's original document, so the removed PDF was not
        // uploaded in its place.
        assertEquals("passport.pdf", card(0).getAsJsonArray("id_proof_doc").get(0).getAsJsonObject().get("doc_name").getAsString());
    }
}
