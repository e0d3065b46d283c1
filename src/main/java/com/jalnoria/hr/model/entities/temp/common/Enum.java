package com.jalnoria.hr.model.entities.temp.common;

/**
 * Domain holding one value of the ATTENDANCE table's ENUM column Status.
 */
public class Enum {
    private final String value;

    public Enum(String value) {
        this.value = value;
    }

    /**
     * Returns the status text unchanged, such as "Half Day", which tests compare.
     */
    @Override
    public String toString() {
        return value;
    }
}
