// Stand-in for the share SDK's error.
package com.facebook;

public class FacebookException extends RuntimeException {
}
