/*
 * Runs HttpPostRequest against a JDK HttpServer on the loopback address and a free port. /ok
 * answers 200 with a custom header and a gzip body naming the request method, and /missing answers
 * 404 with no body. Each test gets a new server, which is stopped afterwards. The tests cover
 * status, headers and body, reusing a request after a non-OK status, and result codes 2, 5 and 4.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import cn.qssq666.EncryptUtilN;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /** The status key, as HttpPostRequest names it. */
    private static final String STATUS = EncryptUtilN.a7(new int[]{69, 529, 533, 457, 533, 537, 529});

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system choose a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                // The body names the request method, so the test can confirm the request went out
                // as a POST.
                gzip.write(("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Robot", "ready");
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            // The length given is the compressed size, since those are the bytes written.
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zipped.toByteArray());
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // Reads back the port the system actually chose.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postReturnsStatusHeadersAndBody() {
        Bundle result = new HttpPostRequest().requestNet(base + "/ok");
        assertEquals(200, result.getInt(STATUS));
        assertEquals("ready", result.getString("Robot"));
        // This matches only after putResponseBody has gunzipped the body because of the
        // Content-Encoding header.
        assertEquals("answer to POST", result.getString(BaseHttpRequest.KEY_BODY));
    }

    @Test
    public void nonOkStatusAbortsWithoutBodyAndTheNextRequestStillRuns() {
        HttpPostRequest request = new HttpPostRequest();
        Bundle result = request.requestNet(base + "/missing");
        assertEquals(404, result.getInt(STATUS));
        assertFalse(result.containsKey(BaseHttpRequest.KEY_BODY));
        // A second call on the same object shows that the abort and reset after the 404 left the
        // HttpPost usable.
        assertEquals(200, request.requestNet(base + "/ok").getInt(STATUS));
    }

    @Test
    public void unreachablePortLeavesCode2() throws IOException {
        int port;
        // The socket is opened and closed at once to get a port nothing listens on; the refused
        // connection is caught and the code stays 2.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Bundle result = new HttpPostRequest().requestNet("http://127.0.0.1:" + port + "/ok");
        assertEquals(2, result.getInt(BaseHttpRequest.KEY_CODE));
    }

    @Test
    public void malformedUrlGivesCode5() {
        // The space in the host makes the URI constructor throw URISyntaxException, so setUrl
        // returns false and the code is 5.
        assertEquals(5, new HttpPostRequest().requestNet("http://bad host/").getInt(BaseHttpRequest.KEY_CODE));
    }

    @Test
    public void cancelledSkipsTheRequest() {
        HttpPostRequest request = new HttpPostRequest();
        // With cancelled set before execute, the server is never contacted: the code is 4 and
        // neither status nor body is stored.
        request.cancelled = true;
        Bundle result = request.requestNet(base + "/ok");
        assertEquals(4, result.getInt(BaseHttpRequest.KEY_CODE));
        assertFalse(result.containsKey(STATUS));
        assertFalse(result.containsKey(BaseHttpRequest.KEY_BODY));
    }
}
