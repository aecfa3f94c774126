// Stands in for the effects server's processing part (the real server is not reachable here): the handler for the
// POSTs the app sends to R.string.facie_end_point (http://127.0.0.1:8080/process). It works on the pictures for
// real, one plain image operation per effect (invert, grayscale, sepia or mirror, picked from the effect's model
// name), and keeps the faces it was sent, under the face ids it hands out, for the requests that name them.
//
// Requests (JSON bodies; signature, version and platform are not checked):
//   - {"image": base64 picture, ["source_model_name", "steps"], ...}: a face or photo sent in (the face upload,
//     the photo-selection request of FaceModelRunner, the cartoonize request). The picture is kept under a new
//     face id. Answer: {"face_id", "image", "aligned_image"} (the picture as kept), plus, when a model is named,
//     "images": the picture with that effect at `steps` (default 3) rising strengths.
//   - {"action": "blend"|"morph", "initial_face_id", "edits": [{"action": "blend", "source_model_name",
//     "percentage"} | {"action": "morph", "target_face_id", "percentage"}], "source_model_name" | "target_face_id"}:
//     an effect request (EffectRequestHandler). The edits are applied to the kept face in order, each at its
//     percentage; then the new effect at 3 rising strengths. Answer: {"images": [...]}.
//   - {"action": "photo_blend", "face_id", "source_model_name", "steps"}: the effect on a kept face. Answer as above.
//   An unknown face id answers {"error": "UnknownFace"}.
// A test switches the answers through the static setters: a server message {"server_message": {"title",
// "description"}} for every request, or a failure (HTTP 500, or the connection closed with no answer); it reads the
// requests the app sent through received().
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectRequests implements HttpHandler {
    /** The path R.string.facie_end_point names. */
    public static final String PATH = "/process";

    /** How the server fails, when a test asks it to. */
    public enum Failure { NONE, HTTP_500, CLOSE }

    private static final int STEPS = 3;
    private static final Map<String, BufferedImage> faces = new ConcurrentHashMap<>();
    private static final AtomicInteger nextFace = new AtomicInteger(1);
    private static volatile String messageTitle;
    private static volatile String messageText;
    private static volatile Failure failure = Failure.NONE;
    private static final List<JSONObject> received = new CopyOnWriteArrayList<>();

    /** Serves the effect requests on the given server. */
    public static void mount(HttpServer server) {
        server.createContext(PATH, new EffectRequests());
    }

    /** From now on every request is answered with this server message (null title: back to normal answers). */
    public static void answerWithMessage(String title, String text) {
        messageTitle = title;
        messageText = text;
    }

    public static void fail(Failure how) {
        failure = how;
    }

    /** Normal answers again, and no face or request kept. */
    public static void reset() {
        answerWithMessage(null, null);
        fail(Failure.NONE);
        faces.clear();
        received.clear();
    }

    /** The requests received since the last reset, oldest first (for a test to read what the app sent). */
    public static List<JSONObject> received() {
        return received;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (failure == Failure.CLOSE) {
                exchange.close();
                return;
            }
            if (failure == Failure.HTTP_500) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            JSONObject request = new JSONObject(body);
            received.add(request);
            byte[] answer = answer(request).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    private static JSONObject answer(JSONObject request) throws JSONException, IOException {
        String title = messageTitle;
        if (title != null) {
            return new JSONObject().put("server_message",
                    new JSONObject().put("title", title).put("description", messageText));
        }
        String action = request.optString("action");
        if (request.has("image")) {
            BufferedImage picture = decode(request.getString("image"));
            String faceId = "face_" + nextFace.getAndIncrement();
            faces.put(faceId, picture);
            JSONObject answer = new JSONObject().put("face_id", faceId)
                    .put("image", encode(picture)).put("aligned_image", encode(picture));
            if (request.has("source_model_name")) {
                answer.put("images", steps(picture, request, request.optInt("steps", STEPS)));
            }
            return answer;
        }
        if (action.equals("blend") || action.equals("morph")) {
            BufferedImage picture = faces.get(request.optString("initial_face_id"));
            JSONArray edits = request.optJSONArray("edits");
            for (int i = 0; picture != null && edits != null && i < edits.length(); i++) {
                JSONObject edit = edits.getJSONObject(i);
                picture = apply(picture, edit, (float) edit.optDouble("percentage", 1));
            }
            return images(picture == null ? null : steps(picture, request, STEPS));
        }
        if (action.equals("photo_blend")) {
            BufferedImage picture = faces.get(request.optString("face_id"));
            return images(picture == null ? null : steps(picture, request, request.optInt("steps", STEPS)));
        }
        return new JSONObject().put("error", "UnknownAction");
    }

    private static JSONObject images(JSONArray images) throws JSONException {
        return images == null ? new JSONObject().put("error", "UnknownFace") : new JSONObject().put("images", images);
    }

    // The effect the request names at 1/n, 2/n ... n/n strength; null entries where a morph's target face is unknown.
    private static JSONArray steps(BufferedImage picture, JSONObject effect, int n) throws IOException {
        JSONArray images = new JSONArray();
        for (int i = 1; i <= n; i++) {
            BufferedImage step = apply(picture, effect, i / (float) n);
            if (step == null) {
                return null;
            }
            images.put(encode(step));
        }
        return images;
    }

    // A morph blends toward the target face; anything else applies the named model's operation.
    private static BufferedImage apply(BufferedImage picture, JSONObject effect, float fraction) {
        if ("morph".equals(effect.optString("action"))) {
            BufferedImage target = faces.get(effect.optString("target_face_id"));
            return target == null ? null : mix(picture, scaled(target, picture.getWidth(), picture.getHeight()), fraction);
        }
        return transform(effect.optString("source_model_name"), picture, fraction);
    }

    /** The picture with the named model's operation at the given strength (0 to 1). */
    public static BufferedImage transform(String modelName, BufferedImage picture, float fraction) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int operation = Math.floorMod(modelName.hashCode(), 4);
        BufferedImage done = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(operation == 3 ? w - 1 - x : x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                int gray = (r * 299 + g * 587 + b * 114) / 1000;
                switch (operation) {
                    case 0: // invert
                        r = 255 - r; g = 255 - g; b = 255 - b;
                        break;
                    case 1: // grayscale
                        r = gray; g = gray; b = gray;
                        break;
                    case 2: // sepia
                        r = Math.min(255, gray * 240 / 200); g = Math.min(255, gray * 200 / 200); b = gray * 145 / 200;
                        break;
                    default: // mirror: the pixel was read from the other side
                        break;
                }
                done.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return mix(picture, done, fraction);
    }

    private static BufferedImage mix(BufferedImage from, BufferedImage to, float fraction) {
        int w = from.getWidth();
        int h = from.getHeight();
        BufferedImage mixed = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = from.getRGB(x, y);
                int b = to.getRGB(x, y);
                int rgb = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int ca = (a >> shift) & 0xff;
                    int cb = (b >> shift) & 0xff;
                    rgb |= Math.round(ca + (cb - ca) * fraction) << shift;
                }
                mixed.setRGB(x, y, rgb);
            }
        }
        return mixed;
    }

    private static BufferedImage scaled(BufferedImage picture, int w, int h) {
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                scaled.setRGB(x, y, picture.getRGB(x * picture.getWidth() / w, y * picture.getHeight() / h));
            }
        }
        return scaled;
    }

    private static BufferedImage decode(String base64) throws IOException {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (read == null) {
            throw new IOException("not a picture");
        }
        BufferedImage rgb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(read, 0, 0, null);
        return rgb;
    }

    private static String encode(BufferedImage picture) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }
}
