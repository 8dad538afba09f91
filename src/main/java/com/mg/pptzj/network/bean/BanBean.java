/*
 * Holds the parsed ban answer, with one UsersDTO and its status string for each queried user.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * Ban state of the queried users.
 */
public class BanBean {
    private List<UsersDTO> users;

    public List<UsersDTO> getUsers() {
        return users;
    }

    public static class UsersDTO {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
