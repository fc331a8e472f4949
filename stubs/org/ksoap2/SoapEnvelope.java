package org.ksoap2;

/**
 * Stand-in for the kSOAP2 client's envelope: the SOAP version constant.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;
}
