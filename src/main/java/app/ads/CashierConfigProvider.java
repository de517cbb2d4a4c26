/*
 * A config provider that always reports itself disabled and builds its request JSON from "cashier"
 * and "main".
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfigProvider extends ConfigProvider {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public JSONObject buildRequestJson() throws JSONException {
        return createRequestJson("cashier", "main");
    }

}
