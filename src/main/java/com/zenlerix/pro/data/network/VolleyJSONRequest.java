package com.zenlerix.pro.data.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A Volley request whose answer is handed to the listener as text, in the charset the response
 * names (UTF-8 when it names none). The address autocomplete reads the places JSON from it.
 */
public class VolleyJSONRequest extends Request<String> {

    private final Response.Listener<String> listener;
    /**
     * Sent as the request body when not null.
     */
    private final String requestBody;
    /**
     * Replaces Volley's default headers when not null.
     */
    private final Map<String, String> headers;

    public VolleyJSONRequest(int method, String url, String requestBody, Map<String, String> headers,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return requestBody != null ? requestBody.getBytes(Charset.forName("UTF-8")) : super.getBody();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
