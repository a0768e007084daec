/*
 * Exercises UtilJson: creating from nothing or from single-quoted text, writing by key and by
 * dotted path, merging nested objects and arrays, and reading back by path. The cases pin down
 * that plain adds turn a repeated key into an array and that the merge flag overwrites instead.
 * They also show that malformed text prints a message and returns null rather than throwing.
 */
package com.belrotor.java_belrotor.Contracts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class UtilJsonTest {

    @Test
    void createsAndPrints() {
        assertEquals("{}", new UtilJson().create().toString());
        // Single-quoted input is accepted and printed back with double quotes; the O'Brien case
        // shows an apostrophe inside a value survives.
        UtilJson json = new UtilJson().createOfString("{'a':'b'}");
        assertEquals("{\"a\":\"b\"}", json.toString());
        assertEquals(new JsonObject().put("a", "b").encodePrettily(), json.stringPretty());
        assertEquals("b", json.getJson().getString("a"));
        assertEquals("O'Brien", new UtilJson().createOfString("{'s':'O'Brien'}").getJson().getString("s"));
    }

    @Test
    void writesByKeyAndPath() {
        // A plain add on an existing key collects values into an array, so a becomes [1,2]. A
        // change replaces a scalar, so s ends as y. addItem with true overwrites the leaf, so p.s
        // ends as z.
        UtilJson json = new UtilJson().create()
                .addValue("a", 1).addValue("a", 2)
                .addValue("s", "x").changeValue("s", "y")
                .addItem("p.n", "A").addItem("p.n", "B")
                .changeItem("p.s", "x").changeItem("p.s", "y")
                .addItem("p.s", "z", true);
        assertEquals(new JsonObject()
                .put("a", new JsonArray().add(1).add(2))
                .put("s", "y")
                .put("p", new JsonObject().put("n", new JsonArray().add("A").add("B")).put("s", "z")),
                json.getJson());
    }

    @Test
    void arrayLeafIsAppendedEvenOnChange() {
        UtilJson json = new UtilJson().create()
                .addValue("a", 1).addValue("a", 2).changeValue("a", 3)
                .addItem("p.n", "A").addItem("p.n", "B").changeItem("p.n", "C");
        assertEquals(new JsonArray().add(1).add(2).add(3), json.getItem("a"));
        assertEquals(new JsonArray().add("A").add("B").add("C"), json.getItem("p.n"));
    }

    @Test
    void mergeCreatesMissingParents() {
        // The merge flag creates the missing x and y objects and keeps sibling leaves, while the
        // repeated key k is overwritten to w.
        UtilJson json = new UtilJson().create().addItem("x.y.z", 1, true).addItem("x.y.w", 2, true)
                .addItem("k", "v", true).addItem("k", "w", true);
        assertEquals(new JsonObject().put("x", new JsonObject().put("y", new JsonObject().put("z", 1).put("w", 2)))
                .put("k", "w"), json.getJson());
    }

    @Test
    void addsSubJsonAndSubArray() {
        UtilJson json = new UtilJson().create()
                .addSubJson("q", "{'x':1}").addSubJson("q", "{'y':2}").addSubJson("q", "{'s':'O'Brien'}")
                .addSubArray("l", "{'k':'v'}").addSubArray("l", 3).addSubArray("l", "txt");
        assertEquals(new JsonObject().put("x", 1).put("y", 2).put("s", "O'Brien"), json.getItem("q"));
        assertEquals(new JsonArray().add(new JsonObject().put("k", "v")).add(3).add("txt"), json.getItem("l"));
    }

    @Test
    void malformedTextPrintsAndReturnsNull() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so the printed message can be checked, and finally
        // restores it even if an assertion fails.
        System.setOut(new PrintStream(printed));
        try {
            UtilJson json = new UtilJson().create();
            assertNull(json.addSubJson("q", "{'x':"));
            assertNull(json.addSubArray("l", "{'x':}"));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().startsWith("Formato incorrecto -> "), printed.toString());
    }

    @Test
    void readsByPath() {
        UtilJson json = new UtilJson().createOfString("{'a':{'b':{'c':5}},'t':1}");
        assertEquals(5, json.getItem("a.b.c"));
        assertEquals(1, json.getItem("t"));
        // A missing segment in the middle, at the end or at the start all yield null.
        assertNull(json.getItem("a.x.c"));
        assertNull(json.getItem("a.b.x"));
        assertNull(json.getItem("x.b"));
    }
}
