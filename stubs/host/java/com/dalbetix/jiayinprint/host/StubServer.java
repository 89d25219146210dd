/*
 * A stand-in for the maker's web server and its SOAP goods service, which can't be had.
 * https://<any app host>:8088/WxHander.ashx answers the app's form POSTs ("method" field) with the
 * JSON its RPb* classes read; every other path is a file from the data folder (template XML,
 * backgrounds, fonts, and what template.add.two.level keeps under upload/).
 * http://www.printservice.example/WebService.asmx (port 80) answers GetGoodsbycode. Categories,
 * templates, fonts and goods are loaded from <dataDir>/index.json and kept in memory, so what an
 * add stores a get returns. Host names reach it through
 * stubs/host/hosts (-Djdk.net.hosts.file); its key comes from certs.sh.
 * Start it with StubServer.start(dataDir) inside the test JVM, or run main [dataDir] by itself.
 */
package com.dalbetix.jiayinprint.host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.conscrypt.Conscrypt;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer implements HttpHandler {
    private static StubServer instance;
    private Runnable stop;

    /** What index.json holds. */
    private static class Data {
        List<Map<String, String>> categories, templates, fonts;
        List<String> goods;
    }

    private final File dataDir;
    private final Gson gson = new Gson();
    private int nextId;
    /** Categories {id,name} and templates {id,name,backgroud,contentXml,oneLevelId,printerDirecttion,width,height}. */
    public List<Map<String, String>> categories, templates;
    /** Fonts {name,path}. */
    public List<Map<String, String>> fonts;
    /** Goods as the SOAP answer gives them: name,code,price,brand,supplier,standard,packages,address. */
    public List<String> goods;
    /** Every feedBack.set form received (phone, feedContent, method). */
    public final List<Map<String, String>> feedback = new ArrayList<>();

    private StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Starts the server once (https 127.0.0.1:8088, http 127.0.0.1:80) and returns it with its data
     * freshly loaded (reset); later calls return the running one, reset, or start it again if another
     * sandbox's server took the ports. The key store is -Dstub.server.keystore or target/stub-server/server.p12.
     */
    public static synchronized StubServer start(File dataDir) throws Exception {
        if (instance == null || System.getProperties().get(StubServer.class.getName()) != instance.stop) {
            StubServer server = new StubServer(dataDir);
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.server.keystore", "target/stub-server/server.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keyStore, password);
            // Robolectric installs Conscrypt as first provider, and a JDK-side TLS handshake then
            // hangs; a Conscrypt server context works both inside that JVM and alone.
            SSLContext ssl = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            ssl.init(kmf.getKeyManagers(), null, null);
            // Robolectric loads this class once per sandbox: a server of another sandbox gives the
            // ports up first, through the stop action it left in the JVM-wide properties.
            Object stopOther = System.getProperties().get(StubServer.class.getName());
            if (stopOther instanceof Runnable) {
                ((Runnable) stopOther).run();
            }
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            for (HttpServer s : new HttpServer[]{https, http}) {
                s.createContext("/", server);
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
            instance = server;
            server.stop = () -> {
                https.stop(0);
                http.stop(0);
            };
            System.getProperties().put(StubServer.class.getName(), server.stop);
        }
        instance.reset();
        return instance;
    }

    /** Reloads categories, templates, fonts and goods from index.json and forgets feedback. */
    public synchronized void reset() throws IOException {
        Data data;
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dataDir, "index.json")), UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        categories = data.categories;
        templates = data.templates;
        fonts = data.fonts;
        goods = data.goods;
        feedback.clear();
        nextId = 1;
        for (List<Map<String, String>> list : List.of(categories, templates)) {
            for (Map<String, String> item : list) {
                nextId = Math.max(nextId, Integer.parseInt(item.get("id")) + 1);
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.equals("/WxHander.ashx")) {
                reply(exchange, 200, "application/json; charset=utf-8", call(form(body)).getBytes(UTF_8));
            } else if (path.equals("/WebService.asmx")) {
                reply(exchange, 200, "text/xml; charset=utf-8", soap(body).getBytes(UTF_8));
            } else {
                File file = new File(dataDir, path);
                if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                    String type = path.endsWith(".xml") ? "text/xml" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
                    reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
                } else {
                    reply(exchange, 404, "text/plain", new byte[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of 0 would mean chunked; -1 means no body. Otherwise Content-Length is sent.
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        exchange.getResponseBody().write(data);
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        return params;
    }

    /** One WxHander.ashx method; code 1 is success (no caller reads code or desc). */
    private synchronized String call(Map<String, String> p) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("desc", "success");
        switch (String.valueOf(p.get("method"))) {
            case "fontList.get":
                answer.put("data", fonts);
                break;
            case "feedBack.set":
                feedback.add(p);
                return "1";
            case "template.get.one.level":
                answer.put("data", categories);
                break;
            case "template.add.one.level": {
                Map<String, String> category = new LinkedHashMap<>();
                category.put("id", String.valueOf(nextId++));
                category.put("name", p.get("name"));
                categories.add(category);
                answer.put("data", List.of(category));
                break;
            }
            case "template.update.one.level":
                for (Map<String, String> category : categories) {
                    if (category.get("id").equals(p.get("id"))) {
                        category.put("name", p.get("name"));
                    }
                }
                break;
            case "template.delete.one.level":
                categories.removeIf(c -> c.get("id").equals(p.get("id")));
                templates.removeIf(t -> t.get("oneLevelId").equals(p.get("id")));
                break;
            case "template.get.two.level": {
                // currentPage counts from 1 (CloudTemplateRightFragment asks for "1" first).
                int page = Integer.parseInt(p.get("currentPage"));
                int perSize = Integer.parseInt(p.get("perSize"));
                List<Map<String, String>> all = new ArrayList<>();
                for (Map<String, String> t : templates) {
                    if (t.get("oneLevelId").equals(p.get("oneLevelId"))) {
                        all.add(t);
                    }
                }
                answer.put("totalPage", (all.size() + perSize - 1) / perSize);
                answer.put("data", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * perSize), Math.min(all.size(), page * perSize))));
                break;
            }
            case "template.add.two.level": {
                // contentXml comes as the template's XML text and backgroud as Base64 PNG (empty when none);
                // both are kept as files under <dataDir>/upload and answered as their paths.
                String id = String.valueOf(nextId++);
                File upload = new File(dataDir, "upload");
                upload.mkdirs();
                Files.write(new File(upload, id + ".xml").toPath(), p.get("contentXml").getBytes(UTF_8));
                Map<String, String> template = new LinkedHashMap<>();
                template.put("id", id);
                template.put("name", p.get("name"));
                template.put("backgroud", "");
                if (!p.get("backgroud").isEmpty()) {
                    Files.write(new File(upload, id + ".png").toPath(), Base64.getDecoder().decode(p.get("backgroud")));
                    template.put("backgroud", "/upload/" + id + ".png");
                }
                template.put("contentXml", "/upload/" + id + ".xml");
                for (String key : List.of("oneLevelId", "printerDirecttion", "width", "height")) {
                    template.put(key, p.get(key));
                }
                templates.add(template);
                answer.put("data", List.of(template));
                break;
            }
            case "template.delete.two.level":
                templates.removeIf(t -> t.get("id").equals(p.get("id")));
                break;
            default:
                answer.put("code", 0);
                answer.put("desc", "unknown method");
        }
        return gson.toJson(answer);
    }

    /** GetGoodsbycode: the goods line whose second field is the code, or 0. */
    private synchronized String soap(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList codes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getElementsByTagNameNS("*", "code");
        String code = codes.getLength() > 0 ? codes.item(0).getTextContent().trim() : "";
        String result = "0";
        for (String good : goods) {
            if (good.split(",")[1].equals(code)) {
                result = good;
            }
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><GetGoodsbycodeResponse xmlns=\"http://tempuri.org/\"><GetGoodsbycodeResult>"
                + result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</GetGoodsbycodeResult></GetGoodsbycodeResponse></soap:Body></soap:Envelope>";
    }

    /** Runs the server by itself: main [dataDir] (default stubs/host/server-data). */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/host/server-data"));
        System.out.println("StubServer: https://127.0.0.1:8088 and http://127.0.0.1:80");
    }
}
