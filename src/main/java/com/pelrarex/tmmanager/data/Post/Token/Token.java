/*
 * Gson target for the token reply. Only the access_token key is bound; Gson ignores every other
 * key in the JSON.
 */
package com.pelrarex.tmmanager.data.Post.Token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the form POST "token" (OAuth2 password grant). Only access_token is read; it is sent
 * back as "bearer <access_token>" on the later calls. token_type and expires_in are not kept.
 */
public class Token {

    /**
     * Null when the reply has no access_token key, for example when it is an error body.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
