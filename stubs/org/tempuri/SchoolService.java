// Stand-in for the school's web service (SOAP 1.1 at tempuri.org, plus the notice board's plain
// POST): answers from school.json beside it, on the loopback address only.
package org.tempuri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class SchoolService {
    public static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    public HttpServer server;
    public JsonArray schools;
    // Parents registered since start, kept in memory only.
    public JsonArray parents = new JsonArray();

    public static void main(String[] args) throws IOException {
        SchoolService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("SchoolService listening on http://127.0.0.1:" + service.getPort() + "/");
    }

    /** Starts the service on the given port of the loopback address (0 = any free port). */
    public static SchoolService start(int port) throws IOException {
        final SchoolService service = new SchoolService();
        try (Reader reader = new InputStreamReader(SchoolService.class.getResourceAsStream("school.json"), StandardCharsets.UTF_8)) {
            service.schools = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("Schools");
        }
        service.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        service.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                service.handle(exchange);
            }
        });
        service.server.start();
        return service;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        String type = "text/xml; charset=utf-8";
        String reply;
        Element envelope = parseXml(body);
        if (envelope == null || !"Envelope".equals(envelope.getLocalName())) {
            // Not SOAP: the notice board's plain POST
            type = "application/json; charset=utf-8";
            reply = notices().toString();
        } else {
            try {
                Element method = firstElement(envelope.getElementsByTagNameNS(SOAP_NS, "Body").item(0));
                String name = method.getLocalName();
                Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Element p = firstElement(method); p != null; p = nextElement(p)) {
                    params.put(p.getLocalName(), p.getTextContent());
                }
                reply = envelope("<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                        + escape(answer(name, params)) + "</" + name + "Result></" + name + "Response>");
            } catch (Exception ex) {
                status = 500;
                reply = envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                        + escape(String.valueOf(ex.getMessage())) + "</faultstring></soap:Fault>");
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The text of <name>Result for one SOAP call. */
    public String answer(String name, Map<String, String> params) throws Exception {
        JsonObject school = findSchool(params.get("schoolKey"));
        JsonArray result = new JsonArray();
        switch (name) {
            case "GetSchoolNameAndCityBySchoolKey":
                if (school == null) return "No School Found for this School Key";
                return school.get("Name").getAsString() + ", " + school.get("City").getAsString();
            case "RegisterParent":
                if (school == null) return "No School Found for this School Key";
                String mobile = params.get("PhoneMobileNumber");
                if (mobile == null || mobile.isEmpty()) return "Mobile Number is required";
                JsonObject parent = new JsonObject();
                parent.addProperty("ParentID", parents.size() + 1);
                parent.addProperty("MobileNo", mobile);
                parent.addProperty("SecondaryNo", params.get("secondnumber"));
                parent.addProperty("EmailID", params.get("emailid"));
                parent.addProperty("SchoolKey", school.get("SchoolKey").getAsString());
                parents.add(parent);
                return "Registered Successfully," + parent.get("ParentID").getAsString();
            case "GetStudentsByMobileNo":
                if (school == null) return result.toString();
                for (JsonElement e : school.getAsJsonArray("Students")) {
                    String number = e.getAsJsonObject().get("MobileNumber").getAsString();
                    if (number.equals(params.get("mobileNo")) || number.equals(params.get("secondaryNo"))) {
                        JsonObject student = e.getAsJsonObject().deepCopy();
                        student.addProperty("SchoolKey", school.get("SchoolKey").getAsString());
                        result.add(student);
                    }
                }
                return result.toString();
            case "GetHomeWork":
                if (school == null) return result.toString();
                int classId = Integer.parseInt(params.get("classid"));
                int id = Integer.parseInt(params.get("id"));
                int updateId = Integer.parseInt(params.get("updateid"));
                JsonObject cls = null;
                for (JsonElement e : school.getAsJsonArray("Classes")) {
                    if (e.getAsJsonObject().get("ID").getAsInt() == classId) cls = e.getAsJsonObject();
                }
                for (JsonElement e : school.getAsJsonArray("HomeWork")) {
                    JsonObject row = e.getAsJsonObject();
                    if (cls == null || row.get("ClassID").getAsInt() != classId) continue;
                    if (row.get("ID").getAsInt() <= id && row.get("UpdateNumber").getAsInt() <= updateId) continue;
                    JsonObject homework = new JsonObject();
                    homework.add("ID", row.get("ID"));
                    homework.add("ClassName", cls.get("ClassName"));
                    homework.add("SectionName", cls.get("SectionName"));
                    homework.addProperty("HomeWorkDate", row.get("HomeWorkDate").getAsString() + "T00:00:00");
                    homework.add("HomeWorkDescription", row.get("HomeWorkDescription"));
                    homework.add("SubjectName", row.get("SubjectName"));
                    homework.add("UpdateNumber", row.get("UpdateNumber"));
                    result.add(homework);
                }
                return result.toString();
            default:
                throw new Exception("Server did not recognize the method " + name);
        }
    }

    /** The notices of every school in the data. */
    public JsonArray notices() {
        JsonArray result = new JsonArray();
        for (JsonElement e : schools) {
            result.addAll(e.getAsJsonObject().getAsJsonArray("Notices"));
        }
        return result;
    }

    public JsonObject findSchool(String key) {
        for (JsonElement e : schools) {
            if (e.getAsJsonObject().get("SchoolKey").getAsString().equalsIgnoreCase(key)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The document element, or null when the body is not XML. */
    public static Element parseXml(byte[] body) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Quiet: a body that is not XML is expected (the notice board's POST)
            builder.setErrorHandler(new DefaultHandler());
            return builder.parse(new ByteArrayInputStream(body)).getDocumentElement();
        } catch (Exception ex) {
            return null;
        }
    }

    public static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return (Element) n;
    }

    public static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return (Element) n;
    }

    public static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
