// Stand-in for the Umeng community SDK UI (not on Maven Central): base of the clickable spans in feed text.
package com.umeng.comm.ui.utils.textspan;

import android.text.style.ClickableSpan;

public abstract class AbsClickSpan extends ClickableSpan {
}
