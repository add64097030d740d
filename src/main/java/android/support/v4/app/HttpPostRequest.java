/*
 * Sends an HTTP POST through Apache HttpClient and reports the outcome in an Android Bundle.
 * requestNet sets a fixed header, then calls setUrl, which splits any query after '?' into form
 * pairs via parseQuery and setFormEntity and points the shared httpPost at the rest. It then
 * executes the post, records the status and, on success, the response headers and body, and marks
 * the Bundle with the base class's code setters. Header, entity and URI all travel through the
 * single httpPost field, so the setup calls must run before execute.
 */
package android.support.v4.app;

import android.os.Bundle;

import cn.qssq666.EncryptUtilN;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostRequest extends BaseHttpRequest {

    /**
     * Created once and reused by every call on this instance; the setters below write into it and
     * requestNet executes it.
     */
    private HttpPost httpPost = new HttpPost();


    /**
     * Passes true to the base constructor; the other constructor lets the caller choose that flag.
     */
    public HttpPostRequest(){
        super(true);
    }

    public HttpPostRequest(boolean testNet) {
        super(testNet);
    }


    public Bundle a(String url){
        return requestNet(url);
    }
    /**
     * Setup failures return code 5 at once, and a cancel before or after execute returns code 4.
     * On every path out of execute, including those early returns, the inner finally shuts the
     * client down.
     */
    @Override
    public Bundle requestNet(String url) {
        Bundle resultBundle = new Bundle();


        // Both header name and value are decoded by EncryptUtilN.a7; setHeader fails only when
        // httpPost is null.
        if(!setHeader(EncryptUtilN.a7(new int[]{69, 329, 465, 465, 473, 517, 533, 249, 345, 509, 465, 513, 469, 489, 509, 481}), EncryptUtilN.a7(new int[]{69, 481, 557, 489, 517, 245, 469, 473, 477, 501, 457, 533, 473}))){
            setCodeIs5(resultBundle);
            return resultBundle;
        }

        if( !setUrl(url)){
            setCodeIs5(resultBundle);
            return resultBundle;

        }

        // Interim code; the non-timeout catches return without replacing it.
        setCodeIs2(resultBundle);

        HttpClient httpClient = null;

        try {
            // A fresh client each call, because the finally block shuts down its connection
            // manager afterwards.
            httpClient = createHttpClient();
            HttpResponse response = null;
            try {
                if (httpPost.getURI() == null) {
                    setCodeIs5(resultBundle);
                } else {
                    // When a proxy is present, it is set as a client parameter under a decoded key
                    // before sending.
                    if(proxy != null){
                        httpClient.getParams().setParameter(EncryptUtilN.a7(new int[]{69, 485, 533, 533, 517, 253, 525, 513, 537, 533, 473, 253, 469, 473, 477, 457, 537, 501, 533, 249, 517, 525, 513, 549, 553}), proxy);
                    }

                    // cancelled is checked before and after execute, so a request flagged
                    // mid-flight reports code 4 instead of reading its status.
                    if(cancelled){
                        setCodeIs4(resultBundle);
                        return resultBundle;
                    } else {
                        response = httpClient.execute(httpPost);

                        if(cancelled){
                            setCodeIs4(resultBundle);
                            return resultBundle;
                        } else {
                            int statusCode = response.getStatusLine().getStatusCode();
                            // Stored for every answered request, successful or not.
                            resultBundle.putInt(EncryptUtilN.a7(new int[]{69, 529, 533, 457, 533, 537, 529}), statusCode);

                            // Only 200 and 206 count as success; any other status aborts the post,
                            // then resets it so that the next call can reuse it.
                            if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
                                putResponseHeaders(resultBundle, response);

                                putResponseBody(resultBundle, response);

                            } else {
                                httpPost.abort();
                                httpPost.reset();
                            }
                        }
                    }
                }
            }
            catch (ClientProtocolException exception) {
                exception.printStackTrace();
                return resultBundle;

            } catch (SocketException exception) {
                exception.printStackTrace();
                return resultBundle;

            } catch (SocketTimeoutException exception) {
                // Only a timeout calls setTimedOut; other failures just return.
                exception.printStackTrace();
                setTimedOut(resultBundle);
                return resultBundle;

            } catch (IOException exception) {
                exception.printStackTrace();
                return resultBundle;

            } catch (Throwable exception) {
                // Catching Throwable makes any failure during execute or body reading return the
                // Bundle rather than propagate.
                exception.printStackTrace();
                return resultBundle;

            } finally {
                if (httpClient != null)
                    httpClient.getConnectionManager().shutdown();
            }
        } catch (ClientProtocolException exception) {
            exception.printStackTrace();
            return resultBundle;
        } catch (SocketException exception) {
            exception.printStackTrace();
            return resultBundle;

        } catch (SocketTimeoutException exception) {
            exception.printStackTrace();
            setTimedOut(resultBundle);
            return resultBundle;

        } catch (IOException exception) {
            exception.printStackTrace();
            return resultBundle;

        }

        // a request that finished (with the status when the server answered) ends with code 5
        setCodeIs5(resultBundle);
        return resultBundle;
    }
    /**
     * Returns false only when httpPost is null; otherwise it replaces any earlier header of the
     * same name.
     */
    public  boolean setHeader(String name, String value) {
        if (httpPost == null)
            return false;
        httpPost.setHeader(name, value);
        return true;
    }



    /**
     * Null or empty pairs return false and leave the post's current entity untouched; an encoding
     * failure also returns false.
     */
    public  boolean setFormEntity(List<BasicNameValuePair> pairs) {
        if (pairs == null || pairs.isEmpty())
            return false;
        try {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs);

            if (httpPost == null)
                return false;

            httpPost.setEntity(entity);

            return true;


        } catch (UnsupportedEncodingException e) {
            return false;
        }


    }


    // splits a query string into name/value pairs
    private  List<BasicNameValuePair> parseQuery(String query) {
        // A null result here makes setFormEntity do nothing.
        if (query == null || query.length() <= 0)
            return null;
        String[] pairs = query.split(EncryptUtilN.a7(new int[]{69, 221}));
        List<BasicNameValuePair> out = new ArrayList<BasicNameValuePair>();
        for (int i = 0; i < pairs.length; i++) {
            int pos = pairs[i].indexOf(EncryptUtilN.a7(new int[]{69, 313}));
            // Keeps a piece only when the first separator is neither first nor last: a
            // three-character piece with it in the middle has pos 1 against length minus one 2 and
            // is kept, while a trailing separator or none (pos -1) drops the piece.
            if (!(pos > 0 && pos < (pairs[i].length() - 1)))
                continue;
            out.add(new BasicNameValuePair(pairs[i].substring(0, pos),
                    pairs[i].substring(pos + 1)));
        }
        return out;
    }


    /**
     * A malformed address prints the stack trace and returns false, which requestNet turns into
     * code 5.
     */
    public  boolean setUrl(String url) {
        try {

            URI uri;

            {

                int position = url.indexOf('?');
                if (position > 0) {
                    String address = url.substring(0, position);
                    String query = url.substring(position + 1);
                    // The result is ignored, so a query without valid pairs still lets the address
                    // be used.
                    setFormEntity(parseQuery(query));





                    uri = new URI(address);

                } else {
                    uri = new URI(url);

                }

            }
            if (httpPost == null)
                return false;

            httpPost.setURI(uri);
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
