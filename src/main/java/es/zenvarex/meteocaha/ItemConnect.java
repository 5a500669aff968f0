package es.zenvarex.meteocaha;

import android.view.MenuItem;

/**
 * Keeps the chosen save MenuItem, so that PhotoActivity and GrafActivity can replay the save once
 * the storage permission is granted.
 */
public class ItemConnect {
    private MenuItem item;

    public ItemConnect(MenuItem item) {
        this.item = item;
    }

    public void setItem(MenuItem item) {
        this.item = item;
    }

    public MenuItem getItem() {
        return item;
    }
}
