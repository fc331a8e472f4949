/*
 * Runs one SOAP 1.1 call off the UI thread and hands the response text to a listener on the UI
 * thread. The constructor stores the target URL, the operation name and any extra parameters.
 * execute is then called with a mode string whose first value decides whether a school key is
 * added and under which name. doInBackground builds the request, calls the service and leaves the
 * outcome in result. onPostExecute then passes result to listener, which callers assign on the
 * public field before the task finishes.
 */
package app.network.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.parent.core.base.AppConfig;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;

public class SoapRequestTask extends AsyncTask<String, Void, Void> {

        public SoapRequestTask(
                Context context,
                ArrayList<ServiceParameters> parameters,
                String URL,
                String methodName
        ) {
                this.context    = context;
                this.parameters = parameters;
                this.methodName = methodName;
                this.url        = URL;
        }

        public String                 url;
        /**
         * Written by doInBackground on the worker thread and read later by onPostExecute. After a
         * failed call it holds a message with the exception text instead of a service reply.
         */
        public String             result;
        public String         methodName;
        public Context            context;
        /**
         * Not set by the constructor; if it is still null when onPostExecute runs, the result is
         * dropped without notice.
         */
        public ResultListener listener;
        /**
         * Each entry becomes one request property, in list order and after any school key; null
         * means no extra properties are sent.
         */
        public ArrayList<ServiceParameters> parameters;

        /**
         * Called on the UI thread, because onPostExecute is the only caller.
         */
        public interface ResultListener {
                    void onResult( String result );
        }

        @Override
        public void onPreExecute() { }

        @Override
        public Void doInBackground(
                    String... params
        ) {
                // params must hold at least one value. Matching is exact and case-sensitive:
                // "Fully" sends only the listed parameters, "Capital" first adds SchoolKey, and
                // any other value first adds schoolKey.
                if (params[0].equals("Fully")) {
                        // request without a school key
                        SoapObject request = new SoapObject("http://tempuri.org/", this.methodName);
                        if (this.parameters != null) {
                                for (int i = 0; i < this.parameters.size(); i++) {
                                        ServiceParameters parameter = this.parameters.get(i);
                                        request.addProperty(parameter.paraName, parameter.paraValue);
                                }
                        }
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                        // Switches the envelope to the .NET serialization mode that ksoap2
                        // provides.
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);
                        HttpTransportSE transport = new HttpTransportSE(this.url);
                        try {
                                // The SOAP action is the same namespace string followed by
                                // methodName.
                                transport.call("http://tempuri.org/" + this.methodName, envelope);
                                // getResponse must yield a single primitive. A complex reply makes
                                // this cast throw, and that is caught like a network error.
                                this.result = ((SoapPrimitive) envelope.getResponse()).toString();
                        } catch (Exception e) {
                                // The fixed message plus the exception text becomes result, so it
                                // reaches the listener through the same onResult path as a real
                                // reply.
                                this.result = "Check that you have an active Internet connection on your device. " + e.getMessage();
                        }
                } else if (params[0].equals("Capital")) {
                        // school key sent as "SchoolKey"
                        SoapObject request = new SoapObject("http://tempuri.org/", this.methodName);
                        // The key is upper-cased before it is sent, so "abc12" goes out as
                        // "ABC12". AppConfig.schoolKey must be non-null, since this line runs
                        // outside the try.
                        request.addProperty("SchoolKey", AppConfig.schoolKey.toUpperCase());
                        if (this.parameters != null) {
                                for (int i = 0; i < this.parameters.size(); i++) {
                                        ServiceParameters parameter = this.parameters.get(i);
                                        request.addProperty(parameter.paraName, parameter.paraValue);
                                }
                        }
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);
                        HttpTransportSE transport = new HttpTransportSE(this.url);
                        try {
                                transport.call("http://tempuri.org/" + this.methodName, envelope);
                                this.result = ((SoapPrimitive) envelope.getResponse()).toString();
                        } catch (Exception e) {
                                this.result = "Check that you have an active Internet connection on your device. " + e.getMessage();
                        }
                } else {
                        // school key sent as "schoolKey"
                        SoapObject request = new SoapObject("http://tempuri.org/", this.methodName);
                        // Same as the Capital branch, except that the property name starts with a
                        // lower-case s.
                        request.addProperty("schoolKey", AppConfig.schoolKey.toUpperCase());
                        if (this.parameters != null) {
                                for (int i = 0; i < this.parameters.size(); i++) {
                                        ServiceParameters parameter = this.parameters.get(i);
                                        request.addProperty(parameter.paraName, parameter.paraValue);
                                }
                        }
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);
                        HttpTransportSE transport = new HttpTransportSE(this.url);
                        try {
                                transport.call("http://tempuri.org/" + this.methodName, envelope);
                                this.result = ((SoapPrimitive) envelope.getResponse()).toString();
                        } catch (Exception e) {
                                this.result = "Check that you have an active Internet connection on your device. " + e.getMessage();
                        }
                }
                // Nothing is returned through AsyncTask; the outcome travels to onPostExecute
                // through the result field.
                return null;
        }

        @Override
        public void onProgressUpdate(Void... progress) { }

        @Override
        public void onPostExecute(Void v) {
                // Runs on the UI thread after doInBackground. An exception thrown by the listener
                // is caught and shown as a short toast using the stored context.
                try {
                        if ((null != this.result) && (null != this.listener)) {
                                this.listener.onResult(this.result);
                        }
                } catch ( Exception e ) { Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show(); }
        }
}
