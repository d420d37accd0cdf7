// Stand-in for the Umeng push (agoo) response holder.
package org.android.agoo.net.async;

public class MtopResponse {
}
