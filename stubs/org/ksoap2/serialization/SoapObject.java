package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * Stand-in for the kSOAP2 client's request object: a method in a namespace and its parameters,
 * in the order they were added.
 */
public class SoapObject {

    public final String namespace;
    public final String name;
    public final ArrayList<String> propertyNames = new ArrayList<>();
    public final ArrayList<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }
}
