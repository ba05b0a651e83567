/*
 * Holds an ordered, growable list of NameValue pairs, starting empty.
 */
package app.network.model;

import java.util.ArrayList;
import java.util.List;

public class ParamList {

    public List<NameValue> items = new ArrayList<>();

    public List<NameValue> getItems() {
        return items;
    }
}
