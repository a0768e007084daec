/*
 * Collects payer, payment and instrument data into one nested Vert.x JsonObject. payer(),
 * payment() and instrument() return sub-builders bound to the shared UtilJson that the constructor
 * starts. Their setters write dotted paths such as payer.name into that UtilJson, and json()
 * returns the result.
 */
package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

import io.vertx.core.json.JsonObject;

/**
 * Objecto encarga de recoger todos los datos necesarios para mandar a la transacción
 */
public class PropertiesCollect {
    private Payer PayerObject;
    private Payment PaymentObject;
    private Instrument InstrumentObject;
    protected UtilJson json = new UtilJson();

    /*Iniciar el json protegido
     */
    public PropertiesCollect() {
        json.create();
    }


    ///////////////////////////////////Getter de los atributos/////////////////////////////////////
    public Payer getPayer() {
        return PayerObject;
    }

    public Payment getPayment() {
        return PaymentObject;
    }

    public Instrument getInstrument() {
        return InstrumentObject;
    }


///////////////////////////////////Setter de los atributos/////////////////////////////////////
    public Payer payer() {
        // A new Payer is made only while no payer entry exists; once a setter has written one,
        // later calls return the same Payer. payment() and instrument() follow the same rule.
        if (json.getItem("payer") == null)
            PayerObject = new Payer();
        PayerObject.setValue(json);
        return PayerObject;
    }

    public Payment payment() {
        if (json.getItem("payment") == null)
            PaymentObject = new Payment();
        PaymentObject.setValue(json);
        return PaymentObject;
    }

    public Instrument instrument() {
        if (json.getItem("instrument") == null)
            InstrumentObject = new Instrument();
        InstrumentObject.setValue(json);
        return InstrumentObject;
    }


    public JsonObject json() {
        return json.getJson();
    }

}
