// Stands in for the asset host that serves the shipped content's files (the images named by the
// remote-config JSON: thumbnails, foregrounds, bucket layers, covers). Runs and tests start it on
// this machine and point app.core.AssetHost (system property "asset.host") at baseUrl(). Every
// image path (.png, .jpg, .jpeg, .webp) is answered with one small placeholder PNG of a single
// solid colour, made in code, and every video path (.mp4: the onboarding pages' and the filters'
// preview videos) with the short placeholder MP4 that the camera stand-in also writes
// (com.evnelia.color.cameraview.PlaceholderVideo); other paths get 404. The paths asked for are
// kept in requests().
package assethost.standin;

import com.evnelia.color.cameraview.PlaceholderVideo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class AssetHostStandInServer {
    /** The placeholder every image path gets: an 8x8 PNG, all light grey. */
    public static final byte[] PLACEHOLDER_PNG = solidPng(8, 8, 0xCC, 0xCC, 0xCC);
    /** The placeholder every video path gets. */
    public static final byte[] PLACEHOLDER_MP4 = PlaceholderVideo.mp4();

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public AssetHostStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String lower = path.toLowerCase(Locale.ROOT);
            boolean image = lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                    || lower.endsWith(".webp");
            boolean video = lower.endsWith(".mp4");
            if (!image && !video) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] content = image ? PLACEHOLDER_PNG : PLACEHOLDER_MP4;
            exchange.getResponseHeaders().add("Content-Type", image ? "image/png" : "video/mp4");
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(content);
            }
        });
        server.start();
    }

    /** The base URL to give app.core.AssetHost, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The paths asked for so far, oldest first. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    /** A width x height PNG (8-bit RGB, no interlace) filled with one colour. */
    static byte[] solidPng(int width, int height, int red, int green, int blue) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) red;
                raw[i++] = (byte) green;
                raw[i++] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
