package com.lordaza.myBankAcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.BankAccResponse;

import java.util.List;

/**
 * The user's bank accounts: a tap opens the account for editing, the add button an empty form.
 */
public class BankAccountListActivity extends BaseListActivity {
    AccountAdapter adapter;

    @Override
    protected String titleKey() {
        return "bank_account_details";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddEditBankAccountActivity.class)));
    }

    @Override
    protected void load() {
        request(call.getBankAccounts("getBankAccounts", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            adapter = new AccountAdapter(response.getList());
            recyList.setAdapter(adapter);
            showList(!response.getList().isEmpty());
        });
    }

    @Override
    protected void search(CharSequence text) {
    }

    /**
     * Account rows: the bank and the account's holder and number.
     */
    class AccountAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<BankAccResponse.ListData> accounts;

        AccountAdapter(List<BankAccResponse.ListData> accounts) {
            this.accounts = accounts;
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }

        @NonNull
        @Override
        public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            BankAccResponse.ListData account = accounts.get(position);
            holder.tvTitle.setText(account.getBankName());
            holder.tvSubtitle.setText(account.getAccountHolder() + " · " + account.getAccountNumber());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(BankAccountListActivity.this, AddEditBankAccountActivity.class)
                    .putExtra("bItem", account)));
        }
    }
}
