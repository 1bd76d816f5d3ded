/*
 * Robolectric tests of the document list screen against the fake backend that BackendSession
 * provides. The first test checks the listed own and shared documents, opens a shared one in a
 * viewer, and deletes an own one. The second starts the add screen from the list's add button and
 * goes through title validation, a file pick and the upload. It then pauses and resumes the list
 * so that the new row loads. The helpers wait for the adapter to be created and lay out the
 * RecyclerView before asking for a holder.
 */
package com.lordaza.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lordaza.BackendSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentListActivityTest extends BackendSession {

    /**
     * setup() takes the activity through create, start and resume, so the first load request has
     * already been sent when the wait begins.
     */
    private DocumentListActivity open() {
        return open(Robolectric.buildActivity(DocumentListActivity.class).setup());
    }

    private DocumentListActivity open(ActivityController<DocumentListActivity> controller) {
        DocumentListActivity activity = controller.get();
        // The adapter is only assigned once the list has loaded, so reading rows before this wait
        // would hit a null adapter.
        waitUntil(() -> activity.adapter != null);
        return activity;
    }

    private DocumentAdapter.myHolder row(DocumentListActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // every row lookup lays out the list first.
        layOut(activity.recyList);
        return (DocumentAdapter.myHolder) activity.recyList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsOwnAndSharedDocumentsOpensAndRemovesOwn() {
        DocumentListActivity activity = open();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Sale deed.pdf", row(activity, 0).tv_doc_name.getText().toString());
        // The second row is a shared document, and shared rows hide their delete icon.
        assertEquals(View.GONE, row(activity, 1).iv_delete.getVisibility());

        row(activity, 1).itemView.performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        // The viewer intent carries the document URL built from the backend base URL, so it
        // changes with the backend's port.
        assertEquals(backend.url() + "files/byelaws.docx", viewer.getDataString());

        row(activity, 0).iv_delete.performClick();
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(2, backend.data.getAsJsonArray("documents").size());
    }

    @Test
    public void anUploadedDocumentAppearsInTheList() throws Exception {
        // The controller is kept so that the list can later be paused and resumed to make it
        // reload.
        ActivityController<DocumentListActivity> controller = Robolectric.buildActivity(DocumentListActivity.class).setup();
        DocumentListActivity list = open(controller);
        list.fabAdd.performClick();
        Intent addIntent = Shadows.shadowOf(list).getNextStartedActivity();
        AddDocumentActivity add = Robolectric.buildActivity(AddDocumentActivity.class, addIntent).setup().get();

        // Uploading before a title is entered must stop at validation with a toast and send
        // nothing.
        add.btn_upload();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());

        // A real temporary file is needed because the screen reads the picked file through its
        // file Uri and shows that file's name.
        File picked = File.createTempFile("lease", ".pdf");
        Files.write(picked.toPath(), "lease text".getBytes(StandardCharsets.UTF_8));
        add.llAdd.performClick();
        ShadowActivity shadowAdd = Shadows.shadowOf(add);
        Intent pick = shadowAdd.getNextStartedActivityForResult().intent;
        // The pick result is given straight back to the add screen as if a picker had returned the
        // temporary file.
        shadowAdd.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getName(), add.tvDocName.getText().toString());

        add.et_title.setText("Lease");
        add.btn_upload();
        // A successful upload finishes the add screen with RESULT_OK, which is the only signal the
        // list gets.
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowAdd.getResultCode());

        // Resuming the list makes it fetch again, which raises the count from two to three.
        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 3);
        // The new row's name is the entered title followed by the picked file's extension, so the
        // title Lease and the file lease….pdf give Lease.pdf.
        assertEquals("Lease.pdf", row(list, 2).tv_doc_name.getText().toString());
        assertTrue(row(list, 2).iv_delete.getVisibility() == View.VISIBLE);
    }
}
