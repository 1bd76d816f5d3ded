/*
 * One list screen serves two levels: openTypeId chooses whether load fetches the folders or the
 * documents of one folder, and each level gets its own adapter, which reports taps and removals
 * back here. search, remove and the back key all branch on openTypeId, so it must change before
 * load runs.
 */
package com.lordaza.ddm_menu;

import android.view.View;

import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.DDMDocumentResponse;
import com.lordaza.networkResponce.DDMTypeResponse;

/**
 * The society's document folders; a folder opens its documents in the same list, and back
 * returns to the folders.
 */
public class DDMFolderActivity extends BaseListActivity implements DDMTypeAdapter.DocInterface, DDMDocumentAdapter.DocInterface {
    DDMTypeAdapter typeAdapter;
    DDMDocumentAdapter documentAdapter;
    /**
     * The last responses are kept so that remove can take an item out of their lists and hand the
     * same response back to its adapter.
     */
    DDMTypeResponse typeResponse;
    DDMDocumentResponse documentResponse;
    // The open folder, or null while the folders show.
    String openTypeId;

    @Override
    protected String titleKey() {
        return "society_documents";
    }

    @Override
    protected void load() {
        String societyId = preferenceManager.getSocietyId();
        String userId = preferenceManager.getRegisteredUserId();
        if (openTypeId == null) {
            request(call.getDDMTypes("getDdmTypes", societyId, userId), response -> {
                typeResponse = response;
                typeAdapter = new DDMTypeAdapter(this, response, userId);
                typeAdapter.setInterface(this);
                recyList.setAdapter(typeAdapter);
                showList(!response.getDdmTypeList().isEmpty());
            });
        } else {
            request(call.getDDMDocuments("getDdmDocuments", societyId, userId, openTypeId), response -> {
                documentResponse = response;
                documentAdapter = new DDMDocumentAdapter(this, response, userId);
                documentAdapter.setInterface(this);
                recyList.setAdapter(documentAdapter);
                showList(!response.getList().isEmpty());
            });
        }
    }

    @Override
    protected boolean searches() {
        return true;
    }

    @Override
    protected void search(CharSequence text) {
        // Filtering is left to the current level's adapter, which is given the empty view and the
        // list to switch between.
        if (openTypeId == null) typeAdapter.search(text, linLayNoData, recyList);
        else documentAdapter.search(text, linLayNoData, recyList);
    }

    @Override
    public void openDoc(DDMTypeResponse.DdmType folder, View view) {
        // The search is cleared while the folders still show, so that it resets their list.
        etSearch.getText().clear();
        openTypeId = folder.getDdmTypeId();
        load();
    }

    @Override
    public void remove(DDMTypeResponse.DdmType folder) {
        typeResponse.getDdmTypeList().remove(folder);
        typeAdapter.UpdateData(typeResponse);
    }

    @Override
    public void openDoc(DDMDocumentResponse.DDMList document, View view) {
        // A document opens its file by link through the inherited openUrl.
        openUrl(document.getDucumentFile());
    }

    @Override
    public void remove(DDMDocumentResponse.DDMList document) {
        documentResponse.getList().remove(document);
        documentAdapter.UpdateData(documentResponse);
    }

    @Override
    public void onBackPressed() {
        if (openTypeId != null) {
            // openTypeId is cleared before the search, so any search the clear sets off goes to
            // the folder adapter; load then fetches the folders again rather than reusing the old
            // list.
            openTypeId = null;
            etSearch.getText().clear();
            load();
        } else {
            super.onBackPressed();
        }
    }
}
