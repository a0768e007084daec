package com.belrotor.java_belrotor.Contracts.Collect;

import com.belrotor.java_belrotor.Contracts.UtilJson;

/**
 * Objeto para recojer información sobre el pagador del servicio
 */
public class Payer {
    private String name;
    private String surname;
    private String email;
    private String document;
    private String documentType;
    /**
     * Shared builder handed down by PropertiesCollect. Every setter writes into it, so setValue
     * must run before any setter.
     */
    private UtilJson json;

    /**
     * Retorna el nombre del pagador
     */
    public String getName() {
        return name;
    }

    /**
     * Retorna el apellido del pagador
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Retorna el email del pagador
     */
    public String getEmail() {
        return email;
    }

    /**
     * Retorna el documento identificativo del pagador
     */
    public String getDocument() {
        return document;
    }

    /**
     * Retorna el tipo de documento del pagador
     */
    public String getDocumentType() {
        return documentType;
    }


    ///////////////////////////////////Setter de los atributos/////////////////////////////////////

    /**
     * Establece el nombre del pagador
     *
     * @param name
     */
    public Payer name(String name) {
        this.name = name;
        // addItem accumulates: calling name twice leaves payer.name as an array of both values,
        // while getName returns only the last. The other setters behave the same way.
        json.addItem("payer.name", name);
        return this;
    }

    /**
     * Establece el apellido del pagador
     *
     * @param surname
     */
    public Payer surname(String surname) {
        this.surname = surname;
        json.addItem("payer.surname", surname);
        return this;
    }

    /**
     * Establece el email del pagador
     *
     * @param email
     */
    public Payer email(String email) {
        this.email = email;
        json.addItem("payer.email", email);
        return this;
    }

    /**
     * Establece el documento identificativo del pagador
     *
     * @param document
     */
    public Payer document(String document) {
        this.document = document;
        json.addItem("payer.document",document);
        return this;
    }

    /**
     * Establece el tipo de documento identificativo del pagador
     *
     * @param documentType
     */
    public Payer documentType(String documentType) {
        this.documentType = documentType;
        json.addItem("payer.documentType",documentType);
        return this;
    }

    public void setValue(UtilJson json) {
        this.json = json;
    }

}
