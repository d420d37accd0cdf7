// Stand-in for the Umeng push (agoo) request.
package org.android.agoo.mtop;

public class MtopRequest {
	String appKey;
	String appSecret;
}
