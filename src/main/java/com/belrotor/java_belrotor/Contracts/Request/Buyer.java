package com.belrotor.java_belrotor.Contracts.Request;

import com.belrotor.java_belrotor.Contracts.UtilJson;

/**
 * Objeto para recoger información sobre el comprador de la solicitud
 */
public class Buyer {
    private String name;
    private String surname;
    private String email;
    private String document;
    private String documentType;
    /**
     * Shared builder handed down by ObjectRequest. Every setter writes into it, so setValue
     * must run before any setter.
     */
    private UtilJson json;

    /**
     * Retorna el nombre del comprador
     */
    public String getName() {
        return name;
    }

    /**
     * Retorna el apellido del comprador
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Retorna el email del comprador
     */
    public String getEmail() {
        return email;
    }

    /**
     * Retorna el documento identificativo del comprador
     */
    public String getDocument() {
        return document;
    }

    /**
     * Retorna el tipo de documento del comprador
     */
    public String getDocumentType() {
        return documentType;
    }


    ///////////////////////////////////Setter de los atributos/////////////////////////////////////

    /**
     * Establece el nombre del comprador
     *
     * @param name
     */
    public Buyer name(String name) {
        this.name = name;
        json.addItem("buyer.name", name);
        return this;
    }

    /**
     * Establece el apellido del comprador
     *
     * @param surname
     */
    public Buyer surname(String surname) {
        this.surname = surname;
        json.addItem("buyer.surname", surname);
        return this;
    }

    /**
     * Establece el email del comprador
     *
     * @param email
     */
    public Buyer email(String email) {
        this.email = email;
        json.addItem("buyer.email", email);
        return this;
    }

    /**
     * Establece el documento identificativo del comprador
     *
     * @param document
     */
    public Buyer document(String document) {
        this.document = document;
        json.addItem("buyer.document", document);
        return this;
    }

    /**
     * Establece el tipo de documento identificativo del comprador
     *
     * @param documentType
     */
    public Buyer documentType(String documentType) {
        this.documentType = documentType;
        json.addItem("buyer.documentType", documentType);
        return this;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }

    /**
     * Establece en objJson los campos del comprador que no sean nulos, y retorna objJson
     *
     * @param objJson
     */
    public UtilJson json(UtilJson objJson) {
        if (name != null) {
            objJson.addItem("buyer.name", name, true);
        }
        if (surname != null) {
            objJson.addItem("buyer.surname", surname, true);
        }
        if (email != null) {
            objJson.addItem("buyer.email", email, true);
        }
        if (document != null) {
            objJson.addItem("buyer.document", document, true);
        }
        if (documentType != null) {
            objJson.addItem("buyer.documentType", documentType, true);
        }
        return objJson;
    }

}
