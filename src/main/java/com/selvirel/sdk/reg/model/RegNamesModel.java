/*
 * Wraps a list of RegName pairs, each a name and an avatar string. Neither class has a constructor
 * with arguments, so all values come in through the setters or through field-filling
 * deserialization.
 */
package com.selvirel.sdk.reg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Names and avatars of the users shown in the simulated chat (assets reg_users.json or prefs).
 */
public class RegNamesModel implements Serializable {

    /**
     * Null until setList runs or the data is read in, so callers must check it before iterating.
     */
    private List<RegName> list;

    public List<RegName> getList() {
        return list;
    }

    public void setList(List<RegName> list) {
        this.list = list;
    }

    public static class RegName implements Serializable {

        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
