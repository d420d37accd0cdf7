package com.brarara.makeup.gallery3d.makeup.starmakeup;

/**
 * Key points as they are kept in the prefs "star_key_positions": a comma list of ints.
 */
class KeyPositionCodec {
	static String encode(int[] positions) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < positions.length; i++) {
			text.append(i == 0 ? "" : ",").append(positions[i]);
		}
		return text.toString();
	}

	/** null for "" or a text that is not a comma list of ints. */
	static int[] decode(String text) {
		try {
			String[] parts = text.split(",");
			int[] positions = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				positions[i] = Integer.parseInt(parts[i]);
			}
			return positions;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
