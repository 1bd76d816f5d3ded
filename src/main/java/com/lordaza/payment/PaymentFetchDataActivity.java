/*
 * Shows what a payment is for and how much it is, then starts the gateway payment with the
 * payload's name and amount. The gateway's answer goes on screen and into the activity result. The
 * Done button only closes the screen, so the caller gets whatever result the last gateway callback
 * set.
 */
package com.lordaza.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lordaza.R;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.utils.VariableBag;

import paymentgateway.PaymentGateway;

/**
 * Hands the "paymentPayload" to the payment gateway, shows its outcome and returns it in "paid".
 */
public class PaymentFetchDataActivity extends BaseActivityClass {
    public TextView tvPaymentFor;
    public TextView tvAmount;
    public TextView tvPaymentStatus;
    public boolean paid;

    @Override
    public int getContentView() {
        return R.layout.activity_payment_fetch_data;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        tvPaymentFor = findViewById(R.id.tvPaymentFor);
        tvAmount = findViewById(R.id.tvAmount);
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        // The caller must put a PaymentPayload under "paymentPayload"; its text fields fill the
        // two labels below.
        PaymentPayload payload = (PaymentPayload) intent.getSerializableExtra("paymentPayload");
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        tvPaymentFor.setText(payload.getPaymentFor() + " · " + payload.getPaymentForName());
        // With a currency preference of "USD" and an amount of "250", this shows "USD 250".
        tvAmount.setText(currency + " " + payload.getPaymentAmount());
        PaymentGateway.pay(payload.getPaymentForName(), payload.getPaymentAmount(), (isPaid, message) -> {
            paid = isPaid;
            tvPaymentStatus.setText(message);
            setResult(isPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra("paid", isPaid));
        });
        // If the gateway has not answered yet, finishing leaves the activity's default result,
        // RESULT_CANCELED, with no "paid" extra.
        findViewById(R.id.btnPaymentDone).setOnClickListener(v -> finish());
    }
}
