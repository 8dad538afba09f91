/*
 * Selectable type entry with a display name, an optional second string movieTypeSend, an int id
 * and a selection flag.
 */
package com.mg.pptzj.network.bean;

public class MovieTypeBean {

    private String movieType;
    private String movieTypeSend;
    /**
     * Every constructor leaves this false; only setSelected changes it.
     */
    private boolean selected = false;
    private int id;

    /**
     * Leaves both strings null and id at 0.
     */
    public MovieTypeBean() {
    }

    /**
     * Leaves movieTypeSend null, so code that reads getMovieTypeSend must handle null for entries
     * built this way.
     */
    public MovieTypeBean(String name, int id) {
        this.id = id;
        this.movieType = name;
    }

    public MovieTypeBean(String movieType, String movieTypeSend, int id) {
        this.id = id;
        this.movieType = movieType;
        this.movieTypeSend = movieTypeSend;
    }

    public int getId() {
        return id;
    }

    public String getMovieType() {
        return movieType;
    }

    public String getMovieTypeSend() {
        return movieTypeSend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public void setMovieTypeSend(String movieTypeSend) {
        this.movieTypeSend = movieTypeSend;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
