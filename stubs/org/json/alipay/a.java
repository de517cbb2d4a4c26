// Stand-in for the Alipay SDK's repackaged JSON array (obfuscated name kept), as org.json's JSONArray.
package org.json.alipay;

import org.json.JSONArray;

public class a extends JSONArray {
}
