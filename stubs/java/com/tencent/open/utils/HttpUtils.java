/*
 * Stand-in for the Tencent QQ open SDK's com.tencent.open.utils.HttpUtils: only its two
 * exception types, which the app's request listener handles.
 */
package com.tencent.open.utils;

public class HttpUtils {

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }
}
