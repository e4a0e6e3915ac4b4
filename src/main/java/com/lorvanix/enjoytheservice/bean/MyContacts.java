package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact read from the phone's address book: its name and its numbers. Serializable: a picked
 * contact travels back to AddEditAddressActivity in an Intent.
 */
public class MyContacts implements Serializable {

    private String name;

    private List<String> phones = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    @Override
    public String toString() {
        return name + " " + phones;
    }
}
