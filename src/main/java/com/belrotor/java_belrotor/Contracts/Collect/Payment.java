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
        // A new Amount is made whenever the top-level key "amount" is absent. Either way it writes
        // into the same shared json.
        if (json.getItem("amount") == null)
            AmountObject = new Amount();
        AmountObject.setValue(json);
        return AmountObject;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }

}
