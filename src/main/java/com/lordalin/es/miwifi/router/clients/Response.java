/*
 * Holds the status code, the body text and the headers that the HTTP client copied from a server
 * reply.
 */
package com.lordalin.es.miwifi.router.clients;

import java.util.HashMap;

public class Response {
    private final int code;
    private final String body;
    private final HashMap<String, String> headers;

    public Response(int code, String body, HashMap<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int code() {
        return code;
    }

    /**
     * True for codes 200 to 299; for example, 204 gives true and 302 gives false.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String body() {
        return body;
    }

    public String header(String key) {
        return headers.get(key);
    }
}
