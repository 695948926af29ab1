/*
 * Mutable Gson model of nine text fields, each read and written directly by its getter and setter
 * with no checks or trimming.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The address of an order.
 */
public final class Address {
    /**
     * All fields start null, and Gson by default leaves null fields out when writing, so an
     * address with only some setters called sends only those keys.
     */
    @SerializedName("Name")
    private String name = null;

    @SerializedName("AdditionalName")
    private String additionalName = null;

    @SerializedName("Street")
    private String street = null;

    /**
     * Kept as text, so leading zeros stay: 01067 is sent as 01067.
     */
    @SerializedName("PostalCode")
    private String postalCode = null;

    @SerializedName("City")
    private String city = null;

    @SerializedName("Country")
    private String country = null;

    /**
     * Phone, Fax and Email are stored as given; nothing here checks their format.
     */
    @SerializedName("Phone")
    private String phone = null;

    @SerializedName("Fax")
    private String fax = null;

    @SerializedName("Email")
    private String email = null;

    public String getName() {
        return name;
    }

    /**
     * Passing null clears a field, which drops its key from the JSON under default Gson settings.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAdditionalName() {
        return additionalName;
    }

    public void setAdditionalName(String additionalName) {
        this.additionalName = additionalName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
