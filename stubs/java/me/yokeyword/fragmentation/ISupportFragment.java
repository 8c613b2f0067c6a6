// Stand-in for Fragmentation (me.yokeyword.fragmentation) 1.3.x: ISupportFragment, only what the app calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /**
     * Back press handed to the top fragment; true when it consumed it.
     */
    boolean onBackPressedSupport();
}
