package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

public class Instrument {
    private Token TokenObject;
    private UtilJson json;

    public Token getToken() {
        return TokenObject;
    }

    public Token token() {
        // A new Token is made only while json holds no "instrument.token" entry; otherwise the
        // existing one is rebound to json.
        if (json.getItem("instrument.token") == null)
            TokenObject = new Token();
        TokenObject.setValue(json);
        return TokenObject;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }


}
