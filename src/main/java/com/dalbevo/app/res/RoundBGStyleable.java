package com.dalbevo.app.res;

import com.dalbevo.app.R;

/**
 * The attributes RoundBGRelativeLayout reads: 0 the background image, 1 the corner radius.
 */
public class RoundBGStyleable {
	public static final int[] ROUND_BG_ATTRS = {R.attr.roundBackground, R.attr.roundRadius};
}
