/*
 * Stand-in for the source center's material server (resources.example). "services" answers the
 * dataTypes SourceCenterDetailAction (one category's materials, paged by contentStream page and
 * pageSize), SourceCenterRecommandAction (the category's recommended materials) and
 * SourceCenterUpdateAction (every material). "SourceMaterial" serves a material's zip (?name=) or
 * thumbnail (?thumb=) with Content-Length, and a Range request from an offset with 206. The
 * materials are seeded from stubs/server/data/sources/materials.json; each zip is built once from
 * its entry in the layout of the app's bundled zips: config.txt {"config":[...]} and
 * res/<category>/<icon>.png (pName = category + icon), a one-colour PNG stored uncompressed.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

class SourceEndpoints {
    static final String URL = "http://resources.example/SourceMaterial?";
    final JSONArray materials;
    final Map<String, byte[]> zips = new HashMap<String, byte[]>();

    SourceEndpoints(JSONArray materials) {
        this.materials = materials;
    }

    static void register(BackendServer server) {
        try {
            SourceEndpoints sources = new SourceEndpoints(new JSONArray(new String(Files.readAllBytes(
                    new File(BackendServer.DATA, "sources/materials.json").toPath()), StandardCharsets.UTF_8)));
            server.register("resources.example/services", sources::services);
            server.registerHandler("resources.example/SourceMaterial", sources::material);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String services(BackendServer.Request request) throws Exception {
        String action = request.body.optString("dataType");
        JSONObject in = request.content();
        JSONArray list = new JSONArray();
        for (int i = 0; i < materials.length(); i++) {
            JSONObject m = materials.getJSONObject(i);
            if (action.equals("SourceCenterUpdateAction") || m.getString("key").equals(in.optString("key"))
                    && (!action.equals("SourceCenterRecommandAction") || m.optBoolean("recommend"))) {
                String name = m.getString("name");
                list.put(new JSONObject().put("packageName", name).put("packageTitle", name)
                        .put("starname", m.getString("title")).put("previewThumbnail", URL + "thumb=" + name)
                        .put("sourceUrl", URL + "name=" + name).put("size", zip(m).length));
            }
        }
        if (!action.equals("SourceCenterDetailAction")) {
            return action.matches("SourceCenter(Update|Recommand)Action") ? BackendServer.ok(list) : BackendServer.error("102");
        }
        JSONArray page = new JSONArray();
        int size = in.optInt("pageSize", 10);
        for (int i = (in.optInt("page", 1) - 1) * size; i >= 0 && i < list.length() && page.length() < size; i++) {
            page.put(list.get(i));
        }
        return BackendServer.ok(page);
    }

    void material(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        byte[] body = null;
        try {
            for (int i = 0; i < materials.length(); i++) {
                JSONObject m = materials.getJSONObject(i);
                if (query.equals("name=" + m.getString("name"))) {
                    body = zip(m);
                } else if (query.equals("thumb=" + m.getString("name"))) {
                    body = png(m.getString("name"));
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        int code = body == null ? 404 : from >= body.length ? 416 : range == null ? 200 : 206;
        if (code > 206) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        if (code == 206) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.getResponseHeaders().set("Content-Type", query.startsWith("thumb=") ? "image/png" : "application/zip");
        exchange.sendResponseHeaders(code, body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body, from, body.length - from);
        }
    }

    synchronized byte[] zip(JSONObject m) throws Exception {
        String name = m.getString("name");
        if (!zips.containsKey(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.setLevel(Deflater.NO_COMPRESSION);
                zip.putNextEntry(new ZipEntry("config.txt"));
                zip.write(new JSONObject().put("config", m.getJSONArray("config")).toString().getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("res/" + m.getString("key") + "/" + name.substring(m.getString("key").length()) + ".png"));
                zip.write(png(name));
            }
            zips.put(name, bytes.toByteArray());
        }
        return zips.get(name);
    }

    /** A 32x32 PNG in one colour taken from the name, without compression. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(name.hashCode() & 0xffffff));
        graphics.fillRect(0, 0, 32, 32);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        return bytes.toByteArray();
    }
}
