package com.belvoro.kzks.bean;

/**
 * A row of a bottom choice list: the name shown, its id and whether it is checked.
 */
public class CommonBean {

    private String name;
    private String id;
    private boolean isChick;

    public CommonBean(String name, String id, boolean chick) {
        this.name = name;
        this.id = id;
        this.isChick = chick;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChick() {
        return isChick;
    }
}
