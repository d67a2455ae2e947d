package com.renledex.android.fing.engine.net;

/** Mobile carrier information of a node; the tree only stores it. */
public class CarrierInfo {
}
