/*
 * Fetches a URL's body as a UTF-8 string with one blocking GET, and turns every failure (bad URL,
 * I/O error, non-200 status) into a null return.
 */
package com.brimevex.marina.brimevex.Helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDataHandler {

    // GETs the url and returns the body as text, or null when the request fails
    public String GetHTTPData(String urlString) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            try {
                // Only exactly 200 counts; other 2xx codes such as 204 also give null.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                InputStream in = urlConnection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the stream in 4096-byte chunks until read returns -1.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                // Decoding the whole byte array at once keeps multi-byte characters that were
                // split across chunks intact.
                return body.toString("UTF-8");
            } finally {
                // Runs on every path, including the early null return.
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
