// Stand-in for com.warkiz.widget.IndicatorSeekBar of the IndicatorSeekBar library (not served
// here): a plain SeekBar over the clothing thickness levels MIN_LEVEL to MAX_LEVEL, reporting to an
// OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    /** Each level shifts the clothing advice by one row, described as 2 °C felt (SettingFragment). */
    private static final int MIN_LEVEL = -2;
    private static final int MAX_LEVEL = 2;

    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SeekBar has a minimum only from API 26; older devices get levels 0 to MAX_LEVEL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setMin(MIN_LEVEL);
        }
        setMax(MAX_LEVEL);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekParams());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
