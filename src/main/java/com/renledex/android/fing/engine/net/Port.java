package com.renledex.android.fing.engine.net;

import java.util.Comparator;

/** An open service port of a node; a node keeps its ports sorted by number. */
public class Port {

    public static final Comparator<Port> COMPARATOR = (p1, p2) -> Integer.compare(p1.number, p2.number);

    private final int number;

    public Port(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
