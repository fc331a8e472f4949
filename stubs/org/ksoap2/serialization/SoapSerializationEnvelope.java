package org.ksoap2.serialization;

/**
 * Stand-in for the kSOAP2 client's envelope: holds the request going out and the reply that came
 * back.
 */
public class SoapSerializationEnvelope {

    // callers ask for the .NET form, the only form written: the method element in its namespace
    public boolean dotNet;
    public SoapObject bodyOut;
    public Object bodyIn;

    // SOAP 1.1 is the only version written
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    // the reply's result, or null when the reply had none
    public Object getResponse() {
        return bodyIn;
    }
}
