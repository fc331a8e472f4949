package org.ksoap2.transport;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the kSOAP2 client's HTTP transport: one SOAP 1.1 call over HttpURLConnection.
 */
public class HttpTransportSE {

    public final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        SoapObject request = envelope.bodyOut;
        StringBuilder body = new StringBuilder();
        // dotNet is ignored: the method element always carries its namespace as default xmlns,
        // where kSOAP2 prefixes it unless dotNet is set.
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
                .append("<").append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (int i = 0; i < request.propertyNames.size(); i++) {
            String name = request.propertyNames.get(i);
            Object value = request.propertyValues.get(i);
            body.append("<").append(name).append(">")
                    .append(value == null ? "" : escape(value.toString()))
                    .append("</").append(name).append(">");
        }
        body.append("</").append(request.name).append("></soap:Body></soap:Envelope>");

        // No timeout is set, so a silent server blocks the call; kSOAP2 defaults to 20 seconds.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        out.close();

        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] reply = in == null ? new byte[0] : in.readAllBytes();
        if (in != null) in.close();
        connection.disconnect();

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document;
        try {
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
        } catch (Exception e) {
            if (status >= 400) throw new Exception("HTTP request failed, HTTP status: " + status);
            throw e;
        }

        NodeList faults = document.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Fault");
        if (faults.getLength() > 0) {
            NodeList faultString = document.getElementsByTagNameNS("*", "faultstring");
            // A plain Exception, where kSOAP2 raises a SoapFault.
            throw new Exception(faultString.getLength() > 0 ? faultString.item(0).getTextContent() : faults.item(0).getTextContent());
        }
        if (status >= 400) throw new Exception("HTTP request failed, HTTP status: " + status);

        NodeList results = document.getElementsByTagNameNS("*", request.name + "Result");
        // Always text, where kSOAP2 gives a SoapObject for a result with child elements.
        envelope.bodyIn = results.getLength() > 0 ? new SoapPrimitive(results.item(0).getTextContent()) : null;
    }

    // XML-escapes a text or attribute value
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
