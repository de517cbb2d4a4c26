/*
 * A name plus a list of ListItem entries. The list starts empty, while name stays null until
 * assigned.
 */
package app.ads;

import java.util.ArrayList;

public class NamedItemList {
    public String name;
    public ArrayList<ListItem> items;

    public NamedItemList() {
        this.items = new ArrayList<ListItem>();
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<ListItem> getItems() {
        return this.items;
    }

    /** An item of the list; declares nothing. */
    public static class ListItem {
    }
}
