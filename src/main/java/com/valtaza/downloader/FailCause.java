package com.valtaza.downloader;

import androidx.annotation.NonNull;

/**
 * Why a download failed: the HTTP status, a network error, or a file that could not be written.
 */
public class FailCause {

    /**
     * HTTP carries "code message", NETWORK the exception message, FILE a failed copy to the
     * gallery.
     */
    public enum Type {
        HTTP, NETWORK, FILE
    }

    public final Type type;
    public final String message;

    public FailCause(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        // E.g. "HTTP: 404 Not Found".
        return type + ": " + message;
    }
}
