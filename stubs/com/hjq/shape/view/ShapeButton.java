// Stand-in for the Shape library's button (com.hjq.shape), which no registry here serves: a plain button.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
