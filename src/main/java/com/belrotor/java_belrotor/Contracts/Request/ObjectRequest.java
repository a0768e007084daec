/*
 * Builds a payment request step by step and renders it as JSON. Each fluent setter stores its
 * value in a field and also writes it into the json holder, so toString, stringPretty and json()
 * show whatever has been set so far. buyer() and payment() hand out nested builders that are bound
 * to that same holder. objectJson() rebuilds a second holder from the non-null fields alone.
 */
package com.belrotor.java_belrotor.Contracts.Request;

import com.belrotor.java_belrotor.Contracts.Collect.Payment;
import com.belrotor.java_belrotor.Contracts.UtilJson;

import io.vertx.core.json.JsonObject;

public class ObjectRequest {
    private String locale;
    Buyer BuyerObject;
    Payment PaymentObject;
    private String expiration;
    private String returnUrl;
    private String ipAddress;
    private String userAgent;
    /**
     * Filled in as setters run and read by toString, stringPretty and json().
     */
    protected UtilJson json;

    /**
     * Emptied and refilled on every objectJson() call, so it reflects only the fields that are
     * non-null at that moment.
     */
    private UtilJson objJson;


    /**
     * Both holders get create() here so setters and serializers work on a fresh instance.
     */
    public ObjectRequest(){
        json = new UtilJson();
        json.create();
        objJson = new UtilJson();
        objJson.create();
    }

    public String getLocale() { return locale; }

    public Buyer getBuyer() { return BuyerObject; }

    public Payment getPayment() { return PaymentObject; }

    public String getExpiration() { return expiration; }

    public String getReturnUrl() { return returnUrl; }

    public String getIpAddress() { return ipAddress; }

    public String getUserAgent() { return userAgent; }

    /**
     * Each setter writes both the field and json, then returns this for chaining.
     */
    public ObjectRequest locale(final String locale) {
        this.locale = locale;
        json.addItem("locale",locale);
        return this;
    }

    /**
     * A new Buyer is made only while json has no "buyer" entry; otherwise the current BuyerObject
     * is reused and bound to json again through setValue.
     */
    public Buyer buyer(){
        if (json.getItem("buyer") == null) {
            BuyerObject = new Buyer();
        }
        BuyerObject.setValue(json);
        return BuyerObject;
    }

    /**
     * Same pattern as buyer(), keyed on the "payment" entry.
     */
    public Payment payment(){
        if (json.getItem("payment") == null) {
            PaymentObject = new Payment();
        }

        PaymentObject.setValue(json);
        return PaymentObject;
    }

    public ObjectRequest expiration(final String expiration) {
        this.expiration = expiration;
        json.addItem("expiration",expiration);
        return this;
    }

    public ObjectRequest returnUrl(final String returnUrl) {
        this.returnUrl = returnUrl;
        json.addItem("returnUrl",returnUrl);
        return this;
    }

    public ObjectRequest ipAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
        json.addItem("ipAddress",ipAddress);
        return this;
    }

    public ObjectRequest userAgent(final String userAgent) {
        this.userAgent = userAgent;
        json.addItem("userAgent",userAgent);
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public String stringPretty(){
        return json.stringPretty();
    }

    /**
     * Unlike objectJson(), this does not filter out null fields.
     */
    public JsonObject json(){
        return json.getJson();
    }

    /**
     * Copies only non-null fields into objJson, emptied first. Buyer and payment merge through their
     * own json(), and the object they return replaces objJson.
     */
    public JsonObject objectJson(){
        objJson.create();

        if (locale != null) {
            objJson.addItem("locale", locale, true);
        }

        // Locale is written before this merge, so it stays in the result only if Buyer.json keeps
        // the entries of the holder it is given.
        if (BuyerObject != null){
            objJson = BuyerObject.json(objJson);
        }

        if (PaymentObject != null){
            objJson = PaymentObject.json(objJson);
        }

        if (expiration != null) {
            objJson.addItem("expiration", expiration, true);
        }

        if (returnUrl != null) {
            objJson.addItem("returnUrl", returnUrl,true);
        }

        if (ipAddress != null) {
            objJson.addItem("ipAddress", ipAddress,true);
        }

        if (userAgent != null) {
            objJson.addItem("userAgent", userAgent,true);
        }

        return objJson.getJson();
    }
}
