/*
 * Gives service screens one routing point. Clicks bound with bindClick and replies started with
 * callService both end in responseListener.onResponse, and the subclass tells them apart by the
 * from argument. Settings builds the service address, and showLoading uses the dialog that
 * onCreate prepares.
 */
package app.parent.core.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.network.tasks.SoapRequestTask;
import shared.app.support.ads.AdManager;

import java.util.ArrayList;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

/**
 * Base of the screens that talk to the school service. The subclass sets its layout, which holds
 * R.id.toolbar and R.id.adView, before calling onCreate. Button clicks and service replies both
 * reach responseListener: a click as (button id name, ""), a reply as (text, method + "WebService").
 */
public class AppBaseActivity extends AppCompatActivity {

    public interface ResponseListener {
        void onResponse(String response, String from);
    }

    /**
     * Must be set before the first bound click or service reply arrives, since both call it
     * without a null check.
     */
    public ResponseListener responseListener;
    public ArrayList<ServiceParameters> serviceParameters = new ArrayList<>();
    public ProgressDialog progressDialog;
    public Settings settings = new Settings();

    /**
     * The service's address and method names.
     */
    public static class Settings {
        /**
         * Read once when a Settings object is built with the activity, so a later change to
         * AppConfig.serverUrl does not reach an existing instance.
         */
        public String urlPrefix = AppConfig.serverUrl;
        public String urlHost = "/Parent";
        public String urlSuffix = ".asmx";
        public String soapNamespace = "GetStudentsByMobileNo";
        public String schoolNamespace = "GetSchoolNameAndCityBySchoolKey";
        public String registerNamespace = "RegisterParent";
        public String homeworkNamespace = "GetHomeWork";

        public String getEndpoint() {
            return urlPrefix + urlHost + urlSuffix;
        }

        public String getRegisterEndpoint() {
            return urlPrefix + urlHost + urlSuffix;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
    }

    public void bindClick(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getResourceEntryName returns the id's own name, so R.id.buttonNotice arrives as
                // "buttonNotice", with an empty from.
                responseListener.onResponse(getResources().getResourceEntryName(view.getId()), "");
            }
        });
    }

    public void callService(String keyForm, String url, final String method) {
        SoapRequestTask task = new SoapRequestTask(this, serviceParameters, url, method);
        task.listener = new SoapRequestTask.ResultListener() {
            public void onResult(String result) {
                // The suffix marks the call as a reply: method "GetHomeWork", for example, gives
                // from "GetHomeWorkWebService".
                responseListener.onResponse(result, method + "WebService");
            }
        };
        task.execute(keyForm);
    }

    public void showLoading(TextView view) {
        view.setText("Loading...");
        // progressDialog exists only after onCreate has run, so this must not be called earlier.
        progressDialog.show();
    }
}
