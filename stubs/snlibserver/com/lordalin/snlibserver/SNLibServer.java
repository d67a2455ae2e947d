// Stand-in for the model and event server of the smart-notification library (com.lordalin.snlib*),
// a remote service that can't be had: answers the library's server call (/notifications) with the
// model version, serves that model (/model) as the zip archive the library unpacks, and keeps the
// events the library uploads (/store). Only calls whose licence key is the one it was started with
// are served. For tests, on the loopback address.
package com.lordalin.snlibserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SNLibServer {
    private final HttpServer server;
    private final String licenseKey;
    private final File modelDir;
    private final String modelVersion;
    private final List<JSONObject> events = new ArrayList<>();

    /**
     * @param modelDir     directory of the model's files; the archive holds it under its own name
     *                     and a model_version.txt with modelVersion
     */
    public SNLibServer(String licenseKey, File modelDir, String modelVersion) throws IOException {
        this.licenseKey = licenseKey;
        this.modelDir = modelDir;
        this.modelVersion = modelVersion;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/notifications", exchange -> serve(exchange, false));
        server.createContext("/model", exchange -> serve(exchange, true));
        server.createContext("/store", exchange -> serve(exchange, false));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The events uploaded so far, oldest first. */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange, boolean model) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Token " + licenseKey + ";")) {
                reply(exchange, 401, "{\"success\": false}".getBytes(StandardCharsets.UTF_8));
            } else if (model) {
                String query = exchange.getRequestURI().getQuery();
                if (!("model_name=" + modelVersion).equals(query)) {
                    reply(exchange, 404, new byte[0]);
                } else {
                    reply(exchange, 200, modelArchive());
                }
            } else if (exchange.getRequestURI().getPath().equals("/store")) {
                JSONArray uploaded = new JSONObject(body(exchange)).getJSONArray("events");
                synchronized (this) {
                    for (int i = 0; i < uploaded.length(); i++) {
                        events.add(uploaded.getJSONObject(i));
                    }
                }
                reply(exchange, 200, "{\"success\": true}".getBytes(StandardCharsets.UTF_8));
            } else {
                body(exchange);
                JSONObject answer = new JSONObject();
                answer.put("success", true);
                answer.put("model_version", modelVersion);
                reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            reply(exchange, 400, new byte[0]);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private byte[] modelArchive() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("model_version.txt"));
            zip.write(modelVersion.getBytes(StandardCharsets.UTF_8));
            for (File file : modelDir.listFiles()) {
                zip.putNextEntry(new ZipEntry(modelDir.getName() + "/" + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
            }
        }
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] answer) throws IOException {
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
