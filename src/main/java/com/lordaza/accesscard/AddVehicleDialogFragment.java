/*
 * Shows a four-field vehicle form and labels its button from the stored language keys. On each
 * press it either flags one empty field, or builds an AddVehicleModel from the trimmed inputs,
 * hands it to the hosting AddEditAccessCardActivity and closes. The dialog must be hosted by that
 * activity, because the hand-off casts requireActivity() to it.
 */
package com.lordaza.accesscard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lordaza.R;
import com.lordaza.utils.PreferenceManager;

/**
 * Collects a vehicle (type, model, parking number and registration number) and hands it to
 * AddEditAccessCardActivity.AddVehicleData; every field is needed.
 */
public class AddVehicleDialogFragment extends DialogFragment {
    public EditText etVehicleType;
    public EditText etVehicleModel;
    public EditText etParkingNo;
    public EditText etRtoNumber;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_vehicle, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        etVehicleType = view.findViewById(R.id.etVehicleType);
        etVehicleModel = view.findViewById(R.id.etVehicleModel);
        etParkingNo = view.findViewById(R.id.etParkingNo);
        etRtoNumber = view.findViewById(R.id.etRtoNumber);
        Button btnAddVehicle = view.findViewById(R.id.btnAddVehicle);
        btnAddVehicle.setText(preferenceManager.getJSONKeyStringObject("add"));
        btnAddVehicle.setOnClickListener(v -> {
            EditText missing = null;
            // Scans in reverse of type, model, parking, RTO order and keeps the last empty field
            // seen, so the flagged field is the earliest empty one in that order. With model and
            // RTO number blank, missing ends as etVehicleModel. Input of only whitespace counts as
            // empty.
            for (EditText field : new EditText[]{etRtoNumber, etParkingNo, etVehicleModel, etVehicleType}) {
                if (field.getText().toString().trim().isEmpty()) missing = field;
            }
            // Only one field gets the error per press; the others are reported on later presses.
            if (missing != null) {
                missing.setError(preferenceManager.getJSONKeyStringObject("required"));
                missing.requestFocus();
                return;
            }
            AddVehicleModel vehicle = new AddVehicleModel();
            vehicle.setVehicle_type(etVehicleType.getText().toString().trim());
            vehicle.setVehicle_model(etVehicleModel.getText().toString().trim());
            vehicle.setAllotted_parking_no(etParkingNo.getText().toString().trim());
            vehicle.setVehicle_rto_number(etRtoNumber.getText().toString().trim());
            ((AddEditAccessCardActivity) requireActivity()).AddVehicleData(vehicle);
            dismiss();
        });
        return view;
    }
}
