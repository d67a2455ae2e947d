package com.renledex.android.fing.engine.net;

/** A tag that marks a node as belonging to a named network; the tree only stores it. */
public class NetworkTag {
}
