/*
 * Holds an instrument token and, once setValue has bound the shared UtilJson, writes it under
 * instrument.token.token.
 */
package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

public class Token {
    private String token;
    private UtilJson json;

    public String getToken() {
        return token;
    }

    public Token token(String token) {
        this.token = token;
        this.json.addItem("instrument.token.token",token);
        return this;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }
}
