/*
 * Builds one redirect request and one collect request by chaining setters on the child objects
 * that each request hands out, then prints the results. For the redirect request it prints both
 * the full builder JSON and the non-null view from objectJson. These two can differ when a field
 * is written more than once.
 */
package com.belrotor.java_belrotor.Contracts;

import com.belrotor.java_belrotor.Contracts.Collect.PropertiesCollect;
import com.belrotor.java_belrotor.Contracts.Request.ObjectRequest;

/**
 * Ejemplo: construye una solicitud de redirección y una de cobro e imprime su JSON
 */
public class Example {

    public static void main(String[] args) {
        ObjectRequest request = new ObjectRequest().locale("es_CO");
        request.buyer().name("Ana").surname("Gomez").email("ana@example.com")
                .document("1040035000").documentType("CC");
        // amount() hands back the nested amount object, so currency and total land under
        // payment.amount rather than on the payment itself.
        request.payment().reference("REF-001").amount().currency("COP").total("10000");
        request.expiration("2026-12-31T23:59:59-05:00").returnUrl("https://example.com/return")
                .ipAddress("127.0.0.1").userAgent("Example/1.0");
        System.out.println("Solicitud de redirección:");
        System.out.println(request.stringPretty());
        System.out.println("Campos no nulos:");
        System.out.println(request.objectJson().encodePrettily());

        PropertiesCollect collect = new PropertiesCollect();
        collect.payer().name("Luis").surname("Perez").email("luis@example.com")
                .document("1040035001").documentType("CC");
        collect.payment().reference("REF-002").amount().currency("COP").total("5000");
        collect.instrument().token().token("tok_123");
        System.out.println("Solicitud de cobro:");
        System.out.println(collect.json().encodePrettily());
    }
}
