/*
 * Checks that both request types turn chained setter calls into the expected nested JSON, with the
 * person and payment helpers building the expected shapes. The cases show that json() keeps every
 * write in the shared builder, while objectJson() keeps only each field's last non-null value.
 * They also show that a child builder becomes fixed once something is written through it.
 */
package com.belrotor.java_belrotor.Contracts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belrotor.java_belrotor.Contracts.Collect.PropertiesCollect;
import com.belrotor.java_belrotor.Contracts.Request.ObjectRequest;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

class RequestsTest {

    /**
     * Each of the five fields is the prefix plus one letter, matching what the tests pass: prefix
     * p gives name pn and documentType pt.
     */
    private static JsonObject person(String prefix) {
        return new JsonObject().put("name", prefix + "n").put("surname", prefix + "s").put("email", prefix + "e")
                .put("document", prefix + "d").put("documentType", prefix + "t");
    }

    private static JsonObject payment(String reference) {
        return new JsonObject().put("reference", reference)
                .put("amount", new JsonObject().put("currency", "COP").put("total", "100"));
    }

    @Test
    void buildsCollectRequest() {
        PropertiesCollect collect = new PropertiesCollect();
        collect.payer().name("pn").surname("ps").email("pe").document("pd").documentType("pt");
        collect.payment().reference("R1").amount().currency("COP").total("100");
        collect.instrument().token().token("tok");

        // Payer, payment and instrument each land under their own top-level key, and the token
        // sits two levels under instrument.
        assertEquals(new JsonObject().put("payer", person("p")).put("payment", payment("R1"))
                .put("instrument", new JsonObject().put("token", new JsonObject().put("token", "tok"))),
                collect.json());
        assertEquals("pt", collect.getPayer().getDocumentType());
        assertEquals("R1", collect.getPayment().getReference());
        assertEquals("100", collect.getPayment().getAmount().getTotal());
        assertEquals("tok", collect.getInstrument().getToken().getToken());
    }

    @Test
    void buildsRedirectRequest() {
        ObjectRequest request = new ObjectRequest().locale("es_CO");
        request.buyer().name("bn").surname("bs").email("be").document("bd").documentType("bt");
        request.payment().reference("R2").amount().currency("COP").total("100");
        request.expiration("2026-12-31").returnUrl("https://example.com").ipAddress("127.0.0.1").userAgent("ua");

        JsonObject expected = new JsonObject().put("locale", "es_CO").put("buyer", person("b"))
                .put("payment", payment("R2")).put("expiration", "2026-12-31")
                .put("returnUrl", "https://example.com").put("ipAddress", "127.0.0.1").put("userAgent", "ua");
        // With each field written once, the builder JSON, both encodings and the objectJson view
        // all describe the same tree.
        assertEquals(expected, request.json());
        assertEquals(expected.encode(), request.toString());
        assertEquals(expected.encodePrettily(), request.stringPretty());
        assertEquals(expected, request.objectJson());
        assertEquals("be", request.getBuyer().getEmail());
        assertEquals("COP", request.getPayment().getAmount().getCurrency());
        assertEquals("ua", request.getUserAgent());
    }

    @Test
    void objectJsonKeepsNonNullFieldsWithLastValue() {
        ObjectRequest request = new ObjectRequest().locale("es_CO").locale("en_US").returnUrl(null);
        request.buyer().name("A").name("B");
        request.payment().reference("R1").reference("R2");

        // Writing locale twice turns the builder entry into an array of both values, while
        // objectJson below keeps only en_US.
        assertEquals(new JsonArray().add("es_CO").add("en_US"), request.json().getValue("locale"));
        assertEquals(new JsonObject().put("locale", "en_US").put("buyer", new JsonObject().put("name", "B"))
                .put("payment", new JsonObject().put("reference", "R2")), request.objectJson());
        // Setting locale back to null drops the key from objectJson entirely, as returnUrl(null)
        // did above.
        assertFalse(request.locale(null).objectJson().containsKey("locale"));
    }

    @Test
    void childIsKeptOnceWritten() {
        PropertiesCollect collect = new PropertiesCollect();
        // Until something is written, each payer() call yields a fresh object; after the first
        // write, later calls return that same instance.
        assertNotSame(collect.payer(), collect.payer());
        assertSame(collect.payer().name("A"), collect.payer());

        ObjectRequest request = new ObjectRequest();
        assertSame(request.buyer().name("A"), request.buyer());
        assertSame(request.payment().reference("R"), request.payment());
    }
}
