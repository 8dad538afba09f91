/*
 * Holds a parsed answer that lists sample movie cards. The outer object only wraps the list, and
 * each card exposes its five string fields through getters alone. With no setters, the fields are
 * filled only by something that writes private fields directly, such as a reflection-based JSON
 * parser.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * Sample movie cards; the answer lists them under imgmovietexts.
 */
public class MovieTextSampleResult {
    /**
     * Stays null unless filled; nothing here defaults it to an empty list, so check it before
     * iterating.
     */
    private List<ImgmovietextsDTO> imgmovietexts;

    public List<ImgmovietextsDTO> getImgmovietexts() {
        return imgmovietexts;
    }

    public static class ImgmovietextsDTO {
        private String title;
        private String director;
        private String area;
        private String year;
        private String movieType;

        public String getTitle() {
            return title;
        }

        public String getDirector() {
            return director;
        }

        public String getArea() {
            return area;
        }

        public String getYear() {
            return year;
        }

        public String getMovieType() {
            return movieType;
        }
    }
}
