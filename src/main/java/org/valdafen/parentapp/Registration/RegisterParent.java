/*
 * Registers a parent in two steps. First the school key is checked through a school lookup
 * service. A good reply unlocks submission and disables the key field. Submission then sends the
 * mobile number, second number, email and key to the register endpoint. A reply containing
 * "Registered" and a comma is saved through ParentInfoTable and SchoolDatabase, and FetchWards is
 * started with the same values. Button clicks and service replies both arrive at onResponse and
 * are told apart by the from argument.
 */
package org.valdafen.parentapp.Registration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.parent.core.base.AppBaseActivity;
import app.database.dao.ParentInfoTable;
import app.database.dao.SchoolDatabase;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

public class RegisterParent extends AppBaseActivity implements AppBaseActivity.ResponseListener {
    public TextView statusView;
    public EditText schoolKeyInput;
    public TextView schoolNameView;
    public EditText mobileInput;
    public EditText secondaryInput;
    public EditText emailInput;
    /**
     * Gates submission. It is reset to false on every verify press and set true only when the
     * school reply contains neither of the two error phrases.
     */
    public boolean schoolKeyVerified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class is initialised
        setContentView(R.layout.activity_register_parent);
        super.onCreate(savedInstanceState);
        // If setup throws, a toast is shown and any fields after the failing lookup stay null.
        try {
            bindClick(R.id.buttonRegisterUserToSubmit);
            bindClick(R.id.buttonVerify);

            this.schoolKeyVerified = false;
            // Get UI Controls.
            schoolKeyInput = (EditText) findViewById(R.id.editTextSchoolKey);
            emailInput = (EditText) findViewById(R.id.editTextEmail);
            mobileInput = (EditText) findViewById(R.id.editTextMobileNumber);
            secondaryInput = (EditText) findViewById(R.id.editTextSecondaryNumber);
            schoolNameView = (TextView) findViewById(R.id.textViewSchoolName);
            this.statusView = (TextView) findViewById(R.id.textViewStatus);

            this.responseListener = this;
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, String from) {
        // An empty source means a bound button was pressed, and the response holds the button's
        // name.
        if (from.equals("")) {
            switch (response) {
                case "buttonVerify":
                    this.schoolKeyVerified = false;
                    showLoading(schoolNameView);
                    // Clearing the list keeps parameters from an earlier call from being sent
                    // again.
                    serviceParameters.clear();
                    serviceParameters.add(new ServiceParameters("schoolKey", schoolKeyInput.getText().toString()));
                    callService("Fully", settings.urlPrefix + settings.urlHost + settings.urlSuffix, settings.schoolNamespace);
                    return;
                case "buttonRegisterUserToSubmit":
                    // Submission is refused until a school lookup has succeeded.
                    if (this.schoolKeyVerified == false) {
                        Toast.makeText(this, "Kindly verify School Key First.", Toast.LENGTH_SHORT).show();
                        this.statusView.setText("Kindly verify School Key First.");
                        return;
                    }
                    showLoading(this.statusView);
                    serviceParameters.clear();
                    serviceParameters.add(new ServiceParameters("PhoneMobileNumber", mobileInput.getText().toString()));
                    serviceParameters.add(new ServiceParameters("secondnumber", secondaryInput.getText().toString()));
                    serviceParameters.add(new ServiceParameters("emailid", emailInput.getText().toString()));
                    serviceParameters.add(new ServiceParameters("schoolKey", schoolKeyInput.getText().toString()));
                    callService("Fully", settings.getRegisterEndpoint(), settings.registerNamespace);
                    return;
            }
        }
        if (from.contains("WebService")) {
            String fromClass = from.replace("WebService", "");

            switch (fromClass) {
                case "":
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                    break;
                case "GetSchoolNameAndCityBySchoolKey":
                    // Hide Loading
                    this.progressDialog.cancel();
                    // The reply is shown with a "School: " prefix even when it is an error
                    // message. The save step later splits this shown text on ":".
                    schoolNameView.setText("School: " + response);
                    // Verify that our School is Found Else ShowMessage
                    if (response.contains("Check that you have an active")) {
                        return;
                    }
                    if (response.contains("No School Found for this")) {
                        return;
                    }
                    // Disable the SchoolKey field
                    this.schoolKeyVerified = true;
                    // Disabling the field keeps the key that gets submitted equal to the one that
                    // was verified.
                    this.schoolKeyInput.setEnabled(false);
                    break;
                case "RegisterParent":
                    // Hide Loading
                    this.progressDialog.cancel();
                    // A success reply is read as "<message>,<parentId>". For example, "Registered
                    // Successfully,42" gives parentId "42". A reply without the comma is shown as
                    // it is.
                    if (response.contains("Registered") && response.contains(",")) {
                        // Text after a second comma is dropped. "Registered,42,x" still gives
                        // parentId "42".
                        String parentId = response.split(",")[1];
                        this.statusView.setText(response.split(",")[0]); // Registered Successfully
                        // If saving fails, a toast is shown and the method returns, so FetchWards
                        // is not opened.
                        try {
                            ParentInfoTable parentDB = new ParentInfoTable(RegisterParent.this);
                            parentDB.saveParentInfo(parentId, mobileInput.getText().toString(), secondaryInput.getText().toString(), emailInput.getText().toString(), schoolKeyInput.getText().toString());

                            SchoolDatabase schoolDB = new SchoolDatabase(RegisterParent.this);
                            // Splits the shown text on ":". For "School: Name, City", part 1,
                            // " Name, City", is saved as both name and address. Anything after a
                            // second ":" is dropped.
                            schoolDB.saveSchool(schoolNameView.getText().toString().split(":")[1], schoolNameView.getText().toString().split(":")[1], schoolKeyInput.getText().toString());
                        } catch (Exception ex) {
                            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // These extra keys match the ones FetchWards reads in onCreate.
                        Intent currentIntent = new Intent(RegisterParent.this, FetchWards.class);
                        currentIntent.putExtra("ParentID", parentId);
                        currentIntent.putExtra("MobileNo", mobileInput.getText().toString());
                        currentIntent.putExtra("SecondaryNo", secondaryInput.getText().toString());
                        currentIntent.putExtra("SchoolKey", schoolKeyInput.getText().toString());
                        startActivity(currentIntent);

                    } else { // Exception
                        // Any reply missing "Registered" or a comma is shown as it is, and the
                        // screen stays open.
                        this.statusView.setText(response);
                    }
                    break;
            }
        }
    }
}
