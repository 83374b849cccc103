package com.valtaza.gifcompressor.lib;

import androidx.annotation.NonNull;

/**
 * Told how a GIFCompressor run goes.
 */
public interface GIFListener {

    void onGIFCompressionProgress(double progress);

    void onGIFCompressionCompleted();

    void onGIFCompressionCanceled();

    void onGIFCompressionFailed(@NonNull Throwable t);
}
