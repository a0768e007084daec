package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

/**
 * Objecto para recoger información de pago
 */
public class Amount {
    private String currency;
    private String total;

    private UtilJson json;

    /**
     * Retorna la moneda
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Retorna el monto total de la operación
     */
    public String getTotal() {
        return total;
    }

    ///////////////////////////////////Setter de los atributos/////////////////////////////////////

    /**
     * Establece la moneda
     *
     * @param currency
     */
    public Amount currency(String currency) {
        this.currency = currency;
        // addItem accumulates, so a second call stores both currencies as an array under
        // payment.amount.currency while the field keeps the last. setValue must run first.
        this.json.addItem("payment.amount.currency", currency);

        return this;
    }

    /**
     * Establece el monto total de la operación
     *
     * @param total
     */
    public Amount total(String total) {
        this.total = total;
        json.addItem("payment.amount.total", total);
        return this;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }

}
