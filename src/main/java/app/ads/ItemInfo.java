package app.ads;

import java.io.Serializable;

/** The item a tips alert is about, handed on with its launch. */
public class ItemInfo implements Serializable {
}
