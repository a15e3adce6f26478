// Stand-in for the LitePal ORM (org.litepal), which no registry serves here: only the members this
// app calls, which is none; its bean only extends this class.
package org.litepal.crud;

/** Base class of LitePal models. */
public class LitePalSupport {
}
