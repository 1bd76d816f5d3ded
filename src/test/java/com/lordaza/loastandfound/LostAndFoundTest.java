/*
 * Posts a lost item with a picture through AddLostAndFoundActivity and checks it shows up in
 * LostAndFoundFragment's list; it also checks that an empty item name is refused. openList clicks
 * the dashboard entry whose label is the lost-and-found string, and openForm builds the form from
 * the intent the list's add button started. Robolectric starts no activity by itself, so the
 * camera path is chained by hand. The form's intent builds ClickImageActivity, and that screen's
 * own capture intent gets a bitmap result. The results are then handed back up in reverse order.
 */
package com.lordaza.loastandfound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.activity.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest extends BackendSession {

    private LostAndFoundFragment openList(DashBoardActivity dashBoard) {
        LinearLayout entries = dashBoard.findViewById(R.id.llEntries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Every child is cast to Button, so the entry row must hold only buttons; each one
            // whose text matches the label is clicked.
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(dashBoard.getString(R.string.lost_and_found))) entry.performClick();
        }
        LostAndFoundFragment fragment = (LostAndFoundFragment) dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        // The adapter is set only after the list loads, which is the sign to return.
        waitUntil(() -> fragment.rvLostFound.getAdapter() != null);
        return fragment;
    }

    private AddLostAndFoundActivity openForm(DashBoardActivity dashBoard, LostAndFoundFragment list) {
        list.requireView().findViewById(R.id.fabAdd).performClick();
        return Robolectric.buildActivity(AddLostAndFoundActivity.class, Shadows.shadowOf(dashBoard).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLostItemWithAPictureIsPostedAndListed() {
        // Camera and storage permissions are granted before the picture is requested.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        LostAndFoundFragment list = openList(dashBoard);
        assertEquals(1, list.rvLostFound.getAdapter().getItemCount());

        AddLostAndFoundActivity form = openForm(dashBoard, list);
        // Choosing lost sets the item type, and idling the looper applies the change before the
        // fields are filled.
        form.tvLost.performClick();
        ShadowLooper.idleMainLooper();
        form.et_what.setText("Black wallet");
        form.et_where.setText("Near the gym");
        form.iv_add_pic.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ClickImageActivity.class.getName(), camera.getComponent().getClassName());
        Activity click = Robolectric.buildActivity(ClickImageActivity.class, camera).setup().get();
        // A 20 by 20 bitmap under "data" is the capture's result; ClickImageActivity's result is
        // then given to the form.
        Shadows.shadowOf(click).receiveResult(Shadows.shadowOf(click).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, Shadows.shadowOf(click).getResultIntent());
        // The picture counts as taken once the image view holds a BitmapDrawable.
        waitUntil(() -> form.iv_add_pic.getDrawable() instanceof BitmapDrawable);

        form.btn_sub_mit.performClick();
        // The form finishes as soon as submit is tapped, while the post lands later: the list
        // reaches two rows, and the new record has type "1" and an image path under /files/.
        assertTrue(form.isFinishing());
        waitUntil(() -> list.rvLostFound.getAdapter().getItemCount() == 2);
        JsonObject posted = backend.data.getAsJsonArray("lost_found").get(1).getAsJsonObject();
        assertEquals("1", posted.get("type").getAsString());
        assertTrue(posted.get("lost_found_image").getAsString().contains("/files/"));
    }

    @Test
    public void anEmptyItemNameIsRefused() {
        // Opened with no dashboard and no item name, so et_what gets an error and the form stays
        // open.
        AddLostAndFoundActivity form = Robolectric.buildActivity(AddLostAndFoundActivity.class).setup().get();
        form.tvLost.performClick();
        ShadowLooper.idleMainLooper();
        form.et_where.setText("Near the gym");
        form.btn_sub_mit.performClick();
        assertNotNull(form.et_what.getError());
        assertFalse(form.isFinishing());
    }
}
