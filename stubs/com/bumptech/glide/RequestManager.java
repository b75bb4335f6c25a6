// Stand-in for Glide's request manager: load(path) starts a request for a file path or URL.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
