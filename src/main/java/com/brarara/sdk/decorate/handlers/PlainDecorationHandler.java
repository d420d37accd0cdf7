/*
 * Adds nothing to DecorationPanel; it only passes the activity and category to the base
 * constructor.
 */
package com.brarara.sdk.decorate.handlers;

import com.brarara.sdk.decorate.DecorateActivity;

public class PlainDecorationHandler extends DecorationPanel {

	public PlainDecorationHandler(DecorateActivity activity, String category){
		super(activity, category);
	}
}
