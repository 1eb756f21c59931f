// Stand-in for the TitleBar library (com.hjq.bar), which no registry here serves: a bar with a left
// (back) item, a centred title and a right item, each reporting its click to the listener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.emptyapp.R;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Without leftTitle this bar shows the text "〈", whereas the library shows a back-arrow
        // icon by default.
        String left = a.hasValue(R.styleable.TitleBar_leftTitle) ? a.getString(R.styleable.TitleBar_leftTitle) : "〈";
        leftView = item(left, a.getDrawable(R.styleable.TitleBar_leftIcon), Gravity.START | Gravity.CENTER_VERTICAL);
        // Only the title, the left and right titles and the left and right icons are read; the
        // library's other attributes, such as its colours and divider line, are ignored here.
        titleView = item(a.getString(R.styleable.TitleBar_title), null, Gravity.CENTER);
        rightView = item(a.getString(R.styleable.TitleBar_rightTitle), a.getDrawable(R.styleable.TitleBar_rightIcon),
                Gravity.END | Gravity.CENTER_VERTICAL);
        a.recycle();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private TextView item(CharSequence text, Drawable icon, int gravity) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        view.setVisibility(icon != null || (text != null && text.length() > 0) ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        return this;
    }
}
