// Stand-in for the Alipay SDK's repackaged JSON object (obfuscated name kept), as org.json's JSONObject.
package org.json.alipay;

import org.json.JSONObject;

public class b extends JSONObject {
}
