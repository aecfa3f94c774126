// Stands in for the effects server the app talks to (not reachable here): a small HTTP server on this
// machine (JDK com.sun.net.httpserver, 127.0.0.1). Catalogue part: GET /effects.json serves the effects
// list the app downloads from remote setting filters_url, GET /icons/<model>.png and
// /icons/<model>_dual.png serve each effect's icons as small generated PNGs.
//
// List shape: {"effects": [{"model_name": "...", "lang": {"en": "..."}, "effect_type": "BLEND"|"MORPH",
//   "tags": ["all", "art"], "icon_url": "...", "icon_dual_url": "...", "is_premium": false,
//   "requires_face_selection": true, "order": 1}, ...]}
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectsServer {
    /** The port remote setting filters_url names. */
    public static final int PORT = 8080;

    /** One entry of the effects list. */
    public static final class Effect {
        final String modelName;
        final Map<String, String> names;
        final String effectType;
        final List<String> tags;
        final boolean premium;
        final boolean requiresFaceSelection;
        final int order;

        /** names: language code to shown name ("en" must be there); effectType: BLEND or MORPH. */
        public Effect(String modelName, Map<String, String> names, String effectType, List<String> tags,
                boolean premium, boolean requiresFaceSelection, int order) {
            this.modelName = modelName;
            this.names = names;
            this.effectType = effectType;
            this.tags = tags;
            this.premium = premium;
            this.requiresFaceSelection = requiresFaceSelection;
            this.order = order;
        }
    }

    private final HttpServer http;
    private volatile List<Effect> effects = defaultEffects();

    private EffectsServer(HttpServer http) {
        this.http = http;
    }

    /** Starts serving on 127.0.0.1:port. */
    public static EffectsServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        EffectsServer server = new EffectsServer(http);
        http.createContext("/effects.json", server::serveList);
        http.createContext("/icons/", server::serveIcon);
        EffectRequests.mount(http);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The effects served from now on. */
    public void setEffects(List<Effect> effects) {
        this.effects = new ArrayList<>(effects);
    }

    /** What a fresh server serves: six effects, premium and free, in three categories. */
    public static List<Effect> defaultEffects() {
        return Arrays.asList(
                new Effect("oil_painting", names("Oil painting", "Yağlı boya"), "BLEND", tags("art", "trending"), false, true, 1),
                new Effect("pencil_sketch", names("Pencil sketch", "Karakalem"), "BLEND", tags("art"), true, true, 2),
                new Effect("comic_hero", names("Comic hero", "Çizgi kahraman"), "BLEND", tags("cartoon", "trending"), false, true, 3),
                new Effect("toon_eyes", names("Toon eyes", "Çizgi gözler"), "BLEND", tags("cartoon"), true, false, 4),
                new Effect("cat_face", names("Cat face", "Kedi yüzü"), "MORPH", tags("animal"), false, true, 5),
                new Effect("older_you", names("Older you", "Yaşlı sen"), "MORPH", tags("human"), true, true, 6));
    }

    private static Map<String, String> names(String en, String tr) {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("en", en);
        names.put("tr", tr);
        return names;
    }

    // The app's "all" filter matches the tag "all", so every effect carries it.
    private static List<String> tags(String... tags) {
        List<String> list = new ArrayList<>();
        list.add("all");
        Collections.addAll(list, tags);
        return list;
    }

    private void serveList(HttpExchange exchange) throws IOException {
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/icons/";
        JSONArray list = new JSONArray();
        try {
            for (Effect effect : effects) {
                list.put(new JSONObject()
                        .put("model_name", effect.modelName)
                        .put("lang", new JSONObject(effect.names))
                        .put("effect_type", effect.effectType)
                        .put("tags", new JSONArray(effect.tags))
                        .put("icon_url", base + effect.modelName + ".png")
                        .put("icon_dual_url", base + effect.modelName + "_dual.png")
                        .put("is_premium", effect.premium)
                        .put("requires_face_selection", effect.requiresFaceSelection)
                        .put("order", effect.order));
            }
            send(exchange, "application/json", new JSONObject().put("effects", list).toString()
                    .getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // A 64x64 picture in a colour taken from the icon's name, with a lighter square in the middle.
    private void serveIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icons/".length());
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean inner = x >= 16 && x < 48 && y >= 16 && y < 48;
                image.setRGB(x, y, (inner ? color.brighter() : color).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
