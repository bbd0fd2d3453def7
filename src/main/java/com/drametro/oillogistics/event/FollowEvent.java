/*
 * Event carrying an id fixed at construction and a search flag that stays false until setSearch.
 */
package com.drametro.oillogistics.event;

public class FollowEvent {

    private boolean isSearch;
    private int id;

    public FollowEvent(int id) {
        this.id = id;
    }


    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public int getId() {
        return id;
    }
}
