/*
 * Supplies the layout activity_membership_plan_history to BaseActivityClass through getContentView
 * and declares a history RecyclerView and no-data views for the matching binding class to fill;
 * onViewReady only defers to the base class.
 */
package com.lordaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.baseclass.BaseActivityClass;

public class MembershipPlanHistoryActivity extends BaseActivityClass {

    @BindView(R.id.recyler_history)
    public RecyclerView recyler_history;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.noData)
    public TextView noData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @Override
    public int getContentView() {
        return R.layout.activity_membership_plan_history;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
    }
}
