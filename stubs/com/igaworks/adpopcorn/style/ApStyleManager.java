// Stand-in for the Adpopcorn offerwall's style settings: keeps the title.
package com.igaworks.adpopcorn.style;

public class ApStyleManager {

    public static String offerwallTitle;

    public static void setOfferwallTitle(String title) {
        offerwallTitle = title;
    }
}
