/*
 * Stands in for the app's conference server: the hosts in the app's code are placeholders and that
 * server does not exist. Answers the calls of interfaces/RetrofitApi as JSON in the models' shapes,
 * from the seed file conference-seed.json, keeping per-user state (likes, conference lists, chats)
 * in memory; push tokens are accepted for known users. "{base}" in the seed becomes this server's
 * own address; /images/* are small solid PNGs and /files/* small stand-in documents.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ConferenceServer {

    /** like_type 0..3 and conf_type 0..2 name these lists (the keys of user_like and user_conf). */
    private static final String[] LIKES = {"programs", "faculty", "committee", "exhibitor"};
    private static final String[] CONFS = {"programs", "faculty", "exhibitor"};
    private static final String PDF = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject seed, data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Items by list key and id; programs in the user_conf shape. */
    private final Map<String, Map<Integer, JsonObject>> items = new HashMap<>();
    private final Map<String, Map<String, Set<Integer>>> likes = new HashMap<>(), confs = new HashMap<>();
    /** Conversations, the most recently active last: {id, users: [id, id], messages: [MessageData]}. */
    private final List<JsonObject> conversations = new ArrayList<>();
    private int lastConversation;

    private ConferenceServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ConferenceServer.class.getResourceAsStream("/conference-seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        data = seed.getAsJsonObject("data");
        for (String key : LIKES) items.put(key, new HashMap<>());
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u, "id"), u.getAsJsonObject());
        for (JsonElement c : data.getAsJsonArray("facultyCategories"))
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("faculties")) {
                f.getAsJsonObject().add("programs", new JsonArray());
                items.get("faculty").put(f.getAsJsonObject().get("id").getAsInt(), f.getAsJsonObject());
            }
        for (JsonElement c : data.getAsJsonArray("committeeCategories"))
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("committees"))
                items.get("committee").put(m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("exhibitors"))
            items.get("exhibitor").put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        // A seed program names its faculty by id: it gets its day's date, its hall and that faculty,
        // and the faculty lists it under "programs" (with "from"/"to" and a date object).
        for (JsonElement d : data.getAsJsonArray("programListing"))
            for (JsonElement h : d.getAsJsonObject().getAsJsonArray("halls"))
                for (Map.Entry<String, JsonElement> slot : h.getAsJsonObject().getAsJsonObject("programs").entrySet())
                    for (JsonElement e : slot.getValue().getAsJsonArray()) {
                        JsonObject p = e.getAsJsonObject(), hall = new JsonObject(), conf = new JsonObject();
                        hall.addProperty("title", str(h, "title"));
                        p.addProperty("date", str(d, "date"));
                        p.add("hall", hall);
                        JsonObject f = items.get("faculty").get(p.get("faculty").getAsInt()), listed = p.deepCopy();
                        listed.remove("faculty");
                        listed.add("from", listed.remove("fromTime"));
                        listed.add("to", listed.remove("toTime"));
                        listed.add("date", date(str(d, "date") + " 00:00:00.000000"));
                        f.getAsJsonArray("programs").add(listed);
                        p.add("faculty", f);
                        for (Map.Entry<String, JsonElement> x : p.entrySet()) conf.add(x.getKey(), x.getValue());
                        conf.add("date", date(str(d, "date")));
                        items.get("programs").put(p.get("id").getAsInt(), conf);
                    }
        for (JsonElement m : seed.getAsJsonArray("messages"))
            send(str(m, "user1"), str(m, "user2"), str(m, "message"), str(m, "created"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ConferenceServer start(int port) {
        try {
            return new ConferenceServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("Conference server on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/images/")) {
            BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int[] rgb = new int[32 * 32];
            Arrays.fill(rgb, name.hashCode() & 0xFFFFFF);
            img.setRGB(0, 0, 32, 32, rgb, 0, 32);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            reply(ex, 200, "image/png", png.toByteArray());
        } else if (path.startsWith("/files/")) {
            reply(ex, 200, name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8",
                    (name.endsWith(".pdf") ? PDF : "<html><body><h1>" + name + "</h1></body></html>")
                            .getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject result;
            try {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                result = answer(path, params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = status(500, "Server error");
            }
            reply(ex, result == null ? 404 : 200, "application/json; charset=utf-8",
                    (result == null ? status(404, "Not found") : result).toString().replace("{base}", url())
                            .getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply to an API call, or null for an unknown path. */
    private JsonObject answer(String path, Map<String, String> params) {
        String user = params.get("user_id");
        switch (path) {
            case "/promotional/images": {
                JsonObject d = new JsonObject();
                d.add("image", seed.get("promotional_image"));
                return ok(d);
            }
            case "/service/index/any":
                return ok(data);
            case "/service/index": {
                if (!users.containsKey(user)) return status(404, "User not found");
                JsonObject d = new JsonObject(), conf = new JsonObject(), like = new JsonObject();
                for (Map.Entry<String, JsonElement> x : data.entrySet()) d.add(x.getKey(), x.getValue());
                for (String key : CONFS) {
                    JsonArray list = new JsonArray();
                    for (int id : set(confs, user, key)) list.add(items.get(key).get(id));
                    conf.add(key, list);
                }
                for (String key : LIKES) like.add(key, gson.toJsonTree(set(likes, user, key)));
                d.add("user_conf", conf);
                d.add("user_like", like);
                return ok(d);
            }
            case "/badge/user/login":
                for (JsonObject u : users.values())
                    if (str(u, "registerationID").equals(params.get("badgeId"))) return ok(u);
                return status(404, "Badge not found");
            case "/user/like":
                return mark(likes, LIKES, user, params.get("like_type"), params.get("like_id"), params.get("islike"));
            case "/user/conf":
                return mark(confs, CONFS, user, params.get("conf_type"), params.get("conf_id"), params.get("isAdded"));
            case "/get/notify": {
                JsonObject d = new JsonObject();
                d.add("notifications", data.get("notifications"));
                return ok(d);
            }
            case "/web/update/token":
                if (params.get("token") == null || user != null && !users.containsKey(user))
                    return status(404, "User not found");
                return status(200, "Success");
            case "/chat/users": {
                List<JsonObject> all = new ArrayList<>(users.values());
                int offset = Math.min(num(params.get("offset"), 0), all.size());
                return ok(gson.toJsonTree(
                        all.subList(offset, Math.min(all.size(), offset + num(params.get("limit"), 20)))));
            }
            case "/chat/list/conversations": {
                if (!users.containsKey(user)) return status(404, "User not found");
                JsonArray list = new JsonArray();
                for (int i = conversations.size() - 1; i >= 0; i--) {
                    JsonObject c = conversations.get(i), item = new JsonObject();
                    JsonArray pair = c.getAsJsonArray("users"), messages = c.getAsJsonArray("messages");
                    if (!pair.get(0).getAsString().equals(user) && !pair.get(1).getAsString().equals(user)) continue;
                    item.add("id", c.get("id"));
                    item.add("user", users.get(pair.get(pair.get(0).getAsString().equals(user) ? 1 : 0).getAsString()));
                    item.add("message", messages.get(messages.size() - 1));
                    list.add(item);
                }
                return ok(list);
            }
            case "/chat/conversation/messages":
                for (JsonObject c : conversations)
                    if (str(c, "id").equals(params.get("conversation_id"))) return ok(c.get("messages"));
                return status(404, "Conversation not found");
            case "/chat/send/message":
                if (!users.containsKey(params.get("user1")) || !users.containsKey(params.get("user2"))
                        || params.get("message") == null)
                    return status(404, "User not found");
                return ok(send(params.get("user1"), params.get("user2"), params.get("message"),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000").format(new java.util.Date())));
            default:
                return null;
        }
    }

    /** Adds ("1") or removes an item id in one of the user's lists, when user, type and item exist. */
    private JsonObject mark(Map<String, Map<String, Set<Integer>>> state, String[] keys, String user, String type,
                            String id, String add) {
        int typeIndex = num(type, -1), item = num(id, -1);
        if (!users.containsKey(user) || typeIndex < 0 || typeIndex >= keys.length
                || !items.get(keys[typeIndex]).containsKey(item))
            return status(404, "Not found");
        if ("1".equals(add)) set(state, user, keys[typeIndex]).add(item);
        else set(state, user, keys[typeIndex]).remove(item);
        return status(200, "Success");
    }

    /** Stores a message from user1 to user2 in their conversation, starting one when there is none. */
    private JsonObject send(String from, String to, String text, String created) {
        JsonObject conversation = null, message = new JsonObject();
        for (JsonObject c : conversations) {
            JsonArray pair = c.getAsJsonArray("users");
            String a = pair.get(0).getAsString(), b = pair.get(1).getAsString();
            if (a.equals(from) && b.equals(to) || a.equals(to) && b.equals(from)) conversation = c;
        }
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("id", String.valueOf(++lastConversation));
            conversation.add("users", gson.toJsonTree(new String[] {from, to}));
            conversation.add("messages", new JsonArray());
        }
        conversations.remove(conversation);
        conversations.add(conversation);
        message.add("user1", chatUser(from));
        message.add("user2", chatUser(to));
        message.addProperty("message", text);
        message.add("created", date(created));
        conversation.getAsJsonArray("messages").add(message);
        return message;
    }

    /** A user as user1/user2 of a message read it: the id is a number there. */
    private JsonObject chatUser(String id) {
        JsonObject u = users.get(id).deepCopy();
        u.addProperty("id", Integer.parseInt(id));
        return u;
    }

    private static Set<Integer> set(Map<String, Map<String, Set<Integer>>> state, String user, String key) {
        return state.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static JsonObject date(String date) {
        JsonObject d = new JsonObject();
        d.addProperty("date", date);
        d.addProperty("timezone_type", 3);
        d.addProperty("timezone", "UTC");
        return d;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = status(200, "Success");
        r.add("data", data);
        return r;
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        if (text != null && !text.isEmpty())
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
