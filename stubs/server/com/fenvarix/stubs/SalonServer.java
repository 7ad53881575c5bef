// Stand-in for the salon web services (the real ones can't be had): answers from a JSON data file, keeps notes and saved forms.
package com.fenvarix.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class SalonServer {

    private final HttpServer server;
    private final List<JsonObject> answers = new ArrayList<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private final List<JsonObject> forms = new ArrayList<>();
    private int lastNoteId;

    private SalonServer(JsonObject data, int port) throws IOException {
        for (JsonElement e : data.getAsJsonArray("answers")) {
            answers.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("notes")) {
            notes.add(e.getAsJsonObject());
            lastNoteId = Math.max(lastNoteId, e.getAsJsonObject().get("note_id").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static SalonServer start(File dataFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        SalonServer salonServer = new SalonServer(JsonParser.parseString(text).getAsJsonObject(), port);
        salonServer.server.start();
        return salonServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<JsonObject> formSubmissions() {
        return new ArrayList<>(forms);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (contentType != null && contentType.startsWith("application/json")) {
            json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            parseForm(body, params);
        }

        int status = 200;
        JsonElement answer;
        if (path.endsWith("staff_note_list/")) {
            answer = listNotes(params.get("staff_id"));
        } else if (path.endsWith("add_note/")) {
            answer = saveNote(params);
            status = answer.getAsJsonObject().get("status").getAsBoolean() ? 200 : 400;
        } else if (path.endsWith("save_form_fields_data/")) {
            forms.add(json);
            answer = message(true, "Form saved");
        } else {
            answer = find(path, params);
            if (answer == null) {
                status = 404;
                answer = message(false, "No data for " + path);
            }
        }

        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement find(String path, Map<String, String> params) {
        // "{year}" and "{last_year}" stand for the current and the previous year, so the data keeps.
        int year = LocalDate.now().getYear();
        entries:
        for (JsonObject entry : answers) {
            if (!entry.get("path").getAsString().equals(path)) {
                continue;
            }
            JsonObject when = entry.has("when") ? entry.getAsJsonObject("when") : new JsonObject();
            for (Map.Entry<String, JsonElement> w : when.entrySet()) {
                String value = w.getValue().getAsString().replace("{year}", "" + year).replace("{last_year}", "" + (year - 1));
                if (!value.equals(params.get(w.getKey()))) {
                    continue entries;
                }
            }
            return entry.get("answer");
        }
        return null;
    }

    private JsonElement listNotes(String staffId) {
        JsonObject answer = new JsonObject();
        answer.add("Note", new JsonArray());
        for (JsonObject note : notes) {
            if (note.get("staff_id").getAsString().equals(staffId)) {
                JsonObject copy = note.deepCopy();
                copy.remove("staff_id");
                answer.getAsJsonArray("Note").add(copy);
            }
        }
        return answer.getAsJsonArray("Note").size() > 0 ? answer : message(false, "No Note found");
    }

    private JsonObject saveNote(Map<String, String> params) {
        if (params.get("note_name") == null || params.get("note_name").isEmpty()) {
            return message(false, "Note name is required");
        }
        boolean update = "update".equals(params.get("status"));
        JsonObject note = null;
        for (JsonObject n : notes) {
            if (update && n.get("note_id").getAsString().equals(params.get("note_id"))
                    && n.get("staff_id").getAsString().equals(params.get("staff_id"))) {
                note = n;
            }
        }
        if (update && note == null) {
            return message(false, "No note " + params.get("note_id"));
        } else if (note == null) {
            note = new JsonObject();
            note.addProperty("staff_id", params.get("staff_id"));
            note.addProperty("note_id", String.valueOf(++lastNoteId));
            note.addProperty("date", LocalDate.now().toString());
            note.addProperty("location", "");
            note.addProperty("image", "");
            notes.add(note);
        }
        for (String key : new String[]{"note_name", "note", "client_id", "slc_id", "client_name"}) {
            if (params.containsKey(key) || !note.has(key)) {
                note.addProperty(key, params.containsKey(key) ? params.get(key) : "");
            }
        }
        return message(true, "Note saved");
    }

    private static JsonObject message(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    public static void main(String[] args) throws IOException {
        SalonServer salonServer = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(salonServer.url());
    }
}
