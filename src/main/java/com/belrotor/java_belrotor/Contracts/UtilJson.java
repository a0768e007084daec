/*
 * Wraps one Vert.x JsonObject, set by create() or createOfString(), and edits it through dotted
 * key paths such as payer.name. Multi-key writes split the path on dots and walk a copy of the
 * object, creating missing nested objects. They write the last key, then store a copy of that work
 * copy. Repeated writes to one key either collect into a JsonArray or replace, depending on the
 * method. The add, change and get methods catch a DecodeException, print a fixed sample and return
 * null.
 */
package com.belrotor.java_belrotor.Contracts;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

public class UtilJson {
    private JsonObject jsonObject;
    // Comilla simple que abre o cierra una clave o un valor; un apóstrofo dentro de un valor no cuenta
    private static final String COMILLA_SIMPLE = "([{\\[,:]\\s*)'|'(?=\\s*[:,}\\]])";


    public UtilJson createOfString(String json) {
        // Every single quote that opens or closes a key or value becomes a double quote, so
        // {'a':'b'} parses as {"a":"b"}. An apostrophe inside a value is kept.
        json = json.replaceAll(COMILLA_SIMPLE, "$1\"");
        // A string that is still not valid JSON after the quote rewrite throws DecodeException
        // here, and this method does not catch it.
        jsonObject = new JsonObject(json);
        return this;
    }

    public UtilJson create() {
        jsonObject = new JsonObject();
        return this;
    }

    /**
     * Sets a top-level key, and a repeated write keeps every value: addValue("a", 1) then
     * addValue("a", 2) gives a=[1,2], and a third addValue("a", 3) gives [1,2,3].
     */
    public UtilJson addValue(String key, Object value) {
        try {
            if (jsonObject.containsKey(key)) {
                if (jsonObject.getValue(key) instanceof JsonArray) {
                    jsonObject.getJsonArray(key).add(value);
                } else {
                    jsonObject.put(key, new JsonArray().add(jsonObject.getValue(key)).add(value));
                }
            } else {
                jsonObject.put(key, value);
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonObject().put("clave", "valor").toString());
            return null;
        }
    }

    /**
     * A scalar is overwritten, so a=1 followed by changeValue("a", 2) gives a=2; a key that
     * already holds a JsonArray still gets the value appended.
     */
    public UtilJson changeValue(String key, Object value) {
        try {
            if (jsonObject.containsKey(key)) {
                if (jsonObject.getValue(key) instanceof JsonArray) {
                    jsonObject.getJsonArray(key).add(value);
                } else {
                    jsonObject.put(key, value);
                }
            } else {
                jsonObject.put(key, value);
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonObject().put("clave", "valor").toString());
            return null;
        }
    }

    /**
     * If key already holds an object, the parsed fields are merged in and win over same-named
     * ones: p={"x":1} followed by addSubJson("p", "{'x':2,'y':3}") leaves p={"x":2,"y":3}.
     */
    public UtilJson addSubJson(String key, String json) {
        json = json.replaceAll(COMILLA_SIMPLE, "$1\"");

        try {
            if (jsonObject.containsKey(key)) {
                jsonObject.put(key, jsonObject.getJsonObject(key).mergeIn(new JsonObject(json)));
            } else {
                jsonObject.put(key, new JsonObject(json));
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonObject().put("clave", "valor").toString());
            return null;
        }
    }

    /**
     * Appends to the array under key, or starts a one-element array when key is absent. A string
     * containing {' and } is quote-rewritten and parsed, so "{'id':'7'}" goes in as the object
     * {"id":"7"}; any other value goes in as it is.
     */
    public UtilJson addSubArray(String key, Object value) {
        try {
            if (jsonObject.containsKey(key)) {
                if (value instanceof String) {
                    // Cadenas con forma de objeto ({'...'}) se añaden como JsonObject
                    if (((String) value).contains("{'") && ((String) value).contains("}")) {

                        value = ((String) value).replaceAll(COMILLA_SIMPLE, "$1\"");
                        // An existing key must hold a JsonArray here; add grows it in place and
                        // put stores the same array again.
                        jsonObject.put(key, jsonObject.getJsonArray(key).add(new JsonObject((String) value)));
                    } else jsonObject.put(key, jsonObject.getJsonArray(key).add(value));
                } else jsonObject.put(key, jsonObject.getJsonArray(key).add(value));
            } else {
                if (value instanceof String) {
                    if (((String) value).contains("{'") && ((String) value).contains("}")) {
                        value = ((String) value).replaceAll(COMILLA_SIMPLE, "$1\"");
                        jsonObject.put(key, new JsonArray().add(new JsonObject((String) value)));
                    } else jsonObject.put(key, new JsonArray().add(value));
                } else jsonObject.put(key, new JsonArray().add(value));
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonArray().add(new JsonObject().put("ejemplo", "ejemplo")).toString());
            return null;
        }
    }

    /**
     * Like addItem, but a scalar at the last key is replaced: with payer.name="Ann",
     * changeItem("payer.name", "Bob") leaves "Bob". A path with no dots goes to changeValue.
     */
    public UtilJson changeItem(String keys, Object value) {
        String[] claves = keys.split("\\.");
        // Edits go to this copy, and jsonObject changes only at the assignments below, so a walk
        // that throws leaves the stored object as it was.
        JsonObject aux = jsonObject.copy();

        try {
            if (claves.length > 1) {
                if (jsonObject.containsKey(claves[0])) {
                    addSubItemRec(claves, value, 1, aux.getJsonObject(claves[0]), claves.length - 1, true);
                    jsonObject = aux.copy();
                } else {
                    // put returns the object it was called on, so this adds an empty object under
                    // the first key and passes that nested object to the walk.
                    addSubItemRec(claves, value, 1, aux.put(claves[0], new JsonObject()).getJsonObject(claves[0]), claves.length - 1, true);
                    jsonObject = aux.copy();
                }
            } else {
                changeValue(claves[0], value);
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonArray().add(new JsonObject().put("ejemplo", "ejemplo")).toString());
            return null;
        }
    }

    /**
     * The first write sets the last key and a second turns it into an array: on an empty object,
     * addItem("payer.name", "Ann") gives payer={"name":"Ann"}, then addItem("payer.name", "Bob")
     * gives payer={"name":["Ann","Bob"]}.
     */
    public UtilJson addItem(String keys, Object value) {
        String[] claves = keys.split("\\.");
        JsonObject aux = jsonObject.copy();
        try {
            if (claves.length > 1) {
                if (jsonObject.containsKey(claves[0])) {
                    addSubItemRec(claves, value, 1, aux.getJsonObject(claves[0]), claves.length - 1, false);
                    jsonObject = aux.copy();
                } else {
                    addSubItemRec(claves, value, 1, aux.put(claves[0], new JsonObject()).getJsonObject(claves[0]), claves.length - 1, false);
                    jsonObject = aux.copy();
                }
            } else {
                addValue(claves[0], value);
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonArray().add(new JsonObject().put("ejemplo", "ejemplo")).toString());
            return null;
        }
    }

    /**
     * With subJson true, the pair is merged into the object under the second-to-last key, so the
     * last key is overwritten rather than collected. addItem("payment.amount.total", "10", true)
     * and then "20" leave total="20". With subJson false this is the two-argument addItem.
     */
    public UtilJson addItem(String keys, Object value, boolean subJson) {
        String[] claves = keys.split("\\.");
        JsonObject aux = jsonObject.copy();
        try {
            if (claves.length > 1) {
                if (subJson) {
                    if (jsonObject.containsKey(claves[0])) {
                        addItemRecJson(claves, value, 0, aux, claves.length - 1);
                        jsonObject = aux.copy();
                    } else {
                        // put returns the root, so this walk starts at the root with index 0,
                        // whereas addItem starts inside the first key with index 1.
                        addItemRecJson(claves, value, 0, aux.put(claves[0], new JsonObject()), claves.length - 1);
                        jsonObject = aux.copy();
                    }
                } else {
                    addItem(keys, value);
                }
            } else {
                if (subJson) {
                    jsonObject.mergeIn(new JsonObject().put(claves[0], value));
                } else {
                    addValue(claves[0], value);
                }
            }
            return this;
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonArray().add(new JsonObject().put("ejemplo", "ejemplo")).toString());
            return null;
        }
    }

    // Recorre la ruta de claves creando los objetos intermedios; en la última clave reemplaza o acumula en array
    private JsonObject addSubItemRec(String[] keys, Object value, int indice, JsonObject aux, int size, boolean reemplazar) {
        // At the last key an existing JsonArray is appended to even when reemplazar is true, so
        // changeItem never overwrites an array value.
        if (indice == size) {
            if (aux.containsKey(keys[indice])) {
                if (aux.getValue(keys[indice]) instanceof JsonArray) {
                    aux.getJsonArray(keys[indice]).add(value);
                    return aux;
                } else {
                    if (reemplazar) {
                        aux.put(keys[indice], value);
                        return aux;
                    } else {
                        aux.put(keys[indice], new JsonArray().add(aux.getValue(keys[indice])).add(value));
                        return aux;
                    }
                }
            } else {
                return aux.put(keys[indice], value);
            }
        } else {
            if (aux.containsKey(keys[indice])) {
                // An existing key is walked into as a JsonObject, and a missing one gets a new
                // empty object, so payer.doc.type on payer={} creates doc before setting type.
                return addSubItemRec(keys, value, indice + 1, aux.getJsonObject(keys[indice]), size, reemplazar);
            } else {
                return addSubItemRec(keys, value, indice + 1, aux.put(keys[indice], new JsonObject()).getJsonObject(keys[indice]), size, reemplazar);
            }
        }
    }

    // Recorre la ruta de claves y fusiona el valor en el objeto de la penúltima clave
    private JsonObject addItemRecJson(String[] keys, Object value, int indice, JsonObject aux, int size) {
        // The walk stops one key early. For payment.reference, size is 1, so the first call merges
        // {"reference": value} into the root's payment object, replacing any earlier reference.
        if ((indice + 1) == size) {
            if (aux.containsKey(keys[indice])) {
                aux.put(keys[indice], aux.getJsonObject(keys[indice]).mergeIn(new JsonObject().put(keys[indice + 1], value)));
            } else {
                aux.put(keys[indice], new JsonObject().put(keys[indice + 1], value));
            }
            return aux;
        } else {
            if (aux.containsKey(keys[indice])) {
                return addItemRecJson(keys, value, indice + 1, aux.getJsonObject(keys[indice]), size);
            } else {
                return addItemRecJson(keys, value, indice + 1, aux.put(keys[indice], new JsonObject()).getJsonObject(keys[indice]), size);
            }
        }
    }

    /**
     * Returns the value at a dotted path, or null at the first missing key: with
     * payer={"name":"Ann"}, getItem("payer") gives that object and getItem("payer.mail") gives
     * null.
     */
    public Object getItem(String keys) {
        String[] claves = keys.split("\\.");
        JsonObject aux = jsonObject.copy();
        try {
            if (jsonObject.containsKey(claves[0])) {
                if (claves.length == 1) {
                    return aux.getValue(claves[0]);
                }
                return getSub(claves, 1, aux.getJsonObject(claves[0]), claves.length - 1);
            } else {
                return null;
            }
        } catch (DecodeException de) {
            System.out.println("Formato incorrecto -> " + new JsonArray().add(new JsonObject().put("ejemplo", "ejemplo")).toString());
            return null;
        }
    }

    private Object getSub(String[] claves, int indice, JsonObject aux, int size) {
        if (indice == size) {
            if (aux.containsKey(claves[indice])) {
                return aux.getValue(claves[indice]);
            } else {
                return null;
            }
        } else {
            if (aux.containsKey(claves[indice])) {
                return getSub(claves, indice + 1, aux.getJsonObject(claves[indice]), size);
            } else {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }

    public String stringPretty() {
        return jsonObject.encodePrettily();
    }

    /**
     * Returns the stored object itself. A later multi-key write replaces the stored reference with
     * a copy, so an object fetched earlier does not show that write.
     */
    public JsonObject getJson() {
        return jsonObject;
    }


}
