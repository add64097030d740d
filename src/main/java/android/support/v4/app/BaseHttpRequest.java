package android.support.v4.app;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Base of the HTTP requests: builds the client and stores the result code, response headers and
 * body in the result bundle.
 */
public abstract class BaseHttpRequest {

    /**
     * Result code key: 2 the request failed, 4 it was cancelled, 5 it finished (with the status
     * when the server answered) or its URL was bad.
     */
    public static final String KEY_CODE = "code";

    /** Set to true when the request timed out. */
    public static final String KEY_TIMEOUT = "timeout";

    /** The response body as text. */
    public static final String KEY_BODY = "body";

    private static final int TIMEOUT_MS = 15000;

    /** Proxy for the requests; null means a direct connection. */
    public HttpHost proxy;

    /** While true, requests report code 4 instead of reading the response. */
    public volatile boolean cancelled;

    public BaseHttpRequest(boolean testNet) {
    }

    public abstract Bundle requestNet(String url);

    protected void setCodeIs2(Bundle bundle) {
        bundle.putInt(KEY_CODE, 2);
    }

    protected void setCodeIs4(Bundle bundle) {
        bundle.putInt(KEY_CODE, 4);
    }

    protected void setCodeIs5(Bundle bundle) {
        bundle.putInt(KEY_CODE, 5);
    }

    protected void setTimedOut(Bundle bundle) {
        bundle.putBoolean(KEY_TIMEOUT, true);
    }

    /**
     * A client for http and https with connect and read timeouts.
     */
    protected HttpClient createHttpClient() throws IOException {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
        return new DefaultHttpClient(params);
    }

    protected void putResponseHeaders(Bundle bundle, HttpResponse response) {
        for (Header header : response.getAllHeaders()) {
            bundle.putString(header.getName(), header.getValue());
        }
    }

    /**
     * Reads the response body into the bundle as text, gunzipped when the response says gzip.
     */
    protected void putResponseBody(Bundle bundle, HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return;
        }
        Header encoding = response.getFirstHeader("Content-Encoding");
        Charset charset = ContentType.getOrDefault(entity).getCharset();
        try (InputStream content = entity.getContent();
             InputStream in = encoding != null && encoding.getValue().contains("gzip") ? new GZIPInputStream(content) : content) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            bundle.putString(KEY_BODY, new String(out.toByteArray(), charset != null ? charset : StandardCharsets.UTF_8));
        }
    }
}
