/*
 * Loads the unit's bills and maintenance dues in parallel, merges them into one list of
 * Serializable rows and shows each as a two-line row. load zips both requests through rows, which
 * keeps bills before dues; row turns each item into text, and open sends a tapped one to its
 * invoice screen. The adapter's lines and the rows list are built in the same order, so a tapped
 * position indexes both.
 */
package com.lordaza.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.lordaza.Maintenance.MaintenanceInvoice;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.BillResponse;
import com.lordaza.networkResponce.MaintenanceResponse;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unit's bills and maintenance dues; a bill opens BillInvoice, a due MaintenanceInvoice.
 */
public class DuesActivity extends BaseListActivity {
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "bills_and_maintenance";
    }

    @Override
    protected void load() {
        String societyId = preferenceManager.getSocietyId();
        String unitId = preferenceManager.getUnitId();
        String userId = preferenceManager.getRegisteredUserId();
        // zip emits only once both responses are in; if either request fails, the error branch
        // runs and neither bills nor dues are shown.
        Observable.zip(call.getBills("getBills", societyId, unitId, userId),
                        call.getMaintenanceList("getMaintenance", societyId, unitId, userId), this::rows)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    List<String[]> lines = new ArrayList<>();
                    for (Serializable due : rows) lines.add(row(due));
                    // The click lambda captures this rows list, so a tap resolves against the same
                    // data this adapter was built from.
                    adapter = new TwoLineAdapter(lines, position -> open(rows.get(position)));
                    recyList.setAdapter(adapter);
                    showList(!rows.isEmpty());
                }, error -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    showList(false);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
    }

    /**
     * Bills come first, then dues; a half whose status isn't the success code is dropped on its
     * own. For example, 2 bills and 3 dues give 5 rows, with the dues at positions 2 to 4; a
     * failed bill status leaves just the 3 dues.
     */
    private List<Serializable> rows(BillResponse bills, MaintenanceResponse dues) {
        List<Serializable> rows = new ArrayList<>();
        if (VariableBag.SUCCESS_CODE.equals(bills.getStatus())) rows.addAll(bills.getBill());
        if (VariableBag.SUCCESS_CODE.equals(dues.getStatus())) rows.addAll(dues.getMaintenance());
        return rows;
    }

    private void open(Serializable due) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(due instanceof BillResponse.Bill ? "billData" : "maintenanceData", due);
        startActivity(new Intent(this, due instanceof BillResponse.Bill ? BillInvoice.class : MaintenanceInvoice.class).putExtras(bundle));
    }

    // A bill or due: its name, and the amount to pay.
    private String[] row(Serializable due) {
        // The currency value prefixes the amount with a space, so currency "INR" and amount "500"
        // show as "INR 500".
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        if (due instanceof BillResponse.Bill) {
            return new String[]{((BillResponse.Bill) due).getBillName(), currency + " " + ((BillResponse.Bill) due).getPaybale_amount_view()};
        }
        return new String[]{((MaintenanceResponse.Maintenance) due).getMaintenanceName(),
                currency + " " + ((MaintenanceResponse.Maintenance) due).getTotalPaybleAmount()};
    }
}
