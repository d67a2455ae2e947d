/*
 * Declares the HTTP calls the app uses: POSTs with a string body or a map of form fields, a POST
 * taking only URL and headers, GETs with optional timeout and redirect choices, and a GET carrying
 * one Authorization header; each returns the app's Response and may throw any Exception.
 */
package com.lordalin.es.miwifi.router.clients;

import java.util.Map;

public interface HttpClient {

    Response sendPost(String url, String body, Map<String, String> mapHeaders) throws Exception;
    Response sendPost(String url, Map<String, String> postParameter, Map<String, String> mapHeaders) throws Exception;
    Response sendPostApix(String url, Map<String, String> mapHeaders) throws Exception;
    Response sendGet(String url, Map<String, String> mapHeaders) throws Exception;
    Response sendGet(String url, Map<String, String> mapHeaders, int timeoutSeconds) throws Exception;
    Response sendGet(String url, Map<String, String> mapHeaders, boolean followRedirects) throws Exception;
    Response sendGet(String url, Map<String, String> mapHeaders, int timeoutSeconds, boolean followRedirects) throws Exception;
    Response sendGetWithAuth(String apixUrl, String authorization) throws Exception;
}
