/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.privilia.sdk.error;

public class ValraZoSDKException extends RuntimeException {

    public ValraZoSDKException(String message) {
        super(message);
    }
}
