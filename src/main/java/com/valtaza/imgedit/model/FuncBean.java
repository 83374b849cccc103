package com.valtaza.imgedit.model;

/**
 * An editing function: its name and its icons (0 for none).
 */
public class FuncBean {

    private final String name;
    private final int icon;
    private final int selIcon;

    /**
     * Values are kept as given; the bean cannot be changed afterwards.
     */
    public FuncBean(String name, int icon, int selIcon) {
        this.name = name;
        this.icon = icon;
        this.selIcon = selIcon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelIcon() {
        return selIcon;
    }
}
