package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

public class Payment {
    private String reference;
    private Amount AmountObject;
    private UtilJson json;

    public String getReference() {
        return reference;
    }

    public Amount getAmount() {
        return AmountObject;
    }

    ///////////////////////////////////Setter de los atributos/////////////////////////////////////
    public Payment reference(String reference) {
        this.reference = reference;
        json.addItem("payment.reference",reference);
        return this;
    }

    public Amount amount() {
        // A new Amount is made only while json holds no "payment.amount" entry. Either way it
        // writes into the same shared json.
        if (json.getItem("payment.amount") == null)
            AmountObject = new Amount();
        AmountObject.setValue(json);
        return AmountObject;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }

    /**
     * Establece en objJson la referencia y el monto que no sean nulos, y retorna objJson
     *
     * @param objJson
     */
    public UtilJson json(UtilJson objJson) {
        if (reference != null) {
            objJson.addItem("payment.reference", reference, true);
        }
        if (AmountObject != null && AmountObject.getCurrency() != null) {
            objJson.addItem("payment.amount.currency", AmountObject.getCurrency(), true);
        }
        if (AmountObject != null && AmountObject.getTotal() != null) {
            objJson.addItem("payment.amount.total", AmountObject.getTotal(), true);
        }
        return objJson;
    }

}
