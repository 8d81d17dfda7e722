package com.torletor.mydatingchat.stub;

import m.b;
import m.c0.d_2;

/**
 * The query string is part of an annotation value, which Java requires to be a compile-time
 * constant, so the token cannot be supplied at runtime through this method.
 */
public interface ApiService {

    /**
     * The token is baked into the relative path, so changing it means editing this string and
     * rebuilding.
     */
    @d_2("json?token=YOUR_API_TOKEN")
    b<IPGeo> getIPLocation();
}
