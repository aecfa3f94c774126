/*
 * Adds no behaviour: its constructor hands the node straight to the superclass, and as an abstract
 * class it still needs a concrete subclass.
 */
package com.mopub.mobileads;

import org.w3c.dom.Node;

/**
 * The name R8 gave MoPub's package-private VastBaseInLineWrapperXmlManager; this public class hands on to it so
 * that ads.controls.VastXmlWrapper can extend it from its own package.
 */
public abstract class e_2 extends VastBaseInLineWrapperXmlManager {
    public e_2(Node node) {
        super(node);
    }
}
