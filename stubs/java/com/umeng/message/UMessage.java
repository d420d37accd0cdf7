// Stand-in for the Umeng push SDK's message entity: custom text and extra key/values.
package com.umeng.message;

import java.util.Map;

public class UMessage {
	public String custom;
	public Map<String, String> extra;
}
