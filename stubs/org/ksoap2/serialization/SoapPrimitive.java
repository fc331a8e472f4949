package org.ksoap2.serialization;

/**
 * Stand-in for the kSOAP2 client's simple reply value: the text of the reply's result element.
 */
public class SoapPrimitive {

    public final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
