// Stand-in for the lechuan (Tuia Fox) SDK's FoxCustomerTm: a custom ad whose exposure and clicks the app reports; there is no landing page here.
package com.lechuan.midunovel.view;

import standin.AdStandIn;

public class FoxCustomerTm {
    public void adExposed() {
        AdStandIn.log("Fox ad exposed");
    }

    public void adClicked() {
        AdStandIn.log("Fox ad clicked");
    }

    public void openFoxActivity(String url) {
        AdStandIn.log("Fox landing page not opened: " + url);
    }
}
