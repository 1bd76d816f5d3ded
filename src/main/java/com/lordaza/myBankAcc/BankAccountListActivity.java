/*
 * Lists the user's bank accounts on top of BaseListActivity, which supplies the list view, the add
 * button, the REST client and the request helper. load asks for getBankAccounts and builds one row
 * per account: bank name over holder and number. A tapped row opens AddEditBankAccountActivity
 * with that account under bItem. The add button, shown only on this screen, opens the same form
 * with no extra.
 */
package com.lordaza.myBankAcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.BankAccResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank accounts, by bank, holder and number: a tap opens the account for editing, the
 * add button an empty form.
 */
public class BankAccountListActivity extends BaseListActivity {
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "bank_account_details";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        // Starting the form with no bItem extra is what separates adding from editing.
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddEditBankAccountActivity.class)));
    }

    @Override
    protected void load() {
        request(call.getBankAccounts("getBankAccounts", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            List<BankAccResponse.ListData> accounts = response.getList();
            List<String[]> rows = new ArrayList<>();
            for (BankAccResponse.ListData account : accounts) {
                rows.add(new String[]{account.getBankName(), account.getAccountHolder() + " · " + account.getAccountNumber()});
            }
            // Rows are built in the same order as accounts, so the tapped position indexes
            // straight into this reply's accounts list, which the lambda captures.
            adapter = new TwoLineAdapter(rows, position -> startActivity(new Intent(this, AddEditBankAccountActivity.class)
                    .putExtra("bItem", accounts.get(position))));
            recyList.setAdapter(adapter);
            // Passes false when the reply has no accounts, and true otherwise.
            showList(!accounts.isEmpty());
        });
    }
}
