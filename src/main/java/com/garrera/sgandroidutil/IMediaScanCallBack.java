package com.garrera.sgandroidutil;

/**
 * Video/Photo media scan callback
 */
public interface IMediaScanCallBack {
    /**
     *
     * @param path media path
     * @param uri file uri
     */
    void onMediaScanFile(String path, String uri);
}
