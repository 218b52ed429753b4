// Stand-in for com.libra, the app's base library (not served by any registry): a failed API call.
package com.libra.http;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
