package com.renledex.android.fing.engine.fingbox.contacts;

/** The person a node belongs to; the tree only stores it. */
public class Contact {
}
