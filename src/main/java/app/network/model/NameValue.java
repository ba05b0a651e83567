/*
 * A plain pair of a name string and its value string.
 */
package app.network.model;

public class NameValue {

    public String name;
    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
