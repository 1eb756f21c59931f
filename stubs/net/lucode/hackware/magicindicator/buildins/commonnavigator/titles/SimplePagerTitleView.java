// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title: selectedColor while its page is selected, normalColor otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // This stub repaints the text at once when the title is not selected; MagicIndicator's
        // setNormalColor only stores the colour, which then shows on the next onDeselected.
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
