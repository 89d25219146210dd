// Stand-in for ksoap2's HttpTransportSE (org.ksoap2, not served here), written from the app's calls:
// posts the envelope's bodyOut as a SOAP request over HttpURLConnection and parses the answer's
// Body into a SoapObject put in bodyIn.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {

    private static final int TIMEOUT = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Posts a SOAP 1.1 request, its call element in a default namespace as the app's dotNet envelope asks; String properties only. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(SoapEnvelope.ENV).append("\"><soap:Body>");
        SoapObject body = (SoapObject) envelope.bodyOut;
        xml.append('<').append(body.getName()).append(" xmlns=\"").append(escape(body.getNamespace())).append("\">");
        for (int i = 0; i < body.getPropertyCount(); i++) {
            String name = body.getPropertyName(i);
            // Each value goes out as its toString text with no type attribute, whereas ksoap2's
            // serialization envelope by default adds xsi:type attributes (such as a string type)
            // unless implicitTypes is set.
            xml.append('<').append(name).append('>').append(escape(body.getProperty(i).toString())).append("</").append(name).append('>');
        }
        xml.append("</").append(body.getName()).append("></soap:Body></soap:Envelope>");
        byte[] request = xml.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                envelope.bodyIn = parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** The first element inside the Body as a SoapObject, or null for an empty Body. */
    private static SoapObject parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);
        while (!(parser.next() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body in the answer");
            }
        }
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            return null;
        }
        String namespace = parser.getNamespace();
        String name = parser.getName();
        Object value = readValue(parser);
        return value instanceof SoapObject ? (SoapObject) value : new SoapObject(namespace, name);
    }

    /** Reads the element the parser is on: a SoapObject if it has child elements, else its text. */
    private static Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = null;
        String namespace = parser.getNamespace();
        String name = parser.getName();
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String child = parser.getName();
                object.addProperty(child, readValue(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of the answer");
            }
        }
        // A leaf element comes back here as a plain String, whereas ksoap2 gives a SoapPrimitive;
        // code that only calls toString on the property sees the same text either way.
        return object != null ? object : text.toString();
    }
}
