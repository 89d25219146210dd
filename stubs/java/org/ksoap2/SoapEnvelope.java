// Stand-in for ksoap2's SoapEnvelope (org.ksoap2, not served here), written from the app's calls.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The request object written into the Body. */
    public Object bodyOut;
    /** The first element of the answer's Body, once the call returned. */
    public Object bodyIn;

    /** The app asks for VER10 only: a SOAP 1.1 envelope. */
    public SoapEnvelope(int version) {
    }
}
