// Stand-in for com.warkiz.widget.SeekParams of the IndicatorSeekBar library (not served here). The
// library fills it with the progress and thumb state; nothing in this project reads them.
package com.warkiz.widget;

public class SeekParams {
}
