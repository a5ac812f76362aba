// Stand-in for the share SDK's share result.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
