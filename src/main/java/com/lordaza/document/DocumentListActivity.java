/*
 * Shows the documents returned for the stored society and registered user in a searchable list,
 * with an add button that starts AddDocumentActivity. Each load asks the service for the list,
 * builds the adapter the first time and only swaps its data afterwards, then tells the base class
 * whether any rows exist. Taps and removals come back from the adapter through DocInterface.
 */
package com.lordaza.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.DocumentResponse;

/**
 * The user's documents: opens one, removes the user's own, and adds one through
 * AddDocumentActivity, after which the list loads again.
 */
public class DocumentListActivity extends BaseListActivity implements DocumentAdapter.DocInterface {
    /**
     * Stays null until the first load answers; every later load reuses it.
     */
    DocumentAdapter adapter;

    @Override
    protected String titleKey() {
        return "documents";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddDocumentActivity.class)));
    }

    @Override
    protected void load() {
        request(call.getDocuments("getDocuments", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            if (adapter == null) {
                adapter = new DocumentAdapter(this, response, preferenceManager.getRegisteredUserId());
                adapter.setInterface(this);
                recyList.setAdapter(adapter);
            } else {
                adapter.UpdateData(response);
            }
            // Passes false for an empty response and true otherwise.
            showList(!response.getList().isEmpty());
        });
    }

    @Override
    protected boolean searches() {
        return true;
    }

    @Override
    protected void search(CharSequence text) {
        adapter.search(text, linLayNoData, recyList);
    }

    @Override
    public void openDoc(DocumentResponse.Document document, View view) {
        openUrl(document.getDucumentFile());
    }

    @Override
    public void remove(DocumentResponse.Document document) {
        // The delete is keyed by society, user and document id; act handles the answer.
        act(call.deleteDocument("deleteDocument", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), document.getDocumentId()));
    }
}
