// Stand-in for ksoap2's SoapEnvelope (org.ksoap2, not served here), written from the app's calls.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    public final String env;
    /** The request object written into the Body. */
    public Object bodyOut;
    /** The first element of the answer's Body, once the call returned. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
        env = version == VER12 ? ENV12 : ENV;
    }
}
