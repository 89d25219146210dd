// Stand-in for ksoap2's SoapSerializationEnvelope (org.ksoap2, not served here), written from the app's calls.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Set by the app for its ASP.NET service; HttpTransportSE always writes that form (the call element in a default namespace). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
